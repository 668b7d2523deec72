/*
 * Builds a log message for the exit block-period check only when it is invoked. The object
 * captures the last exposure time, the current time, the penalty expiry time and the rule
 * evaluator. invoke formats each time as yyyy-MM-dd HH:mm:ss and ends with the rule id from the
 * evaluator's ruleInfo. No formatting or string work happens until invoke runs.
 */
package app.ui;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

public final class ExitBlockPeriodLog extends LambdaBase implements Function0 {
    /**
     * All three times are epoch milliseconds, because DateFormat.format treats a Number as a
     * millisecond instant.
     */
    public final long lastExposureTime;
    public final long currentTime;
    public final long penaltyExpireTime;
    public final ExitRuleEvaluator rule;

    public ExitBlockPeriodLog(long lastExposureTime, long currentTime, long penaltyExpireTime, ExitRuleEvaluator exitRuleEvaluator) {
        super(0);
        this.lastExposureTime = lastExposureTime;
        this.currentTime = currentTime;
        this.penaltyExpireTime = penaltyExpireTime;
        this.rule = exitRuleEvaluator;
    }

    @Override
    public final Object invoke() {
        // The embedded newline separators put each field on its own line after the first.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("ExitProcessor isInBlockPeriod ---> lastExposureTime: ");
        long lastExposure = this.lastExposureTime;
        // The format uses the default time zone and locale, so the same millis can print
        // differently on different devices.
        StringBuilder builder1 = builder.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(lastExposure)))
                .append(" \n currentTime: ");
        long current = this.currentTime;
        StringBuilder builder2 = builder1.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(current)))
                .append(" \n penaltyExpireTime: ");
        long penaltyExpire = this.penaltyExpireTime;
        return StringBuilderUtils.release(builder2.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(penaltyExpire)))
                .append(", ruleId: ").append(this.rule.ruleInfo.getRuleId()));
    }
}
