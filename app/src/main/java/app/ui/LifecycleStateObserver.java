/*
 * Lifecycle event observer that opens a resource on start and releases it on stop. On ON_START it
 * runs cleanupFactory with the wrapped owner and stores the result in the shared ref. On ON_STOP
 * it releases whatever Cleanup the ref holds and then empties it, so ref is null until the next
 * start. Every other event is ignored.
 */
package app.ui;

import kotlin.jvm.internal.Ref;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class LifecycleStateObserver implements LifecycleEventObserver {

    public final LifecycleOwnerWrapper lifecycleOwner;
    public final Ref.ObjectRef ref;
    public final Function1 cleanupFactory;

    public LifecycleStateObserver(LifecycleOwnerWrapper lifecycleOwnerWrapperImpl, Ref.ObjectRef valueBox, Function1 function1) {
        this.lifecycleOwner = lifecycleOwnerWrapperImpl;
        this.ref = valueBox;
        this.cleanupFactory = function1;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                this.ref.element = this.cleanupFactory.invoke(this.lifecycleOwner);
                return;
            case ON_STOP: {
                // The factory result is cast here, so it must be a Cleanup or null, or this line
                // throws ClassCastException.
                Cleanup existing = (Cleanup) this.ref.element;
                if (existing != null) {
                    existing.release();
                }
                this.ref.element = null;
                break;
            }
            default:
                break;
        }
    }
}
