/*
 * Property reference to the showSpinner flag of ChatRoomLoadingSpinnerState, shared through
 * INSTANCE; get casts its argument to that state type and returns the flag boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowSpinnerAccessor extends PropertyReference1Impl {
    public static final ShowSpinnerAccessor INSTANCE = new ShowSpinnerAccessor();

    @Override
    public final Object get(Object chatRoomLoadingSpinnerState) {
        return Boolean.valueOf(((ChatRoomLoadingSpinnerState) chatRoomLoadingSpinnerState).showSpinner);
    }

    public ShowSpinnerAccessor() {
        super(ChatRoomLoadingSpinnerState.class, "showSpinner", "getShowSpinner()Z", 0);
    }
}
