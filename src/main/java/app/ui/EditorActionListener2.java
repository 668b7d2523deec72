/*
 * Handles keyboard editor actions for a text field, with target holding the screen object that
 * kind expects. Kind 0 acts only on the search action, and kind 1 dismisses the fragment in target
 * on any action. Returning true consumes the action, and unknown kinds return false.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.android.live.effect.input.EffectTextInputFragment;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;

// Editor action listener bound to a target object; kind selects the handling.
public class EditorActionListener2 implements TextView.OnEditorActionListener {
    public final int kind;
    public Object target;

    public EditorActionListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: return onEditorAction0(this, v, actionId, event);
            case 1: return onEditorAction1(this, v, actionId, event);
            default: return false;
        }
    }

    public static final boolean onEditorAction0(EditorActionListener2 $receiver, TextView view, int actionId, KeyEvent event) {
        {// 3 is the IME search action.
            if (actionId == 3) {
                ((EffectDataChannelHolder) $receiver.target).setPendingText(null);
                // Runs in a fixed order: pending text is cleared to null, the keyboard is hidden
                // for inputView, then commitInput runs. Other actions return false and are left to
                // the system.
                KeyBoardUtil.hideKeyboard(ResourceUtils4.getHostContext(), ((EffectDataChannelHolder) $receiver.target).inputView);
                ((EffectDataChannelHolder) $receiver.target).commitInput();
                return true;
            } else {
                return false;
            }}
    }

    public static final boolean onEditorAction1(EditorActionListener2 $receiver, TextView view, int actionId, KeyEvent event) {
        {((EffectTextInputFragment) $receiver.target).dismiss();
            // actionId and event are not read, so every editor action dismisses.
            return true;}
    }

}
