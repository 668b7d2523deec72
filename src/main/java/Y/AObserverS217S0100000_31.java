/*
 * Ties a meme song panel's keyboard and input field to LiveData Booleans, with a kind fixed at
 * construction choosing the handler. Kind 0 posts keyboard work or hides the soft keyboard. Kind 1
 * makes the input field focusable or locks it. Kind 2 forwards values to a Function1 held in the
 * same host field. Kinds 0 and 1 do nothing when the panel has no keyboard helper.
 */
package Y;

import X.KeyboardHelper4;
import X.MemeSongPanel;
import X.NoOpTouchListener9;
import X.ViewUtils5;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function1;

public class AObserverS217S0100000_31 implements Observer {
    public final int kind;

    public AObserverS217S0100000_31(Object host, int i) {
        this.kind = i;
        this.host = host;
    }

    public static final void onChangedKind0(AObserverS217S0100000_31 observer, Object obj) {
        if (((Boolean) obj).booleanValue()) {
            KeyboardHelper4 keyboardHelper = ((MemeSongPanel) observer.host).getKeyboardHelper();
            if (keyboardHelper != null) {
                View inputView = ((MemeSongPanel) observer.host).inputView;
                if (inputView == null) {
                    inputView = null;
                }
                // The runnable holding the keyboard helper and input view is posted to the input
                // view with a 300 ms delay rather than run at once.
                HandlerHook.viewPostDelay(inputView, new ARunnableS97S0200000_31(keyboardHelper, inputView, 37), 300L);
                return;
            }
            return;
        }
        KeyboardHelper4 keyboardHelper2 = ((MemeSongPanel) observer.host).getKeyboardHelper();
        if (keyboardHelper2 != null) {
            View inputView = ((MemeSongPanel) observer.host).inputView;
            if (inputView == null) {
                inputView = null;
            }
            // Hiding uses the system InputMethodManager, taken from the helper's context, with the
            // input view's window token and flags 0.
            InputMethodManager imm = (InputMethodManager) ViewUtils5.getSystemService(keyboardHelper2.context, "input_method");
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    public static final void onChangedKind1(AObserverS217S0100000_31 observer, Object obj) {
        if (((Boolean) obj).booleanValue()) {
            KeyboardHelper4 keyboardHelper = ((MemeSongPanel) observer.host).getKeyboardHelper();
            if (keyboardHelper != null) {
                View inputView = ((MemeSongPanel) observer.host).inputView;
                if (inputView == null) {
                    inputView = null;
                }
                // Making the view focusable in touch mode and clearing the touch listener undoes
                // the locked state set by the false branch.
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
                inputView.setOnTouchListener(null);
                return;
            }
            return;
        }
        KeyboardHelper4 keyboardHelper2 = ((MemeSongPanel) observer.host).getKeyboardHelper();
        if (keyboardHelper2 != null) {
            View inputView = ((MemeSongPanel) observer.host).inputView;
            if (inputView == null) {
                inputView = null;
            }
            inputView.setFocusable(false);
            inputView.setFocusableInTouchMode(false);
            // The shared NoOpTouchListener9 instance replaces any earlier listener while the field
            // cannot take focus.
            inputView.setOnTouchListener(NoOpTouchListener9.INSTANCE);
        }
    }

    public static final void onChangedKind2(AObserverS217S0100000_31 observer, Object obj) {
        ((Function1) observer.host).invoke(obj);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            case 2:
                onChangedKind2(this, obj);
                return;
            default:
                return;
        }
    }

    public Object host;
}
