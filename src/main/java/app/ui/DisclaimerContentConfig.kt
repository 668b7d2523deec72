/*
 * Builds the disclaimer texts and an avatar loader for the current bot; the no-argument
 * constructor reads TakoInfoHolder.INFO_MODEL and the disclaimer config, preferring configured
 * strings and falling back to string resources.
 */
package app.ui

import android.widget.ImageView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 告知文案
 */
data class DisclaimerContentConfig(
    val titleText: String,
    val contentText: String,
    val confirmText: String,
    val topBannerTitle: String,
    val topBannerLearnMore: String,
    val topBannerDesc: String,
    val setAvatar: (ImageView) -> Unit
) {
    /**
     * A null title, confirm title or banner field falls back to its string resource, while the
     * content text always comes from a resource with the bot name filled in three times.
     */
    constructor() : this(
        run {
            val bot = TakoInfoHolder.INFO_MODEL
            TakoDisclaimerTextUtils.getDisclaimerConfig().title?.format(bot.botName)
                ?: R.string.ep8.string(bot.botName)
        },
        run {
            val bot = TakoInfoHolder.INFO_MODEL
            R.string.ep6.string().format(bot.botName, bot.botName, bot.botName)
        },
        run {
            val bot = TakoInfoHolder.INFO_MODEL
            TakoDisclaimerTextUtils.getDisclaimerConfig().confirmTitle?.format(bot.botName)
                ?: R.string.ep7.string(bot.botName)
        },
        TakoDisclaimerTextUtils.getDisclaimerConfig().topBannerTitle
            ?: R.string.tgm.string(),
        TakoDisclaimerTextUtils.getDisclaimerConfig().topBannerLearnMore
            ?: R.string.tgl.string(),
        run {
            val bot = TakoInfoHolder.INFO_MODEL
            TakoDisclaimerTextUtils.getDisclaimerConfig().topBannerDesc?.format(bot.botName)
                ?: R.string.tgk.string(bot.botName)
        },
        {
            it.loadBotAvatar()
        }
    )
}
