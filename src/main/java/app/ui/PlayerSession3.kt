/*
 * Bundles one editor's playback, export and effect services behind EditorSession2, and binds the
 * player to a view. Every accessor forwards to a single EditorComponents2 that LazyFactory2 builds
 * from the media config, the editor and the current model. The SurfaceView constructor gives the
 * view's current surface to the media session's player and then attaches the view. The TextureView
 * constructor runs that same constructor with a null surface and attaches only the texture view.
 * updateModel keeps the model and sets it as the native session's data source, holding the
 * holder's lock only when the session's config flag calls for it.
 */
package app.ui

import android.view.SurfaceView
import android.view.TextureView
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel

class PlayerSession3 : EditorSession2 {
    val mediaConfig: NLEMediaConfig
    /**
     * Last model passed to updateModel, or null before the first call; currentModel returns it.
     */
    var model: NLEModel? = null
    /**
     * Replaced by updateSurfaceView; null when the session was built from a TextureView.
     */
    var surfaceView: SurfaceView?
    var textureView: TextureView? = null
    val editor: NLEEditor
    /**
     * The components are built on the first read of value and take model as it is at that moment.
     * Both constructors read value whenever a view is given, so in that case the components are
     * built while model is still null.
     */
    val sessionHolder: DeferredValue2<EditorComponents2> =
        LazyFactory2.create { EditorComponents2(mediaConfig, editor, model) }

    /**
     * The fields are assigned before the surface block because reading sessionHolder.value builds
     * the components from mediaConfig and editor.
     */
    constructor(mediaConfig: NLEMediaConfig, surfaceView: SurfaceView?, editor: NLEEditor, debug: Boolean) {
        this.mediaConfig = mediaConfig
        this.surfaceView = surfaceView
        this.editor = editor
        this.surfaceView?.let {
            // If the view's holder has no surface yet, this step is skipped and only
            // attachSurfaceView below runs.
            it.holder?.surface?.let { surface ->
                sessionHolder.value.mediaSession().player()?.LJ(surface, debug)
            }
            sessionHolder.value.player().attachSurfaceView(it, debug)
        }
    }

    /**
     * Passing null makes the primary constructor skip its surface block, so only the texture view
     * gets attached.
     */
    constructor(mediaConfig: NLEMediaConfig, textureView: TextureView, editor: NLEEditor, debug: Boolean) : this(mediaConfig, null, editor, debug) {
        this.textureView = textureView
        sessionHolder.value.player().attachTextureView(textureView, debug)
    }

    override fun sessionConfig(): NLEMediaConfig {
        return sessionHolder.value.mediaConfig
    }

    override fun mediaController(): NleMediaController {
        return sessionHolder.value.mediaController.value
    }

    /**
     * Both paths store the model on the media session holder and, when a native session exists,
     * set it as the data source; they differ only in whether holder.lock is held.
     */
    override fun updateModel(model: NLEModel) {
        this.model = model
        val holder = sessionHolder.value.mediaSession()
        val session = holder.session
        if (session != null) {
            val configPtr = NLEMediaPublicJniJNI.NLEMediaSession_getMediaConfig(session.LIZ, session)
            // A zero pointer means there is no native config, so the unlocked path below is taken.
            if (configPtr != 0L) {
                val config = NLEMediaConfig(configPtr)
                // The session asks for the data source swap to be serialized.
                if (NLEMediaJniJNI.NLEMediaConfig_lockSetDataSourceAndDestroy_get(config.LIZ, config)) {
                    synchronized(holder.lock) {
                        holder.model = model
                        // holder.session is read again under the lock instead of reusing the
                        // earlier local, so a session that was cleared while waiting is skipped.
                        holder.session?.let {
                            NLEMediaPublicJniJNI.NLEMediaSession_setDataSource(it.LIZ, it, NLEModel.getCPtr(model), model)
                        }
                    }
                    // Returning here keeps the unlocked path below from setting the data source a
                    // second time.
                    return
                }
            }
        }
        holder.model = model
        holder.session?.let {
            NLEMediaPublicJniJNI.NLEMediaSession_setDataSource(it.LIZ, it, NLEModel.getCPtr(model), model)
        }
    }

    override fun featureGate(): FeatureGateIota {
        return sessionHolder.value.featureGate.value
    }

    override fun effectController(): NleEffectController {
        return sessionHolder.value.effectController.value
    }

    override fun exportCompiler(): ExportCompiler {
        return sessionHolder.value.exportCompiler.value
    }

    override fun mediaSettings(): NleMediaSettingsAccessor {
        return sessionHolder.value.settings.value
    }

    override fun algorithmController(): AlgorithmController {
        return sessionHolder.value.algorithmController.value
    }

    override fun brush(): NleBrushWrapper {
        return sessionHolder.value.brush.value
    }

    override fun audioGlitchMetrics(): AudioGlitchMetricsAccessor {
        return sessionHolder.value.audioGlitchMetrics.value
    }

    override fun currentModel(): NLEModel? {
        return this.model
    }

    fun components(): EditorComponents2 {
        return sessionHolder.value
    }

    fun disableReuseFirstAvInfo() {
        val config = mediaConfig
        NLEMediaJniJNI.NLEMediaConfig_reUseFirstAVInfo_set(config.LIZ, config, false)
    }

    /**
     * The old surface is detached before the new one is attached; debug is always true here,
     * unlike in the constructors.
     */
    fun updateSurfaceView(surfaceView: SurfaceView) {
        this.surfaceView = surfaceView
        sessionHolder.value.player().detachSurface()
        sessionHolder.value.player().attachSurfaceView(surfaceView, true)
    }

    override fun playerEvents(): PlayerEventAccessor {
        return sessionHolder.value.playerEvents.value
    }

    override fun frameExtractor(): FrameExtractor {
        return sessionHolder.value.frameExtractor.value
    }

    /**
     * Only the player and the algorithm controller receive the editor; this object's editor field
     * stays as it was.
     */
    override fun attachEditor(editor: NLEEditor) {
        sessionHolder.value.player().editor = editor
        sessionHolder.value.algorithmController.value.editor = editor
    }

    override fun player(): PlaybackController2 {
        return sessionHolder.value.player()
    }

    /**
     * Once the holder's destroyed flag is set, the call does nothing; this object's mediaConfig
     * field is not replaced in either case.
     */
    override fun updateMediaConfig(mediaConfig: NLEMediaConfig) {
        val holder = sessionHolder.value.mediaSession()
        if (!holder.destroyed.get()) {
            holder.session?.let {
                NLEMediaPublicJniJNI.NLEMediaSession_updateMediaConfig(it.LIZ, it, mediaConfig.LIZ, mediaConfig)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
