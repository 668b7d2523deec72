/*
 * This fragment runs the image thumbnail strip of an edit screen. It inflates one of two layouts
 * depending on whether collage entry is allowed, then wires a RecyclerView with the adapter from
 * adapterLazy, a drag helper and a delete area that changes color and animates while a dragged
 * thumbnail is over it. After the activity is created it subscribes to twelve stateHolder
 * properties, two of them bound with Lifecycle.State.STARTED. animateEntrance slides the strip and
 * the right icon in or out, or just toggles their visibility when editing is blocked. onResume
 * runs a pending refresh once, and onDestroyView hands teardown to the header controller.
 */
package app.ui

import Y.ACListenerS134S0100000_15
import Y.ARunnableS100S0100000_15
import Y.ATListenerS437S0100000_15
import X._03HG
import X._03Ki
import X._0RIO
import X._0WdW
import X._0nC6
import X._154m
import adapt.SurfaceAdaptRegistry
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.image.thumbnail.CenterLinearLayoutManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class CollageEditFragment : BaseFragment<CollageState, ImageCollageCallbacks>() {

    /**
     * Assigned in onCreateView. It is also the fallback target of resolveEntranceTarget, so any
     * access before the view exists throws.
     */
    lateinit var imageRecyclerView: RecyclerView

    /**
     * Its top edge is the drop boundary in isHolderOverlapping, and setBackgroundState recolors
     * it.
     */
    lateinit var backgroundView: View
    lateinit var leftIcon: TuxIconView
    lateinit var rightIcon: TuxIconView
    lateinit var deleteAnimationView: _154m
    lateinit var rootLayout: ConstraintLayout
    /**
     * Stays null until onCreateView builds it around ThumbnailTapListener.
     */
    var gestureDetector: GestureDetector? = null

    /**
     * These three fields are set only when collage entry is allowed and the layout has a title
     * view; otherwise they stay null and callers use safe calls.
     */
    var collageEntranceView: View? = null
    var collageTitleView: TuxTextView? = null
    var thumbnailHeaderController: ThumbnailHeaderController? = null

    /**
     * Caches the last applied selection, so setBackgroundState recolors and replays the animation
     * only when the value changes.
     */
    var backgroundSelected: Boolean = false
    /**
     * When true, the next onResume clears it and launches a single refresh.
     */
    var needsRefresh: Boolean = false
    /**
     * While false, a non-blocked animateEntrance that shows the strip also slides the right icon
     * in, and a blocked one makes it visible.
     */
    var iconsShown: Boolean = false
    var lastLoadedFlag: Boolean? = null

    var collageHelper: PopupDialog? = null
    /**
     * Refers to the ImageThumbnailHelper object. It decides whether the discard dialog is needed
     * and stores the flag recorded after the dialog is shown.
     */
    val thumbnailHelper: ImageThumbnailHelper = ImageThumbnailHelper

    init {
        DpConverter.dpToPx(69)
    }

    /**
     * Starts at 125dp in whole pixels. onCreateView overwrites it with the resized height when
     * surface adaptation applies.
     */
    var collageHeight = DimensionUtils.roundPx(DpConverter.dpToPx(125))

    val adapterLazy = _03HG.LIZIZ(AwS542S0100000_15(this, 117))
    /**
     * Built with a callback that refers back to this fragment, and attached to imageRecyclerView
     * only in onCreateView.
     */
    val dragHelper = DragTouchHelper(TimelineDragCallback(this))

    /**
     * Returns the collage entrance view when entry is allowed and that view was found, and the
     * RecyclerView otherwise. Animations and resizing can then target one view with either layout.
     * canEnterCollage is checked again on every call.
     */
    fun resolveEntranceTarget(): View {
        val entranceView = collageEntranceView
        return if (CollageHelper.canEnterCollage(getEditModel()) && entranceView != null) {
            entranceView
        } else {
            imageRecyclerView
        }
    }

    fun getCollageAdapter(): CollageAdapter = adapterLazy.value

    fun getEditModel(): VideoPublishEditModel {
        return stateHolder.state.editModel
    }

    /**
     * A null holder gives a bottom of 0. With a threshold of 3, five items pass the count check (5
     * - 1 = 4 > 3) and four items do not (3 > 3 is false), even if the item is dropped over the
     * area.
     */
    fun isHolderOverlapping(holder: RecyclerView.ViewHolder?): Boolean {
        val threshold = ThumbnailEditAdapter.countThreshold
        val bottom = holder?.itemView?.let {
            ViewLayoutUtils.getViewRect(it).bottom.toFloat()
        } ?: 0f
        val bgTop = ViewLayoutUtils.getViewRect(backgroundView).top
        // The dragged item reaches the delete area and at least one more image would remain.
        return bottom > bgTop && getCollageAdapter().items.size - 1 > threshold
    }

    /**
     * The view is made visible and onShowDel(true) is invoked on every call, before the early
     * return for an unchanged state. A theme attribute that does not resolve gives color 0.
     * Selecting plays a partial progress range of the delete animation, and deselecting pins it to
     * progress 0.
     */
    fun setBackgroundState(isSelected: Boolean) {
        if (backgroundView.visibility != View.VISIBLE) {
            ViewVisibilityUtils.makeVisible(backgroundView)
        }
        callbacks.onShowDel.invoke(true)
        if (backgroundSelected == isSelected) {
            return
        }
        backgroundSelected = isSelected
        val attrColor = if (isSelected) R.attr.z2 else R.attr.dv
        val borderColor = ThemeUtils.resolveColor(attrColor, backgroundView.context) ?: 0
        backgroundView.setBackgroundColor(borderColor)
        if (isSelected) {
            deleteAnimationView.setMinAndMaxProgress(0f, 0.44615385f)
            deleteAnimationView.playAnimation()
        } else {
            deleteAnimationView.setMinAndMaxProgress(0f, 0f)
        }
    }

    /**
     * Logs the min-count event with the edit page parameters, then shows a toast built from a
     * format string that takes minPicNum as its only argument.
     */
    fun showMinPicCountDialog(minPicNum: Int) {
        val publishModel = getEditModel()
        val extraParams = ImageEditThumbnailResumeAction.buildEventParams(publishModel, "video_edit_page").map
        EventLogger.logEvent("photo_delete_reach_min_popup", extraParams)
        val message = ViewUtils.formatString(
            getString(R.string.d7e),
            *arrayOf<Any>(minPicNum)
        )
        val activity = ToastBuilder(requireActivity())
        activity.setText(message)
        activity.show()
    }

    /**
     * When no confirmation is needed, the callback gets true at once. Otherwise a non-cancelable
     * dialog receives the wrapped callback. The "discard_dialog_has_shown" flag is stored as soon
     * as the dialog is shown, not when the user answers.
     */
    fun confirmDiscardEdit(callback: (Boolean) -> Unit) {
        val publishModel = getEditModel()
        val needConfirm = thumbnailHelper.shouldShowDiscardDialog(publishModel)
        if (needConfirm) {
            val builder = AlertDialogBuilder(requireSceneContext())
            builder.setTitle(R.string.d7f)
            DialogUtils.setupActions(builder, CallbackWrapper(callback, 87))
            builder.cancelable = false
            DialogShower(builder).show()
            thumbnailHelper.discardKeva.storeBoolean("discard_dialog_has_shown", true)
        } else {
            callback.invoke(true)
        }
    }

    /**
     * enableGrayscale true shows the strip and false hides it. If editing is not blocked, the
     * views move over 300 ms from or to a 64dp offset for the entrance target and a 19dp offset
     * for the right icon. If it is blocked, the same outcome is reached by toggling visibility at
     * once.
     */
    fun animateEntrance(enableGrayscale: Boolean) {
        val blocked = EditBlockChecks.isEditBlocked(getEditModel())
        var localRightVisible = false
        val duration = 300L
        val translation = 0f
        if (!blocked) {
            // localRightVisible can only become true when hiding. In the show paths it stays
            // false, so they return before the delayed task is posted.
            if (!enableGrayscale && rightIcon.visibility == View.VISIBLE) {
                localRightVisible = true
            }
            val flag = !iconsShown
            if (enableGrayscale) {
                val entranceOffset = DpConverter.dpToPx(64)
                // The entrance target slides from a 64dp offset back to zero translation while the
                // left icon is removed straight away.
                ViewAnimUtils.translateIn(resolveEntranceTarget(), duration, entranceOffset, translation, null, AwS542S0100000_15(this, 114), 24)
                ViewVisibilityUtils.makeGone(leftIcon)
                if (flag) {
                    val iconOffset = DpConverter.dpToPx(19)
                    ViewAnimUtils.translateIn(rightIcon, duration, iconOffset, translation, null, null, 56)
                }
                if (!localRightVisible) {
                    return
                }
            } else {
                ViewAnimUtils.translateOut(resolveEntranceTarget(), duration, DpConverter.dpToPx(64), null, AwS542S0100000_15(this, 115), 24)
                if (!localRightVisible) {
                    return
                }
                // The right icon is animated out only if it was visible when the call began.
                ViewAnimUtils.translateOut(rightIcon, duration, DpConverter.dpToPx(19), null, AwS542S0100000_15(this, 116), 24)
            }
            // Runs only when hiding while the right icon was visible: the runnable is posted 800
            // ms later.
            DelayedTaskUtils.postDelayed(this, ARunnableS100S0100000_15(this, 20), 800L)
            return
        }
        // The blocked path mirrors the animated one, using immediate visibility changes.
        if (!enableGrayscale && rightIcon.visibility == View.VISIBLE) {
            localRightVisible = true
        }
        val flag = !iconsShown
        if (enableGrayscale) {
            ViewVisibilityUtils.makeVisible(resolveEntranceTarget())
            ViewVisibilityUtils.makeGone(leftIcon)
            if (flag) {
                ViewVisibilityUtils.makeVisible(rightIcon)
            }
            if (!localRightVisible) {
                return
            }
        } else {
            ViewVisibilityUtils.makeInvisible(resolveEntranceTarget())
            if (!localRightVisible) {
                return
            }
            // When hiding while blocked, the right icon is removed outright instead of sliding
            // out.
            ViewVisibilityUtils.makeGone(rightIcon)
        }
        DelayedTaskUtils.postDelayed(this, ARunnableS100S0100000_15(this, 21), 800L)
    }

    /**
     * Hands a callback to the panel-view hook first, then reports the collage entrance click with
     * the current edit model.
     */
    fun reportEntranceShown() {
        callbacks.onPhotoEditorPanelView.invoke(AwS577S0100000_15(this, 80))
        val publishModel = stateHolder.state.editModel
        CollageEventReporter.reportClickCollageEntrance(CollageEventReporter, publishModel)
    }

    /**
     * Each binding pairs a state property with a handler that refers back to this fragment.
     * UpdateImage and DeleteImage are bound with Lifecycle.State.STARTED, and the rest use the
     * default that bindStateDefault supplies.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BaseFragment.bindStateDefault(this, stateHolder, SelectedItemProperty.INSTANCE, AwS577S0100000_15(this, 88))
        BaseFragment.bindStateDefault(this, stateHolder, AddImageProperty.INSTANCE, AwS577S0100000_15(this, 89))
        BaseFragment.bindStateDefault(this, stateHolder, ReplaceImageProperty.INSTANCE, AwS577S0100000_15(this, 90))
        BaseFragment.bindStateDefault(this, stateHolder, ImageCountProperty.INSTANCE, AwS577S0100000_15(this, 91))
        BaseFragment.bindStateDefault(this, stateHolder, DragStateProperty.INSTANCE, AwS577S0100000_15(this, 79))
        bindState(stateHolder, UpdateImageProperty.INSTANCE, Lifecycle.State.STARTED, AwS577S0100000_15(this, 81))
        bindState(stateHolder, DeleteImageProperty.INSTANCE, Lifecycle.State.STARTED, AwS577S0100000_15(this, 82))
        BaseFragment.bindStateDefault(this, stateHolder, DeleteAreaProperty.INSTANCE, AwS577S0100000_15(this, 83))
        BaseFragment.bindStateDefault(this, stateHolder, PanelVisibleProperty.INSTANCE, AwS577S0100000_15(this, 84))
        BaseFragment.bindStateDefault(this, stateHolder, EntranceStateProperty.INSTANCE, AwS577S0100000_15(this, 85))
        BaseFragment.bindStateDefault(this, stateHolder, ScrollPositionProperty.INSTANCE, AwS577S0100000_15(this, 86))
        BaseFragment.bindStateDefault(this, stateHolder, RefreshStateProperty.INSTANCE, AwS577S0100000_15(this, 87))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val parent: View = if (CollageHelper.canEnterCollage(getEditModel())) {
            ViewUtils.inflate(inflater, R.layout.ev5, container, false)
        } else {
            ViewUtils.inflate(inflater, R.layout.ev4, container, false)
        }
        rootLayout = parent.findViewById<ConstraintLayout>(R.id.efv)
        imageRecyclerView = parent.findViewById<RecyclerView>(R.id.x57)
        val canEnter = CollageHelper.canEnterCollage(getEditModel())
        if (canEnter) {
            val title = parent.findViewById<TuxTextView>(R.id.j3h)
            collageTitleView = title
            if (title != null) {
                collageEntranceView = parent.findViewById<View>(R.id.t75)
                val collageControllerView = parent.findViewById<View>(R.id.j3j)
                val headerController = ThumbnailHeaderController(
                    parent.findViewById(R.id.t75),
                    collageControllerView,
                    title,
                    imageRecyclerView
                )
                thumbnailHeaderController = headerController
                headerController.editModel = getEditModel()
                ViewVisibilityUtils.makeVisible(collageControllerView)
                collageControllerView.setOnTouchListener(CollageTouchListener.INSTANCE)
                // Half of the screen width left after one item, minus the header's start and end
                // margins. With a 1080 px screen, a 120 px item and margins of 16 px each: (1080 -
                // 120) / 2 - 16 - 16 = 448 px.
                val leadingOffset = (
                    ScreenUtils.getScreenWidth(collageControllerView.context)
                        - ThumbnailEditAdapter.itemSize
                    ) / 2 -
                    ThumbnailHeaderController.marginStart -
                    ThumbnailHeaderController.marginEnd
                headerController.placeholderWidth = leadingOffset
                val listParent = headerController.placeholderView
                val params = listParent.layoutParams as ViewGroup.LayoutParams
                val widthPx = headerController.placeholderWidth
                params.width = widthPx
                ViewUtils.setLayoutParams(listParent, params)
                headerController.updateLayout()
                // The header controller's runnables are deferred through HandlerHook.viewPost
                // instead of being run inline during view creation.
                HandlerHook.viewPost(
                    headerController.contentView,
                    ARunnableS100S0100000_15(headerController, 18)
                )
                val arrowView = headerController.arrowView
                if (arrowView != null) {
                    HandlerHook.viewPost(
                        arrowView,
                        ARunnableS100S0100000_15(headerController, 17)
                    )
                }
                val publishEditModel = stateHolder.state.editModel
                val countPair = PublishEventUtils.getImageCounts(publishEditModel)
                // The picture count is the second element of the pair, cast through Number.
                val picCount = (countPair.second as Number).toInt()
                // 1 when the entrance config disallows entering, and logged as "is_greyed_out".
                val disableFlag = if (!CollageHelper.entranceConfig(publishEditModel).enableEnter) 1 else 0
                val param = EventParams()
                param.put("shoot_way", publishEditModel.mShootWay)
                param.put("creation_id", publishEditModel.creationId)
                param.put("content_source", ContentInfoUtils.getContentSource(publishEditModel))
                param.put("content_type", ContentInfoUtils.getContentType(publishEditModel))
                param.put("enter_from", "video_edit_page")
                // putInt takes the value first and the key second.
                param.putInt(picCount, "pic_cnt")
                param.putInt(disableFlag, "is_greyed_out")
                PublishEventUtils.editEntryEvents(publishEditModel, param)
                EventLogger.logEvent("show_collage_entrance", param.map)
                thumbnailHeaderController?.onEntranceShown()
                collageTitleView?.let { titleView ->
                    ViewUtils.bindListener(EntranceClickListener(this, 4), titleView)
                }
            }
        }
        backgroundView = parent.findViewById<View>(R.id.f9o)
        val animView = parent.findViewById<_154m>(R.id.xu0)
        deleteAnimationView = animView
        // The delete area plays a Lottie JSON asset loaded by file name.
        deleteAnimationView.setAnimation("creation_delete_sticker_tux_lottie.json")
        leftIcon = parent.findViewById<TuxIconView>(R.id.ump)
        rightIcon = parent.findViewById<TuxIconView>(R.id.j7c)
        gestureDetector = GestureDetector(getSceneContext(), ThumbnailTapListener(this))
        // Registers a layout listener on the RecyclerView's ViewTreeObserver.
        ViewUtils.addLayoutListener(imageRecyclerView.viewTreeObserver, LayoutObserverListener(this, 0))
        imageRecyclerView.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.setLayoutManager(CenterLinearLayoutManager(recyclerView.context))
            recyclerView.setAdapter(getCollageAdapter())
            recyclerView.setOnTouchListener(ATListenerS437S0100000_15(this, 2))
            recyclerView.addItemDecoration(ThumbnailDecoration(recyclerView, this, 0))
        }
        // The CollageAdapter is held as a ThumbnailEditAdapter, since it is used here only through
        // that type's members.
        val adapter: ThumbnailEditAdapter = getCollageAdapter()
        val imageListForAdapt = stateHolder.state.imageModel.imageList
        // Missing reuse info maps to false through the == true comparison, so every image produces
        // exactly one ThumbnailData.
        val thumbnailData = imageListForAdapt.map {
            ThumbnailData(it.srcImageInfo.path,
                it.reuseEffectTemplateInfo?.needReuseImageEffectTemplate == true)
        }
        adapter.submitItems(thumbnailData, false)
        adapter.eventHandler = ThumbnailEventHandler(this)
        adapter.dragListener = CollageDragListener(this)
        val helper = dragHelper
        // The drag helper is attached only after the adapter and its listeners are set.
        helper.attachToRecyclerView(imageRecyclerView)
        val publishModel = stateHolder.state.editModel
        // On the older edit layout, the left icon gets a 63dp bottom padding.
        if (!v4.isNewEditLayout(publishModel)) {
            ViewPaddingUtils.updatePadding(leftIcon, null, null, null, DimensionUtils.roundPx(DpConverter.dpToPx(63)), false, 23)
        }
        val publishModel2 = getEditModel()
        // When editing is blocked, neither icon gets a click listener, so taps on them do nothing.
        if (!EditBlockChecks.isEditBlocked(publishModel2)) {
            ViewUtils.setOnClickListener(leftIcon, ACListenerS134S0100000_15(this, 10))
            ViewUtils.setOnClickListener(rightIcon, ACListenerS134S0100000_15(this, 11))
        }
        // 0 is View.VISIBLE. Pinning progress to 0 leaves the animation on its first frame until
        // setBackgroundState selects it.
        ViewUtils.setVisibility(0, deleteAnimationView)
        deleteAnimationView.setMinAndMaxProgress(0f, 0f)
        // The entrance height is 125dp plus heightDelta, and both icons' bottom margins are raised
        // by the same delta. At one pixel per dp with itemSize 80: baseHeight is 125 - (4 + 80) =
        // 41. With an extra height of 30 and a bottom tab of 50, heightDelta is 22 + 80 - 41 = 61,
        // so the height becomes 186.
        if (FeatureFlags.isSurfaceAdaptEnabled()) {
            val tabStrip = SurfaceAdaptRegistry.currentPlanner
            if (tabStrip != null) {
                val topOffset = DimensionUtils.roundPx(DpConverter.dpToPx(4))
                val newThumbHeight = DimensionUtils.roundPx(DpConverter.dpToPx(125))
                val baseHeight = newThumbHeight - (topOffset + ThumbnailEditAdapter.itemSize)
                val baseShift = DimensionUtils.roundPx(DpConverter.dpToPx(22))
                val tabHeight = tabStrip.getExtraHeight() + SurfaceAdaptPlanner.getBottomTabHeight()
                val heightDelta = baseShift + tabHeight - baseHeight
                val updatedLp = resolveEntranceTarget().layoutParams
                updatedLp.height = newThumbHeight + heightDelta
                collageHeight = updatedLp.height
                ViewUtils.setLayoutParams(resolveEntranceTarget(), updatedLp)
                val iconTargets = arrayOf(leftIcon, rightIcon)
                for (i in 0 until iconTargets.size) {
                    val icon = iconTargets[i]
                    // Icons whose layout params are not MarginLayoutParams keep their margins
                    // unchanged.
                    val margins = icon.layoutParams as? ViewGroup.MarginLayoutParams
                    if (margins != null) {
                        margins.bottomMargin = margins.bottomMargin + heightDelta
                        ViewUtils.setMarginLayoutParams(icon, margins)
                    }
                }
            }
        }
        // Lets children draw past the bounds of the root layout and the RecyclerView.
        rootLayout.setClipChildren(false)
        imageRecyclerView.setClipChildren(false)
        return parent as ViewGroup
    }

    /**
     * Does nothing beyond the base call unless the header controller was created. In that case it
     * posts the controller's runnable and stores "image_collage_expand_keva" as true.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        thumbnailHeaderController?.let {
            HandlerHook.viewPost(it.contentView, ARunnableS100S0100000_15(it, 19))
            (CollageKevaHolder.keva.value as Keva).storeBoolean("image_collage_expand_keva", true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the launch, so a later resume does not repeat it unless the
        // flag is set again.
        if (needsRefresh) {
            needsRefresh = false
            // The screen brightness, the edit model and this fragment are passed together into the
            // launched work.
            val listener = ScreenBrightnessUtils.getScreenBrightness(requireSceneContext())
            val publishModel = stateHolder.state.editModel
            _0nC6.LIZLLL(
                _03Ki.LIZ(_0RIO.LIZJ),
                null,
                null,
                _0WdW(listener, publishModel, this, null),
                3
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
