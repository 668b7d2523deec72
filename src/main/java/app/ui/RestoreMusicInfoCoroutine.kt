/*
 * Restores music from an old draft. It looks up the AVMusic for the model's id. Only while the
 * scope is active and the editor's current music id still equals that id, it applies the music
 * and, for stitchable music, runs MusicStitchCoroutine on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import kotlinx.coroutines.withContext

suspend fun restoreMusicInfoCoroutine(scope: CoroutineContextHolder, model: MusicBuzModel, component: MusicEditorComponent) {
    TraceLogger.begin("EditorProMultiMusicComponent@6405.restoreMusicInfoFromOldDraft\$1")
    
    val musicId = MusicIdUtils2.getMusicId(model)
    val music: AVMusic? = MusicServiceHolder.`INSTANCE`.musicService.getMusicById(musicId)
    
    if (CoroutineScopeFactory2.isActive(scope)) {
        val currentMusicId = MusicIdUtils2.getMusicId(component.editModel.creativeModel.musicBuzModel)
        if (currentMusicId == musicId) {
            // This is called even when the lookup returned null. Stitching is then skipped.
            MusicApplier.applyMusic(music, false, model)
            if (music != null && music.canBeStitched()) {
                withContext(CoroutineDispatchers.mainDispatcher) {
                    MusicStitchCoroutine(component)
                }
            }
        }
    }
    
    TraceLogger.end("EditorProMultiMusicComponent@6405.restoreMusicInfoFromOldDraft\$1")
}
