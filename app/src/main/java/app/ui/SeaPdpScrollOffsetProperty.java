/*
 * Kotlin property reference that reads the int scrollOffset of a SeaPdpMainState through the
 * shared INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpScrollOffsetProperty extends PropertyReference1Impl {

    public static final SeaPdpScrollOffsetProperty INSTANCE = new SeaPdpScrollOffsetProperty();

    @Override
    public final Object get(Object obj) {
        // scrollOffset is an Int -> autoboxes to Integer.
        return ((SeaPdpMainState) obj).getScrollOffset();
    }

    public SeaPdpScrollOffsetProperty() {
        super(SeaPdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
