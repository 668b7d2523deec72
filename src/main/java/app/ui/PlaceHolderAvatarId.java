/*
 * Singleton ElementPanel whose getState returns a fixed state flow holding Created with a list of
 * one SocialAvatarData built from four empty strings, so consumers see exactly one element.
 * dismiss and reset do nothing, and the count and title getters return null.
 */
package app.ui;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class PlaceHolderAvatarId implements ElementPanel<List<? extends SocialAvatarData>> {
    public static final PlaceHolderAvatarId INSTANCE = new PlaceHolderAvatarId();
    public static final ObservableState state;

    @Override
    public final ObservableState getState() {
        return state;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats any two PlaceHolderAvatarId
        // objects as equal.
        return 597628955;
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
        return "PlaceHolderId";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceHolderAvatarId)) {
            return false;
        }
        return true;
    }

    static {
        // Collections.singletonList is immutable, so the list inside the state cannot be grown or
        // altered.
        List list = Collections.singletonList(new SocialAvatarData("", "", "", ""));
        state = FlowUtils.asState(StateFlowSymbols.of(new Created(list)));
    }
}
