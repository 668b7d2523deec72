/*
 * Reads contentList from a SeaPdpMainState through a separate singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpContentListProperty2 extends PropertyReference1Impl {
    public static final SeaPdpContentListProperty2 INSTANCE = new SeaPdpContentListProperty2();

    @Override
    public final Object get(Object obj) {
        // Only a SeaPdpMainState is accepted here; any other argument type throws
        // ClassCastException.
        return ((SeaPdpMainState) obj).getContentList();
    }

    public SeaPdpContentListProperty2() {
        super(SeaPdpMainState.class, "contentList", "getContentList()Ljava/util/List;", 0);
    }
}
