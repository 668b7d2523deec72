/*
 * App-side enum of layout render window states. into converts each constant to its
 * LayoutRenderWindowStatePb counterpart, and intoInt converts it to the same wire number.
 * Numbering follows declaration order: InitState 0, PreparingState 1, LinkedState 2.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public enum LayoutRenderWindowState {
    InitState,
    PreparingState,
    LinkedState;

    @NotNull
    public static final LayoutRenderWindowStateCompanion Companion = new LayoutRenderWindowStateCompanion();

    @NotNull
    public final LayoutRenderWindowStatePb into() {
        switch (this) {
            case InitState:{
                return LayoutRenderWindowStatePb.VAR_LAYOUT_RENDER_WINDOW_STATE_INIT_STATE;
            }
            case PreparingState:{
                return LayoutRenderWindowStatePb.VAR_LAYOUT_RENDER_WINDOW_STATE_PREPARING_STATE;
            }
            case LinkedState:{
                return LayoutRenderWindowStatePb.VAR_LAYOUT_RENDER_WINDOW_STATE_LINKED_STATE;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Must stay in step with into(): for LinkedState this returns 2, which equals
     * into().getValue().
     */
    public final int intoInt() {
        switch (this) {
            case InitState:{
                return 0;
            }
            case PreparingState:{
                return 1;
            }
            case LinkedState:{
                return 2;
            }
            default:{
                throw new NoWhenBranchException();
            }
        }
    }
}
