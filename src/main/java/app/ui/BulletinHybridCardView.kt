/*
 * Hosts one bulletin card's Lynx content inside a container built at construction: either a
 * code-built placeholder that takes the stub's place, or the stub's inflated layout. showWithDelay
 * picks one of three paths. It can reuse the attached Lynx view, take a ready view from the
 * ability, or register a HybridCardLoadCallback that later calls attachLynxView. attachLynxView,
 * handleLoadFailure and showErrorState share lynxView, currentCard and loadingState; a FAIL status
 * hides the view and puts the error view with a retry button in its place. dismissContent sets
 * isReleased and clears pending state, so callbacks that arrive later hand their views back to the
 * ability instead of attaching them.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridCardConfigStruct
import com.ss.android.ugc.tiktok.lite.R
import spark.lynx.view.LiteLynxView

/** Hosts the Lynx view of a hybrid bulletin card. */
class BulletinHybridCardView(
    cardContentStub: ViewStub,
    val hybridAbility: BulletinHybridAbility?,
    val profileViewModel: BulletinProfileViewModel,
    val stateListener: CardStateListener2,
    // When true, first asks the ability for an already built Lynx view before loading one.
    val preloadFirst: Boolean,
) : HybridCardHost, CardLifecycle3 {

    /**
     * Receives the Lynx view or the loading and error frame; later code casts it to ViewGroup, so
     * both init branches must produce one.
     */
    val contentView: View
    /**
     * Works inside contentView and holds the delayed show-loading task, the loading view, the
     * cached error view and its retry button.
     */
    val loadingState: LoadingPlaceholder
    @JvmField
    var lynxView: LiteLynxView? = null
    // Tracks which card's hybrid content is pending load (by card itemId).
    // Ensures stale callbacks from released cards are ignored.
    var pendingItemId: String? = null
    /**
     * Card now shown; null after dismissContent, which makes showErrorState return early and
     * suppresses visibility reports.
     */
    var currentCard: BulletinCardItem? = null
    /**
     * Compared by identity in showWithDelay, so showing the same model again over an attached view
     * only refreshes its init time.
     */
    var currentRenderModel: HybridRenderModel? = null
    /**
     * Created on the first fillTemplateParams call and reused afterwards; later calls overwrite
     * only the item, subscription, quota and channel entries.
     */
    var templateParams: MutableMap<String, Any?>? = null
    /**
     * Both bridges are set on every render model in fillTemplateParams.
     */
    val bridgeCallback = HybridBridge(this, 1)
    val eventHandler = EventBridge(this)
    // Set when the view is released; prevents pending callbacks from reviving the Lynx view.
    var isReleased = false
    /**
     * Stored with the pending load; HybridCardLoadCallback drops the delivered view when this has
     * been cleared by dismissContent.
     */
    var pendingConfig: BulletinHybridCardConfigStruct? = null
    /**
     * Init time passed to attachLynxView when the registered callback delivers its view.
     */
    var pendingInitTime: Long = 0

    init {
        // The code-built placeholder is used only when the flag is on and the stub still has a
        // parent to be replaced in; otherwise the stub is inflated.
        contentView = if (
            HybridFeatureFlags.isWidgetCodeLayoutEnabled() &&
            cardContentStub.parent is ViewGroup
        ) {
            val parent = cardContentStub.parent as ViewGroup
            // Index and layout params are read before replaceView so the new view can be added at
            // the stub's position with its params.
            val stubIndex = parent.indexOfChild(cardContentStub)
            val stubLayoutParams = cardContentStub.layoutParams
            ViewUtils.replaceView(cardContentStub, parent)
            HybridPlaceholderView(cardContentStub.context, null, 6).apply {
                id = R.id.coj
                isClickable = true
                // The stub's params are reused with both sizes forced to wrap content; without
                // them, fresh wrap-content params are used.
                val params = stubLayoutParams?.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                } ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                ViewDecorator.decorate(this)
                setLayoutParams(params)
                parent.addView(this, stubIndex)
            }
        } else {
            cardContentStub
                .apply { setLayoutResource(R.layout.a44) }
                .inflate()
                .apply {
                    // Same wrap-content forcing for the inflated view; the params may be null here
                    // and are passed through as they are.
                    val resolvedLayoutParams = layoutParams?.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    ViewUtils.setLayoutParamsSafe(this, resolvedLayoutParams)
                }
        }
        loadingState = LoadingPlaceholder(contentView as ViewGroup)
    }

    override fun getContentContainer(): View = contentView

    override fun getView(): View = throw NullPointerException()

    override fun getLynxView(): LiteLynxView? = lynxView

    /**
     * No-op while no Lynx view is attached.
     */
    override fun updateGlobalProps(props: Map<String, Any?>) {
        lynxView?.updateGlobalProps(props)
    }

    override fun dismissContent() {
        // Marked released first, so a load callback still in flight returns its view to the
        // ability rather than attaching it.
        isReleased = true
        pendingItemId = null
        pendingConfig = null
        currentRenderModel = null
        templateParams = null
        currentCard = null
        loadingState.reset()
        // The current view, possibly null, is handed back to the ability before the reference is
        // dropped.
        hybridAbility?.onHybridResult(lynxView)
        lynxView = null
    }

    override fun showWithDelay(hybridCardItem: BulletinCardItem, initTime: Long) {
        // Without config info the call returns before changing any state.
        val hybridCardConfigInfo =
            hybridCardItem.hybridCard?.getHybridConfigInfo() ?: return

        // Clearing the flag lets callbacks registered from here on attach their views.
        isReleased = false
        currentCard = hybridCardItem
        // Minimum height is set from the config before loading so the container keeps the card's
        // height meanwhile.
        contentView.minimumHeight = getCardHeight(hybridCardConfigInfo)

        val model = hybridCardItem.getOrCreateCachedConfig()
        val lynxExists = lynxView != null
        val lynxAttached = lynxView?.parent === contentView
        // First case: no view is attached to this container, so a view must be obtained from the
        // ability or loaded through a callback.
        if (!lynxExists || !lynxAttached) {
            fillTemplateParams(model, hybridCardItem)
            if (preloadFirst) {
                contentView.minimumWidth = getCardWidth(hybridCardConfigInfo)
                contentView.minimumHeight = getCardHeight(hybridCardConfigInfo)
                // Passing null as the existing view asks the ability for a prebuilt view; a null
                // result falls back to the callback path.
                val lynxView = hybridAbility?.dispatchBridgeEvent(model, null)
                if (lynxView != null) {
                    attachLynxView(lynxView, initTime)
                    // The returned view may already have finished loading, so report it right away.
                    if (lynxView.loadStatus == LoadState5.SUCCESS && currentCard != null) {
                        stateListener.onVisibilityChanged(hybridCardItem, true)
                    }
                } else {
                    val currentItemId = hybridCardItem.itemId
                    // Example: showing item 42 stores "42"; if item 43 is shown before the view
                    // for 42 arrives, this becomes "43" and the earlier callback returns its view
                    // to the ability.
                    pendingItemId = currentItemId.toString()
                    pendingConfig = hybridCardConfigInfo
                    pendingInitTime = initTime
                    // This empties the container and drops lynxView before the callback is
                    // registered.
                    scheduleLoadingTimeout(hybridCardConfigInfo)
                    hybridAbility?.registerHybridCallback(
                        model,
                        HybridCardLoadCallback(this, pendingItemId.orEmpty()),
                    )
                }
            } else {
                // Same callback path as a preload miss, without setting minimum width.
                val currentItemId = hybridCardItem.itemId
                pendingItemId = currentItemId.toString()
                pendingConfig = hybridCardConfigInfo
                pendingInitTime = initTime
                scheduleLoadingTimeout(hybridCardConfigInfo)
                hybridAbility?.registerHybridCallback(
                    model,
                    HybridCardLoadCallback(this, pendingItemId.orEmpty()),
                )
            }
        } else if (currentRenderModel === model) {
            // Second case: same model over an attached view; only the init time is refreshed and
            // the placeholder cleared.
            lynxView?.putGlobalProp(initTime, "customInitTime")
            loadingState.reset()
        } else {
            // Third case: a different model over an attached view; the ability may return the
            // current view or a new one.
            fillTemplateParams(model, hybridCardItem)
            val lynxView = hybridAbility?.dispatchBridgeEvent(model, this.lynxView)
            if (lynxView != null && lynxView !== this.lynxView) {
                // The old view is removed from the container before the new one is attached.
                this.lynxView?.let { ViewUtils.removeAndClearProps(it, contentView as ViewGroup) }
                attachLynxView(lynxView, initTime)
                // The new view may already have finished loading, so report it right away.
                if (this.lynxView?.loadStatus == LoadState5.SUCCESS) {
                    currentCard?.let { stateListener.onVisibilityChanged(it, true) }
                }
                // Shows the error state if the new view reports FAIL.
                handleLoadFailure()
            } else {
                // The ability returned the same view or none, so the current view is kept.
                loadingState.reset()
                this.lynxView?.putGlobalProp(initTime, "customInitTime")
                handleLoadFailure()
            }
        }
        // Recorded on every path that passes the early return, so the next call with the same
        // model takes the cheap branch.
        currentRenderModel = model
    }

    /** Rebuilds the render model and pushes its data to the Lynx view. */
    override fun showContent(hybridCardItem: BulletinCardItem) {
        // Returns without changes when the card has no UI info.
        hybridCardItem.hybridCard?.getHybridCardUIInfo() ?: return
        // Clearing the cached config makes the following call build a new model rather than return
        // the old one.
        hybridCardItem.cachedConfig = null
        val model = hybridCardItem.getOrCreateCachedConfig()
        fillTemplateParams(model, hybridCardItem)
        currentRenderModel = model
        // Pushes the new template data into the existing view without reloading; no-op when none
        // is attached.
        lynxView?.updateData(model.templateData)
    }

    fun attachLynxView(lynxView: LiteLynxView?, initTime: Long) {
        // The field is set before the null check, so passing null clears it.
        this.lynxView = lynxView
        if (lynxView != null) {
            val parent = lynxView.parent
            if (parent is ViewGroup) {
                // Detached from any previous parent first, because Android's addView throws for a
                // view that already has a parent.
                ViewUtils.removeAndClearProps(lynxView, parent)
            }
        }
        loadingState.reset()
        // A view whose status is FAIL keeps its visibility; any other non-visible view is made
        // visible.
        if (lynxView?.loadStatus != LoadState5.FAIL && lynxView != null && lynxView.visibility != View.VISIBLE
        ) {
            ViewUtils.setViewVisibility(lynxView, View.VISIBLE)
        }
        (contentView as ViewGroup).addView(
            lynxView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        // The init time is set after attaching, then the failure check may replace the view with
        // the error state.
        lynxView?.putGlobalProp(initTime, "customInitTime")
        handleLoadFailure()
    }

    fun handleLoadFailure() {
        val lynxView = lynxView ?: return
        // Does nothing unless a view is attached and its status is FAIL.
        if (lynxView.loadStatus != LoadState5.FAIL) return

        // The card is reported as not visible before the view is hidden and the error view shown.
        currentCard?.let { stateListener.onVisibilityChanged(it, false) }
        ViewUtils.setViewVisibility(lynxView, View.GONE)

        showErrorState()
    }

    fun fillTemplateParams(model: HybridRenderModel, hybridCardItem: BulletinCardItem) {
        // Both bridges are set on every model, including models that reuse the existing map.
        model.bridgeCallback = bridgeCallback
        model.onInit = eventHandler

        val currentTemplateParams = templateParams

        if (currentTemplateParams != null) {
            // Reused map: only the per-card and profile-state entries are refreshed; identity and
            // creator id keep the values from the first call.
            currentTemplateParams["bulletin_item_id"] = hybridCardItem.itemId.toString()
            currentTemplateParams["bulletin_subscribe_status"] = profileViewModel.bulletinOpenStatus
            currentTemplateParams["bulletin_quota"] = profileViewModel.state.quota
            currentTemplateParams["bulletin_channel_status"] = profileViewModel.bulletinAccountStatusCode

            // The same map instance is set on each model, so later writes reach models that
            // received it earlier.
            model.extraParams5 = currentTemplateParams
            return
        }

        templateParams = mutableMapOf(
            "bulletin_identity" to profileViewModel.identityValue,
            "bulletin_item_id" to hybridCardItem.itemId.toString(),
            "bulletin_subscribe_status" to profileViewModel.bulletinOpenStatus,
            "bulletin_quota" to profileViewModel.state.quota,
            "bulletin_channel_status" to profileViewModel.bulletinAccountStatusCode,
            "bulletin_creator_id" to profileViewModel.ownerUid,
        )
        model.extraParams5 = templateParams
    }

    /** Replaces the loading view with the error view and its retry button. */
    fun showErrorState() {
        // Returns when no card is current or the card has no config, since the frame is sized from
        // that config.
        val card = currentCard ?: return
        val config = card.hybridCard?.getHybridConfigInfo() ?: return
        val placeholder = loadingState
        val width = getCardWidth(config)
        val height = getCardHeight(config)
        // Retry reports the card visible and then asks the listener to dismiss it.
        val onRetry: () -> Unit = {
            stateListener.onVisibilityChanged(card, true)
            stateListener.onRequestDismiss(card)
        }
        // Cancels the pending show-loading task so it cannot cover the error view later.
        HandlerHook.viewRemoveCallbacks(placeholder.container, placeholder.showLoadingTask)
        placeholder.loadingView?.stopAnimation()
        // Frame sized to the card's width and height from its config.
        val frame = placeholder.obtainFrame(width, height)
        val loadingView: View? = placeholder.loadingView
        // The loading view is removed only if it sits in this frame.
        if (loadingView != null && loadingView.parent === frame) {
            ViewUtils.removeFromFrame(loadingView, frame)
        }
        // The error view is built once and cached on the placeholder; later calls reuse it and its
        // button.
        var errorView: View? = placeholder.errorView
        if (errorView == null) {
            val context = placeholder.container.context
            val layout = LinearLayout(context)
            errorView = layout
            layout.orientation = LinearLayout.VERTICAL
            layout.gravity = Gravity.CENTER_HORIZONTAL

            val icon = TuxIconView(context, null, R.attr.xb)
            // Icon is 76 by 56 dp; the title sits 12 dp below it and the button 16 dp below the
            // title.
            val iconParams = LinearLayout.LayoutParams(
                PixelSize.round(Dimens.dpToPx(76)),
                PixelSize.round(Dimens.dpToPx(56)),
            )
            iconParams.gravity = Gravity.CENTER_HORIZONTAL
            ViewUtils.setIconLayoutParams(icon, iconParams)
            icon.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            val iconSpec = IconDrawableSpec()
            iconSpec.iconRes = R.drawable.ml
            icon.setImageDrawable(iconSpec.createDrawable(context))
            layout.addView(icon)

            val title = TuxTextView(context, null, 6, 0)
            val titleParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            titleParams.gravity = Gravity.CENTER_HORIZONTAL
            titleParams.topMargin = PixelSize.round(Dimens.dpToPx(12))
            ViewUtils.setTextLayoutParams(title, titleParams)
            title.setTuxFont(61)
            title.setText(R.string.efe)
            val titleColor = ThemeColors.resolve(R.attr.a0t, context)
            if (titleColor != null) {
                title.setTextColor(titleColor)
            }
            layout.addView(title)

            val button = ActionButton(context, null, 6, 0)
            val buttonParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            buttonParams.gravity = Gravity.CENTER_HORIZONTAL
            buttonParams.topMargin = PixelSize.round(Dimens.dpToPx(16))
            ViewUtils.setButtonLayoutParams(button, buttonParams)
            button.setText(R.string.efd)
            layout.addView(button)

            placeholder.errorView = errorView
            placeholder.retryButton = button
        }
        // A cached error view held elsewhere is moved into this frame, centered at 220 by 173 dp.
        if (errorView.parent !== frame) {
            val parent = errorView.parent
            if (parent is ViewGroup) {
                ViewUtils.removeAndClearProps(errorView, parent)
            }
            frame.addView(
                errorView,
                FrameLayout.LayoutParams(
                    PixelSize.round(Dimens.dpToPx(220)),
                    PixelSize.round(Dimens.dpToPx(173)),
                    Gravity.CENTER,
                ),
            )
        }
        ViewUtils.setVisibilityOf(View.VISIBLE, errorView)
        // The button is re-enabled and given a new listener on each call, so retry acts on the
        // card current at that call.
        placeholder.retryButton?.isEnabled = true
        placeholder.retryButton?.let {
            ViewUtils.setButtonClickListener(it, View.OnClickListener { onRetry() })
        }
    }

    /**
     * Clears the container and shows the loading view of the given size after a short delay.
     */
    fun scheduleLoadingTimeout(hybridCardInfo: BulletinHybridCardConfigStruct) {
        val container = contentView as ViewGroup
        // Clears any previous Lynx view or error frame and drops the lynxView reference before
        // loading starts.
        if (container.childCount > 0) ViewUtils.clear(container)
        lynxView = null

        val placeholder = loadingState
        val width = getCardWidth(hybridCardInfo)
        val height = getCardHeight(hybridCardInfo)
        // Any earlier posted task is removed first, so only one is pending and it uses the latest
        // card size.
        HandlerHook.viewRemoveCallbacks(placeholder.container, placeholder.showLoadingTask)
        placeholder.loadingWidth = width
        placeholder.loadingHeight = height
        // The loading view appears only after 500 ms.
        HandlerHook.viewPostDelay(placeholder.container, placeholder.showLoadingTask, 500L)
    }
}
