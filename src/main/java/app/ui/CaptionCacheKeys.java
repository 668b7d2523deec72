/*
 * Builds translation cache keys for an Aweme by joining a base value and a postfix; the base is
 * the item id or, under the older scheme, the item's descriptor when one exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CaptionCacheKeys extends TranslationCacheBase {

    public static final String buildAwemeKey(Aweme aweme, String postfix) {
        Object key;

        // A lazy value of 1 or more selects the id-only scheme; below 1 the descriptor is tried
        // first, with the id as the fallback when it is null.
        boolean useNewKeyScheme = ((Number) ConstantHolder22.lazyValue.getValue()).intValue() >= 1;
        if (useNewKeyScheme) {
            key = aweme.getAid();
        } else {
            Object desc = AwemeDescUtils.getDescriptor(aweme);
            key = desc != null ? desc : aweme.getAid();
        }
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // For example, an id of 123 and a postfix of _en give the key 123_en.
        sb.append(key);
        sb.append(postfix);
        return StringBuilderUtils.build(sb);
    }

    @Override
    public final String buildKey(Object item, String postfix) {
        // The cast means a non-Aweme item throws ClassCastException.
        return buildAwemeKey((Aweme) item, postfix);
    }
}
