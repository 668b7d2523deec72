/*
 * Reports a feature write as a "feature_write" feedback event that carries the strategy, scene,
 * group, name and the value serialized to JSON with Gson.
 */
package app.ui;

public final class FeatureWriter {
    public static final int VERSION = 0;

    public static void writeFeature(LiveTTMStrategyContext ctx, String group, String name, Object value) {
        String valueStr = null;
        try {
            valueStr = value == null ? null : GsonHolder3.getGson().toJson(value);
        } catch (Throwable throwable) {
            valueStr = value.toString();
        }
        StrategyActionFeedbackEvent ev = new StrategyActionFeedbackEvent("feature_write", ctx.getStrategy(),
                ctx.getScene(), null, group, name, valueStr, null, null);
        // A failure while posting is swallowed and does not reach the caller.
        try {
            EventBus10.getInstance().post(ev);
        } catch (Throwable throwable) {
        }
    }
}
