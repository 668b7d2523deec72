/*
 * Singleton ElementPanel that stands for an empty panel: getState returns a fixed state flow
 * holding EmptyListState. dismiss and reset do nothing, and the count and title getters return
 * null.
 */
package app.ui;

import android.content.Context;

public final class EmptyAvatarId implements ElementPanel {
    public static final EmptyAvatarId INSTANCE = new EmptyAvatarId();
    public static final ObservableState state;

    @Override
    public final ObservableState getState() {
        return state;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats any two EmptyAvatarId objects
        // as equal.
        return -1330711787;
    }

    @Override
    public final void dismiss(Context context, boolean z) {
    }

    @Override
    public final Integer getMaxCount() {
        return null;
    }

    @Override
    public final Integer getMinCount() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String toString() {
        return "EmptyId";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyAvatarId)) {
            return false;
        }
        return true;
    }

    static {
        // Built once when the class loads, so each getState call returns the same object.
        state = FlowUtils.asState(StateFlowSymbols.of(EmptyListState.INSTANCE));
    }
}
