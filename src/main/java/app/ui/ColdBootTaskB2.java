/*
 * Records startup stages 2 and 3 in shared debug flags as the state moves through started and
 * completed, and runs a fresh OrbuInitTask when the recorded stage matches the configured stage.
 * On completion, which is checked ahead of started, it also zeroes the preference counter if the
 * reporter flag was still false, sets the flag and removes itself from the scheduler, which ends
 * further callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.OrbuInitTask;

public final class ColdBootTaskB2 implements StateListener3 {
    @Override
    public final void onStartupStateChange(Object appContext, Object instance) {
        StartupState state = (StartupState) instance;
        if (state.isCompleted()) {
            DebugFlags12.stage = 3;
            boolean stageMatches = 3 == DebugFlags12.getConfiguredStage();
            DebugFlags12.updateStage(3, stageMatches);
            if (stageMatches) {
                OrbuInitTask orbuInitTask = new OrbuInitTask();
                orbuInitTask.run(AppContextHolder20.getContext());
            }
            if (!AbSettingsReporter.started) {
                PreferenceLoader.counter = 0;
            }
            AbSettingsReporter.started = true;
            TaskScheduler2.unregister(StartupPhase2.SATRTUP, this);
            return;
        }
        if (state.isStarted()) {
            DebugFlags12.stage = 2;
            boolean stageMatches = 2 == DebugFlags12.getConfiguredStage();
            DebugFlags12.updateStage(2, stageMatches);
            if (stageMatches) {
                OrbuInitTask orbuInitTask2 = new OrbuInitTask();
                orbuInitTask2.run(AppContextHolder20.getContext());
            }
        }
    }
}
