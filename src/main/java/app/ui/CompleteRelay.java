/*
 * On completion, calls onAction on every callback in the owner editor's stateListeners, in
 * iteration order, passing no data.
 */
package app.ui;

import java.util.Iterator;

/**
 * Completion relay: forwards the upstream completion signal to
 * {@link NleEditor#stateListeners}.
 */
public final class CompleteRelay implements CompleteListener {

    public final NleEditor owner;

    public CompleteRelay(NleEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // An empty stateListeners makes the completion signal a no-op.
        Iterator<ActionCallback25> iterator = owner.stateListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAction();
        }
    }
}
