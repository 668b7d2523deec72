/*
 * Base presenter for multi-guest layout actions. Each request method gets the layout server API
 * from LiveNetworkClient, runs the call through IoMainSchedulerTransformer and subscribes with
 * success and failure lambdas. Every subscription is collected in stateHolder, and dispose()
 * disposes that bag. Layout and spot failures go through handleLinkCoreError, which turns them
 * into a LinkCoreError and shows a toast. Zoom failures go through reportDefaultError instead. The
 * companion fills room and channel ids into a layout request and captures the current enlarge
 * state before a zoom.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.api.ILayoutServerApi
import com.bytedance.android.live.liveinteract.multilive.model.EnlargeScreenManageParams
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.ss.android.ugc.tiktok.lite.R
import alrelin.linkmic.common.LayoutState
import alrelin.linkmic.common.PosIdentity
import webcast.api.linkmic_multi_guest.LayoutUpdateParams
import webcast.api.linkmic_multi_guest.SwitchSpotParams

abstract class BaseLayoutPresenter : LinkLayoutPresenter {
    /**
     * Holds every subscription started by the request methods so that dispose() can release them
     * together.
     */
    val stateHolder = DisposableBag()

    /**
     * Left empty here, so by default the identity, role flags and callback are ignored; a subclass
     * overrides it if it needs them.
     */
    override fun setIdentity(
        posIdentity: PosIdentity,
        isAnchor: Boolean,
        isOwner: Boolean,
        callback: ZoomCallback3?
    ) {
    }

    override fun setSize(size: IdPair) {
    }

    override fun dispose() {
        this.stateHolder.dispose()
    }

    /**
     * On a response, success runs first and then error receives response.data.layoutState. A
     * failed request is mapped by handleLinkCoreError and passed to persistentError.
     */
    fun switchLayout2(
        params: LayoutUpdateParams,
        success: () -> Unit,
        error: (LayoutState) -> Unit,
        persistentError: (LinkCoreError) -> Unit
    ) {
        subscribeObserver(
            LiveNetworkClient.getInstance().getService(ILayoutServerApi::class.java)
                .switchLayout(params).compose(IoMainSchedulerTransformer()),
            this.stateHolder,
            { response ->
                success()
                error(response.data.layoutState)
            },
            { handleLinkCoreError(it, persistentError) }
        )
    }

    /**
     * Failures reach error through handleLinkCoreError. It carries an ApiException4's own code, or
     * the COMMON_UNKNOWN code for any other Throwable.
     */
    fun switchSpot2(
        params: SwitchSpotParams,
        success: () -> Unit,
        error: (LinkCoreError) -> Unit
    ) {
        subscribeObserver(
            LiveNetworkClient.getInstance().getService(ILayoutServerApi::class.java)
                .switchSpot(params).compose(IoMainSchedulerTransformer()),
            this.stateHolder,
            { success() },
            { handleLinkCoreError(it, error) }
        )
    }

    /**
     * spotId is used only as the error tag handed to the callback on failure. With a null
     * callback, neither outcome is reported.
     */
    fun zoomSpot(spotId: String?, params: EnlargeScreenManageParams, callback: ZoomCallback3?) {
        subscribeObserver(
            LiveNetworkClient.getInstance().getService(ILayoutServerApi::class.java)
                .zoom(params).compose(IoMainSchedulerTransformer()),
            this.stateHolder,
            {
                if (callback != null) {
                    callback.onZoomResult(true)
                }
            },
            { reportDefaultError(it, callback, spotId) }
        )
    }

    /**
     * Sends the same zoom request as zoomSpot, but the failure's own toString() becomes the error
     * tag.
     */
    fun enlargeScreen(callback: ZoomCallback3?, params: EnlargeScreenManageParams) {
        subscribeObserver(
            LiveNetworkClient.getInstance().getService(ILayoutServerApi::class.java)
                .zoom(params).compose(IoMainSchedulerTransformer()),
            this.stateHolder,
            {
                if (callback != null) {
                    callback.onZoomResult(true)
                }
            },
            { reportDefaultError(it, callback, it.toString()) }
        )
    }

    /**
     * Every failure is reported with the E_C_DEFAULT ordinal and one fixed localized message,
     * whatever the Throwable was. Nothing happens without a callback, and no toast is shown.
     */
    fun reportDefaultError(error: Throwable?, callback: ZoomCallback3?, errorTag: String?) {
        val errorCode = ErrorCode.E_C_DEFAULT.ordinal
        val errorMsg = DisplayUtils3.getStringResource(R.string.uxz)
        if (callback != null) {
            callback.onError(errorCode, errorTag, errorMsg, error)
        }
    }

    companion object {
        /**
         * Snapshots the current controller's spot views. count is how many have a multiGuestExtra
         * with isEnlarged set. With no provider, controller or spot list, count is 0 and
         * enlargeState is never assigned.
         */
        fun buildEnlargeState(callback: ZoomCallback3?, params: EnlargeScreenManageParams): EnlargeScreenCallback2 {
            val enlargeState = ValueBox<Boolean>()
            val count = LinkMicManager.getActionProvider()?.controller?.spotViews?.filter {
                val extra = it.multiGuestExtra
                extra != null && extra.isEnlarged
            }?.size ?: 0

            val list = LinkMicManager.getActionProvider()?.controller?.spotViews
            if (list != null) {
                // the last enlarged spot decides the state
                for (anchor in list) {
                    val extra = anchor.multiGuestExtra
                    if (extra != null && extra.isEnlarged) {
                        // Example: spots [guest enlarged, anchor enlarged] give count 2 and
                        // enlargeState false. The reversed order gives true.
                        if (anchor.anchor) {
                            enlargeState.element = false
                        } else {
                            enlargeState.element = true
                        }
                    }
                }
            }
            return EnlargeScreenCallback2(callback, count, params, enlargeState)
        }

        /**
         * roomId falls back to 0 when there is no current room. channelId is the multi-guest
         * session id as a Long.
         */
        fun fillRoomParams(params: LayoutUpdateParams) {
            val room = LiveUtils.getCurrentRoom()
            params.roomId = if (room != null) room.id else 0L
            params.channelId = MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service())
        }

        fun handleLinkCoreError(
            error: Throwable,
            errBlock: ((LinkCoreError) -> Unit)?
        ) {
            // An ApiException4 keeps its server error code and its message, or a placeholder text
            // when the message is null. Any other Throwable gets COMMON_UNKNOWN's code, and its
            // own message when present. The second LinkCoreError argument is always 0.
            if (error is ApiException4) {
                if (errBlock != null) {
                    val message = error.message
                    val errorMsg = if (message == null) "ApiException with null message" else message
                    val coreError = LinkCoreError(error.errorCode, 0L, errorMsg)
                    errBlock(coreError)
                }
            } else {
                if (errBlock != null) {
                    val errorMsg = error.message
                    val msg = if (errorMsg == null) LinkCoreError.COMMON_UNKNOWN.errorMsg else errorMsg
                    val err = LinkCoreError(LinkCoreError.COMMON_UNKNOWN.errorCode, 0L, msg)
                    errBlock(err)
                }
            }
            // The toast is shown for every failure, even when errBlock is null, as long as an app
            // context is available.
            val context = AppThreadUtils.getAppContext()
            if (context != null) {
                ErrorToaster.showError(context, error)
            }
        }
    }
}
