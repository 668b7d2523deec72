/*
 * Runs the ad mask for one feed item. initialize builds an AdMaskContainer and a FeedAdViewHolder,
 * each reaching back to this presenter through a proxy. onBind registers the container on the
 * event bus for mask ads and styles the card views. handleMaskEvent takes the container's events
 * and routes them into dismissMask or animateMaskOut. maskShown gates the fade-out so it runs once
 * per shown mask, and hideContainer, onMaskDismissed and onUnbind unregister the container.
 * initialize must come before the other calls, because maskContainer and cardHolder are lateinit.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.ies.ugc.aweme.commercialize.scene.api.IAdSceneService
import com.ss.android.ugc.aweme.api.component.mask.delegate.ICommerceMaskCallBack
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

class AdMaskPresenter(
    itemParams: AdMaskItemParams
) : AdMaskLifecycle {
    private val host: AdCardContext = itemParams
    private val aweme: Aweme by DependencyResolver(itemParams::getAweme)
    private val container: View by DependencyResolver(host.adMaskItemParam::getMaskContainer)
    private val callback: ICommerceMaskCallBack by DependencyResolver(host.adMaskItemParam::getIsVisible)
    private val dataCenter: DataCenter? by DependencyResolver(host.adMaskItemParam::getDataCenter)
    /**
     * The logger and the scene service are built only on their first value access.
     */
    private val logger: DeferredValue2<BaseAdLogger> =
        LazyFactory2.of { AdStoryMaskEventLogger(aweme, "") }
    private val adSceneService: DeferredValue2<IAdSceneService> =
        LazyFactory2.of { getBestAdSceneService() }

    private lateinit var cardHolder: FeedAdViewHolder
    private lateinit var maskContainer: AdMaskContainer
    /**
     * animateMaskOut proceeds only while this is true and clears it first.
     */
    var maskShown = false
    override fun getHost(): Any = host

    override fun initialize() {
        AdMaskContainer(maskLifecycle = AdMaskComponentProxy(this)).let {
            it.initialize()
            maskContainer = it
        }

        FeedAdViewHolder(AdCardPresenter(this)).let {
            it.initialize()
            cardHolder = it
        }
    }

    override fun onBind() {
        // Only mask ads register here, but onUnbind unregisters in every case.
        if (AdUtils2.isMaskAd(aweme)) {
            EventBusHelper.register(maskContainer)
        }


        // Every optional card part is hidden first; the style-specific bind calls below decide
        // what is filled in.
        cardHolder.run {
            ViewUtils5.setVisibility(android.view.View.GONE, avatar)
            ViewUtils5.setVisibility(android.view.View.GONE, authorName)
            ViewUtils5.setVisibility(android.view.View.GONE, descriptionView)
            ViewUtils5.setVisibility(android.view.View.GONE, ratingBackground)
            ViewUtils5.setVisibility(android.view.View.GONE, ratingIcon)
            ViewUtils5.setVisibility(android.view.View.GONE, ratingStars)
            ViewUtils5.setVisibility(android.view.View.GONE, ratingDivider)
            ViewUtils5.setVisibility(android.view.View.GONE, labelView)
            ViewUtils5.resetLayoutParams(cardView(), cardView().getLayoutParams())
            labelText.apply {
                text = styleInfo().text
                background = GradientDrawable().apply {
                    setColor(styleInfo().backgroundColor)
                    // The corner radius is 8 dp on compact devices and 2 dp otherwise.
                    cornerRadius = DpConverter2.toPx(
                        if (DeviceConfig.isCompact()) 8 else 2
                    ).toFloat()
                }
                // Text colour is applied only when the style supplies one; otherwise the label
                // keeps its current colour.
                styleInfo().textColor?.let {
                    labelText.setTextColor(it)
                }
            }
            // Type 1 uses a drawable background. Other types use a themed colour, taking the
            // current activity as context when rootView has none; if neither resolves, the
            // background is left unchanged.
            if (AdOverlayConfigHelper.getBackgroundStyleType(aweme2) == 1) {
                rootView.setBackgroundResource(R.drawable.aio)
            } else {
                val context = rootView.context ?: CompatAccountFacade.getCurrentActivity()
                context?.let {
                    ThemeAttrResolver2.resolveColor(R.attr.nt, it)?.let { backgroundColor ->
                        rootView.setBackgroundColor(backgroundColor)
                    }
                }
            }
            actionButton.apply {
                if (this is TextView) {
                    // A null or empty custom label falls back to the string resource.
                    text =
                        if (TextUtils.isEmpty(AdOverlayConfigHelper.getCustomLabel(aweme2))) {
                            ApplicationProvider.getAppContext().getString(R.string.ixd)
                        } else {
                            AdOverlayConfigHelper.getCustomLabel(aweme2)
                        }
                }
            }

            // Type 0 binds tags only, and type 2 binds rating, avatar and author name. Type 1 and
            // any unknown type bind everything.
            when (styleInfo().type) {
                0 -> bindTags()
                1 -> bindAll()
                2 -> {
                    bindRating()
                    bindAvatar()
                    bindAuthorName()
                }

                else -> bindAll()
            }
        }
    }

    override fun onUnbind() {
        EventBusHelper.unregister(maskContainer)
    }

    /**
     * The container turns this into the preview stage viewDisappeared; notifyViewAppeared gives
     * viewAppeared.
     */
    fun notifyViewDisappeared() {
        maskContainer.updateState(LoadStateIdle)
    }

    fun notifyViewAppeared() {
        maskContainer.updateState(LoadStateReady)
    }

    /**
     * The ecommerce notify is dispatched every time. An excluded aweme sets exclude flag 1, fades
     * out without play-next and asks for the story sub-video; any other aweme fades out with the
     * given playNext.
     */
    fun dismissMask(playNext: Boolean) {
        dataCenter?.dispatch(null, "ad_mask_ecommerce_notify")
        if (AdExclusionChecker.isExcluded(aweme)) {
            AdExclusionChecker.setExcludeFlag(1)
            animateMaskOut(false)
            dataCenter?.dispatch(null, "ad_play_story_sub_video")
        } else
            animateMaskOut(playNext)
    }

    /**
     * MaskConvertEvent only sets the story flag, and MaskEventNone dismisses with play-next. For a
     * non-excluded aweme it also reports the close to the scene service and sends mask event 3, 0.
     */
    fun handleMaskEvent(event: MaskEvent) {
        when (event) {
            MaskConvertEvent -> {
                AdExclusionChecker.storyMaskFlag = true
            }

            MaskEventNone -> {
                dismissMask(true)
                if (!AdExclusionChecker.isExcluded(aweme)) {
                    adSceneService.value.onMaskClosed()
                    AdFeedEventHelper.sendMaskEvent(3, 0, container.context, aweme)
                }
            }

            is CloseEvent -> {
                dismissMask(false)
                // The close is logged only for non-excluded awemes and closes not from Lynx, with
                // the event's refer set on the log.
                if (!AdExclusionChecker.isExcluded(aweme) && !event.fromLynx) {
                    val refer = event.refer
                    logger.value.logAd(AdMaskLogLabels.CLOSE) { it.refer = refer }
                }
            }

            is StoryMaskClicked -> {
                // The clicked story index becomes the exclude flag; the mask fades without
                // play-next and the sub-video is requested.
                AdExclusionChecker.setExcludeFlag(event.clickIndex)
                animateMaskOut(false)
                dataCenter?.dispatch(null, "ad_play_story_sub_video")
            }
        }
    }

    /**
     * Repeat calls are no-ops once maskShown is false. The callback learns playNext before a 150
     * ms fade to alpha 0, and hideContainer runs when the fade ends.
     */
    fun animateMaskOut(playNext: Boolean) {
        if (!maskShown)
            return
        maskShown = false
        callback.onPlayStateChanged(playNext)
        container.animate()
            .alpha(0f)
            .setDuration(150)
            .withEndAction { hideContainer() }
            .start()
    }

    /**
     * Runs as the fade's end action: it hides the container and stops bus delivery to it.
     */
    override fun hideContainer() {
        ViewUtils5.setVisibility(View.GONE, container)
        EventBusHelper.unregister(maskContainer)
    }

    /**
     * Fades without play-next, sends the ecommerce notify, and unregisters at once rather than
     * waiting for the fade's end action.
     */
    override fun onMaskDismissed() {
        animateMaskOut(playNext = false)
        dataCenter?.dispatch(null, "ad_mask_ecommerce_notify")
        EventBusHelper.unregister(maskContainer)
    }
}
