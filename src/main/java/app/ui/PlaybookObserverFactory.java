/*
 * Lazily creates a LiveData Observer that passes each new active-playbook value to the owner
 * dialog's updateActivePlaybookUi; each invoke returns a new observer.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookObserverFactory extends LambdaBase implements Function0 {
    public final PlaybookPolymerizationDialog2 owner;

    @Override
    public Object invoke() {
        return new Observer() {
            @Override
            public final void onChanged(Object value) {
                // The value is cast without a check, so this observer may only be attached to
                // LiveData holding ActivePlaybook or null.
                ActivePlaybook activePlaybook = (ActivePlaybook) value;
                owner.updateActivePlaybookUi(activePlaybook);
            }
        };
    }

    public PlaybookObserverFactory(PlaybookPolymerizationDialog2 dialog) {
        super(0);
        this.owner = dialog;
    }
}
