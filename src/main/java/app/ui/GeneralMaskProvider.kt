/*
 * Supplies the general risk mask shown over a video, as a BannerResult whose card data is
 * MaskAgeState. buildRequest tags the card request with "mask" and "general" plus the item id and
 * entry point, and createView binds the returned data to a MaskPresenter. When TucConfig reports
 * the config enabled, the card data comes from a MaskDialog filled by getMaskData, with a
 * GeneralActionHandler wired in for jump events. Otherwise GeneralMaskModelFactory supplies it.
 * The callback and both factories all receive this provider, so they can reach its item, context
 * and the watch, skip and cancel lambdas.
 */
package app.ui

import android.content.Context

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.tuc.TUCMaskData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tuc.model.TUCActionData
import com.ss.android.ugc.tiktok.tuc.model.TUCButtonData
import com.ss.android.ugc.tiktok.tuc.model.TUCEventData
import com.ss.android.ugc.tiktok.tuc.model.TUCIconData
import com.ss.android.ugc.tiktok.tuc.model.TUCLinkTextData
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData
import com.ss.android.ugc.tiktok.tuc.platform.handler.MaskPopupWindowData

import java.util.Collections

/**
 * General risk mask provider
 */
class GeneralMaskProvider(
    val context: Context,
    val aweme: Aweme,
    val fragment: Fragment,
    val enterFrom: String?,
    val onWatch: () -> Unit,
    val onSkip: () -> Unit,
    val onCancel: () -> Unit
) : BannerResult<MaskAgeState> {

    /**
     * Created once during construction and handed this provider, so getAction returns the same
     * GeneralMaskCallback instance on every call.
     */
    val callback = GeneralMaskCallback(this)

    override val viewClass: Class<out Bindable<MaskAgeState>>
        get() = MaskPresenter::class.java

    override fun buildRequest(): CardMaskInfo {
        // Both values fall back when null because the map is typed as non-null String to String.
        val map: Map<String, String> = mapOf(
            "item_id" to (aweme.aid ?: ""),
            "enter_from" to (enterFrom ?: "")
        )
        return CardMaskInfo("mask", "general", map)
    }

    override fun createView(
        bannerResult: BannerResult<*>,
        cardData: CardData2
    ): Bindable<MaskAgeState> {
        return MaskPresenter(context, cardData as MaskAgeState, this)
    }

    override fun getAction(): CardAction {
        return callback
    }

    override fun getCardDataFactory(): CardDataFactory<MaskAgeState> {
        // The flag is read each time a factory is requested, so the choice between the dialog path
        // and the plain model factory is made per call, not fixed at construction.
        return if (TucConfig.isTucConfigEnabled()) {
            val dialog = MaskDialog(
                context = context,
                enterFrom = enterFrom,
                maskData = getMaskData()
            )
            val handler = GeneralActionHandler(this)
            // Attaches the handler to the dialog's interactor after the dialog is built, so the
            // dialog's jump events go to a GeneralActionHandler that holds this provider.
            dialog.dlgInterator.jumpEventHandler = handler
            return dialog
        } else {
            GeneralMaskModelFactory(this)
        }
    }

    /**
     * Builds the dialog content: a fixed icon, a title and body taken from the item's
     * generalMaskInfo, an optional link button, and skip and watch buttons. Title and body text
     * are null when generalMaskInfo is null.
     */
    private fun getMaskData(): TUCMaskData {
        val iconInfo = TUCIconData(
            iconResId = 1,
            icon = "tuc_ic_not_suit_content"
        )
        val titleInfo = TUCLinkTextData(textContent = aweme.generalMaskInfo?.title)
        val textInfo = TUCLinkTextData(textContent = aweme.generalMaskInfo?.content)
        // run executes only when generalMaskInfo and its popWindow are both non-null; otherwise
        // linkButton is null and the mask gets no link button. Inside run, this is the popWindow
        // object, so btnText is read from it.
        val linkButton: TUCButtonData? = aweme.generalMaskInfo?.popWindow?.run {
            TUCButtonData(
                name = this.btnText,
                action = "general_mask_link",
                style = null,
                process = TUCProcessData(
                    eventInfo = TUCEventData(
                        eventName = "tns_mask_layer_click_learnmore",
                        params = mutableMapOf(
                            "scenario" to "general",
                            "group_id" to (aweme.aid ?: "")
                        )
                    ),
                    actions = Collections.singletonList(
                        TUCActionData(
                            type = "popup",
                            data = GsonHelper.toJson(
                                MaskPopupWindowData(
                                    title = this.popWindow?.title,
                                    text = this.popWindow?.content,
                                    eventName = "tns_show_mask_layer_popup",
                                    eventParams = mutableMapOf(
                                        "scenario" to "general",
                                        "group_id" to (aweme.aid ?: "")
                                    )
                                )
                            )
                        )
                    )
                ),
                true
            )
        }
        // The array holds skip first with primary style, then watch with constSecondary. Each
        // button logs its own click event with scenario "general" and the item id as group_id, and
        // runs one action of the matching type with no data.
        val buttons = arrayOf(
            TUCButtonData(
                name = context.getString(R.string.ksj),
                action = "skip_video",
                style = "primary",
                process = TUCProcessData(
                    eventInfo = TUCEventData(
                        eventName = "tns_mask_layer_click_skip",
                        params = mutableMapOf(
                            "scenario" to "general",
                            "group_id" to (aweme.aid ?: "")
                        )
                    ),
                    actions = Collections.singletonList(
                        TUCActionData(
                            type = "skip",
                            data = null
                        )
                    )
                )
            ),
            TUCButtonData(
                name = context.getString(R.string.ksk),
                action = "watch_video",
                style = "constSecondary",
                process = TUCProcessData(
                    eventInfo = TUCEventData(
                        eventName = "tns_mask_layer_click_watch",
                        params = mutableMapOf(
                            "scenario" to "general",
                            "group_id" to (aweme.aid ?: "")
                        )
                    ),
                    actions = Collections.singletonList(
                        TUCActionData(
                            type = "watch",
                            data = null
                        )
                    )
                )
            )
        )
        // The spread passes the array elements in order to ListUtils.makeList, so the buttons list
        // keeps skip before watch.
        return TUCMaskData(
            iconInfo = iconInfo,
            titleInfo = titleInfo,
            textInfo = textInfo,
            linkButtonInfo = linkButton,
            buttons = ListUtils.makeList(*buttons)
        )
    }
}
