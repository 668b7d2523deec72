/*
 * Matches a cached string translation to an aweme when the source text equals the aweme's
 * description text.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class DescMatchRule : AwemeTranslationFactory() {
    override fun matches(translatableItem: TranslatableItem, aweme: Any): Boolean {
        val item = translatableItem as StringTranslationCacheValue
        return AwemeTextUtils.getDescText(aweme as Aweme) == item.srcContent
    }
}
