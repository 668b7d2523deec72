/*
 * Holds a minimum time gap and a minimum view-count gap for showing a prompt, both read once from
 * config at construction, plus a show history.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcProductAddInternal;

import java.util.ArrayList;
import java.util.List;

public final class MinTimerGate {
    public final long minIntervalMs;
    public final int minVVIntervalCount;
    public final List<Long> timerHistory;
    public long lastShownTime;

    public MinTimerGate() {
        // Minutes to milliseconds, e.g. 5 minutes gives 300000.
        this.minIntervalMs = EcProductAddConfigProvider.getConfig().displayMinTimerIntervalMinutes * 60000L;
        this.timerHistory = new ArrayList<>();
        EcProductAddInternal intervalConfig = EcAddProductIntervalProvider.getIntervalConfig();
        
        this.minVVIntervalCount = intervalConfig.displayMinVVIntervalCount;
    }
}
