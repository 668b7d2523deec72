/*
 * Routes an asynchronous result to one of seven handlers, chosen by the integer tag given at
 * construction. The three captured values mean something different for each tag, so whoever
 * constructs this must pass them in the order and types that tag expects. Tag 0 turns a
 * guest-audio failure into a toast. Tags 1 and 2 finish a draw-guess image upload and start a
 * round. Tags 3 and 4 record link timing and resume a suspended continuation. Tag 5 fills lyric
 * lines, and tag 6 forwards downloaded effects.
 */
package Y

import X.ApiException4
import X.ApiServerException
import X.Consumer2
import X.CutLyricData
import X.CutLyricView
import X.DrawGuessManager
import X.ElapsedTime
import X.EffectLoader
import X._01ih
import X._03KS
import X.FileUtils2
import X.GuestManager
import X.DisplayUtils3
import X.ErrorToaster
import X.LongStateE
import X.LyricInfo
import X.LyricItem
import X.StringStateD
import X.ToastUtils
import X.TraceLogger
import X.UserNameFormatter
import com.bytedance.android.live.base.model.user.CoverImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessWord
import com.bytedance.android.livesdk.interaction.drawguess.network.StartDrawGuessResponse
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import android.content.Context
import java.io.File

/**
 * Consumer callbacks for asynchronous results; [tag] selects which callback runs.
 */
internal class ActionCallbacks(
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val tag: Int,
) : Consumer2<Any?> {
    /**
     * The type of t depends on the tag: a Throwable for 0, a BaseResponse for 1 and 2, a LyricInfo
     * for 5, a List for 6, and any result for 3 and 4. A tag outside 0 to 6 matches no branch and
     * does nothing. A mismatched captured value throws ClassCastException at its cast.
     */
    override fun accept(t: Any?) {
        when (tag) {
            0 -> {
                TraceLogger.begin("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio\$2")
                // A null throwable falls to the non-server path, where the null check stops any
                // toast from showing.
                val th = t as Throwable?
                val self = captured0 as GuestManager
                val user = captured1 as User?
                val ctx = captured2 as Context?
                if (th is ApiServerException) {
                    val ax = th as ApiException4
                    if (ax.getErrorCode() == 4004269) {
                        val userName = UserNameFormatter.format(user)
                        // The formatted user name fills the p50 string resource. A null user is
                        // passed to format as it is.
                        val str = DisplayUtils3.getStringFormatted(R.string.p50, userName)
                        ToastUtils.show(str)
                    } else {
                        if (th != null && ctx != null) {
                            ErrorToaster.showErrorSafe(ctx, th)
                        }
                    }
                } else {
                    if (th != null && ctx != null) {
                        ErrorToaster.showErrorSafe(ctx, th)
                    }
                }
                TraceLogger.end("VoiceChatModeratorMuteGuestManager@c530.manageGuestAudio\$2")
            }
            1 -> {
                TraceLogger.begin("DrawGuessUtil@bdeb.uploadImageWhenFileReady\$1")
                // This cast is non-null, so a null t throws here.
                val response = t as BaseResponse<*>
                val data = response.data
                if (data != null) {
                    val body = data as CoverImageModel
                    // A payload counts as uploaded only when its url list is non-null. Otherwise
                    // nothing below runs, and the file is not cached.
                    if (body.urlList != null) {
                        // The steps run in this order: the callback receives the uri, the channel
                        // stores the uri under StringStateD, the round key is stored under
                        // LongStateE, and finally the file path is cached.
                        val onDone = captured0 as ((Any?) -> Unit)?
                        if (onDone != null) {
                            onDone.invoke(body.uri)
                        }
                        val ch = captured1 as DataChannel?
                        if (ch != null) {
                            val imageUri = response.data as CoverImageModel
                            ch.put(StringStateD::class.java, imageUri.uri)
                        }
                        val ch2 = captured1 as DataChannel?
                        if (ch2 != null) {
                            // The round key is computed from the same channel that has just
                            // received the uri.
                            ch2.put(LongStateE::class.java, DrawGuessManager.roundKey(ch2))
                        }
                        // captured2 must be a non-null File on this path.
                        val file = captured2 as File
                        FileUtils2.cacheFile(file.getPath())
                    }
                }
                TraceLogger.end("DrawGuessUtil@bdeb.uploadImageWhenFileReady\$1")
            }
            2 -> {
                TraceLogger.begin("DrawGuessUtil@bdeb.requestNewRound\$1")
                val response = t as BaseResponse<*>
                // A null payload reports failure through byCode(false) and starts no round.
                val data = response.data as StartDrawGuessResponse?
                val byCode = captured0 as (Boolean) -> Unit
                if (data == null) {
                    byCode.invoke(false)
                } else {
                    val ch = captured1 as DataChannel?
                    val pictionaryId = data.pictionaryId
                    val sessionId = data.sessionId
                    val word = captured2 as DrawGuessWord?
                    DrawGuessManager.startRound(pictionaryId, sessionId, word, ch, false)
                    // byCode(true) is called only after startRound returns.
                    byCode.invoke(true)
                }
                TraceLogger.end("DrawGuessUtil@bdeb.requestNewRound\$1")
            }
            3 -> {
                TraceLogger.begin("AwemePhotoDownloadShareAbilityHandler@72e3.getShortenLink\$2\$2")
                val sharePackage = captured0 as BaseSharePackage
                val linkDuration = captured1 as ElapsedTime
                val key = "link_duration"
                // The elapsed time is now minus the stored start time. For example, a start of
                // 1000 ms and a now of 1350 ms stores 350 under "link_duration".
                val duration = System.currentTimeMillis() - linkDuration.element
                sharePackage.extras.putLong(key, duration)
                val cont = captured2 as _03KS
                _01ih.constructor_impl(t)
                // t reaches resumeWith unchanged, and the duration is already in the extras before
                // the continuation resumes.
                cont.resumeWith(t)
                TraceLogger.end("AwemePhotoDownloadShareAbilityHandler@72e3.getShortenLink\$2\$2")
            }
            4 -> {
                // Same steps as tag 3: store the link duration, then resume with t.
                TraceLogger.begin("AwemePhotoShareAbilityHandler@5c98.getShortenLink\$2\$3")
                val sharePackage = captured0 as BaseSharePackage
                val linkDuration = captured1 as ElapsedTime
                val key = "link_duration"
                val duration = System.currentTimeMillis() - linkDuration.element
                sharePackage.extras.putLong(key, duration)
                val cont = captured2 as _03KS
                _01ih.constructor_impl(t)
                cont.resumeWith(t)
                TraceLogger.end("AwemePhotoShareAbilityHandler@5c98.getShortenLink\$2\$3")
            }
            5 -> {
                TraceLogger.begin("CutMusicLyricView@a198.loadLyricInfos\$1")
                val lyricInfo = t as LyricInfo
                val infoTrackId = lyricInfo.musicId
                val data = captured0 as CutLyricData
                val dataTrackId = data.musicId
                // Lyrics are ignored when their musicId is null or differs from the current data's
                // musicId.
                if (infoTrackId != null && infoTrackId == dataTrackId) {
                    val list = lyricInfo.lines
                    // Lines are appended to the captured list, so existing entries stay. The same
                    // list object is then given to setData.
                    val linesList = captured2 as ArrayList<LyricItem>
                    for (line in list) {
                        val content = line.content
                        val begin = line.begin
                        val end = line.end
                        val item = LyricItem(content, begin, end)
                        linesList.add(item)
                    }
                    val view = captured1 as CutLyricView
                    val lines = captured2 as ArrayList<LyricItem>
                    view.setData(lines)
                }
                TraceLogger.end("CutMusicLyricView@a198.loadLyricInfos\$1")
            }
            6 -> {
                TraceLogger.begin("NaviAvatarRequest@d172.downloadEffects\$1")
                val effects = t as List<*>
                // notify(true) fires before the loader receives the effects.
                val notify = captured0 as ((Boolean) -> Unit)?
                if (notify != null) {
                    notify.invoke(true)
                }
                val loader = captured1 as EffectLoader
                val paths = captured2 as List<*>
                // The paths captured at request time are paired with the effects list that was
                // downloaded.
                loader.handleDownloadedEffects(paths, effects)
                TraceLogger.end("NaviAvatarRequest@d172.downloadEffects\$1")
            }
        }
    }
}
