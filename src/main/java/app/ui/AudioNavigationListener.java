/*
 * Handles previous and next audio navigation events. Each handler reads the outgoing and incoming
 * Aweme and an event parameter from the controller, and reports the switch when all three are
 * present. It then sets the click flag on AudioStatsReporter and launches a coroutine on an
 * IO-dispatcher scope that performs the move. onPrevious null-checks the controller before each of
 * these steps.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AudioNavigationListener implements AudioNavListener {
    public ReportPolicy controller;

    @Override
    public final void onPrevious(AudioNavEvent audioNavEvent) {
        String str;
        if (getController() != null) {
            Aweme previous = getController().getPreviousAweme();
            Aweme current = getController().getCurrentAweme();
            IFeedMobParamsProvider provider = getController().getMobParamsProvider();
            if (provider != null) {
                str = provider.getEventParam(true);
            } else {
                str = null;
            }
            // The report needs all three values; a missing adjacent item or a null provider skips
            // it, but the flag and the launch below still run.
            if (!(previous == null || current == null || str == null)) {
                AudioStatsReporter.reportSwitch(previous, current, str, "click_audio_previous");
            }
        }
        // Static flag, set whether or not a report was sent.
        AudioStatsReporter.switchedByClick = true;
        if (getController() != null) {
            MainCoroutineDispatcher mainDispatcher = Dispatchers2.MAIN;
            CoroutineScope scope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE);
            // The coroutine gets this listener, so it works against the same controller.
            CoroutineLauncher4.launch(scope, null, null, new PlayPreviousCoroutine(this, null), 3);
        }
    }

    public final ReportPolicy getController() {
        ReportPolicy u = this.controller;
        // Returns the field as it is, null included.
        if (u != null) {
            return u;
        }
        return null;
    }

    @Override
    public final void onNext(AudioNavEvent audioNavEvent) {
        String str;
        Aweme current = getController().getCurrentAweme();
        Aweme next = getController().getNextAweme();
        IFeedMobParamsProvider provider = getController().getMobParamsProvider();
        if (provider != null) {
            str = provider.getEventParam(true);
        } else {
            str = null;
        }
        // The same all-three rule as onPrevious, with current as the outgoing item and next as the
        // incoming one.
        if (!(current == null || next == null || str == null)) {
            AudioStatsReporter.reportSwitch(current, next, str, "click_audio_next");
        }
        AudioStatsReporter.switchedByClick = true;
        MainCoroutineDispatcher mainDispatcher = Dispatchers2.MAIN;
        CoroutineScope scope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE);
        // PlayNextCoroutine receives this listener to reach the controller.
        CoroutineLauncher4.launch(scope, null, null, new PlayNextCoroutine(this, null), 3);
    }
}
