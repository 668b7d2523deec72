/*
 * Routes clicks from pop cards, an auction bid card, a profile badge dialog and a GIF export
 * screen to a handler chosen by an integer kind. Each constructor stores the target object and the
 * kind and passes its own value to the DebouncedClickListener2 superclass. onDebouncedClick
 * dispatches on the kind, and each handler casts the target to the type that handler expects. Most
 * handlers forward a fixed action string such as "title", "button" or "other" to the target's
 * popCardViewCallback. The badge-save, auction and GIF handlers instead update state, start work
 * and send tracking events.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.badge.EditProfileBadgeDialog
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.ProfileBadgeStruct
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.share.gif.VideoShare2GifEditContext
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifEditActivity
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException

class PopCardClickListener : DebouncedClickListener2 {
    /**
     * Holds the object the chosen handler casts and acts on. Its type must match the kind: for
     * example, kinds 0 to 3 need a HorizontalPopCardView, 17 an EditProfileBadgeDialog and 20 a
     * VideoShare2GifEditActivity.
     */
    var target: Any? = null
    /**
     * Fixed at construction. Only values 0 to 24 reach a handler in this class.
     */
    val kind: Int

    /**
     * Passes 1000 to the superclass. An argument statically typed as VideoShare2GifEditActivity or
     * EditProfileBadgeDialog picks the more specific overload below instead of this one.
     */
    constructor(viewVModel: Any?, kind: Int) : super(1000) {
        this.kind = kind
        target = viewVModel
    }

    /**
     * Uses the superclass's no-argument constructor rather than an explicit value.
     */
    constructor(activity: VideoShare2GifEditActivity?, kind: Int) : super() {
        this.kind = kind
        target = activity
    }

    /**
     * Passes 2000 to the superclass.
     */
    constructor(activity: EditProfileBadgeDialog?, kind: Int) : super(2000) {
        this.kind = kind
        target = activity
    }

    /**
     * flag is never read; it only selects this overload, which passes 300 to the superclass.
     */
    constructor(viewProps: Any?, kind: Int, flag: Int) : super(300) {
        this.kind = kind
        target = viewProps
    }

    /**
     * flag and flag2 are never read; they only select this overload, which passes 500 to the
     * superclass.
     */
    constructor(viewProps: Any?, kind: Int, flag: Int, flag2: Int) : super(500) {
        this.kind = kind
        target = viewProps
    }

    // The kind chosen at construction decides which handler runs for the target.
    override fun onDebouncedClick(v: View?) {
        // Any kind outside 0 to 24 falls to the superclass's onDebouncedClick.
        when (kind) {
            0 -> onAssistantButtonClick(v)
            1 -> onAssistantIconClick(v)
            2 -> onTitleClick(v)
            3 -> onOtherClick(v)
            4 -> onUserCloseClick(v)
            5 -> onCardTitleClick(v)
            6 -> onCardButtonClick(v)
            7 -> onCardOtherClick(v)
            8 -> onOtherCardClick(v)
            9 -> onAuctionCardClick(v)
            10 -> onOtherActionClick(v)
            11 -> onInvokeCallbackClick(v)
            12 -> onAssistantCardClick(v)
            13 -> onAssistantActionClick(v)
            14 -> onTitleBarClick(v)
            15 -> onPinButtonClick(v)
            16 -> onBadgeOtherClick(v)
            17 -> onSaveBadgeClick(v)
            18 -> onComponentCardClick(v)
            19 -> onComponentCardAltClick(v)
            20 -> onConvertToGifClick(v)
            21 -> onFlipUpperAreaClick(v)
            22 -> onFlipLowerAreaClick(v)
            23 -> onProductClick(v)
            24 -> onProductAltClick(v)
            else -> super.onDebouncedClick(v)
        }
    }

    /**
     * Kinds 0 and 1 behave identically and send "assistant". A null view does nothing, and a null
     * target throws because of the !!.
     */
    private fun onAssistantButtonClick(v: View?) {
        if (v == null) return
        (target as HorizontalPopCardView?)!!.popCardViewCallback?.onAction("assistant", null, 0)
    }

    private fun onAssistantIconClick(v: View?) {
        if (v == null) return
        (target as HorizontalPopCardView?)!!.popCardViewCallback?.onAction("assistant", null, 0)
    }

    private fun onOtherActionClick(v: View?) {
        if (v == null) return
        (target as AuctionPopCardView2?)!!.popCardViewCallback?.onAction("other", null, 0)
    }

    /**
     * For kind 11 the target is a no-argument function; a null target is silently ignored.
     */
    private fun onInvokeCallbackClick(v: View?) {
        if (v == null) return
        val block = target as Function0<*>?
        block?.invoke()
    }

    private fun onAssistantCardClick(v: View?) {
        if (v == null) return
        (target as HorizontalPopCardView2?)!!.popCardViewCallback?.onAction("assistant", null, 0)
    }

    private fun onAssistantActionClick(v: View?) {
        if (v == null) return
        (target as HorizontalPopCardView2?)!!.popCardViewCallback?.onAction("assistant", null, 0)
    }

    private fun onTitleBarClick(v: View?) {
        if (v == null) return
        (target as AnchorPinCardView2?)!!.popCardViewCallback?.onAction("title", null, 0)
    }

    /**
     * Sends "pin_button" only when the card has an anchor pin button and buttonType is 1. For
     * example, buttonType 2 sends "button" even when the pin button exists.
     */
    private fun onPinButtonClick(v: View?) {
        if (v == null) return
        val target = target as AnchorPinCardView2?
        if (target!!.hasAnchorPinButton && target.buttonType == 1) {
            target.popCardViewCallback?.onAction("pin_button", null, 0)
        } else {
            target.popCardViewCallback?.onAction("button", null, 0)
        }
    }

    private fun onBadgeOtherClick(v: View?) {
        if (v == null) return
        (target as AnchorPinCardView2?)!!.popCardViewCallback?.onAction("other", null, 0)
    }

    /**
     * Unlike most handlers, this does not check the view, and the cast has no null branch, so the
     * target must be an EditProfileBadgeDialog. Nothing happens unless canSave is true.
     */
    private fun onSaveBadgeClick(v: View?) {
        val dialog: EditProfileBadgeDialog = target as EditProfileBadgeDialog
        if (dialog.canSave) {
            val currentBadge = dialog.badgeInfo
            // Copies badge info into badgeStruct only when url, id, name, shouldShow and
            // description are all non-null, creating the struct if needed. If any is null, an
            // existing struct is kept and only its shouldShow is set to false.
            if (currentBadge != null && currentBadge!!.url != null && currentBadge!!.id != null && currentBadge!!.name != null && currentBadge!!.shouldShow != null && currentBadge!!.description != null) {
                if (dialog.badgeStruct == null) {
                    dialog.badgeStruct = ProfileBadgeStruct()
                }
                if (dialog.badgeStruct != null) {
                    dialog.badgeStruct!!.setUrl(dialog.badgeInfo?.url)
                }
                if (dialog.badgeStruct != null) {
                    dialog.badgeStruct!!.setId(dialog.badgeInfo?.id)
                }
                if (dialog.badgeStruct != null) {
                    dialog.badgeStruct!!.setName(dialog.badgeInfo?.name)
                }
                if (dialog.badgeStruct != null) {
                    dialog.badgeStruct!!.setDescription(dialog.badgeInfo?.description)
                }
                if (dialog.badgeStruct != null) {
                    dialog.badgeStruct!!.setShouldShow(dialog.badgeInfo?.shouldShow)
                }
            } else if (dialog.badgeStruct != null) {
                dialog.badgeStruct!!.setShouldShow(false)
            }
            // Stores the resulting struct, possibly null, on the current user when the account
            // service and its user service are available.
            val iAccountService: IAccountService? = pluggableSpi(IAccountService::class.java)
            if (iAccountService != null) {
                val userService: IAccountUserService? = iAccountService.accountService()
                if (userService != null) {
                    userService.curUser.profileBadgeStruct = dialog.badgeStruct
                }
            }
            // The branch depends on badgeInfo.id, not on badgeStruct. With an id, the content view
            // becomes visible (0 is View.VISIBLE) and the badge id is sent to badgeManager.
            // Without one, the view is hidden (8 is View.GONE) and only the show flag is sent.
            if (dialog.badgeInfo != null && dialog.badgeInfo!!.id != null) {
                ViewUtils2.setViewVisibility(0, dialog.contentView())
                // The listener is created once and kept on the dialog, so later saves reuse the
                // same instance.
                if (dialog.badgeIdListener == null) {
                    dialog.badgeIdListener = BadgeIdListener(dialog)
                }
                val badgeId: Long? = dialog.badgeStruct?.getId()
                // If the struct has no id, no update is sent even though the view was made
                // visible. The listener is removed from badgeManager before the same instance is
                // passed to updateProfileBadgeId.
                if (badgeId != null) {
                    val idListener = dialog.badgeIdListener
                    if (idListener != null) {
                        dialog.badgeManager!!.removeProfileBadgeIdListener(idListener)
                        dialog.badgeManager!!.updateProfileBadgeId(
                            badgeId,
                            idListener
                        )
                    }
                }
            } else {
                ViewUtils2.setViewVisibility(8, dialog.contentView())
                // Stays false when badgeStruct is null, so a missing struct sends "not shown".
                var shouldShow = false
                if (dialog.badgeStruct != null && dialog.badgeStruct!!.getShouldShow()) {
                    shouldShow = true
                }
                if (dialog.showListener == null) {
                    dialog.showListener = BadgeShowListener3(dialog)
                }
                val showListener = dialog.showListener
                if (showListener != null) {
                    dialog.badgeManager!!.removeProfileBadgeIsShowListener(showListener)
                    dialog.badgeManager!!.updateProfileBadgeIsShow(shouldShow, showListener)
                }
            }
            // Passes the struct to the account service again, this time obtained through
            // ServiceManager rather than pluggableSpi.
            ServiceManager.get().getService(IAccountService::class.java).accountService()
                .setProfileBadge(dialog.badgeStruct)
            // Both arguments are null when there is no struct.
            dialog.applyBadge(
                if (dialog.badgeStruct != null) dialog.badgeStruct!!.getShouldShow() else null,
                if (dialog.badgeStruct != null) dialog.badgeStruct!!.getUrl() else null
            )
            val f: ParamsBuilder = ParamsBuilder()
            f.putSanitized("enter_from", "personal_homepage")
            // putObject receives the value first and the key second. The badge id becomes an empty
            // string when there is no struct or id.
            f.putObject(
                dialog.badgeStruct?.getId() ?: "",
                "badge_id"
            )
            EventTracker43.trackEventAll("profile_badge_change_save", f.params)
            // The save callback runs last, after the state updates, the service call and the
            // tracking event.
            if (dialog.onSaveCallback != null) {
                dialog.onSaveCallback!!.invoke()
            }
        }
    }

    private fun onCardTitleClick(v: View?) {
        if (v == null) return
        (target as ShoppingBagPopupView?)!!.popCardViewCallback?.onAction(
            "title",
            null,
            0
        )
    }

    private fun onCardButtonClick(v: View?) {
        if (v == null) return
        (target as ShoppingBagPopupView?)!!.popCardViewCallback?.onAction(
            "button",
            null,
            0
        )
    }

    private fun onCardOtherClick(v: View?) {
        if (v == null) return
        (target as ShoppingBagPopupView?)!!.popCardViewCallback?.onAction(
            "other",
            null,
            0
        )
    }

    private fun onOtherCardClick(v: View?) {
        if (v == null) return
        (target as BidCardBase<*>?)!!.popCardViewCallback?.onAction("other", null, 0)
    }

    /**
     * Kind 9. The card must be an AuctionBidCardView; a click counts only if the auction's current
     * status is in the card's allowStatusClicks list.
     */
    private fun onAuctionCardClick(v: View?) {
        if (v == null) return
        Logger3.info("surprise set pop card", "on click")
        val bidVM: UsBidViewModel? = (target as AuctionBidCardView?)!!.bidVM
        val r: AuctionModel? = bidVM?.auctionModel
        val status: Int? = r?.auctionStatus
        val allowStatusClicks: List<Int>? = (target as AuctionBidCardView?)!!.allowStatusClicks
        // A missing view model, model, status or list also disables the click. Example:
        // allowStatusClicks [1, 2] with status 3 reports "auction_card_click_disabled" and stops.
        if (status == null || allowStatusClicks == null || !allowStatusClicks.contains(status)) {
            AuctionStepTracker.reportAuctionStep(
                "auction_card_click_disabled",
                (target as AuctionBidCardView?)!!.bidVM,
                null
            )
            return
        }
        val card: AuctionBidCardView = target as AuctionBidCardView
        try {
            val url: String? = card.schemaUrl
            // With no schemaUrl nothing is launched, but the tracking below and the "enabled" step
            // still run. Example for the height: 2400 pixels gives 1680.
            if (url != null) {
                // The popup takes 70% of the screen height.
                val maxHeight: Int =
                    (card.context.getResources().getDisplayMetrics().heightPixels * 0.7f).toInt()
                val context: Context = card.context
                // The URL goes to LJJLIIIJL and an AuctionSparkCallback built from the card and
                // maxHeight goes to LJJLIIIJ before launching.
                val sparkContext = SparkContext()
                sparkContext.LJJLIIIJL(url)
                sparkContext.LJJLIIIJ(AuctionSparkCallback(card, maxHeight))
                // Track params are optional: if building or attaching them fails, the launch still
                // proceeds.
                try {
                    SparkContextUtils2.attachPairs(
                        sparkContext,
                        Pair(
                            "track_params",
                            (card.bidVM?.buildTrackParams(
                                null,
                                null,
                                true
                            ))?.let(
                                JsonMapUtils6::toJson
                            )
                        )
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so coroutine cancellation keeps propagating; every
                    // other failure is swallowed.
                    throw e
                } catch (_: Throwable) {
                }
                SparkLauncher2(context, sparkContext).launch()
            }
        } catch (e: CancellationException) {
            // Same rule for the launch as a whole: a failure skips only the launch, not the
            // tracking that follows.
            throw e
        } catch (_: Throwable) {
        }
        val trackBidVM: UsBidViewModel? = card.bidVM
        if (trackBidVM != null) {
            // The map returned by buildTrackParams is treated as a mutable String map, so the keys
            // added below go into that same map.
            @Suppress("UNCHECKED_CAST")
            val params = trackBidVM.buildTrackParams(
                null,
                null,
                true
            ) as MutableMap<String, String>

            val btm = BtmTokens2.buildBtmMap(
                BtmKeyBuilder("c5876").append("d03192"),
                PageFinder.via(card)
            )
            // Both events share this map, so each carries click_area "others" and the keys built
            // from "c5876", "d03192" and the card's page.
            params["click_area"] = "others"
            params.putAll(btm)
            EventTracker28.trackEvent("livesdk_tiktokec_product_click", params)
            params.putAll(btm)
            EventTracker28.trackEvent("livesdk_tiktokec_product_entrance_click", params)
        }
        // Reported whenever the status check passed, whether or not a URL was present or the
        // launch succeeded.
        AuctionStepTracker.reportAuctionStep(
            "auction_card_click_enabled",
            card.bidVM,
            null
        )
    }

    private fun onOtherClick(v: View?) {
        if (v == null) return
        (target as HorizontalPopCardView?)!!.popCardViewCallback?.onAction("other", null, 0)
    }

    /**
     * Kind 4. The target is a two-argument function called with false and "user_close"; a null
     * target is ignored.
     */
    private fun onUserCloseClick(v: View?) {
        if (v == null) return
        @Suppress("UNCHECKED_CAST")
        val block = target as Function2<Any?, Any?, Any?>?
        if (block != null) {
            block.invoke(false, "user_close")
        }
    }

    private fun onTitleClick(v: View?) {
        if (v == null) return
        (target as HorizontalPopCardView?)!!.popCardViewCallback?.onAction("title", null, 0)
    }

    private fun onComponentCardClick(v: View?) {
        if (v == null) return
        (target as MuralContainerView?)!!.onClick(v, "component_card")
    }

    private fun onComponentCardAltClick(v: View?) {
        if (v == null) return
        (target as FlashSaleAtmosphereView?)!!.onClick(v, "component_card")
    }

    /**
     * Kind 20. There is no view check. Conversion starts only when canConvert is true and the edit
     * context has a non-empty videoPath.
     */
    private fun onConvertToGifClick(v: View?) {
        val activity: VideoShare2GifEditActivity = target as VideoShare2GifEditActivity
        if (activity.canConvert) {
            val editContext: VideoShare2GifEditContext? = activity.editContext
            if (editContext != null && !TextUtils.isEmpty(editContext.videoPath)) {
                // Clearing canConvert first makes later clicks skip this block while this
                // conversion is under way; nothing in this method sets it back.
                activity.canConvert = false
                activity.editContext!!.gifImageDir =
                    SharePlatformHolder.cacheDir.value as String
                val editContext2: VideoShare2GifEditContext = activity.editContext!!
                // The output is named after awemeId in the cache directory; for example, awemeId
                // 123 gives 123.gif there.
                editContext2.gifImagePath = LocalFile(
                    SharePlatformHolder.cacheDir.value as String,
                    StringBuilder().append(editContext2.awemeId).append(".gif")
                        .toString()
                ).path
                val dialog = LoadingProgressHUD(activity)
                // The same setting picks the loading text and is handed to the error callback.
                val isEnabled: Boolean = GifExportSettings.isEnabled()
                if (isEnabled) {
                    dialog.setLoadingText(activity.getResources().getString(R.string.ffu))
                } else {
                    dialog.setLoadingText(activity.getResources().getString(R.string.jab))
                }
                ViewUtils2.showDialog(dialog)
                // The progress dialog cannot be cancelled, so it stays up until the conversion
                // callbacks act on it.
                dialog.setCancelEnabled(false)
                // The edit context with the paths set above is passed to video2gif.
                // GifConvertCallback receives the dialog, and GifConvertErrorCallback receives the
                // activity, the dialog and the setting.
                ServiceManager.get().getService(IExternalService::class.java).abilityService()
                    .transformService().video2gif(
                        activity.editContext,
                        GifConvertCallback(dialog),
                        GifConvertErrorCallback(activity, dialog, isEnabled)
                    )
            }
        }
    }

    /**
     * Kinds 21 and 22: the target is itself the callback, and a null target is ignored.
     */
    private fun onFlipUpperAreaClick(v: View?) {
        if (v == null) return
        val block = target as PopCardViewCallback2?
        block?.onAction("flip_card_upper_area", null, 0)
    }

    private fun onFlipLowerAreaClick(v: View?) {
        if (v == null) return
        val block = target as PopCardViewCallback2?
        block?.onAction("flip_card_lower_area", null, 0)
    }

    /**
     * Kinds 23 and 24 call the product click callback with null and 0, on a
     * UsShoppingBagProductInfo and a ShoppingBagProductInfo respectively.
     */
    private fun onProductClick(v: View?) {
        if (v == null) return
        (target as UsShoppingBagProductInfo?)!!.productClickCallback?.invoke(null, 0)
    }

    private fun onProductAltClick(v: View?) {
        if (v == null) return
        (target as ShoppingBagProductInfo?)!!.productClickCallback?.invoke(null, 0)
    }
}
