/*
 * Shows a countdown sticker for a live event that the user can link to one of their events, using
 * two animated sticker views that each render from their own state container. bind must run first
 * because it sets up the late-initialized fields. After that, showContent switches to the editing
 * copy and starts listening for event-creation results. onShow and the click listeners load the
 * event list and open a selection sheet, and choosing an option writes the event id into
 * stateContainer. exitEditing and hideView copy that state back, hand the finished model to
 * stickerEditListener and report a reminder. The events list, shownEventIds and isEmptyEvent are
 * shared across these steps.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator

import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.liveevent.sticker.sheet.base.SingleOptionSelectionSheet
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveEventCountDownStickerView(
    context: Context,
    stickerConfig: LiveEventStickerConfig,
) : BaseStickerView(context, null, 0), GiftEventListener2 {
    /**
     * Holds the stored counter that hideView increments and updateHintPosition reads to limit how
     * often the hint appears.
     */
    private val kevaHolder = LiveEventStickerKevaHolder()
    private lateinit var stickerModel: LiveEventCountDownStickerModel
    /**
     * Drives liveEventCountDownStickerView, the placed sticker; the selection sheet and
     * exitEditing read and write its eventId, title and endTime.
     */
    lateinit var stateContainer: StateContainer<LiveEventCountDownStickerModel>
    /**
     * Drives animStickerView, the copy shown while editing; exitEditing and showContent copy
     * fields between it and stateContainer.
     */
    private lateinit var editStateContainer: StateContainer<LiveEventCountDownStickerModel>
    private var bottomTextView: TextView? = null
    private lateinit var hintTextView: TextView
    private lateinit var containerLayout: FrameLayout
    private lateinit var alphaLayout: FrameLayout
    var stickerEditListener: StickerEditListener? = null
    private lateinit var resultCallback: () -> Point
    private lateinit var lifecycleOwner: LifecycleOwner
    private var sparkContext: SparkContext? = null
    private var selectionSheet: SingleOptionSelectionSheet? = null
    /**
     * Stays true until showContent finds a non-zero eventId; hideView and showSelectionSheet
     * report it to mobService.
     */
    private var isEmptyEvent = true
    /**
     * Filled by fetchEventList and by onReceiveEvent, which puts newly created events at index 0;
     * sheet option indexes refer to this list.
     */
    private val events = mutableListOf<LiveEventModule>()
    /**
     * Receives ids only from onReceiveEvent; hideView reports whether the current event id is
     * among them.
     */
    private val shownEventIds = mutableSetOf<String>()
    /**
     * This and animStickerView are separate instances: this one sits inside containerLayout, the
     * other sits directly in this view.
     */
    val liveEventCountDownStickerView by lazy { AnimStickerView(context) }
    private val animStickerView by lazy { AnimStickerView(context) }
    val mobService: LiveEventStickerMobService? by lazy { stickerConfig.mobServiceProvider() }

    /**
     * Recomputed on each read: on API 30 and above with an activity it uses the current window
     * bounds, otherwise ScreenUtils.
     */
    private val screenWidth: Int
        get() {
            val activity = context.findActivity()
            return if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds.width()
            } else {
                ScreenUtils.getScreenWidth(context)
            }
        }

    fun bind(
        stickerModel: LiveEventCountDownStickerModel,
        resultCallback: () -> Point,
        lifecycleOwner: LifecycleOwner
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.stickerModel = stickerModel
        // Both containers start from full copies of stickerModel, so later puts do not change the
        // model passed in; this copy fixes the 12th argument to true, while the edit copy keeps
        // stickerModel.editable there.
        this.stateContainer = StateContainer(
            stickerModel.copy(
                stickerModel.baseStickerModel,
                stickerModel.title,
                stickerModel.endTime,
                stickerModel.lastEditTime,
                stickerModel.subscribeNum,
                stickerModel.subscribe,
                stickerModel.textAlreadyExpired,
                stickerModel.textTobeSubscribed,
                stickerModel.textAlreadySubscribed,
                stickerModel.maxLine,
                true,
                true,
                false,
                stickerModel.eventId,
                stickerModel.isDefaultTitle,
            )
        )
        this.editStateContainer = StateContainer(
            stickerModel.copy(
                stickerModel.baseStickerModel,
                stickerModel.title,
                stickerModel.endTime,
                stickerModel.lastEditTime,
                stickerModel.subscribeNum,
                stickerModel.subscribe,
                stickerModel.textAlreadyExpired,
                stickerModel.textTobeSubscribed,
                stickerModel.textAlreadySubscribed,
                stickerModel.maxLine,
                true,
                stickerModel.editable,
                false,
                stickerModel.eventId,
                stickerModel.isDefaultTitle,
            )
        )
        setBackgroundColor(ThemeUtils.getThemeColor(R.attr.a0j, context))
        // Inflates the layout into this view, so the findViewById calls below resolve inside it.
        ViewUtils.inflateView(ViewUtils.getLayoutInflater(context), R.layout.d_r, this, true)

        containerLayout = findViewById<FrameLayout>(R.id.mdl)
        alphaLayout = findViewById<FrameLayout>(R.id.mdo)

        hintTextView = findViewById(R.id.mdm)
        bottomTextView = findViewById(R.id.z1g)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        // The countdown view goes in containerLayout, so setStickerBottomMargin and
        // getStickerContainerTranslationY act on it through that container.
        containerLayout.addView(liveEventCountDownStickerView, layoutParams)
        addView(animStickerView, layoutParams)
        // Both views start INVISIBLE, and the monitor is told the old and new visibility;
        // visibility later follows each container's visible flag.
        val stickerViewVisibility = liveEventCountDownStickerView.visibility
        liveEventCountDownStickerView.visibility = View.INVISIBLE
        ViewVisibilityMonitor.onVisibilityChanged(stickerViewVisibility, View.INVISIBLE, liveEventCountDownStickerView)
        val animViewVisibility = animStickerView.visibility
        animStickerView.visibility = View.INVISIBLE
        ViewVisibilityMonitor.onVisibilityChanged(animViewVisibility, View.INVISIBLE, animStickerView)
        liveEventCountDownStickerView.bind(lifecycleOwner, stateContainer)
        animStickerView.bind(lifecycleOwner, editStateContainer)

        // bottomTextView may be missing from the layout; when present, a tap opens the event
        // selection like a tap on the sticker.
        bottomTextView?.let {
            ViewUtils.setClickListener(it, View.OnClickListener { selectCurrentEvent() })
        }

        // The sticker's listener is layered: selectCurrentEvent, optionally wrapped when
        // ClickWrapperSwitch is enabled, then wrapped for tracking.
        val clickListener = View.OnClickListener { selectCurrentEvent() }
        val wrappedListener: View.OnClickListener =
            if (ClickWrapperSwitch.enabled) ClickListenerWrapper(clickListener) else clickListener
        val trackingListener = TrackingClickListener(wrappedListener)
        // In offline mode the injector is applied to the countdown view before its click listener
        // is set.
        if (OfflineModeChecker.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(liveEventCountDownStickerView)
        }
        liveEventCountDownStickerView.setOnClickListener(trackingListener)
        this.resultCallback = resultCallback
    }

    override fun onShow() {
        // Swaps which copy is visible: the editing copy is hidden and the placed sticker shown.
        editStateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)
        stateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = true)) }, true)
        updateHintPosition(animStickerView)
        // Events are loaded only while the list is empty; the fetch runs on IO and the selection
        // on Main because it touches views. If the fetch adds nothing, selectCurrentEvent opens
        // the event page instead.
        if (events.isEmpty()) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                fetchEventList()
                withContext(Dispatchers.Main) {
                    selectCurrentEvent()
                }
            }
        } else {
            selectCurrentEvent()
        }
    }

    override fun hideView() {
        val previousVisibility = visibility
        visibility = View.GONE
        ViewVisibilityMonitor.onVisibilityChanged(previousVisibility, View.GONE, this)
        editStateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)
        stateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)
        // The model handed back combines stickerModel's base model and texts with the edited
        // title, times, eventId and isDefaultTitle from stateContainer, with the 11th and 13th
        // arguments fixed to false and true.
        stickerEditListener?.updateModel(
            stickerModel.copy(
                stickerModel.baseStickerModel,
                stateContainer.value.title,
                stateContainer.value.endTime,
                stateContainer.value.lastEditTime,
                stickerModel.subscribeNum,
                stickerModel.subscribe,
                stickerModel.textAlreadyExpired,
                stickerModel.textTobeSubscribed,
                stickerModel.textAlreadySubscribed,
                stickerModel.maxLine,
                false,
                stickerModel.editable,
                true,
                stateContainer.value.eventId,
                stateContainer.value.isDefaultTitle,
            ),
            false,
        )
        // Each hideView counts one showing of the hint; once the count reaches 3,
        // updateHintPosition keeps the hint hidden.
        val showHintTime = kevaHolder.repo.getInt("live_event_count_down_hint_show_time", 0)
        kevaHolder.repo.storeInt("live_event_count_down_hint_show_time", showHintTime + 1)
        ViewUtils.setViewVisibility(hintTextView, View.GONE)
        setBottomMargin(0)

        // An eventId of 0 becomes "0". endTime is divided by 1000 before the remaining time is
        // computed, so 90000 becomes 90.
        val eventId = stateContainer.value.eventId.toString()
        mobService?.showReminder(
            reminderNeededTime = LiveEventTimeUtils.getRemainingTime(stateContainer.value.endTime / 1000L),
            shownRecentlyOrLivePage = eventId in shownEventIds,
            addNewlyOrCombined = isEmptyEvent,
            eventId = eventId,
        )
    }

    override fun dismissEditing() {
        stickerEditListener?.setVisible(true)
    }

    override fun setStickerBottomMargin(bottomMargin: Int) {
        // The safe cast leaves layoutParams null when the container's params are not margin
        // params, and that null is passed on unchanged.
        val layoutParams = (containerLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            this.bottomMargin = bottomMargin
        }

        ViewUtils.updateLayoutParams(
            view = containerLayout,
            layoutParams = layoutParams,
        )
    }

    override fun getAlphaView(): FrameLayout = alphaLayout

    override fun getStickerContainerTranslationX(): Float = 0f

    override fun getStickerContainerTranslationY(): Float {
        // Gives the offset between the container's vertical center and this view's, using integer
        // halves; a container spanning 100 to 300 in a view spanning 0 to 1000 gives 200 - 500 =
        // -300.
        return ((containerLayout.bottom + containerLayout.top) / 2 - (top + bottom) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        // Uses the model from bind, not the edited state: for example centerY 300, translateY 50
        // and containerTop 100 in a view spanning 0 to 1000 give 450 - 500 = -50.
        val stickerCenterY = stickerModel.baseStickerModel.centerY + stickerModel.baseStickerModel.translateY

        return stickerCenterY + stickerModel.baseStickerModel.containerTop - (top + bottom) / 2
    }

    fun exitEditing(fromUser: Boolean) {
        // Closes any open event page and selection sheet before the edited values are copied back.
        sparkContext?.getSparkView()?.close()
        selectionSheet?.dismissAllowingStateLoss()
        stateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)
        // Copies the chosen title, endTime, eventId and isDefaultTitle into the editing copy so it
        // matches what was picked.
        editStateContainer.put(
            {
                it.copy(
                    title = stateContainer.value.title,
                    endTime = stateContainer.value.endTime,
                    eventId = stateContainer.value.eventId,
                    isDefaultTitle = stateContainer.value.isDefaultTitle,
                )
            },
            true,
        )
        Js2NativeEventBus.unregister("live_event_create_result", this)
        editStateContainer.put({ it.copy(lastEditTime = stateContainer.value.lastEditTime) }, true)
        stateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(rotation = 0f)) }, true)
        // With no linked event, the editing copy falls back to the default title.
        if (stateContainer.value.eventId == 0L) {
            editStateContainer.put({ it.copy(isDefaultTitle = true) }, true)
        }
        val baseStickerModel = stateContainer.value.baseStickerModel
        val editBaseStickerModel = editStateContainer.value.baseStickerModel
        // Animates from the placed sticker's geometry without rotation to the editing copy's
        // geometry at the original scale from bind.
        playExitAnimation(
            animStickerView,
            baseStickerModel.copy(rotation = 0f),
            editBaseStickerModel.copy(scale = stickerModel.baseStickerModel.scale),
        )
    }

    override fun setBottomMargin(bottomMargin: Int) {
        // This casts directly, unlike setStickerBottomMargin, so alphaLayout must have margin
        // layout params.
        val layoutParams = alphaLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        ViewUtils.updateLayoutParams(alphaLayout, layoutParams)
    }

    fun updateHintPosition(anchorView: View) {
        val showHintTime = kevaHolder.repo.getInt("live_event_count_down_hint_show_time", 0)
        // The hint is shown at most three times
        if (showHintTime >= 3) {
            ViewUtils.setViewVisibility(hintTextView, View.GONE)
            return
        }
        (hintTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Places the hint 8dp below the anchor in window coordinates: an anchor at y 400 with
            // height 200, at density 2, gives 400 + 200 + 16 = 616.
            val anchorViewLocation = IntArray(2).also { anchorView.getLocationInWindow(it) }
            topMargin = anchorViewLocation[1] + anchorView.height + 8.0.dpToPx(context)
            width = screenWidth
            ViewUtils.applyLayoutParams(hintTextView, this)
            ViewUtils.setViewVisibility(hintTextView, View.VISIBLE)
        }
    }

    fun openEventPage() {
        // The context is kept so exitEditing can close its view; the callback passed here does
        // nothing.
        sparkContext =
            LiveServiceLocator.getService(IHybridContainerService::class.java).createSparkContext(
                context = context,
                url = LiveEventPageLynxUrl.getLiveEventTimePickerSchema(),
                callback = { },
            )
    }

    suspend fun fetchEventList() {
        val userId = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID()
        val response =
            LiveServiceLocator.getService(ILiveEventService::class.java)
                .submitEventInfo(userId, 7, null, 50L, null, 2)
                ?.eventList

        // A null or empty response leaves the list unchanged. Results are appended, and nothing
        // here clears the list.
        if (!response.isNullOrEmpty()) {
            events.addAll(response)
        }
    }

    fun showContent() {
        val previousVisibility = visibility
        visibility = View.VISIBLE
        ViewVisibilityMonitor.onVisibilityChanged(previousVisibility, View.VISIBLE, this)
        ViewAttachTracker.tagView(liveEventCountDownStickerView)
        // Resets any offset left on the placed sticker before editing starts.
        liveEventCountDownStickerView.translationX = 0f
        ViewAttachTracker.tagView(liveEventCountDownStickerView)
        liveEventCountDownStickerView.translationY = 0f
        // With no event linked at bind time, the editing copy takes its endTime from the model
        // passed to bind.
        if (stickerModel.eventId == 0L) {
            editStateContainer.put({ it.copy(endTime = stickerModel.endTime) }, true)
        }
        editStateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = true)) }, true)
        stateContainer.put({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = false)) }, true)
        // Animates from the editing copy's geometry to the placed sticker's geometry without
        // rotation.
        bindAnimSticker(
            stickerView = animStickerView,
            oldModel = editStateContainer.value.baseStickerModel,
            newModel =
                stateContainer
                    .value
                    .baseStickerModel.copy(rotation = 0f),
        )
        // Registered here and unregistered in exitEditing, so onReceiveEvent gets creation results
        // only while editing.
        Js2NativeEventBus.register("live_event_create_result", this)
        isEmptyEvent = stateContainer.value.eventId == 0L
        // The bottom text is shown only when no event is linked, offering a way to pick one.
        if (isEmptyEvent) {
            bottomTextView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
        } else {
            bottomTextView?.let { ViewUtils.setViewVisibility(it, View.GONE) }
        }
    }

    fun selectCurrentEvent() {
        if (events.isEmpty()) {
            openEventPage()
            return
        }

        val previousSelectedId = stateContainer.value.eventId
        // Ids are stored as strings and compared after parsing to Long; a missing or non-numeric
        // id never matches, and no match gives -1.
        val selectedPosition = events.indexOfFirst { it.id?.toLongOrNull() == previousSelectedId }
        showSelectionSheet(position = selectedPosition)
    }

    fun showSelectionSheet(position: Int = -1, needListChanged: Boolean = false) {
        selectionSheet =
            LiveEventSheetHelper.showEventSelectionSheet(
                context = context,
                options = events,
                needEditButton = false,
                marginBottom = 0f,
                selectedPosition = position,
                peeked = { },
                optionSelected = { selectedIndex ->
                    val eventId = events[selectedIndex].id?.toLongOrNull() ?: 0L
                    stateContainer.put({ it.copy(eventId = eventId) }, true)
                },
                titleClick = { openEventPage() },
                afterSheetDismissed = { selectionSheet = null },
            ).apply {
                // Once the sheet is resumed, alphaLayout's bottom margin is set to the sheet's
                // height so content sits above it.
                lifecycleScope.launchWhenResumed {
                    view?.let { setBottomMargin(it.height) }
                }
            }

        // Status is reported on each open except when the sheet is reopened after a failed
        // creation.
        if (!needListChanged) {
            mobService?.setStatus(events.size, isEmptyEvent)
        }
    }

    override fun onReceiveEvent(event: Js2NativeEvent) {
        if (event.eventName != "live_event_create_result") {
            return
        }
        val payload = event.payload ?: return
        // A result of 1 means an event was created: it is placed first, the sheet reopens with it
        // selected, and its id is recorded (an empty string if it has none).
        if (JsonUtils.getInt(payload, "result", 0) == 1) {
            val module = LiveEventParser2.parseLiveEvent(payload) ?: return
            ListProtector.add(events, 0, module)
            showSelectionSheet(0)
            shownEventIds.add(module.id.orEmpty())
        } else if (events.isNotEmpty()) {
            showSelectionSheet(needListChanged = true)
        }
    }
}
