package app.ui;

/**
 * Web performance event type named pct followed by the percent, so 50 gives pct50. The raw number
 * is kept in value.
 */
public final class PercentValue extends WebPerfEventType {
    public final int value;

    public PercentValue(int percent) {
        super(StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder().append("pct").append(percent)));
        this.value = percent;
    }
}
