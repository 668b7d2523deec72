/*
 * Runs when a green screen download is cancelled. It logs a capture_green_screen_download_cancel
 * event with the time elapsed since startTimeMillis, then switches the component's greenScreenMode
 * off.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GreenScreenDownloadCancelAction extends LambdaBase implements Function0 {
    public final long startTimeMillis;

    public final GreenScreenComponent component;

    public GreenScreenDownloadCancelAction(long startTimeMillis, GreenScreenComponent component) {
        super(0);
        this.startTimeMillis = startTimeMillis;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        GreenScreenDownloadReporter reporter = GreenScreenDownloadReporter.INSTANCE;
        // Elapsed milliseconds are narrowed to int; a start at 1000 and a cancel at 3500 gives a
        // duration of 2500.
        int duration = (int) (System.currentTimeMillis() - this.startTimeMillis);
        reporter.getClass();
        EventParams7 eventParams = new EventParams7();
        eventParams.putInt(duration, "duration");
        EventLogger13.trackEventAll("capture_green_screen_download_cancel", eventParams.params);
        this.component.greenScreenMode.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
