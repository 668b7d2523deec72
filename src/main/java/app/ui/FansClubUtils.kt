/*
 * Builds the deep-link URLs that open the fan-level page and the anchor page, formats large counts
 * into short K/M strings, and turns localized Text models into display strings. It also applies
 * fan-club styling to TextViews, such as a locale-driven text size, a badge label and gradient
 * text. buildFansLevelSchema fills its fixed parameters first, then calls
 * addEntranceAnimationParams, then appends caller extras. formatCount relies on truncateCount to
 * cut its decimal output down to at most four characters. The object keeps no state of its own;
 * every method reads its inputs, settings or services on each call.
 */
package app.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPageInitSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPageSchemaSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubTaskPanelOptSetting
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubNewTextLanguageSetting
import com.bytedance.android.livesdk.livesetting.level.TextConfig
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextFormat
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

object FansClubUtils {
    @JvmStatic
    fun addEntranceAnimationParams(schemeBuilder: UrlBuilder8, isMarqueeEffectShow: Boolean, animType: FansClubAnimType?) {
        // The marquee flag is sent as the string "1" or "0".
        schemeBuilder.addParam("is_marquee_effect_show", (if (isMarqueeEffectShow) 1 else 0).toString())
        val animTypeStr: String
        // A null animation type, or any type other than these two, still adds the parameter, with
        // an empty value.
        animTypeStr = when (animType) {
            FansClubAnimType.FANS_CLUB_ANIM_CLAIM_GUIDE_TYPE -> "points_to_claim"
            FansClubAnimType.FANS_CLUB_ANIM_ABOUT_TO_UPGRADE_TYPE -> "about_to_upgrade"
            else -> ""
        }
        schemeBuilder.addParam("entrance_animation_type", animTypeStr)
        // Unlike addParam, addLongParam takes the value first and the key second; the timestamp is
        // taken when the schema is built.
        schemeBuilder.addLongParam(System.currentTimeMillis(), "entrance_click_ts")
    }

    @JvmStatic
    fun createText(key: String, defaultPattern: String): Text {
        // The default format is white text at weight 400, not italic, with no pieces to
        // substitute.
        return Text().apply {
            this.key = key
            this.defaultPattern = defaultPattern
            this.defaultFormat = TextFormat().apply {
                color = "#ffffff"
                weight = 400
                italic = false
            }
            this.pieces = emptyList()
        }
    }

    @JvmStatic
    fun hasFansClubLevel(dataChannel: DataChannel?, fansGiftDisplay: FansGiftDisplay?): Boolean {
        if (fansGiftDisplay == null) {
            return false
        }
        if (dataChannel == null) {
            return false
        }
        if (fansGiftDisplay.isShowing()) {
            // The level is the larger of the fan-club channel state and the room owner's
            // fansClubInfo, with a missing value counting as 0; for example, channel 0 and owner 3
            // gives 3, so the method returns true.
            val fansClubState: FansClubState? = dataChannel.get(FansClubChannel::class.java) as FansClubState?
            val fansClubChannelLevel: Long = fansClubState?.fansLevel ?: 0L

            val room: Room? = dataChannel.get(RoomChannel::class.java) as Room?
            val owner: User? = room?.owner
            val fansClubInfo: User.FansClubInfo? = owner?.fansClubInfo
            val fansClubInfoLevel: Long = fansClubInfo?.fansLevel ?: 0L

            return maxOf(fansClubChannelLevel, fansClubInfoLevel) > 0
        }
        return false
    }

    @JvmStatic
    fun formatCount(like_count: Long): String {
        if (like_count >= 1000000) {
            // The value is capped at 999,000,000 first, so larger counts always show as 999M; for
            // example, 1,234,567 becomes 1.235 with %.3f, truncates to "1.23" and ends as "1.23M".
            val format = ViewUtils5.format("%.3f", like_count.coerceAtMost(999000000L) * 1.0 / 1000000)
            val truncateCount = truncateCount(format)
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(truncateCount).append('M'))
        }
        // Counts below 1000, negative ones included, are shown as plain digits.
        if (like_count < 1000) {
            return like_count.toString()
        }
        // For example, 12,500 gives "12.500", then "12.5K"; 999,999 gives "999.999", which cuts to
        // "999." and then, without the dot, to "999K".
        val format2 = ViewUtils5.format("%.3f", like_count * 1.0 / 1000)
        val truncateCount2 = truncateCount(format2)
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(truncateCount2).append('K'))
    }

    @JvmStatic
    fun buildFansLevelSchema(config: OpenFansClubPageInfo, extra: Map<String, String>?): String {
        val builder = UrlBuilder8("aweme://roma_redirect/?")
        builder.addParam("roma_group_key", "roma_schema_group_fans_level_main")
        builder.addParam("roma_page_key", "roma_schema_page_user_main")
        builder.addParam("show_entrance", config.enterFrom)
        builder.addParam("source_page", config.enterFrom)
        // The value is "join" when the page opens from a join action, and "click" otherwise.
        builder.addParam("trigger_type", if (config.isJoin) "join" else "click")
        builder.addParam("live_fans_task_ab_test", if (FansClubTaskPageInitSetting.getValue()) "1" else "0")
        builder.addLongParam(EnterParams4.startWatchTime(), "start_watch_time")
        // The integer setting goes first and the key second, matching the order addIntParam takes.
        builder.addIntParam(
            FansClubTaskPanelOptSetting.getValue(),
            "live_fans_club_task_panel_opt"
        )
        builder.addParam("roma_default_schema", FansClubTaskPageSchemaSetting.getValue())
        builder.addParam("is_super_fan_upgrade", config.isSuperFanUpgrade)
        // When no direct source page is given, "other" is sent.
        builder.addParam("direct_source_page", config.directSourcePage ?: "other")
        // from_badge_status is left out entirely when it is null or empty.
        if (!TextUtils.isEmpty(config.fromBadgeStatus)) {
            builder.addParam("from_badge_status", config.fromBadgeStatus)
        }
        addEntranceAnimationParams(builder, config.isMarqueeEffectShow, config.animType)
        // Caller extras are added last, after the fixed and animation parameters.
        if (extra != null) {
            for ((key, value) in extra) {
                builder.addParam(key, value)
            }
        }
        return builder.build()
    }

    @JvmStatic
    fun resolveText(text: Text): CharSequence {
        // A non-empty cached pattern for the key wins; otherwise the text's default pattern is
        // used, or "" when there is none.
        val cached = if (text.key != null && !TextUtils.isEmpty(TextPatternCache.getInstance().find(text.key))) {
            TextPatternCache.getInstance().find(text.key)
        } else {
            text.defaultPattern ?: ""
        }
        // An empty pattern, or formatting that yields the UNFORMATTED marker, gives "" rather than
        // raw pattern text.
        return if (!TextUtils.isEmpty(cached) && TextFormatter4.format(cached, text, null) != TextFormatter4.UNFORMATTED) {
            TextFormatter4.format(cached, text, null)
        } else ""
    }

    @JvmStatic
    fun truncateCount(input: String): String {
        var s = input
        if (!TextUtils.isEmpty(s) && s.length > 3) {
            s = s.substring(0, 4)
            if (s.endsWith(".")) {
                s = s.substring(0, 3)
            }
        }
        return s
    }

    @JvmStatic
    fun isGiftAvailable(gift: Gift): Boolean {
        // A gift whose lock flag passes isTrue is never available; otherwise availability follows
        // isDisplayedOnPanel alone.
        if (isTrue(gift.giftSubInfo?.mLock)) {
            return false
        }
        return gift.isDisplayedOnPanel
    }

    @JvmStatic
    fun applyLocaleTextSize(textView: TextView?) {
        // The host's current locale is turned into a code; the text size changes to 8sp only when
        // the setting lists that code, and is left alone otherwise.
        val localeCode = LocaleCodeResolver.resolveLocaleCode((ServiceLocator26.get(IHostAppContext::class.java).currentLocale()))
        if (ArrayUtils.contains(localeCode, LiveFansClubNewTextLanguageSetting.getValue()) && textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
        }
    }

    @JvmStatic
    fun buildAnchorSchema(sourcePage: String, switchTab: Boolean): UrlBuilder8 {
        // Returns the builder unbuilt, so callers can add more parameters before building it.
        val urlBuilder = UrlBuilder8("aweme://roma_redirect/?")
        urlBuilder.addParam("roma_group_key", "roma_schema_group_fans_level_main")
        urlBuilder.addParam("roma_page_key", "roma_schema_page_anchor_main")
        urlBuilder.addParam("switch_tab", if (switchTab) "1" else "0")
        urlBuilder.addParam("source_page", sourcePage)
        return urlBuilder
    }

    @JvmStatic
    fun fromTextConfig(config: TextConfig?): Text {
        return Text().apply {
            key = config?.key
            defaultFormat = TextFormat().apply {
                color = config?.defaultFormat?.color ?: ""
                weight = config?.defaultFormat?.weight ?: 0
                fontSize = config?.defaultFormat?.fontSize ?: 0
            }
            defaultPattern = config?.defaultPattern
        }
    }

    @JvmStatic
    fun getGuidanceIconUrl(config: GuidanceConfig?): String {
        val icon = config?.displayConfiguration?.contentConfiguration?.icon?.fileName ?: ""
        // ".png" is added unless the name already contains it anywhere, so a missing icon name
        // gives ".png".
        return if (!icon.contains(".png")) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(icon).append(".png"))
        } else icon
    }

    @JvmStatic
    fun setNewBadgeText(textView: TextView?) {
        var text = ResourceUtils4.getStringResource(R.string.v9m) ?: ""
        // Only a string containing "New" (case-sensitive) is uppercased, using Locale.ROOT so the
        // result does not depend on the device locale; a missing resource shows "".
        val display = if (text.contains("New")) text.uppercase(Locale.ROOT) else text
        textView?.text = display
    }

    @JvmStatic
    fun setGradientText(textView: ScalableTextView2, colors: MutableList<String?>, text: String?) {
        val list = ArrayList<Int>()
        for (color in colors) {
            // Each color string is parsed with 0 as the fallback value.
            list.add(ResourceUtils4.parseColorOr(0, color))
        }
        val paint = textView.paint
        if (paint != null) {
            // The gradient runs horizontally across the measured text width, with evenly spaced
            // colors because positions is null; CLAMP repeats the end colors past that width, and
            // LinearGradient needs at least two colors.
            val width = paint.measureText(text).toInt()
            paint.shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f, list.toIntArray(), null, Shader.TileMode.CLAMP
            )
        }
        textView.text = text
    }
}
