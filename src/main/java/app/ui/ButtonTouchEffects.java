/*
 * Gives a view the press feedback that matches its tap target: a custom touch listener for cells,
 * a 36 dp ripple for avatars, a handler-backed listener for usernames and buttons, and no listener
 * for NULL. A null view is left alone.
 */
package app.ui;

import Y.ATListenerS7S0200001_2;

import android.view.View;

public final class ButtonTouchEffects {

    public static final int DEFAULT = 0;

    public static void applyTouchEffect(final View view, final UpvoteClickTarget upvoteClickTarget) {
        if (view != null) {
            // A fresh holder is made on each call, but only the cell listener receives it.
            final MutableRef backupBackgroundTag = new MutableRef<>();
            switch (upvoteClickTarget) {
                case CELL:
                    view.setOnTouchListener(new ATListenerS7S0200001_2(backupBackgroundTag, 0.0f, null, 0));
                    return;
                case AVATAR:
                    ViewTouchUtils.setPressedRippleBackground(view, DpConverter.dpToPx(36));
                    return;
                case USERNAME:
                case BUTTON:
                    ViewTouchUtils.setTouchListenerWithHandler(view, null);
                    return;
                case NULL:
                    view.setOnTouchListener(null);
                    break;
                default:
                    throw new NoWhenBranchException();
            }
        }
    }
}
