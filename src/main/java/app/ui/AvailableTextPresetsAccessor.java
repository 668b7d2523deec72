/*
 * Kotlin property reference for availableTextPresets on BoardTextDynamicStyleState; get and set
 * reach the field directly, and INSTANCE is the shared reference.
 */
package app.ui;

import java.util.List;

public final class AvailableTextPresetsAccessor extends MutablePropertyAccessor {

    public static final AvailableTextPresetsAccessor INSTANCE = new AvailableTextPresetsAccessor();

    public AvailableTextPresetsAccessor() {
        // The descriptor says the getter returns java.util.List.
        super(BoardTextDynamicStyleState.class, "availableTextPresets", "getAvailableTextPresets()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BoardTextDynamicStyleState) receiver).availableTextPresets;
    }

    /**
     * A receiver that is not BoardTextDynamicStyleState, or a value that is not a List, throws
     * ClassCastException.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((BoardTextDynamicStyleState) receiver).availableTextPresets = (List) value;
    }
}
