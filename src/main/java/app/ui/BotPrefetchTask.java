/*
 * Low-priority task that refreshes the bot list in landscape mode when the environment check or
 * ModeOneGate passes. isRunnable also needs cached bot infos to be non-empty, but run rechecks
 * only the environment and landscape conditions.
 */
package app.ui;

public final class BotPrefetchTask implements Task3 {
    public final Priority2 priority = Priority2.LOW;

    @Override
    public final Priority2 getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isRunnable() {
        return (TakoEnvChecker.isTakoEnv() || ModeOneGate.isEnabled()) && TakoFeedPolicy.INSTANCE.isLandscapeMode() && !TakoPrefs.getBotSettingResponse().botInfos.isEmpty();
    }

    @Override
    public final void run() {
        if ((TakoEnvChecker.isTakoEnv() || ModeOneGate.isEnabled()) && TakoFeedPolicy.INSTANCE.isLandscapeMode()) {
            BotSettingUtils.refreshBotList(null, null, false);
        }
    }
}
