/*
 * When invoked, shows the pin-notice guide through PcsAnchorServicePlusBehavior.showGuide,
 * choosing one of two texts based on value. Nothing happens unless value is a Long equal to 1 or 2
 * and the pin notice has not been shown.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * 根据取值展示对应的 Pin 提示气泡：
 * - `value == 1`：展示第一种提示文案
 * - `value == 2`：展示第二种提示文案
 */
class PinNoticeAction(
    @JvmField val host: PcsAnchorServicePlusBehavior,
    @JvmField val value: Any?,
) : () -> Unit {
    override fun invoke() {
        // The cast is a safe cast to Long, so a boxed Int 1 yields null and no guide appears.
        val leadsCount = value as? Long

        // Comparing with "!= true" treats a null setting as "not shown".
        if (leadsCount != null && AppSettingsHolder3.pinNoticeShown.value() != true) {
            // Any Long other than 1 or 2 matches no branch and does nothing.
            when (leadsCount) {
                1L -> PcsAnchorServicePlusBehavior.showGuide(
                    host,
                    leadsCount,
                    ResourceUtils4.getStringResource(R.string.vpr),
                    GiftMessageType.GOLIVE_GUIDE_SERVICE_PLUS_PIN_NOTICE,
                )
                2L -> PcsAnchorServicePlusBehavior.showGuide(
                    host,
                    leadsCount,
                    ResourceUtils4.getStringResource(R.string.uia),
                    GiftMessageType.GOLIVE_GUIDE_SERVICE_PLUS_PIN_NOTICE,
                )
            }
        }
    }
}
