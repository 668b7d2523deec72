/*
 * Touch listener that can record where a card was touched and changes the view's haptic feedback
 * setting for the length of one gesture. On ACTION_DOWN it saves the current setting in the shared
 * holder. It then turns haptics off, or turns them on in certain theme modes when the touch lands
 * on a video group. Once the gesture ends, the saved value is put back. It always returns false,
 * so the view's own handlers still get every event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix.TakoAnswerMixAssem;

public final class HapticTouchListener implements View.OnTouchListener {
    public final boolean trackClickPosition;
    public final TakoAnswerMixAssem assem;
    public final BooleanHolder hapticState;
    public final boolean disableHaptic;

    public HapticTouchListener(boolean z, TakoAnswerMixAssem takoAnswerMixAssem, BooleanHolder booleanHolder, boolean z2) {
        this.trackClickPosition = z;
        this.assem = takoAnswerMixAssem;
        this.hapticState = booleanHolder;
        this.disableHaptic = z2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BooleanHolder booleanRef = this.hapticState;
        TakoAnswerMixAssem takoAnswerMixAssem = this.assem;
        boolean z = this.trackClickPosition;
        boolean z2 = this.disableHaptic;
        // Stores view-local coordinates, but only when tracking is on and the assem has a
        // container.
        if (z) {
            BubbleView3 container2 = takoAnswerMixAssem.getContainer2();
            if (container2 != null) {
                container2.setClickX(motionEvent.getX());
                container2.setClickY(motionEvent.getY());
            }
        }
        int actionMasked = motionEvent.getActionMasked();
        // A masked action of 0 is ACTION_DOWN. MOVE and the other actions fall through without any
        // change.
        if (actionMasked != 0) {
            // Restore the haptic setting saved on ACTION_DOWN once the gesture ends or is cancelled.
            if (actionMasked == 1 || actionMasked == 3) {
                view.setHapticFeedbackEnabled(booleanRef.element);
            }
        } else {
            // The value must be saved before it is changed below, because UP or CANCEL restores
            // exactly this value.
            booleanRef.element = view.isHapticFeedbackEnabled();
            // disableHaptic wins over the theme check. If neither case applies, the setting stays
            // as it was.
            if (z2) {
                view.setHapticFeedbackEnabled(false);
            } else if (ThemeResolver2.isModeThreeOrFour() && takoAnswerMixAssem.isTouchOnVideoGroup()) {
                view.setHapticFeedbackEnabled(true);
            }
        }
        return false;
    }
}
