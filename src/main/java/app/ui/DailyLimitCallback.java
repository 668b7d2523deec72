/*
 * Countdown listener that drives a countdown button: each tick writes a pluralized string built
 * from the remaining count and styles the button with true, and finish writes the fixed text and
 * styles it with false.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMDailyScreenTimeAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class DailyLimitCallback implements CountdownListener5 {
    public final CountdownButton3 statusView;

    public final STMDailyScreenTimeAssem assembly;

    public final String text;

    @Override
    public final void onFinish() {
        statusView.setText(text);
        assembly.styleButton(statusView, false);
    }

    @Override
    public final void onTick(int count) {
        // The count both selects the plural form and fills the format argument.
        statusView.setText(StringResolver7.getQuantityString(R.plurals.en, count, Integer.valueOf(count)));
        assembly.styleButton(statusView, true);
    }

    public DailyLimitCallback(CountdownButton3 countdownButton3, STMDailyScreenTimeAssem sTMDailyScreenTimeAssem, String str) {
        statusView = countdownButton3;
        assembly = sTMDailyScreenTimeAssem;
        text = str;
    }
}
