/*
 * Lists live background effects in a four-column grid, backed by a BgEffectViewModel and a
 * BgEffectAdapter. Construction inflates the layout, wires the list and starts a spinning loading
 * indicator. onDialogShow picks the view model's consumer key, launches a BgEffectStateObserver on
 * the fragment's lifecycleScope and registers the adapter on data channels, which onDialogDismiss
 * passes to VF2 again. Solo mode swaps in its own listeners and an EffectBoardDelegate, and the
 * new layout, possible only in solo mode, reports the panel height on LiveDialogStatusChannel.
 */
package app.ui

import Y.PanelClickListener

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.bytedance.android.live.broadcast.api.LiveBgDialogChannel
import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastSceneGlobalChannel
import com.bytedance.android.livesdk.dataChannel.GreenScreenCreatorBlockChannel
import com.bytedance.android.livesdk.dataChannel.LiveDialogStatusChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import com.bytedance.android.livesdk.model.ShareBgSoloEffectChannel
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AwS565S0100000_3
import kotlin.jvm.internal.AwS600S0100000_3

class LiveBackgroundEffectPanel(
    val context: Context,
    channel: DataChannel?,
    val panelMode: String,
    clickListener: View.OnClickListener,
    effectChangeListener: EffectChangeListener?,
    selectedResourceId: String?,
    val isPortrait: Boolean,
) : DialogView, View.OnLayoutChangeListener {

    var channel = channel
    var clickListener = clickListener
    var effectChangeListener = effectChangeListener
    var selectedResourceId = selectedResourceId
    val isMulti = panelMode == "multi"
    val soloEnabled = EffectModeChecker.isSoloMode(panelMode)
    /**
     * Set on each onDialogForeground and read on dismiss to measure stay time; null until the
     * first foreground.
     */
    var lastForegroundTime: Long? = null
    val rootView = ViewUtils2.inflateView(R.layout.fza, ViewUtils2.getRootView(context), null)
    val emptyView = rootView.findViewById<View>(R.id.ofp)
    val loadingView = rootView.findViewById<View>(R.id.bn7)
    val contentView = rootView.findViewById<ViewStub>(R.id.bn6).inflate()
    val effectList = contentView.findViewById<CoHostRecyclerView>(R.id.ejo)
    val titleView: TextView? = contentView.findViewById(R.id.wxh)
    val loadingContainer: View = contentView.findViewById(R.id.n40)
    val emptyContainer: View = contentView.findViewById(R.id.gy2)
    val loadingIndicator: View = loadingContainer.findViewById(R.id.vh7)
    val stubContainer = rootView.findViewById<ViewGroup>(R.id.view_stub)
    val viewModel = createProvider(BgEffectViewModelFactory(LiveBackgroundRepository("livebackground"), SearchEffectRepository())).get(BgEffectViewModel::class.java)
    var selectedEffect: LiveEffect? = null
    val layoutManager = GridLayoutManager(context, 4)
    val adapter = BgEffectAdapter(channel, panelMode, viewModel)
    var spanCount = 0
    var effectStats: EffectListController? = null
    var panelHelper: BackgroundEffectView? = null
    var pauseController: ViewImpressionTracker2? = null
    /**
     * Last height sent on LiveDialogStatusChannel; zero until a height is reported, and reset to
     * zero on dismiss so the next show reports again.
     */
    var lastPanelHeight: Int = 0

    init {
        this.adapter.applyCallback = AwS565S0100000_3(this, 294)
        this.spanCount = 3
        val boardDelegate = EffectBoardDelegate(this)
        val headerTitle = rootView.findViewById<TextView>(R.id.title)
        // Not solo uses p4u, solo with the new layout uses vfd, plain solo uses oha.
        headerTitle.setText(ResourceUtils4.getStringResource(when {
            !soloEnabled -> R.string.p4u
            isNewLayoutEnabled() -> R.string.vfd
            else -> R.string.oha
        }))
        // The empty container gets its click handler now but stays hidden until updateEmptyState
        // finds no effects.
        ViewUtils2.setOnClick(PanelClickListener(this, 74), emptyContainer)
        ViewUtils.setGone(emptyContainer)
        startLoadingAnimation()
        // Example: where 294dp is 882px, a 1080px-wide screen gives (1080 - 882) / 3 = 66px,
        // handed to the decoration with the 14dp spacing and four columns.
        val initialEffectWidth = (ResourceUtils4.getScreenWidth() - ResourceUtils4.dpToPx(294f).toInt()) / 3
        val spacing = ResourceUtils4.dpToPx(14f).toInt()
        spanCount = effectList.getHeight() / (ResourceUtils4.dpToPx(60f).toInt() + spacing)
        effectList.addItemDecoration(GridSpacingDecoration9(4, spacing, initialEffectWidth))
        effectList.setHasFixedSize(true)
        effectList.setAdapter(adapter)
        effectList.setLayoutManager(layoutManager)
        effectList.setItemAnimator(null)
        // Solo mode replaces the listeners given to the constructor, and only here is panelHelper
        // set, so the panelHelper calls in show and dismiss do nothing otherwise.
        if (soloEnabled) {
            this.effectChangeListener = BackgroundEffectChangeHandler(this)
            // Held through a WeakReference, so the global holder does not keep the handler, or the
            // panel it captures, reachable.
            BgEffectListenerHolder.listenerRef = WeakReference(this.effectChangeListener)
            this.clickListener = PanelClickListener(this, 75)
            panelHelper = boardDelegate
        }
        ViewUtils2.bindClick(rootView.findViewById<ImageView>(R.id.dnx), PanelClickListener(this, 76))
        pauseController = ViewImpressionTracker2(1, 0.0, effectList, AwS600S0100000_3(this, 63))
        adapter.listener = effectStats
        if (isNewLayoutEnabled()) {
            ViewUtils.setGone(loadingView)
            emptyView.setBackgroundResource(R.drawable.ef9)
            contentView.setBackgroundResource(R.drawable.ef7)
        }
    }

    override fun getView(): View = rootView

    override fun onDialogShow(fragment: DialogFragment) {
        this.channel?.nU(LiveBgDialogChannel::class.java, true)
        // Solo mode always starts from a fresh default effect; otherwise whatever onEffectsLoaded
        // stored, possibly null, goes to the adapter.
        if (soloEnabled) {
            selectedEffect = EffectFactory.createDefault()
        }
        adapter.setCurrentEffect(selectedEffect)
        CoroutineBuilders.launchDefault(fragment.lifecycleScope, null, null, BgEffectStateObserver(this, null), 3)
        // Consumer key: "multi" when not solo, "solo_new" with the new layout (which also starts
        // listening for layout changes), else "solo".
        if (!soloEnabled) {
            viewModel.setEffectConsumer("multi", null)
        } else if (isNewLayoutEnabled()) {
            viewModel.setEffectConsumer("solo_new", null)
            rootView.addOnLayoutChangeListener(this)
        } else {
            viewModel.setEffectConsumer("solo", null)
        }
        panelHelper?.selectEffectById("livebackground")
        panelHelper?.attachToContainer(stubContainer)
        // Read once so the null check and both registrations use the same channel; these and the
        // global registration pass the adapter, as do the VF2 calls in onDialogDismiss.
        val activeChannel = adapter.channel
        if (activeChannel != null) {
            activeChannel.YF2(MultiLiveRTCLayoutChannel::class.java, adapter, AwS565S0100000_3(adapter, 354))
            activeChannel.ZF2(GreenScreenCreatorBlockChannel::class.java, adapter, AwS565S0100000_3(adapter, 355))
        }
        DataChannelGlobal.LLILLJJLI.YF2(BroadcastSceneGlobalChannel::class.java, adapter, AwS565S0100000_3(adapter, 356))
        // getSharedEffectChannel returns a channel only in solo mode; dismiss later calls
        // updateStatus(1) on it.
        getSharedEffectChannel()?.controller?.notifyStatus(0)
    }

    /**
     * A null lookup result stays null through the nullable cast; the result is also null when not
     * solo or when channel is null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSharedEffectChannel(): PlaybookEntity<SharedEffect>? =
        if (soloEnabled) channel?.cd0(ShareBgSoloEffectChannel::class.java) as PlaybookEntity<SharedEffect>? else null

    /**
     * Does nothing while the adapter holds any effect; with none, it stops the spinner and leaves
     * only the empty container visible.
     */
    fun updateEmptyState() {
        if (adapter.effects.isNotEmpty()) return
        ViewUtils.setVisible(emptyContainer)
        titleView?.let { ViewUtils.setGone(it) }
        loadingIndicator.clearAnimation()
        ViewUtils.setGone(loadingContainer)
        ViewUtils.setGone(effectList)
    }

    /**
     * Spins the indicator about its own centre, one turn per 2000 ms at constant speed; a repeat
     * count of -1 keeps it going until updateEmptyState clears it.
     */
    fun startLoadingAnimation() {
        ViewUtils.setVisible(loadingContainer)
        val rotation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.setDuration(2000L)
        rotation.setRepeatCount(-1)
        rotation.setInterpolator(LinearInterpolator())
        loadingIndicator.startAnimation(rotation)
    }

    override fun onDialogDismiss() {
        this.channel?.nU(LiveBgDialogChannel::class.java, false)
        // Stay time is now minus lastForegroundTime, e.g. 13500 - 10000 = 3500 ms; with no
        // foreground yet both sides read the clock, giving about 0.
        effectStats?.reportStayDuration((TimeUtils3.currentTimeMillis() - (lastForegroundTime ?: TimeUtils3.currentTimeMillis())).toInt())
        // Calls VF2 with the adapter on each channel used in onDialogShow, plus the adapter's
        // secondaryChannel.
        adapter.channel?.VF2(adapter)
        DataChannelGlobal.LLILLJJLI.VF2(adapter)
        adapter.let { it.secondaryChannel }?.VF2(adapter)
        panelHelper?.clearEffect("livebackground")
        if (isNewLayoutEnabled()) {
            rootView.removeOnLayoutChangeListener(this)
            // Reset so the first layout after the next show sends its height again; a
            // DialogRequest with false and height 0 follows.
            lastPanelHeight = 0
            EffectRepository2.setRoomId("livebackground")
            this.channel?.nU(LiveDialogStatusChannel::class.java, DialogRequest(false, 0, hashCode(), BizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL, PanelType2.STICKER_EFFECT_PANEL))
        }
        getSharedEffectChannel()?.controller?.updateStatus(1)
    }

    override fun interceptBackPress(): Boolean = false

    /**
     * While backgrounded, tracking pauses and the adapter locks selection; onDialogForeground
     * reverses both.
     */
    override fun onDialogBackground() {
        pauseController?.pauseTracking()
        adapter.isSelectionLocked = true
    }

    override fun onDialogForeground() {
        lastForegroundTime = TimeUtils3.currentTimeMillis()
        pauseController?.setTracking(true)
        adapter.isSelectionLocked = false
        adapter.refreshLockState()
    }

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (isNewLayoutEnabled()) {
            val currentHeight = rootView.getHeight()
            // Only a changed height is sent, e.g. 0 to 720 sends once and later layouts at 720
            // send nothing.
            if (lastPanelHeight != currentHeight) {
                lastPanelHeight = currentHeight
                channel?.nU(LiveDialogStatusChannel::class.java, DialogRequest(true, currentHeight, hashCode(), BizType.DIALOG_BIZ_SECONDARY_EFFECT_PANEL, PanelType2.STICKER_EFFECT_PANEL))
            }
        }
    }

    /**
     * Requires both the phase-2 setting and solo mode, reading the setting on each call.
     */
    fun isNewLayoutEnabled(): Boolean = LiveBroadcastBackgroundPhase2.enable() && soloEnabled

    companion object {
        // Picks the effect matching the preselected resource id once the list has loaded
        @JvmStatic
        fun onEffectsLoaded(panel: LiveBackgroundEffectPanel, result: EffectListEvent<LiveEffect>) {
            // First effect whose resourceId equals selectedResourceId by ==, so a null id matches
            // an effect with a null resourceId.
            var target: LiveEffect? = null
            for (effect in result.effects) {
                if (effect.resourceId == panel.selectedResourceId) {
                    target = effect
                    break
                }
            }
            panel.selectedEffect = target
            // Cleared before applying, so the adapter has no current effect when no match is
            // found.
            panel.adapter.setCurrentEffect(null)
            val head = panel.selectedEffect
            if (head != null) {
                panel.adapter.applyEffect(panel.context, head)
                return
            }
            val length = panel.selectedResourceId
            // A non-blank id with no match leaves selection empty and notifies nobody; a null or
            // blank id becomes an empty string and the listener gets onEffectChanged(null, null).
            if (length == null || length.isBlank()) {
                panel.selectedResourceId = ""
                val gatedListener = panel.effectChangeListener
                if (gatedListener != null) {
                    gatedListener.onEffectChanged(null, null)
                }
            }
        }
    }
}
