/*
 * Sets up the sound toggle for a post-mode page. On construction it restores a saved mute choice
 * into the page view model. It then hides the sound icon when the post has no music, or shows it
 * and wires a click handler and an observer that keep the icon in step with the page's auto-play
 * flag. A click flips that flag based on the player's current voice state and, when the gated
 * explore path is active, saves it to MusicMuteStore, where setupUI reads it back later. The view
 * is its own lifecycle owner and subscription receiver, takes its lifecycle from the model's host,
 * and passes every subscription overload to SubscribeHelper.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * The lint check is silenced because the only constructor takes a model and a player, so the view
 * is built in code and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
open class PostModeSoundView(
    context: Context,
    model: PostModeModel,
    player: PlayerManager,
) : ConstraintLayout(context), BaseActualView {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this field and
     * player are assigned before the init block calls setupUI, which reads them.
     */
    @JvmField
    val model: PostModeModel = model

    @JvmField
    val player: PlayerManager = player

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): SubscriptionReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<SubscriptionReceiver> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    /**
     * The lifecycle comes from the model's host, so observers registered with this view, such as
     * the isSharingData observer in setupUI, follow the host's lifecycle rather than the view's
     * attach state.
     */
    override fun getLifecycle(): Lifecycle = model.getHostLifecycle()

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        getActualLifecycleOwner()
        return this
    }

    fun getPostModeModel(): PostModeModel = model

    override fun getReceiverForHostVM(): SubscriptionReceiver? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Returns true only when the event type is "homepage_explore" and at least one of the two
     * gates is on; a null detailParams makes the comparison false.
     */
    fun isMuteAvailable(): Boolean {
        // 只有在 homepage_explore 并且 AB 打开的时候才走这个逻辑
        val params: PostModeDetailParams? = model.detailParams
        return params?.eventType == "homepage_explore" &&
            (FeatureGateB2.isEnabled() || ExperimentGate2.isEnabled())
    }

    /**
     * A filtered post only shows a toast and leaves the state unchanged; if fullPageViewModel is
     * null, the click does nothing at all.
     */
    fun onSoundClick(view: View) {
        if (AwemeFilter7.isAwemeFiltered(model.aweme)) {
            val toastBuilder = ToastBuilder6(view)
            toastBuilder.setText(R.string.mlh)
            toastBuilder.show()
        } else {
            val fullPageViewModel: PostModeFullPageViewModel? = model.fullPageViewModel
            fullPageViewModel?.let {
                SubscribeHelper.withState(it) {
                    val aweme = model.aweme
                    // The new auto-play value is the inverse of the player's voice state: with the
                    // voice on, the click logs a mute and calls setAutoPlayAllowed(false).
                    val auto = player.isSelfVoiceOn()
                    if (auto) {
                        // Both branches use !!, so a null detailParams or aweme throws at this
                        // point.
                        MusicFeedbackLogger2.log(MusicFeedbackLogger2.ACTION_CLICK_MUTE_MUSIC, model.detailParams!!.enterFrom, aweme!!)
                    } else {
                        MusicFeedbackLogger2.log(MusicFeedbackLogger2.ACTION_CLICK_UNMUTE_MUSIC, model.detailParams!!.enterFrom, aweme!!)
                    }
                    model.pageViewModel.setAutoPlayAllowed(!auto)
                    // hasAutoPlayed is cleared together with the flag change, the same pairing
                    // setupUI uses when it restores a saved choice.
                    model.pageViewModel.hasAutoPlayed = false
                    // The value is saved only on the gated path; on the FeatureGateB2 path,
                    // setupUI later reads it back through isMuteAvailableMute.
                    if (isMuteAvailable()) {
                        MusicMuteStore.saveIsMuteAvailableMute(!auto)
                    }
                }
            }
        }
    }

    /**
     * true selects the crossed-out speaker icon and false the plain speaker icon, both with the
     * same tint attribute; when the explore page and muteUiOpt are both on, the icon is fixed at
     * 16 dp square and gets a built background instead of the static drawable.
     */
    fun updateIcon(view: View, isSoundOn: Boolean) {
        val iconView = view as TuxIconView
        val params: PostModeDetailParams? = model.detailParams
        val isEventTypeHomePage = params?.eventType == "homepage_explore"
        val isBackGroundEnable = isEventTypeHomePage && FeatureFlag7.muteUiOpt.value
        val height = 16
        val width = 16
        val attrId = R.attr.e5
        if (isSoundOn) {
            val iconSpec = IconSpec()
            iconSpec.iconRes = R.raw.icon_speaker_x_mark_fill_ltr
            iconSpec.tintAttr = attrId
            if (isBackGroundEnable) {
                iconSpec.iconWidth = width.dp().roundToPixel()
                iconSpec.iconHeight = height.dp().roundToPixel()
            }
            iconView.setTuxIcon(iconSpec)
        } else {
            val iconSpec = IconSpec()
            iconSpec.iconRes = R.raw.icon_speaker_2_fill_ltr
            iconSpec.tintAttr = attrId
            if (isBackGroundEnable) {
                iconSpec.iconWidth = width.dp().roundToPixel()
                iconSpec.iconHeight = height.dp().roundToPixel()
            }
            iconView.setTuxIcon(iconSpec)
            // Only the false branch does this: it creates the shared wrapper while the holder is
            // empty, so the first context passed is kept and later calls reuse that instance, then
            // it initializes audio and refreshes the model.
            if (model.needsAudioInit()) {
                val audioContext = model.getContextForAudio()
                // 懒加载共享的音频管理实例
                if (AudioManagerHolder.manager == null) {
                    AudioManagerHolder.manager = AudioManagerWrapper(audioContext)
                }
                val manager = AudioManagerHolder.manager
                manager?.initAudio(audioContext)
                model.refreshAudio()
            }
        }
        if (isBackGroundEnable) {
            val builder = GradientDrawableBuilder()
            builder.backgroundColorRes = R.attr.yp
            // The stroke width reuses the 16 dp height value and passes the dp() result directly,
            // without roundToPixel.
            builder.strokeWidth = height.dp()
            iconView.background = builder.build(iconView.context)
        } else {
            iconView.setBackgroundResource(R.drawable.d1m)
        }
    }

    /**
     * This may return null; setupUI then skips every call on the icon through safe calls.
     */
    open fun getSoundIcon(): TuxIconView? = model.soundIcon()

    private fun setupUI() {
        if (isMuteAvailable()) {
            // ExperimentGate2 takes priority: "has_last_music_muted" marks that a value was saved.
            // For example, if it is true and "last_music_muted" is true, the result is true; if it
            // is absent, the result is null. Otherwise FeatureGateB2 reads the saved field, and
            // with neither gate the result is null.
            val isTargetMute: Boolean? = if (ExperimentGate2.isEnabled()) {
                val keva: Keva = MusicMuteStore.keva
                if (keva.getBoolean(MusicMuteStore.buildKey("has_last_music_muted"), false)) {
                    keva.getBoolean(MusicMuteStore.buildKey("last_music_muted"), false)
                } else {
                    null
                }
            } else if (FeatureGateB2.isEnabled()) MusicMuteStore.isMuteAvailableMute else null
            // A null result leaves the page view model untouched; a non-null value is passed
            // directly as the auto-play flag.
            isTargetMute?.let {
                val pageViewModel: PostModePageViewModel = model.pageViewModel
                pageViewModel.hasAutoPlayed = false
                pageViewModel.setAutoPlayAllowed(isTargetMute)
            }
        }
        // 这里处理没有声音的content
        val soundView = getSoundIcon()
        val aweme: Aweme? = model.aweme
        // A photo-mode post without music hides the icon and gets no listener, observer or show
        // log; a null aweme falls through to the visible branch.
        if (aweme != null && PhotoModeImageUtils.isPhotoModeWithoutMusic(aweme)) {
            soundView?.updateVisibility(View.GONE)
        } else {
            soundView?.updateVisibility(View.VISIBLE)
            // If the params are not MarginLayoutParams, this evaluates to null and
            // setLayoutParamsSafe receives null.
            val layoutParams = (soundView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = 12.dp().roundToPixel()
            }
            soundView?.setLayoutParamsSafe(layoutParams)
            // A scale of -1 flips the icon horizontally for right-to-left layouts.
            soundView?.setMirrored(if (isRtl()) -1f else 1f)
            soundView?.setClickListener {
                onSoundClick(it)
            }
            val isFiltered = AwemeFilter7.isAwemeFiltered(model.aweme)
            // A filtered post always starts with the true icon, whatever the auto-play flag is.
            if (model.pageViewModel.isAutoPlayAllowed || isFiltered) {
                soundView?.let { updateIcon(it, true) }
            } else {
                soundView?.let { updateIcon(it, false) }
            }
            // While data is being shared, the true icon is forced; once sharing ends, the icon
            // follows the auto-play flag again.
            model.pageViewModel.isSharingData.observe(this) {
                if (it) {
                    soundView?.let { icon -> updateIcon(icon, true) }
                } else {
                    soundView?.let { icon -> updateIcon(icon, model.pageViewModel.isAutoPlayAllowed) }
                }
            }
            val detailParams: PostModeDetailParams? = model.detailParams
            val isEventTypeHomePage = detailParams?.eventType == "homepage_explore"
            // The show event is logged only on the explore page with muteUiOpt on and a present
            // icon. Detail params are re-read inside the posted block, and each missing field is
            // sent as an empty string.
            if (isEventTypeHomePage && FeatureFlag7.muteUiOpt.value && soundView != null) {
                HandlerHook.viewPost(soundView) {
                    val p = model.detailParams
                    MusicMuteLogger.logEvent(
                        event = "photo_mode_mute_show",
                        authorId = p?.authorId ?: "",
                        awemeId = p?.awemeId ?: "",
                        enterFrom = p?.enterFrom ?: "",
                        groupId = p?.groupId ?: "",
                        requestId = p?.requestId ?: ""
                    )
                }
            }
        }
    }

    /**
     * setupUI runs during construction, so the icon is configured and the observer registered
     * before the view is attached anywhere.
     */
    init {
        setupUI()
    }

    /**
     * Each subscription overload is final and passes this view to SubscribeHelper as the receiver;
     * the two-property variant takes its arguments in a different order, with the model first and
     * the properties last.
     */
    final override fun <S : UiState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (SubscriptionReceiver, A) -> Unit,
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeOne(this, model, prop1, config, onError, subscriber)

    final override fun <S : UiState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: StateFunction3<in SubscriptionReceiver, in A, in B, Unit>,
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeTwo(model, this, config, onError, subscriber, prop1, prop2)

    final override fun <S : UiState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: StateFunction4<in SubscriptionReceiver, in A, in B, in C, Unit>,
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribeThree(this, model, prop1, prop2, prop3, config, onError, subscriber)

    final override fun <S : UiState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: StateFunction5<in SubscriptionReceiver, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    final override fun <S : UiState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: StateFunction6<in SubscriptionReceiver, in A, in B, in C, in D, in E, Unit>,
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribeFive(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    /**
     * This overload has the same single-property shape but goes to SubscribeHelper's async
     * variant.
     */
    final override fun <S : UiState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (SubscriptionReceiver, A) -> Unit,
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    /**
     * This overload subscribes to the whole state object rather than to selected properties.
     */
    final override fun <S : UiState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (SubscriptionReceiver, S) -> Unit,
    ): SubscriptionHandle = SubscribeHelper.subscribe(this, model, config, onError, subscriber)
}
