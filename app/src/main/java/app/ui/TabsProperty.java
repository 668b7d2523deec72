/*
 * Wraps the tabs getter of SeaPdpMainState in a Kotlin one-argument property reference whose value
 * is a java.util.List.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * PropertyReference for SeaPdpMainState.tabs.
 */
public final class TabsProperty extends PropertyReference1Impl {
    public static final TabsProperty INSTANCE = new TabsProperty();

    public TabsProperty() {
        super(SeaPdpMainState.class, "tabs", "getTabs()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The list returned by the getter is passed through as is.
        return ((SeaPdpMainState) receiver).getTabs();
    }
}
