/*
 * Observes boolean values and launches the tooltip job in the manager's lifecycle scope the first
 * time a true value arrives. The launched flag lives in a holder passed in from outside, so
 * observers that share one holder make at most one launch between them.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class OneShotLaunchObserver<T> implements ValueObserver {
    public final BooleanHolder launched;
    public final RecordTooltipManager recordTooltipManager;

    public OneShotLaunchObserver(BooleanHolder booleanHolder, RecordTooltipManager recordTooltipManager) {
        this.launched = booleanHolder;
        this.recordTooltipManager = recordTooltipManager;
    }

    @Override
    public final void onChanged(Object obj) {
        // launches the job only on the first true value
        if (((Boolean) obj).booleanValue() && !this.launched.element) {
            this.launched.element = true;
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.recordTooltipManager), null, null, new RecordTooltipJob(this.recordTooltipManager, null), 3);
        }
    }
}
