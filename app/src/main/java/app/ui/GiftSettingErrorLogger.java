/*
 * A shared consumer that logs the received value under the key live_gift_sync_enabled, directly
 * after the text network error, between matching trace begin and end calls.
 */
package app.ui;

import X._0FfG;

public final class GiftSettingErrorLogger<T> implements _0FfG {
    public static final GiftSettingErrorLogger INSTANCE = new GiftSettingErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("GiftRepository@13a6.getCustomSetting$1$2");
        Logger26.log("live_gift_sync_enabled", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("network error").append(obj)));
        TraceSection.end("GiftRepository@13a6.getCustomSetting$1$2");
    }
}
