/*
 * Forwards each executor result to its owning TextInputFragment by posting a runnable through
 * HandlerUtils, so the fragment handles it later instead of on the caller's stack.
 */
package app.ui;

import Y.ARunnableS98S0200000_32;

public final class ExecutorListenerAdapter implements ExecutorListener {
    public final TextInputFragment owner;

    public ExecutorListenerAdapter(TextInputFragment textInputFragment) {
        this.owner = textInputFragment;
    }

    @Override // app.ui.ExecutorListener
    public final void onResult(ExecutorResult result) {
        TextInputFragment fragment = this.owner;
        HandlerUtils.post(fragment, new ARunnableS98S0200000_32(result, fragment, 27));
    }
}
