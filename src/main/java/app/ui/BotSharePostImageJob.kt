/*
 * Launches a coroutine that turns a bot chat bitmap into a two-image post and opens the video edit
 * page with it. It looks up the context and bot UI abilities from the optional host, loads the
 * bot's background, then writes the background and the bitmap to files on the IO dispatcher, one
 * after the other. If either path is null or empty it shows an error toast on the view and stops.
 * Otherwise it passes both paths, the bot's share title, text and hashtag, and tracking maps built
 * from the bot id and the common params to the edit page.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.postBotShareImage(
    abilityHost: AbilityHost?,
    view: View,
    context: Context,
    bitmap: Bitmap
) = launch {
    // A null host leaves both abilities null, so botInfo and the common params are null and every
    // later read falls back through the null-safe calls.
    val ctxAbility = abilityHost?.let {
        findAbility(it, ITakoContextAbility::class.java, null)
    }
    val commomParams = ctxAbility?.commonParams
    val ability = abilityHost?.let {
        findAbility(it, ITakoAIBotUIAbility::class.java, null)
    }
    val botInfo = ability?.botInfo
    // 优先加载 Tako 背景图
    val taskUsedImageFile = TakoBackgroundLoader.loadBackground(
        botInfo = botInfo
    )
    val takoBackgroundFilePath = withContext(CoroutineDispatchers.ioDispatcher) {
        savedBgPath(context, taskUsedImageFile)
    }
    val botMessageImgFilePath = withContext(CoroutineDispatchers.ioDispatcher) {
        msgPath(context, bitmap)
    }
    // Both files are required, so a single missing file ends the job with the toast rather than
    // opening the editor with one image.
    if (takoBackgroundFilePath.isNullOrEmpty() || botMessageImgFilePath.isNullOrEmpty()) {
        TakoToast.showViewResToast(
            view,
            R.string.tgt,
            R.raw.icon_x_mark_circle_fill
        )
    } else {
        val imagePaths = listOf(
            takoBackgroundFilePath, botMessageImgFilePath
        )
        val publishData = TakoPublishInfo(
            title = botInfo?.shareTitle,
            content = botInfo?.shareText,
            hashTag = botInfo?.shareHashtag
        )
        val veExtraSet = mapOf(
            "tako_bot_id" to (botInfo?.botId.toString())
        )
        // Missing process ids become empty strings, while a null botInfo turns the bot id into the
        // text "null" because toString is called on a null value.
        val veMobSet = mapOf<String, String>(
            "tako_bot_id" to (botInfo?.botId.toString()),
            "tako_process_id" to (commomParams?.get("process_id") ?: ""),
            "tako_sub_process_id" to (commomParams?.get("sub_process_id") ?: ""),
            "tako_feedbar_type" to "chat"
        )
        VideoEditRouter.openEditPage(
            context = context,
            imagePaths = imagePaths,
            publishData = publishData,
            veExtraSet = veExtraSet,
            veMobSet = veMobSet,
            isFromImage = true,
            isImageAlbumAddToVideo = false
        )
    }
}
