/*
 * Fetches several template musics through the music service and attaches each non-null result to
 * the workspace and to both music models. The activity must still be alive, or nothing is fetched.
 * The first list entry is set as the main music on the context's and the target's music models,
 * and every later entry is added as an extra music. The returned flag is true on every path, so
 * callers learn what arrived only from the list.
 */
package app.ui

import android.os.Parcelable
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/** Fetches several template musics and attaches them to the workspace and music models. */
suspend fun downloadMusicTask(
    bundle: android.content.Intent,
    dispatcherHolder: AlbumPanelInfoHost,
    musicIdList: List<String>,
    targetModel: CreativeModel?
): Pair<Boolean, List<MusicDownloadInfo?>> {
    // Stays null when the activity is gone or the service is missing, which leads to the early
    // return below.
    var infos: List<MusicDownloadInfo?>? = null

    val shortVideoContext = bundle.getParcelableExtra<Parcelable>("key_short_video_context") as? ShortVideoContext

    val activity = dispatcherHolder.activityRef.get()
    if (activity != null) {
        val service = TemplateMusicServiceHolder.getMusicService()
        infos = service?.getMultiMusic(activity, musicIdList)
    }

    // Null or empty results still report true, paired with an empty list.
    if (infos.isNullOrEmpty()) return Pair(true, infos ?: emptyList())

    // 初始化 Workspace
    if (shortVideoContext != null && !(shortVideoContext.cameraComponentModel.mWorkspace != null)) {
        // The workspace is created only when absent, so music files added below always have a
        // workspace to go into.
        shortVideoContext.cameraComponentModel.mWorkspace = WorkspaceFactory.create(shortVideoContext.creativeInfo)
    }

    for ((idx, info) in infos.withIndex()) {
        if (info == null) continue
        if (shortVideoContext != null) {
            shortVideoContext.cameraComponentModel.mWorkspace?.addMusicFile(info.musicFile)
        }
        info.music?.setMultiMusicFromTemplate(true)
        info.music?.setMatchedPGCSoundInfo(null)

        // idx counts null entries too, so if the first entry is null no music is set as the main
        // one and later entries are only added as extras.
        if (idx == 0) {
            MusicLoopHelper.applyMusicBuzModel(info.music, false, shortVideoContext?.creativeModel?.musicBuzModel)
            MusicLoopHelper.applyMusicBuzModel(info.music, false, targetModel?.musicBuzModel)
        } else {
            MusicLoopHelper.applyMultiMusic(targetModel?.musicBuzModel, info.music)
            MusicLoopHelper.applyMultiMusic(shortVideoContext?.creativeModel?.musicBuzModel, info.music)
        }
    }

    return Pair(true, infos)
}
