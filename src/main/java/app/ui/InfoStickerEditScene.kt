/*
 * Presents one sticker-editing scene through the StickerManager2 interface by forwarding each call
 * to a lazily created scene host (stickerEditor), its presenter and sticker view, or to the
 * presenter held in editPresenter. Most operations read stickerView and its stickerManager and
 * quietly do nothing, or return false, null or an empty list, when either is absent. Sticker
 * changes go both to the manager's item list and, through EditorWrapper, to the video editor,
 * which returns the uuid each new sticker is known by. Outgoing notifications use seven
 * MutableEvent fields that are exposed as read-only LiveEvent providers and posted to by the post*
 * methods. onCreate and onDestroy register and unregister this object as panel state with the
 * injected components holder.
 */
package app.ui

import runnables.ViewPostRunnable
import android.text.TextUtils
import android.widget.FrameLayout
import com.bytedance.als.LiveEvent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.DialogLazyAdapter

class InfoStickerEditScene(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost6,
    private val containerId: Int,
    val containerLayout: FrameLayout,
    private val isFullScreen: Boolean,
    val host: StickerSceneHost
) : BaseComponent2(), StickerManager2, DiContainerOwner {

    /**
     * Property references passed as the KProperty argument of the injected delegates' getValue
     * calls: index 0 is used by listener and index 1 by editModel.
     */
    companion object {
        val delegatedProperties: kotlin.Array<kotlin.reflect.KProperty<*>> = arrayOf(
            kotlin.jvm.internal.PropertyReference1Impl(
                InfoStickerEditScene::class.java,
                "editAdapterApi",
                "getEditAdapterApi()Lcom/ss/android/ugc/gamora/editor/adapter/EditAdapterApi;",
                0
            ),
            kotlin.jvm.internal.PropertyReference1Impl(
                InfoStickerEditScene::class.java,
                "editModel",
                "getEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;",
                0
            )
        )
    }

    /**
     * Resolved from diContainer and read only through the listener getter below.
     */
    private val componentsDelegate = DiProvider.injectLazy(
        diContainer,
        EditorComponentsHolder::class.java,
        null as String?
    )

    /**
     * Holder that receives this scene as panel state in onCreate and is cleared in onDestroy; both
     * of those calls skip it when it is null.
     */
    private val listener: EditorComponentsHolder?
        get() = componentsDelegate.getValue(this, delegatedProperties[0]) as EditorComponentsHolder?

    private val stickerEditorDelegate = LazyFactory2.create(DialogLazyAdapter(this, 346))

    val stickerEditor: EditSceneHost
        get() = stickerEditorDelegate.getValue()

    /**
     * Separate lazy presenter used by shiftStickerTimes, updateSticker, updateStickerText,
     * updateStickerBounds and onPanelRefresh, while the other methods use
     * stickerEditor.getPresenter().
     */
    private val editPresenterDelegate = LazyFactory2.create(DialogLazyAdapter(this, 347))

    private val editPresenter: InfoStickerEditor2
        get() = editPresenterDelegate.getValue()

    /**
     * Supplies the publish model that applyEffect checks before choosing how to add an effect.
     */
    private val editModelDelegate = DiProvider.inject(
        diContainer,
        VideoPublishEditModel::class.java,
        null as String?
    )

    val editModel: VideoPublishEditModel
        get() = editModelDelegate.getValue(this, delegatedProperties[1]) as VideoPublishEditModel

    /**
     * Does nothing when the sticker view has not been created.
     */
    override fun focusSticker(stickerId: String) {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            stickerView.focusSticker(stickerId)
        }
    }

    /**
     * Returns the presenter's editorState as is, which may be null.
     */
    override fun editorState(): Any? {
        return stickerEditor.getPresenter().editorState
    }

    override fun pausePlay() {
        // Pauses only when playback is running, so calling this while paused has no effect.
        val presenter = stickerEditor.getPresenter()
        if (presenter.isPlaying) {
            presenter.pause()
        }
    }

    override fun notifyDismiss() {
        (dismissEventProvider as MutableEvent<Unit>).post(Unit)
    }

    /**
     * Reports false when no sticker view exists, rather than failing.
     */
    override fun hasSticker(): Boolean {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            return stickerView.hasSticker
        }
        return false
    }

    /**
     * Scans the manager's items and returns the model of the first item whose stickerId matches,
     * or null when the view, the manager or a match is missing.
     */
    override fun findSticker(stickerId: String): StickerItemModel? {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            val manager = stickerView.stickerManager
            if (manager != null) {
                for (item in manager.items as ArrayList<InfoStickerItem>) {
                    val model = item.stickerModel
                    if (model != null && model.stickerId == stickerId) {
                        return item.stickerModel
                    }
                }
            }
        }
        return null
    }

    override fun shiftStickerTimes(duration: Int, clearPin: Boolean) {
        val presenter = editPresenter
        val publishModel = presenter.publishModel
        // The time shift applies only when the publish model holds a non-empty sticker list.
        if (publishModel != null && publishModel.getInfoStickerModel() != null &&
            !EmptyChecker.isEmpty(publishModel.getInfoStickerModel().stickers)
        ) {
            for (model in publishModel.getInfoStickerModel().stickers) {
                // Each sticker's UI range is clamped against the new duration, and the result is
                // written to both the UI times and the start/end times so the two pairs stay
                // equal.
                val range = StickerTimeUtils.clamp(model.uiStartTime, model.uiEndTime, duration)
                model.uiStartTime = range.first
                model.uiEndTime = range.second
                model.startTime = range.first
                model.endTime = range.second
            }
        }
        // Pin clearing uses editPresenter's sticker view rather than stickerEditor's presenter.
        if (clearPin) {
            val stickerView = editPresenter.stickerView
            if (stickerView != null) {
                val manager = stickerView.stickerManager
                if (manager != null) {
                    for (item in manager.items as ArrayList<InfoStickerItem>) {
                        // For each pinned item, the pin listener is told before the pin is
                        // cancelled; then the flag is cleared, the algorithm file is deleted and
                        // its reference nulled, and the lifecycle listener is notified once per
                        // unpinned item.
                        if (item.stickerModel.isPin) {
                            val pinListener = stickerView.pinListener
                            if (pinListener != null) {
                                pinListener.onUnpin(item)
                            }
                            stickerView.cancelPin(item)
                            item.stickerModel.setPin(false)
                            PinFileCleaner.delete(item.stickerModel.pinAlgorithmFile)
                            item.stickerModel.setPinAlgorithmFile(null)
                            val lifecycleListener = stickerView.lifecycleListener
                            if (lifecycleListener != null) {
                                lifecycleListener.onPinChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the first item with a matching uuid straight from the manager's list, not through
     * removeItem, and returns right away so the loop does not continue over the changed list.
     */
    override fun removeStickerByUuid(uuid: String): InfoStickerItem? {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            val manager = stickerView.stickerManager
            if (manager != null) {
                for (item in manager.items as ArrayList<InfoStickerItem>) {
                    val model = item.stickerModel
                    if (model != null && model.uuid == uuid) {
                        (manager.items as ArrayList<InfoStickerItem>).remove(item)
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * Matches on the model's numeric id; if several items match, the last one found is removed,
     * and only that one goes through manager.removeItem.
     */
    override fun deleteStickerById(stickerId: Int) {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            val manager = stickerView.stickerManager
            if (manager != null) {
                var target: InfoStickerItem? = null
                for (item in manager.items as ArrayList<InfoStickerItem>) {
                    if (item.stickerModel.id == stickerId) {
                        target = item
                    }
                }
                if (target != null) {
                    manager.removeItem(target)
                }
            }
        }
    }

    /**
     * Builds a new list on each call and returns an empty list, not null, when the view or the
     * manager is missing.
     */
    override fun getStickers(): List<StickerItemModel>? {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            val manager = stickerView.stickerManager
            if (manager != null) {
                val list = ArrayList<StickerItemModel>()
                for (item in manager.items as ArrayList<InfoStickerItem>) {
                    list.add(item.stickerModel)
                }
                return list
            }
        }
        return ArrayList<StickerItemModel>()
    }

    /**
     * Passes the duration as the first argument and 0 as the second; updateStickerText passes an
     * explicit start and end to the same presenter method.
     */
    override fun updateSticker(uuid: String, duration: Int) {
        editPresenter.updateStickerTime(duration, 0, uuid)
    }

    override fun applyStickers(list: List<StickerItemModel>) {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            // The view has no size yet, so the stickers are added after its next layout.
            if (stickerView.viewWidth == 0 || stickerView.viewHeight == 0) {
                ViewTreeUtils.onNextLayout(stickerView.viewTreeObserver, StickerLayoutListener(stickerView, list))
                return
            }
            // Reached only once the view has a non-zero size, so the stickers are handed straight
            // to the manager.
            val manager = stickerView.stickerManager
            if (manager != null) {
                manager.addStickers(list)
            }
        }
    }

    override fun highlightSticker(uuid: String) {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            stickerView.highlightSticker(uuid)
        }
    }

    /**
     * Adds the scene to the container under the tag "EditInfoStickerScene" only when it is not
     * already added, so repeated calls are harmless.
     */
    override fun show() {
        if (!sceneHost.isAdded(stickerEditor)) {
            sceneHost.add(containerId, stickerEditor, "EditInfoStickerScene")
        }
    }

    override fun setStickerCallback(callback: StickerDataSource<*>) {
        stickerEditor.getPresenter().setStickerCallback(callback)
    }

    override fun clearStickers() {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            val manager = stickerView.stickerManager
            // An empty item list leaves everything untouched, including the current selection.
            if (manager != null && !EmptyChecker.isEmpty(manager.items)) {
                val durationChanged = AtomicBoolean(false)
                val iterator = (manager.items as ArrayList<InfoStickerItem>).iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // The video duration is read before and after each removal to detect whether
                    // taking that sticker out of the video editor changed it.
                    val wrapper = EditorWrapper.of(manager.videoEditor)
                    val duration = wrapper.editor.videoInfo().getDuration()
                    wrapper.stickerApi().removeSticker(item.stickerModel.uuid)
                    if (duration != wrapper.editor.videoInfo().getDuration()) {
                        // Once any removal changes the duration, the flag stays set, so that
                        // removal and every later one report true to the remove listener.
                        durationChanged.set(true)
                    }
                    // Items are removed through the iterator while looping over the list.
                    iterator.remove()
                    val removeListener = manager.removeListener
                    if (removeListener != null) {
                        removeListener.onRemoved(item.stickerModel, durationChanged.get())
                    }
                }
                // The selection is cleared after all items are gone, so no removed item stays
                // selected.
                manager.selectedItem = null
            }
        }
    }

    override fun restoreStickers(model: InfoStickerModel) {
        val editor = stickerEditor
        EditorLogger.log("restore info stickers")
        val presenter = editor.getPresenter()
        val stickerView = presenter.stickerView
        if (stickerView != null) {
            // Restores the given model into the view, always passing true as the second argument.
            stickerView.restoreStickers(model, true)
        }
    }

    override fun setStickerEnabled(enabled: Boolean) {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            stickerView.setStickerEnabled(enabled)
        }
    }

    override fun setStickersAlpha(alpha: Boolean) {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            val manager = stickerView.stickerManager
            if (manager != null) {
                // With alpha false, each item gets a traced task plus an update run on the video
                // editor, but only when the manager has a video editor; with alpha true, each
                // item's alpha is reset on the manager.
                if (!alpha) {
                    if (manager.videoEditor != null) {
                        for (item in manager.items as ArrayList<InfoStickerItem>) {
                            TraceUtils.trace("infosep#setAlpha", StickerAlphaTask(manager, item))
                            EditorTaskRunner.run("infosep#setAlpha", manager.videoEditor, StickerAlphaUpdater(item))
                        }
                    }
                } else {
                    for (item in manager.items as ArrayList<InfoStickerItem>) {
                        manager.resetAlpha(item)
                    }
                }
                // The view is redrawn in both cases, even when no item task ran.
                stickerView.invalidate()
            }
        }
    }

    override fun addSticker(stickerParams: StickerParams, params: kotlin.Array<out String?>?, type: Int) {
        val presenter = stickerEditor.getPresenter()
        val stickerView = presenter.stickerView
        if (stickerView != null) {
            // When the view already holds the presenter's maximum count, a toast is shown and
            // nothing is added; for example, 30 stickers with a maximum of 30 blocks the add.
            if (stickerView.getStickNumber() >= presenter.maxStickerCount) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.k7t)
                builder.isTuxToastLegacy(true)
                ToastHelper.show(stickerView, 1035, builder)
            } else {
                val manager = stickerView.stickerManager
                if (manager != null) {
                    val selected = manager.selectedItem
                    // An item that is being edited is taken out of edit mode before the new
                    // sticker is added.
                    if (selected != null && selected.isEditing) {
                        selected.isEditing = false
                    }
                    // The first extra parameter, if any, becomes the item's text.
                    val text = if (params != null && params.size > 0) params[0] else null
                    // The editor receives a copy, so the duration and scale changes below never
                    // alter the caller's stickerParams, whose only change is the uuid it receives.
                    val copy = StickerParams()
                    copy.stickerId = stickerParams.stickerId
                    copy.x = stickerParams.x
                    copy.y = stickerParams.y
                    copy.path = stickerParams.path
                    copy.resId = stickerParams.resId
                    copy.panel = stickerParams.panel
                    copy.extraParams = params
                    copy.scale = stickerParams.scale
                    copy.category = stickerParams.category
                    copy.source = stickerParams.source
                    copy.extra = stickerParams.extra
                    // The branch on type only picks duration and scale: type 27 keeps the caller's
                    // duration, types 33 and 34 use the editor's duration when one exists, and
                    // every other type uses the manager's editor duration.
                    if (type == 27) {
                        copy.duration = stickerParams.duration
                        copy.scale = 1.2f
                    } else if (type == 33) {
                        val editor = manager.videoEditor
                        if (editor != null) {
                            copy.duration = editor.getDuration()
                        }
                        copy.scale = 1.2f
                    } else if (type == 34) {
                        val editor = manager.videoEditor
                        if (editor != null) {
                            copy.duration = editor.getDuration()
                        }
                        if (params != null) {
                            // For type 34 the scale depends on params[6], params[7] and the number
                            // parsed from params[2]: 1.18 when params[6] is "true", params[7] is
                            // not and the count is 10 or less; 0.95 when params[6] is not "true";
                            // otherwise the caller's scale.
                            if (TextUtils.equals("true", params[6])) {
                                val count = CastIntegerProtector.parseInt(params[2])
                                if (!TextUtils.equals("true", params[7]) && count <= 10) {
                                    copy.scale = 1.18f
                                }
                            } else {
                                copy.scale = 0.95f
                            }
                        }
                    } else {
                        copy.duration = manager.videoEditor.getDuration()
                    }
                    // Stickers with extra data go through addStickerWithExtra; the returned uuid
                    // is stored on the caller's stickerParams and used to create the item.
                    stickerParams.uuid = if (copy.extra != null)
                        EditorWrapper.of(manager.videoEditor).stickerApi().addStickerWithExtra(copy)
                    else
                        EditorWrapper.of(manager.videoEditor).stickerApi().addSticker(copy)
                    val path = stickerParams.path
                    val stickerId = stickerParams.stickerId
                    val uuid = stickerParams.uuid
                    // Position is moved from the 0..1 input space to a centred one with y flipped:
                    // x 0.75 and y 0.25 give offsets (0.75 − 0.5) × 2 = 0.5 and (0.5 − 0.25) × 2 =
                    // 0.5.
                    val offsetX = stickerParams.x - 0.5f
                    val factor = 2f
                    val model = manager.addItem(
                        path, stickerId, text, type, uuid, offsetX * factor,
                        (0.5f - stickerParams.y) * factor, 1.0f, 1.0f, false
                    ).stickerModel
                    // The item model takes the adjusted scale from the copy, not the caller's
                    // original value.
                    model.scale = copy.scale
                    model.resId = stickerParams.resId
                    model.panel = stickerParams.panel
                    stickerView.invalidate()
                    return
                }
            }
        }
    }

    override fun addStickerByPath(
        path: String,
        stickerId: String,
        type: Int,
        source: Int,
        selected: Boolean,
        extras: Map<String, String>
    ) {
        stickerEditor.addStickerByPath(path, stickerId, type, source, selected, extras)
    }

    /**
     * Sends the start and end times to the presenter for the sticker with this uuid.
     */
    override fun updateStickerText(uuid: String, start: Int, end: Int) {
        editPresenter.updateStickerTime(start, end, uuid)
    }

    override fun updateStickerScale(uuid: String, scale: Float) {
        val presenter = stickerEditor.getPresenter()
        val stickerView = presenter.stickerView
        if (stickerView != null) {
            val manager = stickerView.stickerManager
            var target: InfoStickerItem? = null
            // The last item with a matching uuid is the one updated.
            for (item in manager.items as ArrayList<InfoStickerItem>) {
                if (item.stickerModel.uuid == uuid) {
                    target = item
                }
            }
            if (target != null) {
                // The model keeps the absolute scale, while the item gets the scale relative to
                // its base: a scale of 1.2 with baseScale 0.6 sets 2.0.
                target.stickerModel.scale = scale
                target.setScale(scale / target.baseScale)
            }
        }
    }

    override fun updateStickerBounds(stickerId: Int, left: Int, top: Int, right: Int, bottom: Int) {
        val presenter = editPresenter
        val publishModel = presenter.publishModel
        // Bounds are applied only to stickers in a non-empty publish-model list whose id matches,
        // and only when the presenter has a video editor.
        if (publishModel != null && publishModel.getInfoStickerModel() != null &&
            !EmptyChecker.isEmpty(publishModel.getInfoStickerModel().stickers)
        ) {
            for (model in publishModel.getInfoStickerModel().stickers) {
                if (model.id == stickerId) {
                    val editor = presenter.videoEditor
                    if (editor != null) {
                        // Runs one bounds task on the video editor for each matching model.
                        EditorTaskRunner.run("", editor, StickerBoundsTask(model, left, top, right, bottom))
                    }
                }
            }
        }
    }

    override fun setPanelListener(listener: StickerLifecycle) {
        stickerEditor.panelListener = listener
    }

    val host2: StickerSceneHost
        get() = host

    /**
     * Returns false until a sticker view exists.
     */
    override fun isReady(): Boolean {
        val stickerView = stickerEditor.getPresenter().stickerView
        if (stickerView != null) {
            return stickerView.isReady
        }
        return false
    }

    /**
     * Unlike addSticker, this counts the stickers about to be added: 28 existing plus a limit of 2
     * against a maximum of 30 shows the toast and returns true, meaning the limit is reached.
     */
    override fun checkStickerLimit(limit: Int): Boolean {
        val presenter = stickerEditor.getPresenter()
        val stickerView = presenter.stickerView
        if (stickerView != null && stickerView.getStickNumber() + limit >= presenter.maxStickerCount) {
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.k7t)
            builder.isTuxToastLegacy(true)
            ToastHelper.show(stickerView, 1035, builder)
            return true
        }
        return false
    }

    override fun applyEffect(effect: Effect, params: MutableMap<String, String>) {
        val publishModel: VideoPublishEditModel = editModel
        // Dynamic effects are handed to a background task only for non-story entries with canvas
        // video, the conversion setting on (default true), a supported effect with a non-empty
        // first icon URL, and an effect judged dynamic.
        if (!VideoEditPageUtils.isStoryOnlyEntry(publishModel)) {
            if (CanvasChecker.isCanvasVideo(publishModel.canvasVideoData) && SettingsManager2.getPrimaryProvider().getBoolean(
                    31744,
                    "convert_dynamic_info_sticker_to_static",
                    true,
                    false
                )
            ) {
                if (StickerConvertHelper.isSupportedEffect(effect) &&
                    StringParser.isNotEmpty(ListUtils17.first(effect.getIconUrl().getUrlList()))
                ) {
                    if (DynamicStickerChecker.isDynamic(effect)) {
                        // The task runs on a background dispatcher with an error handler added to
                        // its scope, and the method returns without calling
                        // stickerEditor.applyEffect.
                        CoroutineLauncher6.launch(
                            CoroutineScopeFactory2.create(BackgroundDispatcher.dispatcher.plus(CoroutineErrorHandler())),
                            null,
                            null,
                            InfoStickerAddTask(effect, this, params, null),
                            3
                        )
                        return
                    }
                }
            }
        }
        // Every case not handled above goes to the scene host.
        stickerEditor.applyEffect(effect, params)
    }

    /**
     * Each provider returns one of the MutableEvent fields below as a read-only LiveEvent; the
     * post methods cast it back to post.
     */
    override val progressEventProvider: LiveEvent<Pair<Float, Long>>
        get() = progressEvent

    override val scaleEventProvider: LiveEvent<ValueTriple<Float, Float, Float>>
        get() = scaleEvent

    override val refreshEventProvider: LiveEvent<Unit>
        get() = refreshEvent

    override val dismissEventProvider: LiveEvent<Unit>
        get() = dismissEvent

    override val selectEventProvider: LiveEvent<StickerItemModel>
        get() = selectEvent

    override val positionEventProvider: LiveEvent<Pair<Int, Int>>
        get() = positionEvent

    override val clickEventProvider: LiveEvent<NoOpEvent>
        get() = clickEvent

    override fun saveSticker(callback: StickerDataSource<*>?) {
        val presenter = stickerEditor.getPresenter()
        // Nothing is saved once the presenter's owner is destroyed; a presenter that is not yet
        // prepared is prepared and saved in one call.
        if (!LifecycleChecker.isDestroyed(presenter.owner)) {
            if (!presenter.isPrepared) {
                presenter.prepareAndSave(true, callback)
                return
            }
            presenter.save(true, callback)
        }
    }

    /**
     * Posts to the same refresh event that subscribers read through refreshEventProvider.
     */
    override fun postRefresh() {
        (refreshEventProvider as MutableEvent<Unit>).post(Unit)
    }

    fun asApiComponent(): StickerManager2 {
        return this
    }

    override fun postPosition(position: Pair<Int, Int>) {
        (positionEventProvider as MutableEvent<Pair<Int, Int>>).post(position)
    }

    override fun postSelect(item: StickerItemModel?) {
        (selectEventProvider as MutableEvent<StickerItemModel?>).post(item)
    }

    /**
     * A new NoOpEvent is posted for each click.
     */
    override fun postClick() {
        (clickEventProvider as MutableEvent<NoOpEvent>).post(NoOpEvent())
    }

    /**
     * The three values are posted together in one ValueTriple, in the order scale, start frame,
     * end frame.
     */
    override fun postScale(scale: Float, startFrame: Float, endFrame: Float) {
        (scaleEventProvider as MutableEvent<ValueTriple<Float, Float, Float>>).post(ValueTriple(scale, startFrame, endFrame))
    }

    override fun postProgress(startTime: Float, endTime: Long) {
        (progressEventProvider as MutableEvent<Pair<Float, Long>>).post(Pair(startTime, endTime))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        resultCode: Int,
        grantResults: IntArray
    ) {
        val presenter = stickerEditor.getPresenter()
        // The result is forwarded only when the presenter has both a video editor and a root view,
        // and is then posted through the root view instead of handled during this call.
        if (presenter.videoEditor != null && presenter.rootView != null) {
            HandlerHook.viewPost(
                presenter.rootView,
                ViewPostRunnable(presenter, requestCode, resultCode, grantResults, 3)
            )
        }
    }

    /**
     * Backing events for the providers above; they are typed as LiveEvent and posted to only
     * through the casts in the post methods and notifyDismiss.
     */
    val dismissEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    val positionEvent: LiveEvent<Pair<Int, Int>> = MutableEvent<Pair<Int, Int>>()
    val selectEvent: LiveEvent<StickerItemModel> = MutableEvent<StickerItemModel>()
    val clickEvent: LiveEvent<NoOpEvent> = MutableEvent<NoOpEvent>()
    val progressEvent: LiveEvent<Pair<Float, Long>> = MutableEvent<Pair<Float, Long>>()
    val scaleEvent: LiveEvent<ValueTriple<Float, Float, Float>> = MutableEvent<ValueTriple<Float, Float, Float>>()
    val refreshEvent: LiveEvent<Unit> = MutableEvent<Unit>()
    /**
     * The presenter itself serves as the panel state.
     */
    override val panelState: GestureHelper2
        get() = stickerEditor.getPresenter()

    override fun onPanelRefresh() {
        val stickerView = editPresenter.stickerView
        // The gesture helper is refreshed only when both the view and its manager exist.
        if (stickerView != null && stickerView.stickerManager != null) {
            stickerView.gestureHelper.refresh()
        }
    }

    /**
     * Returns this scene; the asApiComponent call does not change the result.
     */
    override val apiComponent: ComponentMarker
        get() {
            asApiComponent()
            return this
        }

    override fun onCreate() {
        super.onCreate()
        val adapterApi = listener
        if (adapterApi != null) {
            // Registers this scene as panel state once the component is created; onDestroy clears
            // the same registration.
            adapterApi.setPanelState(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val adapterApi = listener
        // Clears the registration made in onCreate, so the holder no longer points at this scene
        // after it is destroyed.
        if (adapterApi != null) {
            adapterApi.setPanelState(null)
        }
    }
}
