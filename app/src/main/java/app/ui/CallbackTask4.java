/*
 * Hands the stored text to an optional Kotlin callback when the mention UI is dismissed; selection
 * events are ignored.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackTask4 implements MentionCallback2 {
    public final Function1<String, Unit> callback;
    public final String text;

    @Override // X.MentionCallback2
    public final void onSelect(HashMap hashMap) {
    }

    public CallbackTask4(String text, Function1 callback) {
        this.callback = callback;
        this.text = text;
    }

    @Override // X.MentionCallback2
    public final void onDismiss() {
        Function1<String, Unit> function1 = this.callback;
        // A null callback makes dismissal a no-op.
        if (function1 != null) {
            function1.invoke(this.text);
        }
    }
}
