/*
 * Countdown listener that drives a countdown button: each tick writes a formatted string
 * containing the remaining count and styles the button with true, and finish writes the fixed text
 * and styles it with false.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMMeditationAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class MeditationLimitCallback implements CountdownListener5 {
    public final CountdownButton3 statusView;

    public final STMMeditationAssem assembly;

    public final String text;

    @Override
    public final void onFinish() {
        statusView.setText(text);
        assembly.styleCountdownButton(statusView, false);
    }

    @Override
    public final void onTick(int i) {
        // The tick text comes from one format string with no plural selection.
        statusView.setText(StringResolver7.getString(R.string.g92, Integer.valueOf(i)));
        assembly.styleCountdownButton(statusView, true);
    }

    public MeditationLimitCallback(CountdownButton3 countdownButton3, STMMeditationAssem sTMMeditationAssem, String str) {
        statusView = countdownButton3;

        assembly = sTMMeditationAssem;

        text = str;
    }
}
