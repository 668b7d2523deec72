/*
 * Singleton property reference for the int currentTabIndex of EditAdjustClipsBottomViewState.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState;

public final class CurrentTabIndexProperty extends PropertyReference {
    public static final CurrentTabIndexProperty INSTANCE = new CurrentTabIndexProperty();

    public CurrentTabIndexProperty() {
        super(EditAdjustClipsBottomViewState.class, "currentTabIndex", "getCurrentTabIndex()I", 0);
    }

    @Override
    public final Object get(Object msg) {
        // The int comes back boxed; a non-state argument throws ClassCastException.
        return ((EditAdjustClipsBottomViewState)msg).getCurrentTabIndex();
    }
}
