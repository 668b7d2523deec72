/*
 * Exposes the contentList getter of PdpMainState as a singleton Kotlin property reference, usable
 * wherever a property object is expected.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpContentListProperty extends PropertyReference1Impl {
    public static final PdpContentListProperty INSTANCE = new PdpContentListProperty();

    @Override
    public final Object get(Object obj) {
        // Any argument that is not a PdpMainState fails here with ClassCastException.
        return ((PdpMainState) obj).getContentList();
    }

    public PdpContentListProperty() {
        super(PdpMainState.class, "contentList", "getContentList()Ljava/util/List;", 0);
    }
}
