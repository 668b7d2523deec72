/*
 * Builds a creation request from a live gift highlight and hands it to the creation service. Basic
 * publish data is filled in first: title, mentions, challenges and extra values parsed from the
 * highlight's JSON. The edit data comes next: one video import item, stickers, music and special
 * effects. A registered creation service is used when one exists; otherwise a shared default is
 * created once. The two callbacks passed to start link the service back to this module's result
 * handler and publish page.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.live.livehostimpl.LiveBusinessGiftHighlight
import com.ss.android.ugc.aweme.services.external.ITangramService
import com.ss.android.ugc.aweme.services.external.ui.EditConfig
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia
import com.ss.android.ugc.aweme.tangram.TangramServiceImpl
import com.ss.ugc.aweme.CreationConfigModel
import com.ss.ugc.aweme.creation.base.BasicModel
import com.ss.ugc.aweme.creation.base.CanvasComposer
import com.ss.ugc.aweme.creation.base.EditConfigModel
import com.ss.ugc.aweme.creation.base.EditResourceModel
import com.ss.ugc.aweme.creation.base.EffectStickerExtraModel
import com.ss.ugc.aweme.creation.base.HashtagStickerExtraModel
import com.ss.ugc.aweme.creation.base.ImportItemModel
import com.ss.ugc.aweme.creation.base.MentionModel
import com.ss.ugc.aweme.creation.base.MusicResModel
import com.ss.ugc.aweme.creation.base.PhotoModeComposer
import com.ss.ugc.aweme.creation.base.PointLengthInfo
import com.ss.ugc.aweme.creation.base.SpecialEffectResModel
import com.ss.ugc.aweme.creation.base.StickerResModel
import com.ss.ugc.aweme.creation.base.TextStickerExtraModel
import com.ss.ugc.aweme.creation.base.UserModel
import com.ss.ugc.aweme.creation.base.VideoGroupComposer
import org.json.JSONObject

object HighlightCreationLauncher {
    @JvmStatic
    fun launch(
        context: Context,
        config: EditConfig,
        highlight: LiveBusinessGiftHighlight
    ) {
        // A registered service is preferred; the fallback below is stored on ServiceRegistry so
        // later launches reuse one default instance.
        val tangramService: ITangramService = ServiceRegistry.getService(ITangramService::class.java, false)
            ?: run {
                // Lazily create the default implementation when none is registered
                if (ServiceRegistry.tangramService == null) {
                    // Double-checked creation: the second null check under the class lock keeps
                    // two threads that both saw null from each creating an instance.
                    synchronized(ITangramService::class.java) {
                        if (ServiceRegistry.tangramService == null) {
                            ServiceRegistry.tangramService = TangramServiceImpl()
                        }
                    }
                }
                ServiceRegistry.tangramService
            }
        val model = CreationConfigModel("", null, null, null, null)

        val basicModel = BasicModel(
            ComposeType.ComposeType_Default, null, null, null, ArrayList(), null, null,
            null, null, null, null, null, null, null, null, null, ArrayList(), null, LinkedHashMap(),
            LinkedHashMap(), ArrayList(), null
        )
        // The extra dictionary and the aweme dictionary below are separate maps on the same
        // BasicModel.
        basicModel.extraDict["videoType"] = "1"
        // Entries from the highlight's business JSON are written into the map returned by
        // createAwemeDict.
        var additionalData = basicModel.createAwemeDict
        try {
            val json = JSONObject(highlight.businessExtra)
            json.keys().forEach {
                // Each value is cast to String, so a number or nested object throws and ends the
                // loop; keys copied before that point stay in the map.
                additionalData[it] = json.get(it) as String
            }
        }  catch (e: Exception) {
            // Malformed business extra is ignored
        }
        basicModel.publishTitle = highlight.publishPageParams?.defaultText
        // The mention model is set before the loop so that the loop's safe calls find a list to
        // add to; with no mentions it stays an empty list.
        basicModel.mention = MentionModel(ArrayList())
        highlight.publishPageParams?.mentions?.forEach {
            basicModel.mention?.atUsers?.add(UserModel(it.userId, it.nickname))
        }
        highlight.publishPageParams?.challenges?.forEach {
            basicModel.challenges.add(it)
        }
        model.basic = basicModel

        val editModel = EditConfigModel(null, null, null, null, null, null, null, null)
        // Exactly one composer is set on the edit model, and it holds the single video taken from
        // the edit config.
        when {
            // This condition compares the class with itself, so this is the branch that runs.
            VideoGroupComposer::class == VideoGroupComposer::class -> {
                editModel.videoGroupComposer = VideoGroupComposer(ArrayList(), null).also {
                    val item = ImportItemModel("", ImportItemType.ImportItemType_UNDEFINED, null, null)
                    // Non-video media, or a video without a file path, gives an empty path here.
                    item.path = (config.mediaInfo as? VideoMedia)?.filePath ?: ""
                    it.videos.add(item)
                };
            }
            VideoGroupComposer::class == CanvasComposer::class -> {
                editModel.canvasComposer = CanvasComposer(null).also {
                    val item = ImportItemModel("", ImportItemType.ImportItemType_UNDEFINED, null, null)
                    item.path = (config.mediaInfo as? VideoMedia)?.filePath ?: ""
                    (it as VideoGroupComposer).videos.add(item)
                };
            }
            VideoGroupComposer::class == PhotoModeComposer::class -> {
                editModel.photomodeComposer = PhotoModeComposer(null, ArrayList()).also {
                    val item = ImportItemModel("", ImportItemType.ImportItemType_UNDEFINED, null, null)
                    item.path = (config.mediaInfo as? VideoMedia)?.filePath ?: ""
                    (it as VideoGroupComposer).videos.add(item)
                };
            }
        }
        val editResourceModel = EditResourceModel(ArrayList(), null, ArrayList(), null)

        // Text and hashtag stickers keep the given centre values unchanged as percentage
        // positions. Every sticker gets fresh start and end length objects from the factory.
        highlight.publishPageParams?.textStickerConfig?.forEach {
            val startInfo = PointLengthFactory.create();
            val endInfo = PointLengthFactory.create();
            val item = StickerResModel(null, null, null, null, null, null, null, startInfo, endInfo,
                null, null, null, null, null);
            item.centerX = PointLengthInfo(PointLengthType.PointLengthType_PERCENTAGE, it.centerX.toFloat())
            item.centerY = PointLengthInfo(PointLengthType.PointLengthType_PERCENTAGE, it.centerY.toFloat())
            item.textStickerConfig = TextStickerExtraModel(it.text, it.textStyle, it.colorHex, null)
            editResourceModel.stickerConfig.add(item)
        }
        highlight.publishPageParams?.hashtagStickerConfig?.forEach {
            val startInfo = PointLengthFactory.create();
            val endInfo = PointLengthFactory.create();
            val item = StickerResModel(null, null, null, null, null, null, null, startInfo, endInfo,
                null, null, null, null, null);
            item.centerX = PointLengthInfo(PointLengthType.PointLengthType_PERCENTAGE, it.centerX.toFloat())
            item.centerY = PointLengthInfo(PointLengthType.PointLengthType_PERCENTAGE, it.centerY.toFloat())
            item.hashtagStickerConfig = HashtagStickerExtraModel(it.text)
            editResourceModel.stickerConfig.add(item)
        }
        highlight.publishPageParams?.infoStickerConfig?.forEach {
            val startInfo = PointLengthFactory.create();
            val endInfo = PointLengthFactory.create();
            val item =  StickerResModel(null, null, null, null, null, null, null, startInfo, endInfo,
                null, null, null, null, null);
            // Info sticker centres are shifted down by 0.5 before use. For example, a centre of
            // 0.7 becomes 0.2 and 0.5 becomes 0.
            item.centerX = PointLengthInfo(PointLengthType.PointLengthType_PERCENTAGE, it.centerX.toFloat() - 0.5f)
            item.centerY = PointLengthInfo(PointLengthType.PointLengthType_PERCENTAGE, it.centerY.toFloat() - 0.5f)
            item.effectStickerConfig = EffectStickerExtraModel(it.stickerId, null, null)
            editResourceModel.stickerConfig.add(item)
        }

        // Music from the highlight is set first.
        highlight.publishPageParams?.musicId?.let {
            val item = MusicResModel(null, "");
            item.musicId = it
            editResourceModel.musicConfig = item
        }
        // Because this runs later, a music ID on the edit config replaces any ID that came from
        // the highlight.
        config.musicId?.let {
            val item = MusicResModel(null, "");
            item.musicId = it
            editResourceModel.musicConfig = item
        }

        highlight.publishPageParams?.specialEffectConfig?.forEach {
            val item = SpecialEffectResModel(null, "");
            item.effectId = it.effectId
            editResourceModel.specialEffectConfig.add(item)
        }
        // The edit resources are attached only after every sticker, music and effect entry has
        // been added.
        editModel.editResources = editResourceModel
        model.edit = editModel
        tangramService.start(
            context,
            model,
            {
                // The first callback passes its value, together with the original config, to the
                // creation result handler.
                handleCreationResult(config, it)
            },
            {
                // The second callback opens the publish page for the same context, config and
                // highlight.
                showPublishPage(context, config, highlight)
            }
        )
    }
}
