/*
 * Turns the media-chooser result for request 10113 into a running template session.
 * onActivityResult checks the network and reads the video context, the template item, the chosen
 * media models and the cut-same media items from the intent. It pairs them by index to rewrite
 * each item's paths, duration, start time and type, then serializes the usable items. It starts a
 * TemplateSessionState held in session and reports the upload and the template. onBackPressed
 * tears down that session's progress tracker, so it acts only after a result has got this far.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class CutsameResultHandler(val host: HostActivity) : IActivityStartForResultKt {

    /**
     * Assigned as soon as the context extra is read, so it keeps that value even when a later
     * check returns early.
     */
    var videoContext: ShortVideoContext? = null
    /**
     * Stays null until a result passes every check; onBackPressed returns immediately while it is
     * null.
     */
    var session: TemplateSessionState? = null

    override fun onBackPressed() {
        val tracker = session?.progressTracker ?: return
        tracker.dialog?.dismiss()
        tracker.task?.cancel()
        // The tracker reposts this timeout on every progress update, so it is removed here;
        // otherwise it would still fire a second after teardown.
        mainHandler.removeCallbacks(tracker.timeoutRunnable)
    }

    override fun setResultCallback(cb: (Int, Int, Intent?) -> Unit) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Any other request code, or a cancelled result, leaves all state untouched.
        if (requestCode != 10113) return
        if (resultCode != Activity.RESULT_OK) return

        // Without a network, a toast is shown and nothing from the intent is read.
        if (!NetworkUtils.isNetworkAvailable(ServiceLocator.instance)) {
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.y_a)
            CreativeToastPresenter.show(host, 1024, builder)
            return
        }

        val ctx = data.getParcelableExtra<ShortVideoContext>("key_short_video_context") ?: return
        videoContext = ctx

        val bundle = data.getBundleExtraOf("key_extra_info")
        val challenge = bundle?.getSerializable("Key_mv_challenge") as AVChallenge?

        val cutsame = data.getParcelableExtra<CutsameDataItem>("Key_cutsame_item") ?: return
        val mediaModels: List<MediaModel>? = data.getParcelableArrayListExtra("key_choose_media_data")
        // One ImportVideoInfo per chosen model, with the index as its string id and the trimmed
        // length endTime - startTime as duration; a clip from 1000 to 4000 gives 3000.
        val importList: List<ImportVideoInfo>? = mediaModels?.mapIndexed { i, m ->
            ImportVideoInfo(
                m.width,
                m.height,
                0,
                0,
                i.toString(),
                m.endTime - m.startTime,
                m.duration,
                null,
                null,
                0,
                1f,
                m.sourcePath,
                m.sourcePath,
                false,
                null,
                m.aigcInfo,
                0L
            )
        }
        // The safe cast stores null when there is no media list or the list is not an ArrayList.
        ctx.creativeModel.albumModel.importInfoList = importList as? ArrayList<ImportVideoInfo>

        // Counts only TikTokMediaModel entries that are selected (selectIndex != -1) and are
        // pictures; -1 means the media extra was missing.
        ctx.creativeModel.commonMobModel.originalUserSelectedPicCnt =
            mediaModels?.count { m ->
                m is TikTokMediaModel && m.selectIndex != -1 && m.isPicture()
            } ?: -1

        ctx.creativeModel.commonMobModel.originalUserSelectedVideoCnt = mediaModels?.count { m ->
            m is TikTokMediaModel && m.selectIndex != -1 && m.isVideo()
        } ?: -1

        // A weak reference, so the holder does not keep the context alive.
        videoContext?.let { CutSameSessionHolder.contextRef = WeakReference(it) }

        val items = data.getParcelableArrayListExtra<MediaItem>("key_cutsame_data")

        // Item i is paired with media model i, so both lists must be non-empty and the same size;
        // any failure here returns before a session exists.
        if (mediaModels == null || mediaModels.isEmpty()) return
        if (items == null || items.isEmpty()) return
        if (mediaModels.size != items.size) return
        if (host.isFinishing) return

        var photos = 0
        var videos = 0

        // Each copy reads the element as it stands now, so the last set holds all five rewritten
        // fields.
        for (i in mediaModels.indices) {
            val output = mediaModels[i]
            ListProtector.set(items, i, (ListProtector.get(items, i) as MediaItem).copy(originalPath = output.sourcePath))
            ListProtector.set(items, i, (ListProtector.get(items, i) as MediaItem).copy(mediaSrcPath = output.sourcePath))
            CutSameConfig.get()
            ListProtector.set(items, i, (ListProtector.get(items, i) as MediaItem).copy(srcDuration = output.duration))
            ListProtector.set(items, i, (ListProtector.get(items, i) as MediaItem).copy(effectMediaStartTime = output.startTime))
            var type = "photo"
            if (ChooseSceneHelper.isPicture(output.sourcePath)) {
                photos++
            } else {
                videos++
                type = "video"
            }
            ListProtector.set(items, i, (ListProtector.get(items, i) as MediaItem).copy(type = type))
        }
        // Both kinds give "mix", only videos give "video", otherwise "photo"; 2 photos and 1 video
        // yield "mix".
        val lastSource = if (videos > 0) if (photos > 0) "mix" else "video" else "photo"

        // The default directory is applied only when no cache dir is set and that directory passes
        // validation.
        if (TextUtils.isEmpty(CutsameCache.cacheDir)) {
            val toDir = CacheConfig.defaultDir
            if (FileUtils.isValid(toDir, false)) {
                CutsameCache.cacheDir = toDir
            }
        }

        // Items whose source path fails the usability check are left out; if no JSON results, no
        // session starts.
        val nonEmptyItems = items.filter { MediaPathChecker.isUsable(it.mediaSrcPath) }
        val json = MediaListSerializer.serialize(nonEmptyItems)
        if (json == null || json.isEmpty()) return

        // Started here; its progress tracker is what onBackPressed later dismisses and cancels.
        session = TemplateSessionState(host, ctx, json, cutsame, challenge).apply { start() }

        val modelType = if (mediaModels.size > 1) {
            "multiple_content"
        } else {
            "single_content"
        }
        MediaUploadReport(
            videoContext,
            "mv",
            modelType,
            videos,
            photos,
            lastSource,
            mediaModels.size > 1,
            MultiContentInfo.of(mediaModels),
            false,
            false,
            false,
            MediaStats.of(mediaModels),
            mediaModels,
            data.getAlbumMobParams()
        ).apply {
            params.putString("mv_id", cutsame.templateId.orEmpty())
            params.putString("mv_name", cutsame.title.orEmpty())
            params.putString("tt_template_type", TemplateTypeMob.typeName(TemplateType.CUT_SAME))
            params.putInt(1, "is_capcut")
        }.report()
        CutSameSessionHolder.lastSource = lastSource
        ServiceManager.get().getService(ITemplateMobService::class.java).reportTemplate(
            cutsame.templateId,
            TemplateType.CUT_SAME.value,
            cutsame.templateUrl,
            cutsame.detectModeNew().value
        )
    }

}
