/*
 * Extracts a music-and-time model from an effect's text-input annotation. loadManager loads the
 * native library at most once, guarded by the shared LoadFinallyLoadBytesLoadback.loaded flag
 * under a lock. It then builds an AnnotationManager from the effect's unzip and resource paths and
 * caches it only when its error code is None. parseMusicModel reads the current value of the first
 * text-input node and deserializes it with the shared Gson instance. hasMusicId builds on that
 * result.
 */
package app.ui

import android.os.SystemClock
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.ies.effecteditor.swig.EEEffectHandle
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode
import com.bytedance.ies.effecteditor.swig.UIAnnotationTextInputUIMore
import com.bytedance.ies.effecteditor.swig.UIAnnotationUIMore
import com.bytedance.ies.effecteditor.swig.UIAnnotationUIType
import com.bytedance.librarian.Librarian
import com.ss.android.ugc.aweme.creative.model.stickers.MusicAndTimeModel
import com.ss.android.ugc.aweme.lancet.LoadSoLancet
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.text.a0

object EffectMusicHelper {

    fun parseMusicModel(effect: Effect?): MusicAndTimeModel? {
        // A null effect, a disabled switch or a failed library load all end the parse here with
        // null.
        val manager: AnnotationManager = loadManager(effect) ?: return null
        val nodes = manager.getAnnotationsByType(UIAnnotationUIType.UIAnnotationUIType_TextInput) ?: return null
        // Only the first text-input node is consulted.
        val textNode = nodes[0]
        if (textNode is TextInputNode) {
            val holder = textNode.holder ?: return null
            val more: UIAnnotationUIMore? = holder.more
            // With no UI "more" block an empty string is handed to the parser. A block whose
            // currentValue is null returns null instead. The cast assumes a text input's block is
            // UIAnnotationTextInputUIMore.
            val jsonValue = if (more != null) {
                (more as UIAnnotationTextInputUIMore).currentValue ?: return null
            } else {
                ""
            }
            // Any parse exception becomes null rather than reaching the caller.
            return try {
                GsonProviderHolder.getInstance().gson.let { gson ->
                    gson.LJI(jsonValue, MusicAndTimeModel::class.java) as MusicAndTimeModel?
                }
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    // Loads the effect editor native library once, then parses the effect's annotations,
    // caching the last successfully parsed result by unzip path
    fun loadManager(effect: Effect?): AnnotationManager? {
        if (effect == null) return null
        // Double-checked: the unlocked read skips the lock once loading succeeded, and the
        // re-check inside the lock keeps a second thread from loading and registering again.
        if (!LoadFinallyLoadBytesLoadback.loaded) {
            synchronized(LoadFinallyLoadBytesLoadback::class.java) {
                if (!LoadFinallyLoadBytesLoadback.loaded) {
                    // A disabled switch returns without touching the flag, so every later call
                    // checks the switch again.
                    if (!EffectEditorSwitch.isEnabled()) {
                        return null
                    }
                    try {
                        LoadSoLancet.onLoadStart("EffectEditorJni")
                        val startTime: Long = SystemClock.uptimeMillis()
                        Librarian.loadLibrary("EffectEditorJni")
                        LoadSoLancet.reportLoadDuration(startTime, "EffectEditorJni")
                        LoadSoLancet.onLoadEnd("EffectEditorJni")
                        LoadFinallyLoadBytesLoadback.loaded = true
                    } catch (e: Throwable) {
                        System.err.println("Native code library failed to load.\n$e")
                        LoadFinallyLoadBytesLoadback.loaded = false
                    }

                    // The handle getter and message listener are registered only after a
                    // successful load, and only once, since the flag then stays true.
                    if (LoadFinallyLoadBytesLoadback.loaded) {
                        LoadFinallyLoadBytesLoadback.handleGetter = GetMetEffectHandleGetterPtrLoadback()
                        EEEffectHandle.Instance().setMETEffectHandleGetterPtr(LoadFinallyLoadBytesLoadback.handleGetter)
                        MessageCenter.addListener(DebounceAsyncCallLoadback())
                    }
                }
            }
            // Threads that waited on the lock reach here and return null if the load failed.
            if (!LoadFinallyLoadBytesLoadback.loaded) return null
        }

        val cached = cachedManager
        // A hit needs only the unzip path to match; transResPath is not compared.
        if (cached?.first == effect.unzipPath) {
            return cachedManager?.second
        }

        val manager = AnnotationManager(effect.unzipPath, effect.transResPath)
        // A manager with an error code is still returned but not cached, so the next call for that
        // effect builds it again.
        if (manager.errorCode == UIAnnotationErrorCode.UIAnnotationErrorCode_None) {
            cachedManager = Pair(effect.unzipPath, manager)
        }
        return manager
    }

    /**
     * True only when a model parses, its musicID is non-null and a0.LJJJ returns false for it.
     */
    fun hasMusicId(effect: Effect?): Boolean {
        val musicModel = parseMusicModel(effect)
        val musicID = musicModel?.musicID
        return musicID != null && !a0.LJJJ(musicID)
    }

    /**
     * Holds a single entry, the last manager built without error, paired with its unzip path.
     */
    var cachedManager: Pair<String, AnnotationManager>? = null
}
