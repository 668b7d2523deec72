/*
 * Measures the soft keyboard through an invisible popup. On each global layout it compares the
 * height from heightProvider with the bottom of the popup's visible display frame, and treats the
 * difference as the keyboard height. Listeners are told only when that height changes, together
 * with whether it passes the shown threshold. onResume posts a runnable on the activity content
 * view.
 */
package app.ui;

import Y.ARunnableS71S0200000_5;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class KeyboardHeightPopup extends ScenePopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final View anchorView;
    public final Function0<Integer> heightProvider;
    public int lastKeyboardHeight;
    public final ArrayList<KeyboardHeightListener> listeners;

    @Override
    public final void onGlobalLayout() {
        View view = this.anchorView;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // A negative supplied height is clamped to 0, and so is a keyboard height that comes out
        // negative when the frame bottom exceeds it.
        int intValue = this.heightProvider.invoke().intValue();
        if (!(intValue >= 0)) {
            intValue = 0;
        }
        int i = intValue - rect.bottom;
        if (!(i >= 0)) {
            i = 0;
        }
        // The keyboard counts as shown once it covers more than 15% of the height or 100dp
        boolean z = i > Math.max((int) (intValue * 0.15f), (int) (this.activity.getResources().getDisplayMetrics().density * 100));
        // For example, a height of 2400 px, bottom 1500 and density 2.75 give a keyboard height of
        // 900 px against max(360, 275) = 360, so the keyboard counts as shown.
        if (i != this.lastKeyboardHeight) {
            Iterator<KeyboardHeightListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onKeyboardHeightChanged(i, z);
            }
        }
        this.lastKeyboardHeight = i;
    }

    public final void onResume() {
        View view = this.activity.findViewById(android.R.id.content);
        if (view != null) {
            // Nothing is posted when the activity has no content view.
            HandlerHook.viewPost(view, new ARunnableS71S0200000_5(view, this, 71));
        }
    }

    public KeyboardHeightPopup(Activity activity, Function0<Integer> function0) {
        super(activity);
        this.activity = activity;
        this.heightProvider = function0;
        this.anchorView = new View(activity);
        // Starting at -1, below any clamped height, makes the first layout always notify
        // listeners.
        this.lastKeyboardHeight = -1;
        this.listeners = new ArrayList<>();
        setContentView(this.anchorView);
        setSoftInputMode(21);
        // Input mode 1, width 0, height -1 (MATCH_PARENT) and type 1003 are the raw values of the
        // named constants used in AnchorPopupWindow.
        setInputMethodMode(1);
        setWidth(0);
        setHeight(-1);
        setWindowLayoutType(1003);
    }
}
