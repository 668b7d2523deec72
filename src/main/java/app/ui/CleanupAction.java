/*
 * Runs one of two deferred jobs picked by the int selector given at construction. Selector 0 sends
 * any pending list through the _03sK held in second and then completes it. Selector 1 invokes the
 * Function1 in first with the element of the _02uD in second, and any other selector makes run do
 * nothing.
 */
package app.ui;

import java.util.ArrayList;

import X._02uD;
import X._03eD;
import X._03sK;
import X._0Gu4;
import kotlin.jvm.functions.Function1;

public class CleanupAction implements _0Gu4 {
    public final int type;
    public Object first, second;

    public CleanupAction(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                flushAndComplete(this);
                return;
            case 1:
                invokeWithElement(this);
                return;
            default:
                return;
        }
    }

    public static final void flushAndComplete(CleanupAction action) {
        ArrayList pending = (ArrayList) action.first;
        _03eD emitter = (_03sK) action.second;
        // The check, the onNext call and the clear all run under the list's monitor. onComplete is
        // called after the lock is released, even when nothing was pending.
        synchronized (pending) {
            if (!pending.isEmpty()) {
                emitter.onNext(ListUtils10.toList(pending));
                pending.clear();
            }
        }
        ((_03sK) action.second).onComplete();
    }

    public static final void invokeWithElement(CleanupAction action) {
        ((Function1) action.first).invoke(((_02uD) action.second).element);
    }
}
