/*
 * Describes one effect's performance rule: its type, an enable switch, a resolution threshold
 * width and height, and the model strategy attached to it.
 */
package app.ui;

public final class EffectPerfStrategy {
    public ModelStrategy strategy;
    public String type;
    public int resolutionThresholdHeight;
    public boolean isEnable;
    public int resolutionThresholdWidth;


    /**
     * The text form leaves out the strategy field.
     */
    @Override
    public String toString() {
        final StringBuilder sb = StringBuilderUtils.newBuilder().append("EffectPerfStrategy{type=");
        sb.append('\'').append(type).append('\'');
        sb.append(", isEnable=").append(isEnable);
        sb.append(", resolutionThresholdWidth=").append(resolutionThresholdWidth);
        sb.append(", resolutionThresholdHeight=").append(resolutionThresholdHeight);
        sb.append('}');
        return StringBuilderUtils.toStringAndRelease(sb);
    }
}
