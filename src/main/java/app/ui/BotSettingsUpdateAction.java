/*
 * One-argument function that, given the current settings state, launches a TakoSettingsSwitchJob
 * in the settings view model's scope. It passes the captured bot id and both flags to the job.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.settings.vm.TakoSettingsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BotSettingsUpdateAction extends LambdaBase implements Function1 {

        public final TakoSettingsVM vm;
        public final String botId;
        public final boolean primaryFlag;
        public final boolean secondaryFlag;

        public BotSettingsUpdateAction(TakoSettingsVM vm, String botId, boolean primaryFlag, boolean secondaryFlag) {
            // Arity 1 matches the single-argument invoke.
            super(1);
            this.vm = vm;
            this.botId = botId;
            this.primaryFlag = primaryFlag;
            this.secondaryFlag = secondaryFlag;
        }

        @Override
        public final Object invoke(Object o) {
            TakoSettingsState settingsState = (TakoSettingsState) o;
            // The argument must be a TakoSettingsState or the cast throws; the launch is not
            // awaited, so invoke returns Unit at once.
            CoroutineLauncher.launch(
                this.vm.getAssemVMScope(),
                null,
                null,
                new TakoSettingsSwitchJob(this.vm, settingsState, this.botId, this.primaryFlag, this.secondaryFlag, null),
                3
            );
            return Unit.INSTANCE;
        }
    }
