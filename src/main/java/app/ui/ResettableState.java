/*
 * Groups a link, a disposable, a load state and a value behind holders so that reset can clear
 * them together. Until the first reset the state holder is null, not PENDING.
 */
package app.ui;

import X._03s5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResettableState<R> {
    public final Function0<Unit> onDismiss;
    public final ValueHolder17<String> link;
    public final ValueHolder17<_03s5> disposable;
    public final ValueHolder17<LoadState> state;
    public final ValueHolder17<R> valueRef;

    public ResettableState(Function0<Unit> function0) {
        this.onDismiss = function0;
        this.link = new ValueHolder17<>(null);
        this.disposable = new ValueHolder17<>(null);
        this.state = new ValueHolder17<>(null);
        this.valueRef = new ValueHolder17<>(null);
    }

    public final R getValue() {
        return this.valueRef.get();
    }

    public final void reset() {
        this.link.set(null);
        // The current disposable is disposed before its slot is cleared, so it is not lost while
        // still live.
        _03s5 disposable = this.disposable.get();
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable.set(null);
        this.state.set(LoadState.PENDING);
        this.valueRef.set(null);
        // onDismiss runs last, so it sees every field already reset.
        this.onDismiss.invoke();
    }
}
