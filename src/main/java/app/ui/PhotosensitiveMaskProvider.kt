/*
 * Supplies the photosensitive-content mask as a BannerResult of MaskAgeState. buildRequest passes
 * "mask" and "photosensitive" with the item id and entry point, and createView binds the returned
 * data to a MaskPresenter. With TucConfig enabled, card data comes from a MaskDialog whose content
 * getAgeLimit builds and whose jump events go to a WatchActionHandler. Otherwise
 * ComplianceModelFactory supplies it. getAgeLimit picks one of two layouts from the compliance
 * service's pnsSurveyLazy status, and picks its strings by RegionChecker.isInRegion.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.tuc.TUCMaskData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tuc.mask.photosensitive.SetSettingParamModel
import com.ss.android.ugc.tiktok.tuc.model.TUCActionData
import com.ss.android.ugc.tiktok.tuc.model.TUCButtonData
import com.ss.android.ugc.tiktok.tuc.model.TUCEventData
import com.ss.android.ugc.tiktok.tuc.model.TUCIconData
import com.ss.android.ugc.tiktok.tuc.model.TUCLinkTextData
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData

/**
 * Photosensitive mask provider
 */
class PhotosensitiveMaskProvider(
    val context: Context,
    val aweme: Aweme,
    val enterFrom: String?,
    val onWatch: () -> Unit,
    val onSkip: () -> Unit,
    val onCancel: () -> Unit
) : BannerResult<MaskAgeState> {

    /**
     * Built once with this provider, so every getAction call returns the same
     * PhotosensitiveMaskCallback.
     */
    val callback = PhotosensitiveMaskCallback(this)

    override val viewClass: Class<out Bindable<MaskAgeState>>
        get() = MaskPresenter::class.java

    override fun buildRequest(): CardMaskInfo {
        // The null fallbacks keep the map within its non-null String to String type.
        val map: Map<String, String> = mapOf(
            "item_id" to (aweme.aid ?: ""),
            "enter_from" to (enterFrom ?: "")
        )
        return CardMaskInfo("mask", "photosensitive", map)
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
        // The config flag is checked on every factory request, so the dialog path or
        // ComplianceModelFactory is chosen per call.
        return if (TucConfig.isTucConfigEnabled()) {
            // The handler is created before the dialog but is only attached afterwards, through
            // dlgInterator.jumpEventHandler.
            val handler = WatchActionHandler(this)
            // The literal 1 passed as iconResId goes straight into TUCIconData.iconResId in both
            // layouts of getAgeLimit.
            val dialog = MaskDialog(
                context = context,
                enterFrom = enterFrom,
                maskData = getAgeLimit(
                    context,
                    aweme,
                    1
                )
            )
            dialog.dlgInterator.jumpEventHandler = handler
            dialog
        } else {
            ComplianceModelFactory(this)
        }
    }

    /**
     * Returns mask content in one of two layouts. The context and aweme parameters shadow the
     * properties of the same name, and the only call passes those properties.
     */
    private fun getAgeLimit(
        context: Context,
        aweme: Aweme,
        iconResId: Int
    ): TUCMaskData {
        // The status is fetched on every call. Only the value 1 selects the layout without
        // buttons; any other value falls through to the photosensitive layout with watch and skip
        // buttons.
        val status = ComplianceServiceProvider.complianceBusinessService().pnsSurveyLazy()
        if (status == 1) {
            val titleID: Int
            val contentID: Int
            val actionID: Int
            // The region check only decides which three string resources fill the title, content
            // and action text; the layout is the same either way.
            if (RegionChecker.isInRegion()) {
                titleID = R.string.mn9
                contentID = R.string.mn7
                actionID = R.string.mn8
            } else {
                titleID = R.string.mnd
                contentID = R.string.mne
                actionID = R.string.mnf
            }
            val title = context.getString(titleID)
            val content = context.getString(contentID)
            val action = context.getString(actionID)
            val iconInfo = TUCIconData(
                iconResId = iconResId,
                icon = "tuc_biz_ic_report_success"
            )
            val titleInfo = TUCLinkTextData(textContent = title)
            // The body is content and action text joined by two HTML line breaks, assembled with
            // StringBuilderUtils.obtain and release.
            val textInfo = TUCLinkTextData(
                textContent = StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append(content)
                        .append("<br />\n<br />\n")
                        .append(action)
                )
            )
            // This layout passes no buttons and no link button, only icon, title and text.
            return TUCMaskData(
                iconInfo = iconInfo,
                titleInfo = titleInfo,
                textInfo = textInfo
            )
        } else {
            // photosensitive
            val titleID: Int
            val contentID: Int
            val watchID: Int
            val skipID: Int
            // Each region gets four strings here: title, content, watch label and skip label.
            if (RegionChecker.isInRegion()) {
                titleID = R.string.mn3
                contentID = R.string.mn4
                watchID = R.string.mn5
                skipID = R.string.mn6
            } else {
                titleID = R.string.mnb
                contentID = R.string.mnc
                watchID = R.string.mni
                skipID = R.string.mng
            }
            val title = context.getString(titleID)
            val content = context.getString(contentID)
            val watch = context.getString(watchID)
            val skip = context.getString(skipID)
            val iconInfo = TUCIconData(
                iconResId = iconResId,
                icon = "tuc_biz_ic_photosensitive_content"
            )
            // In this layout the shown title is always R.string.mnh whatever the region. The
            // region-specific title string becomes the first paragraph of the body instead.
            val titleInfo = TUCLinkTextData(
                textContent = context.getString(R.string.mnh)
            )
            val textInfo = TUCLinkTextData(
                textContent = StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append(title)
                        .append("<br />\n<br />\n")
                        .append(content)
                )
            )
            // Watch is listed first with primary style and skip second with constSecondary. In
            // each button's process, a ps_settings action comes before the watch or skip action.
            // Its payload is a SetSettingParamModel for photosensitive_videos_setting, serialized
            // by GsonHelper.toJson, with value 2 on watch and 1 on skip. Both click events carry
            // scenario "photosensitive" and the item id as group_id.
            val buttons = arrayOf(
                TUCButtonData(
                    name = watch,
                    action = "watch_video",
                    style = "primary",
                    process = TUCProcessData(
                        eventInfo = TUCEventData(
                            eventName = "tns_mask_layer_click_watch",
                            params = mutableMapOf(
                                "scenario" to "photosensitive",
                                "group_id" to (aweme.aid ?: "")
                            )
                        ),
                        actions = ListUtils.makeList(
                            TUCActionData(
                                type = "ps_settings",
                                data = GsonHelper.toJson(
                                    SetSettingParamModel(
                                        exposedSettingName = "photosensitive_videos_setting",
                                        value = 2
                                    )
                                )
                            ),
                            TUCActionData(type = "watch", data = null)
                        )
                    )
                ),
                TUCButtonData(
                    name = skip,
                    action = "skip_all",
                    style = "constSecondary",
                    process = TUCProcessData(
                        eventInfo = TUCEventData(
                            eventName = "tns_mask_layer_click_skip",
                            params = mutableMapOf(
                                "scenario" to "photosensitive",
                                "group_id" to (aweme.aid ?: "")
                            )
                        ),
                        actions = ListUtils.makeList(
                            TUCActionData(
                                type = "ps_settings",
                                data = GsonHelper.toJson(
                                    SetSettingParamModel(
                                        exposedSettingName = "photosensitive_videos_setting",
                                        value = 1
                                    )
                                )
                            ),
                            TUCActionData(type = "skip", data = null)
                        )
                    )
                )
            )
            // Unlike the status-1 layout, this one carries the two buttons, kept in array order by
            // the spread into ListUtils.makeList.
            return TUCMaskData(
                iconInfo = iconInfo,
                titleInfo = titleInfo,
                textInfo = textInfo,
                buttons = ListUtils.makeList(*buttons)
            )
        }
    }
}
