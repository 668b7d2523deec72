package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ListenerHolder {
    public final ArrayList<Function1<TimingBuilder, Unit>> listeners = new ArrayList<>();

    public final void addListener(Function1<? super TimingBuilder, Unit> function1) {
        // Duplicates are kept, and the list is a plain ArrayList with no locking around it.
        this.listeners.add((Function1<TimingBuilder, Unit>) function1);
    }
}
