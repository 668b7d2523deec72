/*
 * Immutable cache key built from a seed, version, tag, optional business line and optional suffix.
 * The base form is seed@version@tag. When the new wallet cache setting is on and a business line
 * is present, buildKey appends a dash and bizline@suffix.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletNewCacheEnabledSetting;

import kotlin.text.StringsKt;

public final class CacheKey6 {
    public final long seed;
    public final int version;
    public final String tag;
    public final BizLine bizLine;
    public final String suffix;

    public final String buildKey() {
        boolean isEnabled = LiveWalletNewCacheEnabledSetting.INSTANCE.getValue();
        if (!isEnabled) {
            return baseKey();
        }
        if (bizLine == null) {
            return baseKey();
        }

        StringBuilder builder = StringBuilderUtils.newBuilder().append(bizLine.getBizline()).append('@');
        String suffixValue = this.suffix;
        // A null suffix contributes an empty string. For example, seed 7, version 2, tag t,
        // bizline b and suffix s give 7@2@t-b@s.
        String suffixHash = StringBuilderUtils.build(builder.append(suffixValue == null ? "" : suffixValue));

        StringBuilder finalBuilder = StringBuilderUtils.newBuilder().append(baseKey()).append('-').append(suffixHash);
        return StringBuilderUtils.build(finalBuilder);
    }

    public final String baseKey() {
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append(this.seed).append('@')
                .append(this.version).append('@')
                .append(this.tag);
        return StringBuilderUtils.build(builder);
    }

    /**
     * True when the suffix contains either delimiter buildKey uses, @ or -. A null suffix gives
     * false.
     */
    public final boolean hasSuffixDelimiter() {
        String suffixValue = this.suffix;
        if (suffixValue != null && StringsKt.contains(suffixValue, "@", false)) {
            return true;
        }
        String suffixValue2 = this.suffix;
        return suffixValue2 != null && StringsKt.contains(suffixValue2, "-", false);
    }

    public CacheKey6(long seed, int version, String tag, BizLine bizLine, String suffix) {
        this.seed = seed;
        this.version = version;
        this.tag = tag;
        this.bizLine = bizLine;
        this.suffix = suffix;
    }
}
