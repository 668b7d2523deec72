/*
 * Builds a view-model key by appending the int to a fixed prefix, e.g. 2 gives
 * SpotlightProfileDetailShareVM2.
 */
package app.ui;

public final class SpotlightProfileDetailShareVmKey {
    public static String buildKey(int i) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SpotlightProfileDetailShareVM").append(i));
    }
}
