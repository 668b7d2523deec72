package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.notification.api.NotificationApi
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

/**
 * Presenter that manages the behavior and appearance of a bulletin subscribe button.
 *
 * This class handles:
 * - Button styling and click handling
 * - Resolving the subscription status from the config or from the server
 * - Publishing status changes to the view's change listener
 *
 * @property view The BulletinInviteButton view that this presenter controls
 */
class BulletinButtonPresenter(
    val view: BulletinInviteButton,
) : InviteButtonLifecycle, Observer<ActionStatus> {
    // Stores the Bulletin ID for this presentation
    var bbId: Long? = null

    /**
     * The most recently bound config. The click listener reads it when the click happens, so a
     * later bindData changes what a click acts on.
     */
    var config: BulletinInviteConfig? = null

    // Action run when the button is clicked
    var clickAction: FourArgCallback<Context, BulletinInviteConfig, ActionState, @ParameterName(name = "subscribed") Function1<Boolean, Unit>, Unit>? = null

    /**
     * Copied from the action config of the current status by updateAction.
     */
    var needsLogin = false

    // LiveData for tracking the subscription state
    val stateLiveData = NextLiveData<ActionStatus>()

    /**
     * Observer that applies the button configuration belonging to each new status.
     */
    val observer =
        Observer<ActionStatus> { status ->
            status?.let { updateAction(it.status) }
        }

    /**
     * Updates the button's state based on the provided configuration.
     *
     * The method:
     * 1. Sets up live data observation if lifecycle owner is present
     * 2. Determines the appropriate action state
     * 3. Publishes that state
     *
     * @param config Configuration containing button state and behavior settings
     */
    fun updateState(config: BulletinInviteConfig) {
        // This runs on every updateState call. The observer applies the status set at the end of
        // this method once the owner is active.
        config.lifecycleOwner?.let {
            stateLiveData.observe(it, observer)
        }

        // Starts from the status in the config. The manager's status below can replace it.
        var actionStatus = ActionStatus.Companion.fromStatus(config.status)
        // A valid status known for this bulletin board wins over a different one in the config
        config.lifecycleOwner?.let { owner ->
            BulletinSubscriptionManager.observeSubscribeStatus(config.bbId, owner, this)?.let { status ->
                if (status.status != config.status && status != ActionStatus.INVALID) {
                    // The status is only taken when it is not INVALID. An INVALID status never
                    // overrides the config.
                    actionStatus = status
                }
            }
        }
        stateLiveData.setValue(actionStatus)
    }

    /**
     * Requests subscription information from the server.
     *
     * This method:
     * 1. Fetches account and subscription info
     * 2. Passes the subscription status and the channel owner's uid to the callback when all are present
     *
     * @param onSubscribeStatusLoaded Callback to receive the subscription information
     */
    suspend fun requestSubscribeInfo(onSubscribeStatusLoaded: (Int, Boolean, String) -> Unit) {
        // Without a bbId no request is made and the callback is never called.
        val currentBbId = bbId ?: return
        val api = NotificationApi.getApi()
        // The callback runs only when subscriptionInfo, accountInfo, channelOwner and uid are all
        // non-null. Otherwise nothing is reported and any loading state stays.
        val response =
            api.fetchBulletinAccountInfo(
                currentBbId,
                AccountInfoLoadType.ACCOUNT_INFO_LOAD_TYPE_DEFAULT.type,
                null,
                null,
                null,
            )

        // Access data from the response
        response?.let { result ->
            result.subscriptionInfo?.let { info ->
                result.accountInfo?.channelOwner?.uid?.let { uid ->
                    onSubscribeStatusLoaded.invoke(info.subscribeStatus, info.noNeedFollowOnSubscribe, uid)
                }
            }
        }
    }

    /**
     * Applies the button look and click behaviour configured for the given status.
     *
     * @param action The status whose configuration is applied
     */
    fun updateAction(action: Int) {
        // A status with no entry in actionConfigs leaves the look, click action and needsLogin
        // unchanged.
        val config = BulletinRouter.actionConfigs[action] ?: return
        view.setButtonVariant(config.buttonVariant)
        view.setText(view.ctx.getText(config.stringRes))
        clickAction = config.clickAction
        needsLogin = config.needsLogin
    }

    /**
     * Binds the provided configuration data to the view.
     *
     * This method:
     * 1. Updates internal state (bbId and config)
     * 2. Configures view styling (size, padding, font, dimensions)
     * 3. Sets up click listeners with appropriate wrappers
     * 4. Handles loading state
     * 5. Updates subscription state if valid, or requests new state from server
     *
     * @param config The configuration containing all necessary data for button binding
     */
    override fun bindData(config: BulletinInviteConfig) {
        bbId = config.bbId
        this.config = config

        // The padding is 8dp horizontally and 6dp vertically. The width is clamped between 60dp
        // and 100dp.
        view.setButtonSize(1)
        view.setPadding(
            DimensionUtils.roundToPx(DpConverter.dpToPx(8)),
            DimensionUtils.roundToPx(DpConverter.dpToPx(6)),
            DimensionUtils.roundToPx(DpConverter.dpToPx(8)),
            DimensionUtils.roundToPx(DpConverter.dpToPx(6)),
        )
        view.setTuxFont(42)

        view.setMinWidth(DimensionUtils.roundToPx(DpConverter.dpToPx(60)))
        view.setMaxWidth(DimensionUtils.roundToPx(DpConverter.dpToPx(100)))

        val baseClickListener =
            View.OnClickListener {
                val currentConfig = this.config ?: return@OnClickListener
                // The subscribed callback is empty, so its result is ignored. Visible changes
                // arrive through stateLiveData instead.
                clickAction?.invoke(view.ctx, currentConfig, currentConfig.actionState) {}
            }

        val clickListener =
            if (ClickWrapSettings.enabled) {
                // Whether to wrap is decided on each bind from ClickWrapSettings.
                ClickListenerWrapper(baseClickListener)
            } else {
                baseClickListener
            }

        // The tracking listener is outermost, so it sees each click before the optional wrapper.
        val trackedClickListener = TrackingClickListener(clickListener)
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(view)
        }
        view.setOnClickListener(trackedClickListener)

        // Loading is cleared first. Only the server branch turns it back on.
        view.setLoading(false)
        // The cached state is used only when the status is valid and the owner uid is non-empty.
        // Otherwise it is fetched.
        if (config.status != ActionStatus.INVALID.status && StringUtils.isNotEmpty(config.bbOwnerUId)) {
            updateState(config)
        } else {
            view.setLoading(true)
            // Without a lifecycle owner nothing is fetched and the button stays in loading.
            config.lifecycleOwner?.let { owner ->
                owner.lifecycleScope.launch(CoroutineDispatchers.IO) {
                    // The callback writes into the same config object that this.config holds, so
                    // later clicks see the fetched values.
                    requestSubscribeInfo(
                        onSubscribeStatusLoaded = { status, noReasonToFollow, ownerId ->
                            owner.lifecycleScope.launch {
                                view.setLoading(false)
                                config.status = status
                                config.noReasonToFollow = noReasonToFollow
                                config.bbOwnerUId = ownerId
                                updateState(config)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Called when the presenter is attached to the view. Does nothing.
     */
    override fun onAttach() {
    }

    /**
     * Observer callback for state changes.
     * Republishes the new state and notifies the view's change listener.
     *
     * @param status The new action status to apply
     */
    override fun onChanged(status: ActionStatus?) {
        // The observer on stateLiveData then calls updateAction. A null status is published but
        // applies nothing.
        stateLiveData.setValue(status)
        view.getSubscribeChangeListener()?.invoke(status)
    }
}
