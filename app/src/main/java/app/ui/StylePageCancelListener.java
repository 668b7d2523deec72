/*
 * Each cancel of a dialog this listener is attached to logs a "dismiss" action for the style
 * page's style prompt.
 */
package app.ui;

import android.content.DialogInterface;

public final class StylePageCancelListener implements DialogInterface.OnCancelListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final StylePageCancelListener INSTANCE = new StylePageCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        AimeBottomPromptLogger.logPrompt("style_page", "style_prompt", "dismiss");
    }
}
