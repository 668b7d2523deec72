/*
 * Fixed 42 by 42 dp rounded preview for a quoted greeting card, with the greeting-card label and
 * hint strings and no display style.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R

class QuotedGreetingCard(val url: UrlModel): ImageOptionsRounded(
    url,
    null,
    { context -> context.getString(R.string.quote_greeting_card) },
    { context -> context.getString(R.string.quote_greeting_card_hint) },
    DisplayStyle.NONE,
    42.dp.dpToPixelSize(),
    42.dp.dpToPixelSize(),
    8,
    false
) {
    // Only url takes part, because every other constructor argument is constant for this class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuotedGreetingCard) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String = "QuotedGreetingCard(url=$url)"
}
