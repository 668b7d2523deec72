/*
 * Turns a generated meme song into a local music model, then either opens a story creation flow or
 * starts recording, depending on the result type. It first copies the song file to a timestamped
 * path in the meme song music folder and points the song at the copy, so every later step uses the
 * copy. The music model gets its name from the lyrics, the song and the full song list, and hands
 * its duration back to the song. A result type other than the two handled ones stops after this
 * preparation.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.MusicComposerModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.v2.assem.MusicCreateSongAssem
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemeSongShareContinuation(
    private val assem: MusicCreateSongAssem,
    private val memeSong: MemeSongModel,
    private val resultType: String,
    private val service: AsyncAVService,
    private val activity: HostActivity,
    private val memeSongs: List<MemeSongModel>,
    private val songId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(outerScope: CoroutineScope) {
        val dir = "${ServiceManager.get().getService(IExternalService::class.java).creativePathAdapter().genMusicPath("memesong")}${File.separator}"
        // The name follows a year-month-day-hour-minute-second-millisecond pattern in GMT+8, so it
        // changes only from one millisecond to the next.
        val timestamp = SimpleDateFormat("yyyy-MM-dd-HHmmssSSS", Locale.US).format(Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTime())
        val id = "$dir$timestamp"
        FileUtils4.copyFile(memeSong.localSongPath, id)
        // The song is repointed before the model is created, so the model is built from the copied
        // file.
        memeSong.localSongPath = id
        val musicModel = ServiceManager.get().getService(IMusicService::class.java).createLocalMusicModel(memeSong.localSongPath)
        val ms = memeSong
        val list = memeSongs
        // The first lyrics entry becomes the track name.
        musicModel.name = ListProtector.get(ms.lyrics, 0)
        ServiceManager.get().getService(IAccountService::class.java).userService()
        musicModel.singer = "${AccountUserHelper.currentNickname()} . "
        musicModel.musicType = 6
        musicModel.downloadComplete = true
        musicModel.memeSong = ms
        musicModel.memeSongModels = list
        // The song's duration is taken from the model built from the copied file.
        memeSong.songDuration = musicModel.duration

        // message is built but not written anywhere
        "resultType = $resultType , selectedModel = ${memeSong.getTemplateId()}"

        if ("MemeSongShare" == resultType) {
            val uiService = service.uiService()
            val memeComposer = CreationComposerDsl()
            memeComposer.basic { SaveStoryBasicFeatureInfo() }
            memeComposer.musicShareStory { SafeMusicShareStory(musicModel) }
            val currentActivity = activity
            memeComposer.callback { ShareMemeSongStoryCallback(assem) }
            // The clip starts at 0 and ends at the duration capped at 3000; for example, 5000
            // becomes 3000 and 2000 stays 2000.
            memeComposer.setMusic(
                MusicComposerModel(
                    songId, 0,
                    if (musicModel.duration > 3000) 3000 else musicModel.duration,
                    musicModel,
                )
            )
            uiService.startCreation(currentActivity, memeComposer)
        } else if ("MemeSongDone" == resultType) {
            // Recording is launched in a new main-dispatcher scope instead of the outer scope
            // passed in, so that launch does not belong to the outer scope.
            val scope = CoroutineScope(Dispatchers.Main)
            val memeSongModel = musicModel
            val svc = service
            val currentActivity = activity
            val starter = MemeSongRecordStarter(svc, currentActivity, songId, memeSongModel)
            scope.launch(block = starter)
        }

    }
}
