/*
 * Adapts an optional edit model plus caller-supplied values into the music request parameter
 * interface. Most properties come straight from the constructor. The rest are fixed constants or
 * are derived from the edit model, falling back to false or zero when the edit model is null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.music.service.IMusicExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class MusicRequestParam(
    private val editModel: VideoPublishEditModel?,
    override val disableCache: Boolean,
    override val shootWay: String?,
    override val contentType: String?,
    override val contentSource: String?,
    override val infoStickerList: String?,
    override val mvId: String?,
    override val challengeId: String?,
    override val textContent: String?,
    override val firstMusicId: Long?,
    override val replaceMusicIndex: Long?,
    override val effectId: String?,
    override val resourceId: String?,
    override val unlimitedOnly: Boolean,
    override val maxMusicDuration: Long,
    private val replaceMusic: Boolean,
    override val recommendExtra: Map<String, Any?>?,
    override val videoDuration: Long,
    override val soundPageScene: Int,
    override val creationId: String?,
    override val microAppId: String?,
    override val canFetchingSimilarSong: Boolean,
    override val musicID: String?,
    override val strippedMetasongId: String?,
    override val itemId: String?
) : IMusicRequestParam {

    override var pinnedMusicId: String? = null
    override val enterFrom: String get() = "video_edit_page"
    override var isMusicLoop: Boolean
    override var noWaitFrameResult: Boolean = false

    /**
     * The loop flag starts from the edit model's music setting but stays mutable, so callers can
     * override it after construction.
     */
    init {
        isMusicLoop = editModel?.creativeModel?.musicBuzModel?.shouldMusicLoop ?: false
    }

    /**
     * The capped loop duration is computed once, at construction, and a null edit model yields 0.
     */
    override var musicMaxLoopDuration: Int = editModel?.let { EditModelHelper.getMusicLoopCappedDuration(it) } ?: 0

    override val isUploadClickNext: Boolean get() = false
    /**
     * This is re-evaluated on each read and is false when either the edit model or the music
     * service lookup is absent.
     */
    override val isEditPageImageMode: Boolean get() = editModel?.let { 
        pluggableSpi(IMusicExternalService::class.java)?.hasPublishMusic(it) 
    } ?: false

    override val musicTag: Int get() = 0
    override val isReplaceMusic: Boolean get() = replaceMusic

}
