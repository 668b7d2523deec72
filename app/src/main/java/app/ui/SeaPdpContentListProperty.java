/*
 * Exposes the contentList of a SeaPdpMainState as a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpContentListProperty extends PropertyReference1Impl {
    public static final SeaPdpContentListProperty INSTANCE = new SeaPdpContentListProperty();

    @Override
    public final Object get(Object state) {
        return ((SeaPdpMainState) state).getContentList();
    }

    public SeaPdpContentListProperty() {
        // The owner, name and getter signature given here identify the property for reflection,
        // and they must agree with the getter used in get.
        super(SeaPdpMainState.class, "contentList", "getContentList()Ljava/util/List;", 0);
    }
}
