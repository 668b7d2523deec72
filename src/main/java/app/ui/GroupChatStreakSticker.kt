package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.social.sticker.language.FontTypeEffectMap
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData
import com.ss.android.ugc.aweme.social.sticker.model.base.GeckoResourceParam
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerColorStyle
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerCustomData
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerImageList
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerImageMetaData
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerMapData
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerTextMetaData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS213S0000000_32

class GroupChatStreakSticker : StorySocialEventPrepareTask(StickerEventKey("build_group_chat_sticker")) {
    val styleConfigHolder = LazyFactory2.create(AFwS213S0000000_32.`get$arr$`(316))
    var fontKey: String = "display_font"

    override suspend fun run(payload: TaskPayload<StorySocialEventPrepareData>): TaskRunResult {
        val sticker = payload.value.stickerData
        val streakModel = payload.value.enterEditParam.storyStreakModel ?: return buildResult(payload.value, LoadStatus10.FAILED, 100)
        val context = payload.value.context?.let { it.get() as Context? } ?: return buildResult(payload.value, LoadStatus10.FAILED, 121)

        sticker.resources = mutableListOf()
        sticker.data = SocialStickerMapData(null, null, null, null)

        sticker.metaData.stickerId = if (streakModel.memberCount <= GroupChatStreakConfig.groupChatStreakExpConfig.maxMemberAvatar) {
            StreakColorConfigs.colorConfigHolder.value.style1EffectId
        } else {
            StreakColorConfigs.colorConfigHolder.value.style2EffectId
        }

        val colorConfig = StreakColorConfigs.getColorForStreak(streakModel.streakLevel)

        sticker.data?.customData = mutableListOf<SocialStickerCustomData>()?.also { customData ->
            customData.add(SocialStickerCustomData("fire_level", 
                when {
                    streakModel.streakLevel >= 300 -> "6"
                    streakModel.streakLevel >= 200 -> "5"
                    streakModel.streakLevel >= 100 -> "4"
                    streakModel.streakLevel >= 30 -> "3"
                    streakModel.streakLevel >= 10 -> "2"
                    else -> "1"
                }
            ))
            customData.add(SocialStickerCustomData(
                "bubble_color", colorConfig.bubbleColor))
            customData.add(SocialStickerCustomData(
                "shadow_color", if (streakModel.memberCount <= GroupChatStreakConfig.groupChatStreakExpConfig.maxMemberAvatar) {
                colorConfig.shadowColorStyle1
            } else { colorConfig.shadowColorStyle2 }))

            customData.add(SocialStickerCustomData(
                "is_single", if (streakModel.canShowMultiInfo) {
                "0"
            } else { "1" }))
            customData.add(SocialStickerCustomData(
                "group_name_empty", if (streakModel.groupName.isNullOrEmpty()) {
                "1"
            } else { "0" }))
        }

        val resources = sticker.resources!!
        val boldFont = StickerLanguageResolver.getBoldFontName(styleConfigHolder.value.languageHolder.value)
        val fontEffectMap: FontTypeEffectMap? =
            StickerLanguageResolver.languageConfigHolder.value.fontMap[styleConfigHolder.value.languageHolder.value]
        val textFont = fontEffectMap?.fontTypeMap?.get(FontWeight.BLACK.value)
        val groupNameFont = if (FontFeatureFlag.enabledHolder.value) {
            styleConfigHolder.value.getBoldFontForText(context, streakModel.groupName)
        } else {
            null
        }

        // Missing effect fonts fall back to the bundled display font; the group name gets its own font when it differs.
        when {
            boldFont == null && groupNameFont == null -> {
                addDisplayFontResource("display_font", resources)
            }

            boldFont != null -> {
                if (groupNameFont != null) {
                    addTextFontResource("display_font", boldFont, resources)
                    if (groupNameFont != boldFont) {
                        addTextFontResource("group_name_font", groupNameFont, resources)
                        fontKey = "group_name_font"
                    }
                } else {
                    addTextFontResource("display_font", boldFont, resources)

                    addDisplayFontResource("group_name_font", resources)
                    fontKey = "group_name_font"
                }
            }

            else -> {
                addDisplayFontResource("display_font", resources)
                addTextFontResource("group_name_font", groupNameFont!!, resources)
                fontKey = "group_name_font"
            }
        }

        textFont?.let {
            addTextFontResource("txt_font", it, resources)
        } ?: run {
            resources.add(SocialStickerResourceMetaData("txt_font", 3, null, null, null, null,
                GeckoResourceParam("tiktok_social_friends_interaction_res",
                    "story_streaks_post/TikTok-Text-Bold.otf", ".otf"), null, null))
        }

        colorConfig.infoFontEffectId?.let {
            addTextFontResource("num_high_font", it, resources)
        }

        streakModel.avatarList
            ?.takeIf { it.isNotEmpty() }
            ?.let { avatarList ->
                val avatarResources = mutableListOf<SocialStickerResourceMetaData>()
                val imageList = mutableListOf<SocialStickerImageMetaData>()
                avatarList.forEachIndexed { index, avatarUrl ->
                    val avatarKey = "avatar_$index"
                    avatarResources.add(SocialStickerResourceMetaData("", 0, null, null, null, null, null, null, null).apply {
                        id = avatarKey
                        type = 1
                        fallbackResId = R.raw.icon_color_default_avatar
                        remoteUrl = avatarUrl
                        circle = true
                    })
                    imageList.add(SocialStickerImageMetaData(avatarKey, null, null, null))
                }
                sticker.resources.addAll(avatarResources)
                if (sticker.data == null) {
                    sticker.data = SocialStickerMapData(null, null, null, null)
                }
                if (sticker.data?.image == null) {
                    sticker.data?.image = mutableListOf()
                }
                sticker.data?.image?.add(SocialStickerImageList("avatar", imageList))
            }

        sticker.data?.info = mutableListOf<SocialStickerTextMetaData>()?.apply {
            add(SocialStickerTextMetaData(
                "title", context.getString(R.string.t6a), "display_font", null, null, null).apply {
                style = SocialStickerColorStyle(null, null, null, null, -1).apply {
                    colorString = colorConfig.titleColor
                }
            })

            streakModel.groupName?.takeIf { it.isNotEmpty() }?.let { groupName ->
                add(SocialStickerTextMetaData(
                    "nickname", context.getString(R.string.t67, groupName), fontKey, null, null, null).apply {
                    style = SocialStickerColorStyle(null, null, null, null, -1).apply {
                        colorString = colorConfig.nameColor
                    }
                })
            }

            val infoStyleColor = colorConfig.infoColor
            val fontKey = if (colorConfig.infoFontEffectId != null) {
                "num_high_font"
            } else {
                "display_font"
            }
            add(SocialStickerTextMetaData(
                "ongoing_chat_days_label", context.getString(R.string.t68), "txt_font", null, null, null))
            add(SocialStickerTextMetaData(
                "ongoing_chat_days_value", streakModel.streakLevel.toString(),
                fontKey, infoStyleColor, null, null))

            add(SocialStickerTextMetaData(
                "group_days_label", context.getString(R.string.t6_), "txt_font", null, null, null))
            add(SocialStickerTextMetaData(
                "group_days_value", streakModel.groupDays.formatCount(), fontKey, infoStyleColor, null, null))

            add(SocialStickerTextMetaData(
                "my_messages_label", context.getString(R.string.t69), "txt_font", null, null, null))
            add(SocialStickerTextMetaData(
                "my_messages_value", streakModel.messageCount.formatCount(), fontKey, infoStyleColor, null, null))
        }

        sticker.data?.background = SocialStickerColorStyle(colorConfig.backgroundColor, null, null, null, -1)

        return buildResult(payload.value, LoadStatus10.SUCCESS, null)
    }



    companion object {
        
        fun addDisplayFontResource(key: String, resources: MutableList<SocialStickerResourceMetaData>) {
            resources.add(SocialStickerResourceMetaData(key, 3, null, null, null, null,
                GeckoResourceParam(
                    "tiktok_social_friends_interaction_res",
                    "story_streaks_post/TikTok-Display-Bold.otf",
                    ".otf"
                ), null, null))
        }

        fun addTextFontResource(key: String, fontEffectId: String, resources: MutableList<SocialStickerResourceMetaData>) {
            resources.add(SocialStickerResourceMetaData(key, 2, null, null, fontEffectId, null, null, null, null))
        }

        fun Number.formatCount(): String {
            val number = this
            return when {
                number.toLong() < 1000 -> {
                    NumberFormatUtils.formatNumber(
                        number, NumberFormatOptions()
                    )?.toString() ?: ""
                }
                else -> {
                    NumberFormatUtils.formatNumber(
                        number, NumberFormatOptions(style = NumberFormatStyle.COMPACT)
                    )?.toString() ?: ""
                }
            }
        }
    }
}
