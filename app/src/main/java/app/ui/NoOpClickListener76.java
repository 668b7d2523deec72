/*
 * Shares one click listener whose onClick does nothing; EmojiPanelInflateListener binds it to the
 * close button.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener76 implements View.OnClickListener {
    public static final NoOpClickListener76 INSTANCE = new NoOpClickListener76();

    @Override
    public final void onClick(View v) {
    }
}
