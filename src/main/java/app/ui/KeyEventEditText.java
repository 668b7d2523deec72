/*
 * Extends AltEditText so touch input can be switched off and outside code can hear every key press
 * and release. The listeners run before the base class handles the key and have no say in its
 * result.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyEventEditText extends AltEditText {
    /**
     * When true, touches are reported as unhandled and never reach the base class.
     */
    public boolean touchDisabled;
    /**
     * Copy-on-write lists let listeners be added or removed during dispatch without disturbing the
     * loop.
     */
    public final CopyOnWriteArrayList<Function2<Integer, KeyEvent, Unit>> keyDownListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<Function2<Integer, KeyEvent, Unit>> keyUpListeners = new CopyOnWriteArrayList<>();

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.touchDisabled) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        for (Function2<Integer, KeyEvent, Unit> function2 : this.keyDownListeners) {
            function2.invoke(Integer.valueOf(i), keyEvent);
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        for (Function2<Integer, KeyEvent, Unit> function2 : this.keyUpListeners) {
            function2.invoke(Integer.valueOf(i), keyEvent);
        }
        return super.onKeyUp(i, keyEvent);
    }

    public KeyEventEditText(Context context) {
        super(context, null, R.attr.x5);
    }
}
