/*
 * Routes a View click to one of forty-six handlers chosen by kind, each of which casts owner and
 * payload to the types that handler expects. One listener class thus serves exit dialogs, template
 * and category adapters, collage editing, feedback sheets, draft and privacy panels, region
 * pickers, anchor selection and cover editing. Only kind is fixed at construction; owner and
 * payload are read again on every click, so reassigning them changes what the next click acts on.
 * If kind and the stored objects do not match, a cast fails at click time. No state passes between
 * handlers except through these two fields and the objects they reach.
 */
package Y

import X.AccountProxy
import X.ActivateVerifySubmitTask
import X.AnchorCellHolder
import X.AnchorEventPoster
import X.AnchorListHost
import X.AnchorType5
import X.ApiCallBlockedException
import X.ApiCallHooks
import X.ApiCallToken
import X.AssemContexts
import X.BottomSheetBuilder
import X.CategoryAdapter
import X.CenterToast
import X.ClickItemEvent
import X.ClickTabEvent
import X.CoinTaskDialog
import X.CollageLimits
import X.CollageSettings
import X.CollageState
import X.CollageViewModel
import X.CollectionUtils
import X.CoverCache
import X.CoverEntranceComponent
import X.CoverHelperSingleton
import X.DescPanelController
import X.DialogDismisser
import X.DialogHelper
import X.DraftEventLogger
import X.DraftPrivacyOptionsLayout
import X.DraftSheetResult
import X.EditClickHandler
import X.EditPostPageScene
import X.EditableItem
import X.EventBus2
import X.EventParamsFactory
import X.EventTracker43
import X.ExitConfirmDialog
import X.GuardedButton
import X.ImageCollageFragment
import X.ImageCoverLauncher
import X.ImageSelectPanel
import X.AlveVexAction
import X.AlveVexReporter
import X.JsonMapUtils
import X.LoadingButton
import X.MenuAction2
import X.NumberUtils
import X.OptionItemModel
import X.OverlayListener
import X.ParamsBuilder
import X.ParserPool2
import X.PermissionOptionAction
import X.PhotoCoverScene
import X.PhotoTemplateAdapter
import X.PopupPosition4
import X.PrivacyDraftPanelView
import X.PrivacySettingItem
import X.PrivacySettingView
import X.PublishDraftPanelView
import X.PublishModelChecks
import X.PublishToastTracker
import X.PushMessageView
import X.RegionSelectScene
import X.RelativeTime
import X.SaveOptionsSheetView
import X.SegmentViewHolder
import X.ShakeGuideDialog
import X.SheetHelper
import X.SmartStickAdapter
import X.StringBuilderUtils
import X.StringChecks
import X.SuccessSheetState
import X.TakoContactHelper
import X.TakoDisclaimerTracker
import X.TakoFeedbackTracker
import X.TakoInfoHolder
import X.TextSheetBuilder
import X.TextState2
import X.TimeWheelPicker
import X.ToastHelper7
import X.TooltipToast
import X.TranslatedRegionAdapter
import X.UnitConverter
import X.ValueBox
import X.ViewCapture

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.basics.findCert
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.api.model.AnchorCell
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.base.AnchorListManager
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import com.ss.android.ugc.aweme.liveevent.LiveEventSelectionFragment
import com.ss.android.ugc.aweme.paidcontent.assem.SeriesPostUIAssem
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.schedule.ScheduleTimePickerFragment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ImageChooseCoverActivity
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.ui.TakoDisclaimerWithTosFragment
import com.ss.android.ugc.aweme.tako.botpage.components.feedback.TakoCSIFeedbackSheetFragment
import com.ss.android.ugc.aweme.tako.botpage.components.feedback.TakoGlobalFeedbackSheetFragment
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS409S0200000_15

import org.json.JSONException
import org.json.JSONObject

/**
 * The meaning of owner and payload depends on kind: usually owner is the screen object and payload
 * the callback or data, but several handlers swap these roles.
 */
class DispatchClickListener(
    @JvmField var owner: Any?,
    @JvmField var payload: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    /**
     * A kind outside 0 to 45 matches no branch, so the click is silently ignored.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> dispatch0(view)
            1 -> dispatch1(view)
            2 -> dispatch2(view)
            3 -> dispatch3(view)
            4 -> dispatch4(view)
            5 -> dispatch5(view)
            6 -> dispatch6(view)
            7 -> dispatch7(view)
            8 -> dispatch8(view)
            9 -> dispatch9(view)
            10 -> dispatch10(view)
            11 -> dispatch11(view)
            12 -> dispatch12(view)
            13 -> dispatch13(view)
            14 -> dispatch14(view)
            15 -> dispatch15(view)
            16 -> dispatch16(view)
            17 -> dispatch17(view)
            18 -> dispatch18(view)
            19 -> dispatch19(view)
            20 -> dispatch20(view)
            21 -> dispatch21(view)
            22 -> dispatch22(view)
            23 -> dispatch23(view)
            24 -> dispatch24(view)
            25 -> dispatch25(view)
            26 -> dispatch26(view)
            27 -> dispatch27(view)
            28 -> dispatch28(view)
            29 -> dispatch29(view)
            30 -> dispatch30(view)
            31 -> dispatch31(view)
            32 -> dispatch32(view)
            33 -> dispatch33(view)
            34 -> dispatch34(view)
            35 -> dispatch35(view)
            36 -> dispatch36(view)
            37 -> dispatch37(view)
            38 -> dispatch38(view)
            39 -> dispatch39(view)
            40 -> dispatch40(view)
            41 -> dispatch41(view)
            42 -> dispatch42(view)
            43 -> dispatch43(view)
            44 -> dispatch44(view)
            45 -> dispatch45(view)
        }
    }

    /**
     * Sets the clicked flag before running the payload callback, so the flag is already true
     * inside the callback; the cancel log entry is written afterwards and is skipped when
     * clickLogger is null.
     */
    private fun dispatch0(view: View?) {
        (owner as ExitConfirmDialog).setClicked(true)
        (payload as Function0<*>).invoke()
        (owner as ExitConfirmDialog).clickLogger?.invoke("clicked cancel")
    }

    /**
     * Follows the same order as the cancel handler, but sets the separate close flag instead of
     * the clicked flag.
     */
    private fun dispatch1(view: View?) {
        (owner as ExitConfirmDialog).setClickedClose(true)
        (payload as Function0<*>).invoke()
        (owner as ExitConfirmDialog).clickLogger?.invoke("clicked close")
    }

    /**
     * Confirm path: clicked flag, then the callback, then a confirm log entry.
     */
    private fun dispatch2(view: View?) {
        (owner as ExitConfirmDialog).setClicked(true)
        (payload as Function0<*>).invoke()
        (owner as ExitConfirmDialog).clickLogger?.invoke("clicked confirm")
    }

    /**
     * Does exactly what kind 2 does, including the logged text, so either kind can be bound to a
     * confirm button.
     */
    private fun dispatch3(view: View?) {
        (owner as ExitConfirmDialog).setClicked(true)
        (payload as Function0<*>).invoke()
        (owner as ExitConfirmDialog).clickLogger?.invoke("clicked confirm")
    }

    /**
     * The same sequence as the confirm handlers, but it logs that the save draft button was
     * pressed.
     */
    private fun dispatch4(view: View?) {
        (owner as ExitConfirmDialog).setClicked(true)
        (payload as Function0<*>).invoke()
        (owner as ExitConfirmDialog).clickLogger?.invoke("clicked save draft")
    }

    /**
     * Nothing is posted while the view model has no event holder.
     */
    private fun dispatch5(view: View?) {
        val event = (owner as PhotoTemplateAdapter).viewModel.event
        if (event != null) {
            val asset = payload as PhotoTemplateAsset
            // The index comes from indexOf on the adapter's current asset list, so an asset that
            // has been removed from that list is posted with index -1.
            event.setValue(ClickItemEvent(asset, (owner as PhotoTemplateAdapter).assets.indexOf(asset)))
        }
    }

    /**
     * Posts a tab click for the category in payload with the flag set to false; it does nothing
     * while the event holder is null.
     */
    private fun dispatch6(view: View?) {
        val event = (owner as CategoryAdapter).adapter.event
        if (event != null) {
            event.setValue(ClickTabEvent(payload as CategoryInfo, false))
        }
    }

    /**
     * Either shows the minimum-count dialog or deletes the tapped thumbnail's image, and in both
     * cases it dismisses the collage helper afterwards, even when no deletion happened.
     */
    private fun dispatch7(view: View?) {
        val fragment = owner as ImageCollageFragment
        // The minimum is 1 when the collage was initialised as a single image; otherwise it is the
        // shared CollageLimits minimum.
        val minCount = if ((fragment.stateHolder().state as CollageState).config.isSingleWhenInit) {
            1
        } else {
            CollageLimits.MIN_IMAGE_COUNT
        }
        // The count checked is the list size minus one, which matches the position-minus-one index
        // used for deletion. For example, with a minimum of 1, a list of size 2 gives 1 <= 1, so
        // the dialog is shown and nothing is deleted.
        if (fragment.thumbnailAdapter().list.size - 1 <= minCount) {
            fragment.showMinPicCountDialog(minCount)
        } else {
            // A null holder means no deletion in either branch, but the helper is still dismissed.
            val holder = payload as RecyclerView.ViewHolder?
            if (CollageSettings.isSafeDeleteEnabled()) {
                if (holder != null) {
                    val position = holder.bindingAdapterPosition
                    // Adapter position 1 becomes image index 0.
                    if (position > 0) {
                        (fragment.collageViewModel() as CollageViewModel).onItemDelete.invoke(position - 1)
                    }
                }
            } else if (holder != null) {
                (fragment.collageViewModel() as CollageViewModel).onItemDelete.invoke(holder.bindingAdapterPosition - 1)
            }
        }
        (owner as ImageCollageFragment).collageHelper?.dismiss()
    }

    /**
     * While the button shows its loading state, clicks are ignored, so repeated taps during one
     * load do not run the action again.
     */
    private fun dispatch8(view: View?) {
        if (!(owner as LoadingButton).isLoading) {
            (payload as Function0<*>).invoke()
        }
    }

    /**
     * The permission click is logged before the option's action runs, so the log entry exists even
     * if the action throws.
     */
    private fun dispatch9(view: View?) {
        DraftEventLogger.logPostPageFunctionClick(
            (owner as OptionItemModel).editModel,
            "permission",
            null
        )
        (payload as PermissionOptionAction).onClick.invoke()
    }

    /**
     * Reports the wheel's current time to the fragment's callback with false as the first
     * argument, then closes the sheet with the success state.
     */
    private fun dispatch10(view: View?) {
        val fragment = owner as ScheduleTimePickerFragment
        fragment.onTimeSelected?.invoke(false, (payload as TimeWheelPicker).currentTime)
        // This static field is read and its value discarded before the sheet helper is called; the
        // same pattern appears in every sheet-closing handler below.
        TuxSheet._pnsPageId
        SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE)
    }

    /**
     * Logs the cover click, records when it happened and where it was entered from, then opens the
     * cover chooser unless an interceptor declines.
     */
    private fun dispatch11(view: View?) {
        val component = owner as CoverEntranceComponent
        DraftEventLogger.logPostPageFunctionClick(component.editModel, "edit_cover", null)
        // The timestamp is stored in milliseconds since the epoch, taken from the system clock.
        component.editModel.creativeModel.postPageModel.clickCover = System.currentTimeMillis()
        val postPageModel = component.editModel.creativeModel.postPageModel
        // A non-null image list in payload marks entry from the edit post page; null marks entry
        // from the video post page.
        val images = payload as List<*>?
        postPageModel.coverEnterFrom = if (images != null) "edit_post_page" else "video_post_page"
        // The logging lambda captures both the component and the image list, so the log sees the
        // same payload that set coverEnterFrom.
        CoverEntranceComponent.logCoverEvent(
            component,
            "click_cover_entrance",
            AwS374S0200000_15(component, images, 45),
            2
        )
        // An interceptor that returns false stops the launch after the click has already been
        // logged and timestamped; a null interceptor never blocks.
        val interceptor = component.coverClickInterceptor
        if (interceptor != null && !interceptor.invoke()) {
            return
        }
        ImageChooseCoverActivity._pnsPageId
        ImageCoverLauncher.launch(component.host, component.editModel)
    }

    /**
     * Marks the view as clicked by the user, reports a click only when the holder carries a
     * message, and runs the payload callback in every case.
     */
    private fun dispatch12(view: View?) {
        val pushView = owner as PushMessageView
        pushView.clickedByUser = true
        val message = pushView.pushHolder?.message
        if (message != null) {
            AlveVexReporter.INSTANCE.logEvent(AlveVexAction.CLICK, message, "click", 0)
        }
        (payload as Function0<*>).invoke()
    }

    /**
     * Builds the feedback URL, wraps it in the in-app webview route and opens it with the Context
     * from payload, then closes the sheet.
     */
    private fun dispatch13(view: View?) {
        val fragment = owner as TakoCSIFeedbackSheetFragment
        val context = payload as Context
        val params = fragment.logParams
        val url = fragment.feedbackUrl
        // Null log parameters are logged as an empty map.
        TakoFeedbackTracker.logFeedbackClick(TakoFeedbackTracker.INSTANCE, params ?: CollectionUtils.emptyMap())
        // Every log parameter is copied into the feedback URL's query, followed by
        // search_type=csiBot. For example, with params {a=1} and a URL without a query, the query
        // becomes a=1&search_type=csiBot.
        val builder = UriProtector.parse(url).buildUpon()
        val feedbackUrl: String? = if (builder != null) {
            if (params != null) {
                for ((key, value) in params) {
                    builder.appendQueryParameter(key, value)
                }
            }
            builder.appendQueryParameter("search_type", "csiBot")
            builder.build()?.toString()
        } else {
            null
        }
        // The feedback URL becomes the value of the url parameter, and Uri.Builder percent-encodes
        // its own ? and & characters so they stay inside that one value.
        var webUri: Uri? = null
        val webBuilder = UriProtector.parse("aweme://webview/").buildUpon()
        if (webBuilder != null) {
            webBuilder.appendQueryParameter("url", feedbackUrl)
            // In this sheet the routing flags are fixed: the proxy is not disabled, the navigation
            // bar is not hidden, and forest and spark are turned on.
            webBuilder.appendQueryParameter("disable_ttnet_proxy", "0")
            webBuilder.appendQueryParameter("hide_nav_bar", "0")
            webBuilder.appendQueryParameter("use_forest", "1")
            webBuilder.appendQueryParameter("use_spark", "1")
            webUri = webBuilder.build()
        }
        // The route opens before the dismiss callback is registered, so navigation starts while
        // the sheet is still up.
        SmartRouter.buildRoute(context, webUri.toString()).open()
        TuxSheet._pnsPageId
        SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE)
    }

    /**
     * Logs the help click with empty params if none are set, opens the contact flow with the
     * Context from payload, then closes the sheet.
     */
    private fun dispatch14(view: View?) {
        val fragment = owner as TakoCSIFeedbackSheetFragment
        TakoFeedbackTracker.logHelpClick(TakoFeedbackTracker.INSTANCE, fragment.logParams ?: CollectionUtils.emptyMap())
        TakoContactHelper.open(payload as Context, fragment.contactInfo)
        TuxSheet._pnsPageId
        SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE)
    }

    /**
     * Works like kind 13, except that it logs before parsing, tags search_type=tako and takes the
     * navigation bar flag from the fragment.
     */
    private fun dispatch15(view: View?) {
        val fragment = owner as TakoGlobalFeedbackSheetFragment
        TakoFeedbackTracker.logFeedbackClick(TakoFeedbackTracker.INSTANCE, fragment.logParams ?: CollectionUtils.emptyMap())
        val context = payload as Context
        val url = fragment.feedbackUrl
        val params = fragment.logParams
        // Here the parse result is null-checked, and a null builder leaves feedbackUrl null.
        val builder = UriProtector.parse(url)?.buildUpon()
        val feedbackUrl: String? = if (builder != null) {
            if (params != null) {
                for ((key, value) in params) {
                    builder.appendQueryParameter(key, value)
                }
            }
            builder.appendQueryParameter("search_type", "tako")
            builder.build()?.toString()
        } else {
            null
        }
        var webUri: Uri? = null
        val webBuilder = UriProtector.parse("aweme://webview/")?.buildUpon()
        if (webBuilder != null) {
            webBuilder.appendQueryParameter("url", feedbackUrl)
            webBuilder.appendQueryParameter("disable_ttnet_proxy", "0")
            // The flag is inverted: showNavBar true sends hide_nav_bar=0, and false sends 1.
            webBuilder.appendQueryParameter("hide_nav_bar", if (!fragment.showNavBar) "1" else "0")
            webBuilder.appendQueryParameter("use_forest", "1")
            webBuilder.appendQueryParameter("use_spark", "1")
            webUri = webBuilder.build()
        }
        SmartRouter.buildRoute(context, webUri.toString()).open()
        TuxSheet._pnsPageId
        SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE)
    }

    /**
     * Logs the help click, then opens the help page only when a help URL is set; the sheet closes
     * in either case.
     */
    private fun dispatch16(view: View?) {
        val fragment = owner as TakoGlobalFeedbackSheetFragment
        TakoFeedbackTracker.logHelpClick(TakoFeedbackTracker.INSTANCE, fragment.logParams ?: CollectionUtils.emptyMap())
        val model = TakoInfoHolder.infoModel
        // When helpPageUrl is empty, no route is opened, but the dismiss callback below still
        // runs.
        if (StringChecks.isNotEmpty(model.helpPageUrl)) {
            // The bot name goes on the help URL, and that URL is then nested as the url parameter
            // of the webview route.
            val helpUrl = UriProtector.parse(model.helpPageUrl).buildUpon()
                .appendQueryParameter("bot_name", model.botName).build().toString()
            val route = UriProtector.parse("aweme://webview/").buildUpon()
                .appendQueryParameter("url", helpUrl).build().toString()
            SmartRouter.buildRoute(payload as Context, route).open()
        }
        TuxSheet._pnsPageId
        SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState.INSTANCE)
    }

    /**
     * Passes the ImageView held in payload to the cover handler, not the clicked view.
     */
    private fun dispatch17(view: View?) {
        (owner as PhotoCoverScene).coverHandler.onCoverClick(payload as ImageView)
    }

    /**
     * In this handler owner is the action and payload is the view whose sheet closes after the
     * action runs, the reverse of handlers such as kind 8.
     */
    private fun dispatch18(view: View?) {
        (owner as Function0<*>).invoke()
        TuxSheet._pnsPageId
        SheetHelper.setViewDismissCallback(payload as View, SuccessSheetState.INSTANCE)
    }

    /**
     * Dismisses the dialog first, then runs the callback, and only then lets shaking resume
     * through the controller's lifecycle flag.
     */
    private fun dispatch19(view: View?) {
        DialogDismisser.dismiss((owner as ShakeGuideDialog).dialog)
        (payload as Function0<*>).invoke()
        (owner as ShakeGuideDialog).shakeController.setLifecycleForbidShaking(false)
    }

    /**
     * Dismisses the sheet, then reports false to the callback in payload.
     */
    private fun dispatch20(view: View?) {
        (owner as TuxSheet).dismiss()
        (payload as Function1<Boolean, *>).invoke(false)
    }

    /**
     * Like kind 20, but reports true.
     */
    private fun dispatch21(view: View?) {
        (owner as TuxSheet).dismiss()
        (payload as Function1<Boolean, *>).invoke(true)
    }

    /**
     * The back flag is recorded before the sheet in payload is dismissed, so any dismiss listener
     * reading the result sees true.
     */
    private fun dispatch22(view: View?) {
        (owner as DraftSheetResult).setBack(true)
        (payload as TuxSheet).dismiss()
    }

    /**
     * Like kind 22, but records false.
     */
    private fun dispatch23(view: View?) {
        (owner as DraftSheetResult).setBack(false)
        (payload as TuxSheet).dismiss()
    }

    /**
     * Passes the original click view to the wrapped listener only when the guard allows the click
     * and the button is enabled; otherwise the click is dropped.
     */
    private fun dispatch24(view: View?) {
        val button = payload as GuardedButton
        if (button.isClickAllowed && button.isEnabled) {
            (owner as View.OnClickListener).onClick(view)
        }
    }

    /**
     * Saves the panel's current selection into the local save model, then tells the callback
     * false.
     */
    private fun dispatch25(view: View?) {
        val panel = owner as ImageSelectPanel
        panel.editModel.creativeModel.editSaveLocalModel.selectedImagesList = panel.selectedImages
        (payload as Function1<Boolean, *>).invoke(false)
    }

    /**
     * Clears any saved selection by setting it to null, then tells the callback true.
     */
    private fun dispatch26(view: View?) {
        (owner as ImageSelectPanel).editModel.creativeModel.editSaveLocalModel.selectedImagesList = null
        (payload as Function1<Boolean, *>).invoke(true)
    }

    /**
     * Does nothing unless canConfirm passes. Otherwise it stores the selection, marks that photos
     * were chosen, runs onDone, and only then tells the callback true.
     */
    private fun dispatch27(view: View?) {
        if ((owner as ImageSelectPanel).canConfirm()) {
            val panel = owner as ImageSelectPanel
            val editSaveLocalModel = panel.editModel.creativeModel.editSaveLocalModel
            editSaveLocalModel.selectedImagesList = panel.selectedImages
            editSaveLocalModel.isChoosePhotos = true
            panel.onDone.invoke()
            (payload as Function1<Boolean, *>).invoke(true)
        }
    }

    /**
     * Shows a confirmation sheet whose message puts the region's translated name into a string
     * resource; the lambda built from the scene and region is attached through DialogHelper.
     */
    private fun dispatch28(view: View?) {
        val scene = owner as RegionSelectScene
        val region = payload as TranslatedRegion
        val context = scene.hostContext
        val builder = TextSheetBuilder(context)
        builder.setMessage(context.getString(R.string.tnz, region.translation))
        DialogHelper.configure(builder, AwS374S0200000_15(scene, region, 188))
        CoinTaskDialog(builder).show()
    }

    /**
     * Toggles the region's selection, emits the new value to onItemSelected and redraws the whole
     * adapter, so any other region row shown as selected is refreshed as well.
     */
    private fun dispatch29(view: View?) {
        val region = owner as TranslatedRegion
        region.selected = !region.selected
        (payload as TranslatedRegionAdapter).onItemSelected.onNext((owner as TranslatedRegion).selected)
        (payload as TranslatedRegionAdapter).notifyDataSetChanged()
    }

    /**
     * Shows nothing when the account is not private and the item requires a private account. In
     * every other case it shows the same message, either as a centred toast or as a tooltip on the
     * clicked view.
     */
    private fun dispatch30(view: View?) {
        if (!(SharePrefCache.inst().isAwemePrivate.getCache() as Boolean) && (owner as PrivacySettingItem).requirePrivate) {
            return
        }
        val settingView = payload as PrivacySettingView
        val service = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        // A missing service counts as disabled and falls back to the tooltip.
        if (service?.enableToastCenter() == true) {
            val toast = CenterToast(view)
            toast.setText(settingView.context.getString(R.string.qfx))
            toast.show()
            return
        }
        val tooltip = TooltipToast(view)
        tooltip.setText(settingView.context.getString(R.string.qfx))
        tooltip.show()
    }

    /**
     * Runs the action in owner, then closes the sheet that holds the publish draft panel in
     * payload.
     */
    private fun dispatch31(view: View?) {
        (owner as Function0<*>).invoke()
        TuxSheet._pnsPageId
        SheetHelper.setViewDismissCallback(payload as PublishDraftPanelView, SuccessSheetState.INSTANCE)
    }

    /**
     * Like kind 31, but closes the sheet that holds the privacy draft panel.
     */
    private fun dispatch32(view: View?) {
        (owner as Function0<*>).invoke()
        TuxSheet._pnsPageId
        SheetHelper.setViewDismissCallback(payload as PrivacyDraftPanelView, SuccessSheetState.INSTANCE)
    }

    /**
     * Opens a two-choice visibility menu, with Everyone and Friends, anchored on the clicked view,
     * then tracks the privacy setting click.
     */
    private fun dispatch33(view: View?) {
        val panel = owner as PrivacyDraftPanelView
        val editModel = payload as VideoPublishEditModel
        // The menu appears only when the panel has a view, but the tracking below runs even
        // without one.
        val panelView = panel.panelView
        if (panelView != null) {
            val bottomSheetBuilder = BottomSheetBuilder(panel.context)
            val actions = ArrayList<MenuAction2>()
            // Which label the Everyone entry shows depends on everyOneModeEnable; the tick icon
            // goes on whichever entry matches the current draft visibility, and the other entry
            // gets 0.
            val everyoneText = if (panel.everyOneModeEnable) {
                panel.context.getString(R.string.rgg)
            } else {
                panel.context.getString(R.string.rgf)
            }
            val everyoneIcon = if (editModel.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility == "Everyone") {
                R.raw.icon_tick_fill
            } else {
                0
            }
            actions.add(MenuAction2(everyoneText, AwS409S0200000_15(panel, editModel, 138), iconRes = everyoneIcon))
            val friendsText = panel.context.getString(R.string.rgh)
            val friendsIcon = if (editModel.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility == "Friends") {
                R.raw.icon_tick_fill
            } else {
                0
            }
            actions.add(MenuAction2(friendsText, AwS409S0200000_15(panel, editModel, 139), iconRes = friendsIcon))
            // Both actions go into one section of the bottom sheet.
            bottomSheetBuilder.setSections(Collections.singletonList(actions))
            bottomSheetBuilder.cancelable = true
            bottomSheetBuilder.parentView = panelView.rootView as ViewGroup
            val params = bottomSheetBuilder.params
            // The popup sits below the clicked view with 16 dp margins rounded to whole pixels;
            // clipping is off and the popup takes focus.
            params.anchorView = view
            params.focusable = true
            params.clippingEnabled = false
            params.verticalPosition = PopupPosition4.BOTTOM
            val margin = NumberUtils.roundToInt(UnitConverter.dp(16))
            bottomSheetBuilder.params.margins = margin
            bottomSheetBuilder.build().show()
        }
        val eventParams = EventParamsFactory.newParams()
        val currentUser = AccountProxy.get().accountService.currentUser
        val isPrivate: Boolean? = currentUser?.isPrivateAccount()
        // Everyone maps to followers for a private account and to public otherwise. Any other
        // visibility, including null, is reported as friend.
        val status = if (editModel.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility == "Everyone") {
            if (isPrivate == true) "followers" else "public"
        } else {
            "friend"
        }
        eventParams.put("enter_from", "video_post_page")
        eventParams.put("is_from_save_draft_popup", "1")
        eventParams.put("current_status", status)
        // When no user is signed in, isPrivate is null and the account is reported as not private
        // (0).
        eventParams.put("is_private_account", if (isPrivate != true) "0" else "1")
        EventTracker43.trackEventAll("click_privacy_setting", eventParams.map)
    }

    /**
     * Runs the action in owner, then closes the sheet that holds the save options view in payload.
     */
    private fun dispatch34(view: View?) {
        (owner as Function0<*>).invoke()
        TuxSheet._pnsPageId
        SheetHelper.setViewDismissCallback(payload as SaveOptionsSheetView, SuccessSheetState.INSTANCE)
    }

    /**
     * Runs the action in owner, then closes the sheet that holds the draft privacy options layout
     * in payload.
     */
    private fun dispatch35(view: View?) {
        (owner as Function0<*>).invoke()
        TuxSheet._pnsPageId
        SheetHelper.setViewDismissCallback(payload as DraftPrivacyOptionsLayout, SuccessSheetState.INSTANCE)
    }

    /**
     * Logs the agreement, passes the boxed string, which may be null, to every overlay listener,
     * then closes the sheet with the click_agree state.
     */
    private fun dispatch36(view: View?) {
        val fragment = owner as TakoDisclaimerWithTosFragment
        val str = (payload as ValueBox<*>).element as String?
        TakoDisclaimerTracker.logAgree(fragment.enterParams)
        for (listener in fragment.listeners) {
            (listener as OverlayListener).onTextChanged(str)
        }
        TuxSheet._pnsPageId
        SheetHelper.setFragmentDismissCallback(fragment, TextState2("click_agree"))
    }

    private fun dispatch37(view: View?) {
        val controller = owner as DescPanelController
        controller.confirmed = true
        controller.panel?.dismiss()
        (payload as Function1<Any?, *>).invoke((owner as DescPanelController).inputView.value.getInputText())
    }

    /**
     * Acts only when the adapter limits long clicks. The payload holder's position must lie
     * between 0 and items.size, so NO_POSITION and stale indexes are skipped.
     */
    private fun dispatch38(view: View?) {
        val holder = payload as SegmentViewHolder
        val adapter = (owner as SegmentViewHolder).adapter
        if (adapter.needLimitOnLongClick) {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition < adapter.items.size && adapterPosition >= 0) {
                val actionListener = adapter.actionListener
                // The listener receives a copy of the segment with selected set to true; the
                // stored item is not changed here.
                actionListener?.onAction(
                    adapterPosition,
                    ListProtector.get(adapter.items, adapterPosition).segment.copyWithSelected(true)
                )
            }
        }
    }

    /**
     * Turns the selected live event into an anchor payload, posts it, tracks choose_anchor and
     * finishes selection; without a selected event it does nothing.
     */
    private fun dispatch39(view: View?) {
        val fragment = owner as LiveEventSelectionFragment
        if (fragment.selectedEvent == null) {
            return
        }
        val jsonObject = JSONObject()
        val module = fragment.selectedEvent
        // A missing start time falls back to 0, and that 0 is used for both the JSON time and the
        // displayed time.
        val startTime = module?.startTime ?: 0L
        // If the JSON build throws a JSONException, the error is reported and the partly filled
        // object is still posted below.
        try {
            jsonObject.put("third_id", module?.id)
            jsonObject.put("time", startTime)
            jsonObject.put("add_from", 2)
            jsonObject.put("common_type", false)
            val current = fragment.selectedEvent
            jsonObject.put(
                "live_event_type",
                if (current != null) {
                    // Paid takes priority over periodic, and an event with neither is free.
                    if (current.isPaidEvent) "paid" else if (current.hasPeriodicSettings()) "free_periodic" else "free"
                } else {
                    null
                }
            )
        } catch (e: JSONException) {
            ActivateVerifySubmitTask.INSTANCE.report("anchor_business", e)
        }
        val formatEpochSecondsBrief = RelativeTime.formatEpochSecondsBrief(startTime)
        val context = fragment.context
        // The title falls back to the literal LIVE Events when the fragment has no context.
        val title = context?.resources?.getString(R.string.ipo) ?: "LIVE Events"
        // The anchor entry text is the title, a colon and space, then the formatted start time,
        // for example "LIVE Events: " followed by the time text.
        EventBus2.post(
            AnchorEventPoster(
                AnchorTransData(
                    AnchorType5.LIVE_EVENT.TYPE,
                    ParserPool2.toJsonString(jsonObject),
                    StringBuilderUtils.buildString(
                        StringBuilderUtils.newBuilder().append(title).append(": ").append(formatEpochSecondsBrief)
                    ),
                    "",
                    1,
                    fragment.selectedEvent?.id,
                    null,
                    true,
                    "",
                    "",
                    Long.MAX_VALUE,
                    "",
                    "",
                    true,
                    null,
                    null,
                    null,
                    null,
                    0,
                    -1,
                    null
                )
            )
        )
        // Payload may be null; then shoot_way and creation_id are tracked as null and
        // finishSelection is skipped.
        val shootWay = (payload as AnchorListHost?)?.shootWay
        val creationId = (payload as AnchorListHost?)?.creationId
        var logExtra: String? = null
        // logExtra comes from the first registered struct whose type is the live event type, if
        // there is one.
        val structs = AnchorListManager.getStructs()
        if (structs != null) {
            val struct = structs.values.firstOrNull {
                (it as AnchorPublishStruct).type == AnchorType5.LIVE_EVENT.TYPE
            } as AnchorPublishStruct?
            if (struct != null) {
                logExtra = struct.logExtra
            }
        }
        val builder = ParamsBuilder()
        builder.putSanitized(
            "anchor_entry",
            StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder().append(title).append(": ").append(formatEpochSecondsBrief)
            )
        )
        builder.putSanitized("enter_from", "video_post_page")
        builder.putSanitized("shoot_way", shootWay)
        builder.putSanitized("creation_id", creationId)
        builder.putSanitized("live_event_id", fragment.selectedEvent?.id)
        // is_auto is always 0 on this path.
        builder.putInt(0, "is_auto")
        // Each top-level key of logExtra is copied as a string and overwrites any earlier param
        // with the same name. A malformed logExtra throws JSONException here, which is not caught,
        // so tracking and finishSelection do not happen.
        if (!logExtra.isNullOrEmpty()) {
            val extraJson = JSONObject(logExtra)
            val keys = extraJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                builder.put(key, extraJson.get(key).toString())
            }
        }
        // Tracking happens after the anchor event is posted and before selection finishes.
        EventTracker43.trackEventAll("choose_anchor", builder.params)
        (payload as AnchorListHost?)?.finishSelection()
    }

    /**
     * Same long-click guard as kind 38, but the holder position is first turned into a segment
     * index, so the bounds check applies to segment indexes.
     */
    private fun dispatch40(view: View?) {
        val adapter = owner as SmartStickAdapter
        if (adapter.needLimitOnLongClick) {
            val index = adapter.toSegmentIndex((payload as SegmentViewHolder).adapterPosition)
            if (index >= 0 && index < (owner as SmartStickAdapter).items.size) {
                val stickAdapter = owner as SmartStickAdapter
                stickAdapter.actionListener.onAction(
                    index,
                    ListProtector.get(stickAdapter.items, index).segment.copyWithSelected(true)
                )
            }
        }
    }

    /**
     * Shows a toast on the owner scene's activity, with its text resolved through the payload
     * view's context, then reports that the toast was shown.
     */
    private fun dispatch41(view: View?) {
        val activity = (owner as EditPostPageScene).requireActivity()
        val builder = CreativeToastBuilder()
        builder.message((payload as View).context.getString(R.string.f0f))
        ToastHelper7.show(activity, 4021, builder)
        PublishToastTracker.INSTANCE.reportShown(0)
    }

    /**
     * Saves a draft, snapshots the cover view into a bitmap for the transition, then opens the
     * cover flow on the host activity.
     */
    private fun dispatch42(view: View?) {
        val editModel = owner as VideoPublishEditModel
        var bitmap: Bitmap? = null
        // The title is read through the hooked accessor; a missing title view or a null result
        // gives an empty string.
        val titleText = (payload as SeriesPostUIAssem).title?.let {
            ApiCallHooks.readEditableText(
                it,
                ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqpapvN0zyeU3gAADQGyWz/1FYMIZFGLaG9gU+1v6vYYylI", null)
            )
        }?.toString() ?: ""
        // The draft is saved with the title before the cover snapshot is taken.
        CoverHelperSingleton.saveDraft(editModel, "from_series", titleText, false, false)
        val assem = payload as SeriesPostUIAssem
        val model = assem.state().model
        if (model != null) {
            // In image mode the cover cache is cleared before capture.
            if (PublishModelChecks.isImageMode(model)) {
                CoverCache.clear()
            }
            // The drawing cache is built before capture and destroyed after the try block, whether
            // the capture succeeded, returned null or was blocked.
            assem.coverView?.buildDrawingCache(true)
            try {
                val coverView = assem.coverView
                if (coverView != null) {
                    // A non-null capture is copied as an immutable RGB_565 bitmap; a null capture
                    // leaves bitmap null.
                    val captured = ViewCapture.capture(
                        coverView,
                        true,
                        findCert("bpea-get_video_cover", 1476435971)
                    )
                    if (captured != null) {
                        bitmap = captured.copy(Bitmap.Config.RGB_565, false)
                    }
                }
                // The holder is written only when there is a transition view, and it may receive
                // null.
                if (assem.transitionView != null) {
                    VideoCoverBitmapHolder.coverBitmap = bitmap
                }
            } catch (e: ApiCallBlockedException) {
                // A blocked capture leaves the cover snapshot unset.
            }
            assem.coverView?.destroyDrawingCache()
            // The cover flow opens only when the assem resolves to an activity; otherwise the
            // draft and snapshot steps still stand.
            val openCover = AwS374S0200000_15(assem, model, 296)
            val activity = AssemContexts.activityOf(assem)
            if (activity != null) {
                openCover.invoke(activity)
            }
        }
    }

    /**
     * Hands the item in payload to the owner's edit handler.
     */
    private fun dispatch43(view: View?) {
        (owner as EditClickHandler).onClickEdit(payload as EditableItem)
    }

    /**
     * Identical to kind 43.
     */
    private fun dispatch44(view: View?) {
        (owner as EditClickHandler).onClickEdit(payload as EditableItem)
    }

    /**
     * Builds the anchor payload from the tapped cell, tracks choose_anchor, posts the anchor event
     * and finishes selection on the holder's host.
     */
    private fun dispatch45(view: View?) {
        val cell = owner as AnchorCell
        // The three fixed keys are put first, so an entry in the cell's extra with the same name
        // overwrites them; for example, an extra add_from=5 replaces 2.
        val jsonObject = JSONObject().put("third_id", cell.id).put("add_from", 2).put("common_type", true)
        val extraMap = JsonMapUtils.parseMap(cell.extra)
        if (extraMap != null) {
            for ((key, value) in extraMap) {
                jsonObject.put(key, value)
            }
        }
        // A holder without a host tracks null shoot_way and creation_id, and finishSelection is
        // skipped.
        val shootWay = (payload as AnchorCellHolder).anchorHost?.shootWay
        val creationId = (payload as AnchorCellHolder).anchorHost?.creationId
        var logExtra: String? = null
        // logExtra comes from the first registered struct whose type matches the cell's type.
        val structs = AnchorListManager.getStructs()
        if (structs != null) {
            val struct = structs.values.firstOrNull {
                (it as AnchorPublishStruct).type == cell.type
            } as AnchorPublishStruct?
            if (struct != null) {
                logExtra = struct.logExtra
            }
        }
        // Unlike kind 39, this path tracks status=1 instead of is_auto and records no event id.
        val builder = ParamsBuilder()
        builder.putSanitized("anchor_entry", cell.title)
        builder.putSanitized("enter_from", "video_post_page")
        builder.putSanitized("shoot_way", shootWay)
        builder.putSanitized("creation_id", creationId)
        builder.putInt(1, "status")
        // A malformed logExtra throws here, before tracking and before the event is posted.
        if (!logExtra.isNullOrEmpty()) {
            val extraJson = JSONObject(logExtra)
            val keys = extraJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                builder.put(key, extraJson.get(key).toString())
            }
        }
        // Tracking happens before the anchor event is posted, which is the reverse of the order in
        // kind 39.
        EventTracker43.trackEventAll("choose_anchor", builder.params)
        // The cell's type and title fill the anchor fields that kind 39 builds from the live
        // event.
        EventBus2.post(
            AnchorEventPoster(
                AnchorTransData(
                    cell.type,
                    ParserPool2.toJsonString(jsonObject),
                    cell.title,
                    "",
                    1,
                    "",
                    null,
                    true,
                    "",
                    "",
                    Long.MAX_VALUE,
                    "",
                    "",
                    true,
                    null,
                    null,
                    null,
                    null,
                    0,
                    -1,
                    null
                )
            )
        )
        (payload as AnchorCellHolder).anchorHost?.finishSelection()
    }
}
