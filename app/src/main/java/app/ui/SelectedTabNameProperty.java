/*
 * Wraps the selectedTabName getter of SeaPdpMainState in a Kotlin property reference; per the
 * descriptor the getter returns a boxed Integer, not an int.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * PropertyReference for SeaPdpMainState.selectedTabName.
 */
public final class SelectedTabNameProperty extends PropertyReference1Impl {
    public static final SelectedTabNameProperty INSTANCE = new SelectedTabNameProperty();

    public SelectedTabNameProperty() {
        super(SeaPdpMainState.class, "selectedTabName", "getSelectedTabName()Ljava/lang/Integer;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The boxed Integer is returned as is, without unboxing.
        return ((SeaPdpMainState) receiver).getSelectedTabName();
    }
}
