/*
 * Handles info stickers for the editor: it builds a view per model, makes indexed copies of models
 * with missing timing, centre and container size filled in, and on an action detaches the shown
 * info views, then restarts render tasks for the given models. Collaborators are fetched from the
 * service locator at construction, and onStickerAction runs onRemoved only after every info view
 * is detached and onRestored after the tasks run.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel

class InfoStickerHandler(
    context: Context,
    layout: FrameLayout,
    containerLayout: FrameLayout,
    owner: LifecycleOwner,
    callbacks: StickerCallbacks,
    services: ServiceLocator14
) : BaseStickerComponent<InfoStickerModel>(context, layout, containerLayout,
    owner, callbacks, services) {
    /**
     * Supplies the durations used for default time ranges and the edit session used when tasks
     * restart.
     */
    private val editorProvider: EditorProvider2 = services.get(EditorProvider2::class)

    init {
        services.get(EditorStateHolder::class)
    }

    /**
     * Live sticker views; onStickerAction removes the info views from this list.
     */
    private val stickerViews = ContainerUtils.getStickerViews(services)
    private val listeners = ContainerUtils.getListeners(services)
    private val layerManager = services.get(LayerManager::class)

    override fun getStickerType(): StickerType4 = StickerType4.INFO

    /**
     * Returns a copy whose base sticker carries index i, with defaults filled in. An invalid time
     * range is fixed on the source model in place before copying, so the source changes too.
     */
    override fun copyWithIndex(model: StickerModel, i: Int): StickerModel {
        model as InfoStickerModel
        var baseModel = model.baseModel
        var timeRangeValid = isTimeRangeValid(model.baseStickerModel)
        // With getDuration 1000 and getTotalDuration 2500, the range becomes 1000 to 2500, because
        // 1000 + 3000 passes the total.
        if (!timeRangeValid) {
            setTimeRange(model.baseStickerModel, editorProvider.getDuration(), editorProvider.getTotalDuration())
        }
        var centerX = baseModel.centerX;
        var centerY = baseModel.centerY
        // A zero on either axis resets both coordinates, so a 1080 by 1920 layout gives a centre
        // of 540, 960.
        if (baseModel.centerX == 0f || baseModel.centerY == 0f) {
            // 默认居中
            centerX = layout.width / 2f
            centerY = layout.height / 2f
        }
        val baseStickerModel = model.baseStickerModel
        // A zero container size falls back to the layout size. Centre and container size come from
        // baseModel, and every other field comes from baseStickerModel.
        val containerWidth = if (baseModel.containerWidth == 0) layout.width else baseModel.containerWidth
        val containerHeight = if (baseModel.containerHeight == 0) layout.height else baseModel.containerHeight
        val copiedModel = model.copy(
            baseStickerModel.copy(i, baseStickerModel.zIndex, baseStickerModel.type,
                baseStickerModel.left, baseStickerModel.top, centerX, centerY, baseStickerModel.width,
                baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop,
                containerWidth, containerHeight,
                baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo,
                baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX,
                baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation,
                baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, true, baseStickerModel.alpha,
                baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes,
                baseStickerModel.enableNLEChange),
           )
        return copiedModel
    }

    /**
     * Each view shares this component's layout and sticker store; a model of another type fails
     * the cast.
     */
    override fun createController(model: StickerModel, config: StickerConfigItem, owner: LifecycleOwner): BaseStickerView<InfoStickerModel> {
        return InfoStickerView(context, model as InfoStickerModel, layout,
            config, owner, stickerStore)
    }

    /**
     * Non-INFO types return before either callback runs.
     */
    override fun onStickerAction(
        type: StickerType4,
        list: List<StickerModel>,
        s: String,
        onRemoved: () -> Unit, onRestored: () -> Unit) {
        if (type != StickerType4.INFO) {
            return
        }
        run {
            // filter builds a new list, so removing from stickerViews inside the loop does not
            // disturb iteration.
            var controllerViews = stickerViews.filter {
                it is InfoStickerView && it.getStickerType() == StickerType4.INFO
            }
            var infoViews = controllerViews.map { it as InfoStickerView }
            for (stickerController in infoViews) {
                layerManager.postAttachChild(stickerController.getInteractionState())
                val renderer = stickerController.requireRenderer()
                val model = stickerController.getStickerModel()
                val matchingModel = list.firstOrNull { it is InfoStickerModel && it.uuid == model.uuid }
                var isEditable = true
                val effect = renderer as? StickerTask
                // A view without a StickerTask renderer stays editable. Otherwise its task is
                // deactivated, and the view is locked only if the incoming list holds a model with
                // the same uuid.
                isEditable =
                    if (effect == null) true
                    else {
                        effect.isActive = false
                        matchingModel == null
                    }
                stickerController.setEditable(isEditable)
                stickerViews.remove(stickerController)
                // Listeners whose types include INFO get the detached view's model and the action
                // string.
                this@InfoStickerHandler.listeners.filter { ArrayUtils.contains(StickerType4.INFO, it.getStickerTypes()) }
                    .forEach { listener ->
                        listener.onTextChanged(model, s)
                    }
            }
        }
        onRemoved()

        // Models whose view lookup finds no view or no task renderer are skipped.
        val effects: MutableList<StickerTask> = ArrayList()
        list.forEach { model ->
            ContainerUtils.getTextService(stickerStore).viewLookup.invoke(model)?.requireRenderer()?.let {
                if (it is StickerTask) {
                    it.start()
                    effects.add(it)
                }
            }
        }
        // LIZJ runs once, only if some task started, and before any task executes.
        if (effects.isNotEmpty()) {
            editorProvider.getEditSession()?.getEditor()?.LIZJ()
        }
        // onRestored runs even when no tasks were found.
        effects.forEach {
            it.isActive = true
            it.execute()
        }
        onRestored()
    }

    override fun onStickerEvent(
        hit: HitResult<*>,
        container: StickerContainer,
        callback: StickerCallback,
        s: String,
        function: (PointF) -> Unit) {
    }
}
