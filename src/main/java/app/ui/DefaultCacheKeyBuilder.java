/*
 * A TranslationCacheBase specialized to StickerTranslationCacheValue that adds no members.
 */
package app.ui;

public final class DefaultCacheKeyBuilder extends TranslationCacheBase<StickerTranslationCacheValue> {
}
