/*
 * Shared property reference that returns PdpMainState's share info object as the getter gives it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpShareInfoProperty extends StatePropertyReference {
    public static final PdpShareInfoProperty INSTANCE = new PdpShareInfoProperty();

    public PdpShareInfoProperty() {
        // The descriptor names the getter's ShareInfo return type in JVM form.
        super(PdpMainState.class, "shareInfo", "getShareInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/ShareInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getShareInfo();
    }
}
