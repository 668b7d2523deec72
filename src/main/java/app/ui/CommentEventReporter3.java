/*
 * Reports typed comment text as event 11 on EventBus2, but only while CommentTooltipGate is
 * enabled and ShareLegalChecker reports no restriction. Input from the feed quick comment or the
 * detail bottom bar is posted right away. Comment-panel input only sets a shared static flag, and
 * the next reportSubmit consumes that flag.
 */
package app.ui;

public final class CommentEventReporter3 {

    public static final CommentEventReporter3 instance = new CommentEventReporter3();
    public static boolean commentPanelOpened = false;

    public static void reportInput(InputServiceType type, String text) {
        if (!CommentTooltipGate.isEnabled()) {
            return;
        }
        if (ShareLegalChecker.isRestricted()) {
            return;
        }
        if (type == InputServiceType.FEED_QUICK_COMMENT
                || type == InputServiceType.DETAIL_BOTTOM) {
            EventBus2.post(new CommentEvent(11, text));
        } else if (type == InputServiceType.COMMENT_PANEL) {
            // Panel input is reported later by reportSubmit
            commentPanelOpened = true;
        }
    }

    public static void reportSubmit(String text) {
        if (!CommentTooltipGate.isEnabled()) {
            return;
        }
        if (ShareLegalChecker.isRestricted()) {
            return;
        }
        // Posts only when COMMENT_PANEL input was seen since the last submit; the flag is cleared
        // afterwards, but a gated early return leaves it set.
        if (commentPanelOpened) {
            EventBus2.post(new CommentEvent(11, text));
        }
        commentPanelOpened = false;
    }
}
