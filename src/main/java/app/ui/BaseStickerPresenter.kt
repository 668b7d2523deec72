/*
 * Keeps a sticker's view state and an editor model in step. bindLiveStates subscribes to model
 * properties. Transform changes run applyTransform, which finds the slot whose uuid matches, reads
 * its bounding box from the session, divides it by the model scale, converts it, scales it to the
 * layout size and writes the result back into modelState. Edits happen only while active is true
 * and the model's enableNLEChange is set. destroy detaches the slot, drops a track left empty and
 * then commits.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.als.ui.state.LiveState
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLERectF
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.vesdk.VESize

import kotlin.math.abs
import kotlin.math.floor

abstract class BaseStickerPresenter @JvmOverloads constructor(
    val host: StickerEditorHost?,
    val size: VESize,
    val modelState: ObservableState<BaseStickerModel>,
    val lifecycleOwner: LifecycleOwner,
    val layout: FrameLayout,
    val callbacks: StickerSession? = null
) : PreviewSurface {
    /**
     * Must be set before findSlot or applyTransform can match a slot.
     */
    var uuid: String = ""
    open fun getPriority(): Int = DEFAULT_PRIORITY

    /**
     * Falls back to a factory editor when there is no host; defaultEditor is always a separate
     * instance.
     */
    val editor: NLEEditor = host?.getEditor() ?: EditorFactory.createEditor()
    val defaultEditor: NLEEditor = EditorFactory.createEditor()
    var active: Boolean = true

    /**
     * Scans every slot of every track and returns the first whose uuid matches, or null if none
     * does.
     */
    open fun findSlot(): NLETrackSlot? {
        val tracks = editor.LJIIIIZZ().tracks
        val allSlots = tracks.flatMap { it.LJIILLIIL() }
        return allSlots.firstOrNull { it.uuid == uuid }
    }

    /**
     * The four transform properties trigger applyTransform and the rest trigger applyTemplate,
     * which does nothing here unless a subclass overrides it.
     */
    open fun bindLiveStates() {
        observeState(modelState.getLiveState(TranslateXProperty), lifecycleOwner) { applyTransform() }
        observeState(modelState.getLiveState(TranslateYProperty), lifecycleOwner) { applyTransform() }
        observeState(modelState.getLiveState(ScaleProperty), lifecycleOwner) { applyTransform() }
        observeState(modelState.getLiveState(RotationProperty), lifecycleOwner) { applyTransform() }
        observeState(modelState.getLiveState(AlphaProperty), lifecycleOwner) { applyTemplate() }
        observeState(modelState.getLiveState(StickerZIndexProperty), lifecycleOwner) { applyTemplate() }
        observeState(modelState.getLiveState(StickerStartTimeProperty), lifecycleOwner) { applyTemplate() }
        observeState(modelState.getLiveState(StickerEndTimeProperty), lifecycleOwner) { applyTemplate() }
    }

    fun syncToEditor() {
        // Copies the working editor's model into defaultEditor before LIZJ runs, and only then
        // attaches defaultEditor's model to the session.
        defaultEditor.LJIILJJIL(editor.LJIIIIZZ())
        defaultEditor.LIZJ()
        host?.getStickerSession()?.attachEditor(defaultEditor.LJIIIIZZ())
    }

    override fun applyTemplate() {
    }

    override fun applyTransform() {
        if (!active || !isNleChangeEnabled()) {
            return
        }
        val left = layout.left
        val top = layout.top
        // Uses layoutParams when the view has not been measured yet.
        val layoutWidth = if (layout.width > 0) layout.width else layout.layoutParams.width
        val layoutHeight = if (layout.height > 0) layout.height else layout.layoutParams.height
        val slot = findSlot() ?: return
        val session = host?.getStickerSession()
        val stickerInfoManager = session?.getStickerInfoManager()

        // Uses an all-zero box when there is no session or info manager.
        val bounds = stickerInfoManager?.let {
            it.getInfoBoundingBox(uuid, false)
        } ?: NLERectF(
            0f,
            0f,
            0f,
            0f
        )
        val scale = modelState.value.scale
        // Each bound is divided by scale before conversion, so a bound of 0.4 at scale 2 becomes
        // 0.2.
        val convert = RectF(
            CoordinateConverter.convertX(bounds.LIZIZ() / scale),
            CoordinateConverter.convertY(bounds.LIZLLL() / scale),
            CoordinateConverter.convertX(bounds.LIZJ() / scale),
            CoordinateConverter.convertY(bounds.LIZ() / scale)
        )
        val targetLeft = convert.left * layoutWidth
        val targetTop = convert.top * layoutHeight
        // A converted width of -0.25 on a 1080-wide layout gives floor(abs(-270)) = 270.
        var targetWidth = floor(abs(convert.width() * layoutWidth)).toInt()
        var targetHeight = floor(abs(convert.height() * layoutHeight)).toInt()
        if (this is MemeSongTextStickerPresenter) {
            // This subclass ignores the box and uses fixed fractions, so a 1000x2000 layout gives
            // 900x660.
            targetWidth = (layoutWidth * 0.9).toInt()
            val targetRatio = 0.33
            targetHeight = (layoutHeight * targetRatio).toInt()
        }
        modelState.updateValue(
            StickerCopyWithScale(
                targetLeft,
                targetTop,
                targetWidth,
                targetHeight,
                layoutWidth,
                layoutHeight,
                slot,
                left,
                top
            ),
            true
        )

    }
    fun isNleChangeEnabled(): Boolean = modelState.value.enableNLEChange
    fun commitEdit() {
        if (!active || !isNleChangeEnabled()) {
            return
        }
        editor.LIZJ()
    }

    /**
     * Checks only enableNLEChange and ignores active, but commitEdit still checks both.
     */
    override fun destroy() {
        if (!isNleChangeEnabled()) {
            return
        }
        val slot = findSlot() ?: return
        val currentTrack = editor.LJIIIIZZ().getTrackBySlot(slot)
        currentTrack?.let {
            it.LJIL(slot)
            // Removes the track once its last slot is gone.
            if (it.LJIILLIIL().isEmpty()) {
                editor.LJIIIIZZ().removeTrack(it)
            }
        }
        commitEdit()
    }

    fun <T> observeState(state: LiveState<T>, owner: LifecycleOwner, action: (T) -> Unit) {
        // Passes Lifecycle.State.STARTED with the owner to LJIIIZ.
        state.LJIIIZ(owner, Lifecycle.State.STARTED) { value -> action(value) }
    }

    final override fun getPreviewBitmap(): Bitmap? {
        return null
    }
    /**
     * Calls the listener at once, on the calling thread.
     */
    final override fun setOnReadyListener(listener: () -> Unit) {
        listener.invoke()
    }
    companion object {
        /**
         * Returned by getPriority unless a subclass overrides it.
         */
        private const val DEFAULT_PRIORITY = 2000
    }
}
