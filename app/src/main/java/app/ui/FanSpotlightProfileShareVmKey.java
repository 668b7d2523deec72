/*
 * Builds a view-model key by appending the int to a fixed prefix, e.g. 3 gives
 * FanSpotlightProfileShareVM3.
 */
package app.ui;

public final class FanSpotlightProfileShareVmKey {
    public static String buildKey(int i) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FanSpotlightProfileShareVM").append(i));
    }
}
