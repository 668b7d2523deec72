/*
 * Shared property reference that returns PdpMainState's selected head image object unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpHeadSelectedImageProperty extends StatePropertyReference {
    public static final PdpHeadSelectedImageProperty INSTANCE = new PdpHeadSelectedImageProperty();

    public PdpHeadSelectedImageProperty() {
        // The descriptor names the getter's exact Image return type, in JVM form.
        super(PdpMainState.class, "headSelectedImage", "getHeadSelectedImage()Lcom/ss/android/ugc/aweme/ecommerce/service/vo/Image;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getHeadSelectedImage();
    }
}
