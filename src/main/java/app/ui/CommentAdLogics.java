/*
 * Defines the comment_ad close-button click event once, when the class loads.
 */
package app.ui;

public final class CommentAdLogics extends EventBase2 {
    public static final AdLogType commentCloseLogic;

    static {
        commentCloseLogic = EventBase2.define("comment_ad", "otherclick", "comment_panel_close_button", new EventParam5[]{new CommentAdLogics().createTrigger()});
    }
}
