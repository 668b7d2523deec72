/*
 * Turns a LeadsGenPinCardMessage into a PinCardKey. It resolves the title, content and button keys
 * to string resources and converts the period from seconds to milliseconds, while the type and
 * extra info pass through unchanged.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

object PinCardMapper {
    fun toPinCard(message: LeadsGenPinCardMessage): PinCardKey {
        val type = message.pinCardType
        // An unknown title key falls back to the first option's string. Content falls back to the
        // first text the same way.
        val title = when (message.pinTitleKey) {
            "ba_leadgen_livecard_option1" -> getStringRes(R.string.drs)
            "ba_leadgen_livecard_option2" -> getStringRes(R.string.drt)
            "ba_leadgen_livecard_option3" -> getStringRes(R.string.dru)
            "ba_leadgen_livecard_option4" -> getStringRes(R.string.drv)
            "ba_leadgen_livecard_option5" -> getStringRes(R.string.drw)
            "ba_leadgen_livecard_option6" -> getStringRes(R.string.drx)
            else -> getStringRes(R.string.drs)
        }
        val content = when (message.pinContentKey) {
            "ba_leadgen_livecard_text1" -> getStringRes(R.string.dry)
            "ba_leadgen_livecard_text2" -> getStringRes(R.string.drz)
            "ba_leadgen_livecard_text3" -> getStringRes(R.string.ds0)
            "ba_leadgen_livecard_text4" -> getStringRes(R.string.ds1)
            "ba_leadgen_livecard_text5" -> getStringRes(R.string.ds2)
            "ba_leadgen_livecard_text6" -> getStringRes(R.string.ds3)
            else -> getStringRes(R.string.dry)
        }
        // Every button key, known or not, gives the same string.
        val buttonText = when (message.pinButtonKey) {
            "ba_leadgen_livecard_cta" -> getStringRes(R.string.drr)
            else -> getStringRes(R.string.drr)
        }
        // A pinPeriod of 30 becomes 30000 ms.
        return PinCardKey(
            type,
            TimeUnit.SECONDS.toMillis(message.pinPeriod.toLong()),
            title,
            content,
            buttonText,
            message.pinExtraInfo
        )
    }
}
