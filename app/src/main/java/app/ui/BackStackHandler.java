package app.ui;

import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-key handling: keeps a stack of cleanup entries and registers a
 * {@link BackKeyListener6} on the host to intercept KEYCODE_BACK, popping
 * and invoking the stack top's cleanup when the stack is non-empty, otherwise
 * letting the key event propagate normally.
 */
public final class BackStackHandler {

    public final ChooseMediaListener host;

    /** Stack of cleanup entries (dismissed in reverse order). */
    public final Stack<Function0<Unit>> backStack = new Stack<>();

    /** Key listener; when KEYCODE_BACK is received and the stack is non-empty, pop and invoke the cleanup. */
    public final BackKeyListener6 keyListener = new BackKeyListener6(this);

    public BackStackHandler(ChooseMediaListener host) {
        this.host = host;
        // Field initializers run before this body, so keyListener is non-null when handed to the
        // host; back passes through while the stack is empty.
        host.onPreviewOpened(keyListener);
    }
}
