/*
 * Base type for live actions. isAutoShow is true only for an auto-show action in
 * image-edit-page-click mode, and false for every other subclass or mode.
 */
package app.ui;

public abstract class AILiveAction {
    public final boolean isAutoShow() {
        AILiveAutoShowAction aILiveAutoShowAction = this instanceof AILiveAutoShowAction ? (AILiveAutoShowAction) this : null;
        return aILiveAutoShowAction != null && aILiveAutoShowAction.mode == AutoShowType.IMAGE_EDIT_PAGE_CLICK_AUTO_SHOW;
    }
}
