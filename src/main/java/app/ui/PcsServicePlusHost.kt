/*
 * Implements the PcsService2 entry points that open service-plus screens: the service bio panel
 * and its moderator and SKU variants, form resource preload, third-party links, opt-in and
 * onboarding pages, board and template sheets, AI summary style panels, a booking page and a
 * contact action sheet. The methods that show UI take a FragmentManager from the current page
 * reference, from a DataChannel's FragmentManagerState2, from the host activity or from the
 * caller, then hand a fragment or request to FragmentNavigator3, a launcher or the host schema
 * handler. Feature settings are read at call time and choose between the old and new bio pages and
 * between the live-container, single-page and SAF opt-in flows. reportClick feeds
 * showModeratorPanel, which can go on to updateModeratorProfile or ServicePlusSkuLauncher, and
 * openThirdPartyLink reuses attachPage.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.bytedance.android.live.design.view.sheet.SheetStackOptions
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams
import com.bytedance.android.livesdk.comp.api.pcs.data.model.calendlymeeting.PcsCalendlyBookingData
import com.bytedance.android.livesdk.comp.api.pcs.data.model.thirdpartylink.PcsThirdPartyLinkData
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServiceBioFormPreloadSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onboarding.LivePcsCreatorRevampSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.PcsServiceBioModeratorDialog
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.fragment.PcsOnboardingHostFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.dialog.PcsServiceBioDialog
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioDialogV2
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryBigImageStylePanelDialog
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryTextStylePanelDialog
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardspanel.LiveBoardsPageDialogFragment
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.IntelligentBoardTemplateForYouSheet
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.rec.RecTemplatesPage
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopSheetFragment
import com.bytedance.android.livesdk.livesetting.broadcast.pcs.LivePcsOptinSafSetting
import com.bytedance.android.livesdk.pad.IPadMultiScreenService
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostPCS
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

import java.io.Serializable
import java.net.URLDecoder

import webcast.api.sub.FormInfo
import webcast.api.sub.SMBPreviewResponse

/**
 * The class keeps no fields of its own. Each method reads global settings, caches or the page
 * context when it is called, so the methods can be called in any order.
 */
class PcsServicePlusHost : PcsService2 {

    /**
     * Looks up the cached preview for the anchor, preloads its forms when allowed, then opens the
     * bio panel through showModeratorPanel with the moderator check on and plain-dialog mode off.
     * Every path ends in that same call. The cache lookup only decides whether applyForms runs
     * first. The response data handed on always comes from SmbPreviewCache, even when the new
     * design reads its meta from SmbPreviewV2Cache.
     */
    override fun reportClick(
        showEntrance: String,
        secAnchorId: String,
        anchorId: String,
        extra: Map<String, String>,
        isPreview: Boolean,
    ) {
        val launchParams = PcsServiceBioDialogParam(
            showEntrance = showEntrance,
            secAnchorId = secAnchorId,
            anchorId = anchorId,
            isPreview = isPreview,
        )
        // Filled from whichever cache matches the active bio design. The nullable cast lets a V2
        // holder with no value give null, and that case skips the preload.
        val cacheMeta: PcsServiceBioCacheMeta?
        if (LiveSmbServiceBioDesignOptSetting.useNewBioPage()) {
            val template = SmbPreviewV2Cache.findEntry(secAnchorId, anchorId)
            // A cache miss skips the form preload, but the panel still opens.
            if (template == null) {
                showModeratorPanel(launchParams, extra, skipModeratorCheck = false, isPlainDialog = false, responseData = SmbPreviewCache.findInfo(secAnchorId, anchorId)?.responseData)
                return
            }
            cacheMeta = template.valueHolder.value as PcsServiceBioCacheMeta?
        } else {
            val previewInfo = SmbPreviewCache.findInfo(secAnchorId, anchorId)
            if (previewInfo == null) {
                showModeratorPanel(launchParams, extra, skipModeratorCheck = false, isPlainDialog = false, responseData = SmbPreviewCache.findInfo(secAnchorId, anchorId)?.responseData)
                return
            }
            cacheMeta = previewInfo.cacheMeta
        }
        // Preload needs both a form list and the preload setting. An empty list still reaches
        // applyForms, which then preloads nothing.
        if (cacheMeta?.formInfoList != null && LivePcsServiceBioFormPreloadSetting.getValue()) {
            applyForms(cacheMeta.formInfoList.orEmpty())
        }
        showModeratorPanel(launchParams, extra, skipModeratorCheck = false, isPlainDialog = false, responseData = SmbPreviewCache.findInfo(secAnchorId, anchorId)?.responseData)
    }

    /**
     * Routes to one of several surfaces. With the old design and isPlainDialog false, it uses the
     * cached preview: a lone third-party link opens the link dialog, a lone native form opens the
     * SKU launcher, and anything else opens PcsServiceBioDialog. Otherwise it fetches fresh
     * preview data and picks, in order: the moderator dialog for admins not skipping the check,
     * the V2 bio sheet, or the aggregated SKU dialog. When no branch matches, nothing is shown.
     */
    override fun showModeratorPanel(
        params: PcsServiceBioDialogParam,
        extra: Map<String, String>,
        skipModeratorCheck: Boolean,
        isPlainDialog: Boolean,
        responseData: SMBPreviewResponse.ResponseData?,
    ) {
        val currentUser = UserService.getInstance().user().getCurrentUser()
        val userAttr = currentUser.getUserAttr()
        // A missing user attribute counts as not admin.
        val isAdmin = userAttr?.isAdmin ?: false

        // The room comes from the global data channel. With no room, hostId and roomId are both
        // null and are passed on as null.
        val room = DataChannelGlobal.get(RoomSetting::class.java) as Room?
        val hostId = room?.getOwner()?.getId()
        val roomId = (DataChannelGlobal.get(RoomSetting::class.java) as Room?)?.getId()

        val useNewBio = LiveSmbServiceBioDesignOptSetting.useNewBioPage()
        // isPlainDialog forces the new-page branch. There it selects the V2 sheet unless the admin
        // check fires first.
        val deferred = isPlainDialog

        if (!useNewBio && !deferred) {
            // Old bio page logic
            if (responseData != null && SmbPreviewHelper.countItems(responseData) == 1) {
                val displaySwitch = responseData.displaySwitch
                if (displaySwitch != null && displaySwitch.hasThirdPartyLink) {
                    ThirdPartyLinkDialogLauncher.show(
                        PcsThirdPartyLinkData(
                            responseData.thirdPartyLinkInfo?.skuId ?: 0L,
                            params.anchorId.toLongOrNull(),
                            params.showEntrance,
                            responseData.anchorData?.getId().toString(),
                            params.secAnchorId
                        )
                    )
                    return
                }
            }
            // Looked up again by the params' ids, independent of the responseData argument.
            val cachedData = SmbPreviewCache.findInfo(params.secAnchorId, params.anchorId)?.responseData
            if (cachedData != null) {
                val pcsRequest = SmbPreviewHelper.buildPcsRequest(cachedData, params.showEntrance, params.secAnchorId, hostId, roomId)
                if (pcsRequest != null) {
                    val formSchema = pcsRequest.formSchema
                    if (formSchema != null && pcsRequest.serviceSkuType == ServiceType.FORM) {
                        // A Lynx popup schema is not opened natively here and falls through to the
                        // bio dialog. Any form does the same when the native-form setting is off.
                        if (!PcsLinkUtils.isLynxPopupSchema(formSchema) && LiveSmbServiceBioDesignOptSetting.useNewNativeForm()) {
                            ServicePlusSkuLauncher.show(pcsRequest = pcsRequest)
                            return
                        }
                    }
                }
            }
            val fm = PageContextUtils.getFragmentManager(PageContextUtils.getPageRef().get())
            // With no fragment manager nothing is shown, and the method still returns without
            // trying the new-page flow.
            if (fm != null) {
                val options = SheetStackOptions().apply {
                    this.vshotExposeDetectEnabled = true
                }
                val dialog = PcsServiceBioDialog().apply {
                    this.dialogParams = params
                    this.extraParams = extra
                }
                FragmentNavigator3.showSheet(
                    fm,
                    dialog,
                    options,
                    "service_bio",
                    null,
                    PadSheetUtils.resolveSheetMode(ServiceLocator26.getService(IPadMultiScreenService::class.java)),
                    null
                )
            }
            return
        }

        // New bio page logic
        val response = ServicePlusPreviewRepository.fetchPreviewData(
            AnchorParams3(
                secAnchorId = params.secAnchorId,
                anchorID = params.anchorId,
                isSelf = false
            )
        )
        // Example: a preview with one item, hasBooking true and one bookingInfoList entry makes
        // hasSingleServiceType and hasSingleBooking true, so the V2 sheet is chosen below. With
        // two items, hasSingleServiceType is false and pcsRequest stays null, so the V2 sheet is
        // chosen as well. A null response makes all three flags false.
        val hasSingleServiceType = response?.let { SmbPreviewHelper.countItems(it) == 1 } ?: false
        val hasSingleBooking = response?.let {
            val displaySwitch = it.displaySwitch
            SmbPreviewHelper.countItems(it) == 1 && displaySwitch?.hasBooking == true && it.bookingInfoList.size == 1
        } ?: false
        val hasSingleForm = response?.let { SmbPreviewHelper.countItems(it) == 1 && it.displaySwitch?.hasForm == true } ?: false

        // A request is built only for single-item previews, and only the aggregated SKU path uses
        // it.
        val pcsRequest = if (hasSingleServiceType && response != null) {
            SmbPreviewHelper.buildPcsRequest(response, params.showEntrance, params.secAnchorId, hostId, roomId)
        } else null

        // A missing form schema is checked as an empty string.
        val isLynxForm = if (hasSingleForm) {
            PcsLinkUtils.isLynxPopupSchema(pcsRequest?.formSchema ?: "")
        } else false

        // Order matters here. An admin without skipModeratorCheck always gets the moderator
        // dialog, even when the V2 conditions hold. With skipModeratorCheck, an admin reaches the
        // V2 sheet, because isAdmin is also one of its conditions.
        if (isAdmin && !skipModeratorCheck) {
            updateModeratorProfile(
                params = ModeratorParams(
                    showEntrance = params.showEntrance,
                    secAnchorId = params.secAnchorId,
                    hostId = hostId.toString(),
                    anchorId = params.anchorId
                )
            )
        } else if (LiveSmbServiceBioDesignOptSetting.enableIndividualSkuStyle() || params.isPreview || deferred || isAdmin || hasSingleBooking || !hasSingleServiceType || isLynxForm || response == null) {
            // Show native dialog V2
            val fm = PageContextUtils.getFragmentManager(PageContextUtils.getPageRef().get())
            // Unlike the old dialog, this sheet sets a dim type and passes a fixed sheet mode of 0
            // instead of one resolved for pad multi-screen.
            val options = SheetStackOptions().apply {
                this.vshotExposeDetectEnabled = true
                this.dimBehindType = 2
            }
            // With no fragment manager the sheet is skipped without notice.
            if (fm != null) {
                PcsServiceBioDialogV2().apply {
                    this.pageKey = params
                    this.extraParams = extra
                }.let { sheet ->
                    FragmentNavigator3.showSheet(fm, sheet, options, "service_bio_v2", null, 0, null)
                }
            }
        } else if (LiveSmbServiceBioDesignOptSetting.enableAggregatedSkuStyle() && pcsRequest != null) {
            // Launch Sku Dialog
            ServicePlusSkuLauncher.show(pcsRequest = pcsRequest)
        }
    }

    /**
     * Pulls a resource id out of each form schema and asks the host PCS service to preload the
     * distinct ids. The schema is URL-decoded, then searched for the shortest text between
     * gecko/resource/ and /index.html. For example, a decoded schema ending in
     * gecko/resource/abc/index.html yields abc. Empty schemas, schemas with no match and schemas
     * that fail to decode add nothing.
     */
    override fun applyForms(formInfos: List<FormInfo>) {
        val resourceUrls = mutableListOf<String>()
        formInfos.forEach { formInfo ->
            val schema = formInfo.schema
            if (schema.length > 0) {
                var resourceId = ""
                try {
                     val regex = Regex("gecko/resource/(.*?)/index\\.html")
                     // Decoding first lets percent-encoded slashes match the literal pattern. A
                     // malformed escape throws and is logged, which leaves the id empty.
                     val decodedSchema = URLDecoder.decode(schema, "UTF-8")
                     val matchResult = regex.find(decodedSchema)
                     resourceId = matchResult?.groupValues?.get(1) ?: ""
                } catch (e: Exception) {
                     Logger26.error("ServicePlusBioPreloadScene", e)
                }

                if (resourceId.isNotEmpty()) {
                    resourceUrls.add(resourceId)
                }
            }
        }

        // Duplicates are dropped before preloading. No call is made when nothing was found, and a
        // missing host service skips the preload.
        val distinctUrls = ListUtils17.distinctList(resourceUrls)
        if (distinctUrls.isNotEmpty()) {
            ServiceLocator26.getService(IHostPCS::class.java)?.preloadResources(distinctUrls)
        }
    }


    /**
     * Opens the recommended templates page as a non-full-screen dialog, with pageName as its board
     * source. Returns without showing anything when the data channel holds no fragment manager.
     */
    override fun sendLog(
        dataChannel: DataChannel,
        pageName: String,
        stage: String,
    ) {
        val fm = dataChannel.get(FragmentManagerState2::class.java) as FragmentManager? ?: return
        RecTemplatesPage().apply {
            this.boardSource = pageName
            this.fullScreen = false
        }.show(fm, "TemplatesPage")
    }

    /**
     * Opens the intelligent template sheet with the duration, source and data channel and an empty
     * sub-source. A null channel, or one without a fragment manager, shows nothing.
     */
    override fun reportDuration(duration: Long, dataChannel: DataChannel?, source: String) {
         if (dataChannel == null) return
         val fm = dataChannel.get(FragmentManagerState2::class.java) as FragmentManager? ?: return
         val sheet = IntelligentBoardTemplateForYouSheet().apply {
             this.source = source
             this.subSource = ""
             this.dataChannel = dataChannel
             this.duration = duration
         }
         FragmentNavigator3.showDialog(fm, sheet, "IntelligentBoardTemplateForYouSheet", null, 0)
    }

    /**
     * Opens the boards page dialog with the board model, data channel and entrance set on the
     * fragment. show_entrance, and room_id when given, are added to params before params becomes
     * the fragment's arguments.
     */
    override fun startAction(showEntrance: String, roomId: String?, dataChannel: DataChannel?, params: Bundle, boardModel: BoardUpsertCombinationModel?) {
        if (dataChannel == null) return
        val fm = dataChannel.get(FragmentManagerState2::class.java) as FragmentManager? ?: return
        val fragment = LiveBoardsPageDialogFragment()
        fragment.boardModel = boardModel
        fragment.dataChannel = dataChannel
        fragment.showEntrance = showEntrance
        BundleHelper.putString("show_entrance", showEntrance, params)
        if (roomId != null) {
            BundleHelper.putString("room_id", roomId, params)
        }
        fragment.setArguments(params)
        fragment.show(fm, "LiveBoardsPageDialogFragment")
    }

    /**
     * Opens the SKU launcher for a ready request. openThirdPartyLink relies on this for the new
     * bio design.
     */
    override fun attachPage(pcsRequest: PcsRequest) {
        ServicePlusSkuLauncher.show(pcsRequest = pcsRequest)
    }

    override fun getServiceProvider(): BoardsPageController = BoardsPageController


    /**
     * A null bundle is passed through unchanged as the fragment's arguments.
     */
    override fun createOneStopSheet(bundle: Bundle?): OneStopSheetFragment {
        return OneStopSheetFragment().apply { setArguments(bundle) }
    }

    override fun createCalendlyDialog(): CalendlyMeetingDmDialog = CalendlyMeetingDmDialog()

    /**
     * Opens the AI summary text-style panel for the given scene. The fragment manager is passed to
     * FragmentNavigator3 as read, which may be null.
     */
    override fun notifyStatus(dataChannel: DataChannel, sceneType: Int) {
         val fm = dataChannel.get(FragmentManagerState2::class.java) as FragmentManager?
         val dialog = AiSummaryTextStylePanelDialog().apply {
             this.sceneType = sceneType
         }
         FragmentNavigator3.showDialog(fm, dialog, "live_ai_summary_text_style", null, 0)
    }

    /**
     * Opens the big-image style panel with no preselected style and no listener, so the scene type
     * is its only input.
     */
    override fun showAiSummaryBigImageStyle(sceneType: Int, dataChannel: DataChannel) {
         val fm = dataChannel.get(FragmentManagerState2::class.java) as FragmentManager?
         val dialog = AiSummaryBigImageStylePanelDialog().apply {
             this.selectedStyle = null
             this.styleListener = null
             this.sceneType = sceneType
         }
         FragmentNavigator3.showDialog(fm, dialog, "live_ai_summary_big_image_style", null, 0)
    }

    /**
     * Opens the booking page through BookingPageOpener. When the stored agreement flag is not
     * true, it first shows an agreement prompt: confirming opens the page and cancelling does
     * nothing. The flag is written right after the prompt is shown, not on confirm. So later calls
     * that read it open the page directly, whichever button was tapped.
     */
    override fun showCalendlyBooking(context: Context, fragmentManager: FragmentManager, params: PcsCalendlyBookingData) {
         BundleHelper.putSerializable(Bundle(), "calendly_page_params", params)
         val openAction = BookingPageOpener(this, params, fragmentManager)
         val agreementKey = SettingsHolder9.calendlyAgreement
         // Only an explicit true counts. Null or false shows the prompt.
         val hasAgreement = agreementKey.read() == true

         if (hasAgreement) {
             openAction.invoke()
         } else {
             val confirmCallback = object : PcsCommonUtils.Companion.DialogCallback {
                 override fun onClick(dialog: Any?) {
                     openAction.invoke()
                 }
             }
             val cancelCallback = object : PcsCommonUtils.Companion.DialogCallback {
                 override fun onClick(dialog: Any?) = Unit
             }

             val message = buildString {
                append(DisplayUtils3.getStringResource(R.string.uoj))
                append('\n')
                append(DisplayUtils3.getStringResource(R.string.uok))
             }
             val builder = PanelBuilder2().apply {
                 title = DisplayUtils3.getStringResource(R.string.uol)
                 this.message = message
                 addPositiveButton(
                      text = DisplayUtils3.getStringResource(R.string.uoh),
                      callback = DialogCallbackA(confirmCallback)
                 )
                 addNegativeButton(
                      text = DisplayUtils3.getStringResource(R.string.uoi),
                      callback = DialogCallbackB(cancelCallback)
                 )
                 cancelable = false
                 dismissOnTouchOutside = true
             }
             builder.build().dialogFragment?.show(fragmentManager, "calendly_user_agreement")
             agreementKey.write(true)
         }
    }

    /**
     * Opens the moderator bio dialog on the current page's fragment manager with no sheet options.
     * showModeratorPanel calls it for admins who do not skip the check.
     */
    override fun updateModeratorProfile(params: ModeratorParams) {
        val fm = PageContextUtils.getFragmentManager(PageContextUtils.getPageRef().get())
        val dialog = PcsServiceBioModeratorDialog().apply {
            this.moderatorParams = params
        }
        FragmentNavigator3.showSheet(fm, dialog, null, "service_plus_moderator", null, 0, null)
    }

    /**
     * Chooses among three opt-in flows by settings. With the creator revamp on, it either resumes
     * an open onboarding host or opens a live container by schema. With SAF off, it opens the
     * single-page opt-in. Otherwise it opens a SAF scene when the current activity supports one,
     * falling back to the single page. launch_time is stamped into the params' extra map first. An
     * optional prefetch of the qualification endpoint with no-expiry caching runs before any flow,
     * and its callbacks ignore the result.
     */
    override fun launchOptinPage(context: Context, params: PcsServicePlusOptinPageParams) {
        params.getExtra()["launch_time"] = System.currentTimeMillis().toString()
        if (LivePcsOptinSafSetting.enablePrefetch()) {
            ServiceLocator26.getService(IPcsService::class.java).getBoAbility().getDataCenter()?.prefetch(
                CacheConfig3(cachePolicy = NoExpiry),
                "/webcast/sub/smb/qualification/",
                emptyMap(),
                { _ -> },
                { _ -> }
            )
        }
        if (LivePcsCreatorRevampSetting.isEnabled()) {
            // Resuming in place needs the host fragment to still be attached and its navigation
            // host to be present. Otherwise a new container is opened below.
            val hostFragment = PcsOnboardingHostFragment.instance?.get()
            if (hostFragment != null && hostFragment.isAdded) {
                val navHostFragment = hostFragment.childFragmentManager.findFragmentById(R.id.dfn) as? NavHostFragment
                if (navHostFragment != null) {
                    navHostFragment.xP()
                    val bundle = params.toBundle()
                    // API 33 added the typed getSerializable. Older releases use the deprecated
                    // untyped call with a safe cast.
                    val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("extra", HashMap::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable("extra") as? HashMap<*, *>
                    }
                    // A missing or non-map extra becomes an empty map. Then neither completion
                    // flag is set, and the flow falls through to opening a new container.
                    @Suppress("UNCHECKED_CAST")
                    val extra = serializable as HashMap<String, String>? ?: HashMap()
                    // A finished KYB or KYC step resumes the onboarding flow in place
                    if (extra["is_kyb_complete"]?.toBoolean() == true || extra["is_kyc_complete"]?.toBoolean() == true) {
                        // A flag counts only when its text is true, ignoring case. The target
                        // graph and args are stored on the existing host and the method returns;
                        // nothing new is opened.
                        hostFragment.navGraphId = R.id.v3
                        hostFragment.pendingArgs = bundle
                        return
                    }
                }
            }
            // Reached when no attached host could be resumed. The bundle carries the entrance,
            // anchor, tracking context and extra, plus a fragment type for the live container
            // schema.
            val bundle = Bundle()
            BundleHelper.putString("show_entrance", params.getShowEntrance(), bundle)
            BundleHelper.putString("anchor_id", params.getAnchorId(), bundle)
            BundleHelper.putString("pcs_track_context", params.getPcsTrackContext(), bundle)
            BundleHelper.putMap(bundle, "extra", params.getExtra())
            params.getExtra()["is_live_container"] = "1"
            BundleHelper.putString("fragment_type", "smb_optin_fragment_type", bundle)
            ServiceLocator26.getService(IHostAction::class.java).handleSchema(context, "aweme://live/container", bundle)
            return
        }
        // Fallback: open the single-page opt-in when SAF is disabled
        if (!LivePcsOptinSafSetting.enableSAF()) {
            OptinPageLauncher.launchOptinPage(context, params)
            return
        }

        // SAF mode
        val ctx = PageContextUtils.getPageRef().get()
        // SAF needs an activity, found from the current page, that is a SafActivity with a
        // navigation scene. Otherwise is_saf is marked 0 and the single-page opt-in opens.
        val activity = ctx?.let { TuxDialogHelper.findActivity(context = it) }
        val canUseSaf = activity is SafActivity && (activity as NavigationSceneOwner).getNavigationScene() != null

        if (!canUseSaf) {
            params.getExtra()["is_saf"] = "0"
            OptinPageLauncher.launchOptinPage(context, params)
            return
        }

        // is_saf is set to 1 before the fragment is created. It is reset to 0 when
        // OptinPageArguments gives no fragment, before falling back.
        params.getExtra()["is_saf"] = "1"
        val safFragment = OptinPageArguments.createFragment(pageParams = params)
        if (safFragment == null) {
            params.getExtra()["is_saf"] = "0"
            OptinPageLauncher.launchOptinPage(context, params)
            return
        }
        // The activity is looked up again from the page reference. If none is found, or it is not
        // a SafActivity, no scene opens.
        val currentCtx = PageContextUtils.getPageRef().get()
        val currentActivity = currentCtx?.let { TuxDialogHelper.findActivity(context = it) }
        if (currentActivity != null) {
            val safActivity = if (currentActivity is SafActivity) currentActivity as NavigationSceneOwner else null
            // The theme follows the activity's night mode.
            val themeResId = if (ContextUtils3.isNightModeEnabled(context = currentActivity)) {
                R.style.u0
            } else R.style.u2
            if (safActivity != null) {
                HostPageUtil.openScene(
                    activity = safActivity,
                    fragment = safFragment as SceneFragment,
                    requestCode = 0,
                    params = OptinPageArguments.createArguments(pageParams = params),
                    themeResId = themeResId
                )
            }
        }
    }

    /**
     * Builds, without showing it, the fragment for the same setting-driven choice that
     * launchOptinPage makes. Under the revamp it is the onboarding host with params as arguments.
     * With SAF off it is the single-page opt-in. Otherwise it is the SAF fragment, or the single
     * page if none is created. Unlike launchOptinPage, it adds no launch_time or is_saf entries.
     */
    override fun createFragment(params: PcsServicePlusOptinPageParams): Fragment {
        return if (LivePcsCreatorRevampSetting.isEnabled()) {
             PcsOnboardingHostFragment().apply { setArguments(params.toBundle()) }
        } else if (!LivePcsOptinSafSetting.enableSAF()) {
             PcsServicePlusOptinFragment().apply { pageParams = params }
        } else {
            OptinPageArguments.createFragment(pageParams = params)
                ?: PcsServicePlusOptinFragment().apply { pageParams = params }
        }
    }

    /**
     * Shows a contact action sheet whose rows follow dialogTypes in their given order. Unknown
     * types are skipped, and a repeated type adds a repeated row. Each row's handler gets the
     * type, base params, extra and report params. Nothing is shown without a page context or host
     * activity. After the sheet is shown, a show event is reported with the base params.
     */
    override fun submitServiceForm(
        anchorId: String,
        showEntrance: String,
        panelType: String,
        bottomText: String,
        leadsId: String,
        dialogTypes: List<String>,
        extra: Map<String, String>,
        reportParams: Map<String, String>,
    ) {
        val contactHelper = ContactActionHelper
        // Passed to every row handler and to the cancel listener, along with reportParams.
        val baseParams = mutableMapOf(
            "anchor_id" to anchorId,
            "show_entrance" to showEntrance,
            "panel_type" to panelType,
            "leads_id" to leadsId
        )

        val pageRef = PageContextUtils.getPageRef()
        if (pageRef.get() == null) return
        val context = pageRef.get() ?: return
        val actionItems = mutableListOf<ActionItem2>()

        // Define action items
        val callAction = ContactActionItem(context.getString(R.string.xac), ContactCallAction(contactHelper))
        val emailAction = ContactActionItem(context.getString(R.string.xaf), SendEmailAction(contactHelper))
        val copyCallAction = ContactActionItem(context.getString(R.string.xae), ContactCopyCallAction(contactHelper))
        // Both copy actions use the same label string. dialogTypes decides which of them, if
        // either, appears.
        val copyEmailAction = ContactActionItem(context.getString(R.string.xae), ContactCopyEmailAction(contactHelper))
        val addToContactsAction = ContactActionItem(context.getString(R.string.xab), AddToContactsAction(contactHelper))

        val availableActions = mapOf(
            "call" to callAction,
            "email" to emailAction,
            "copy_call" to copyCallAction,
            "copy_email" to copyEmailAction,
            "add_to_contacts" to addToContactsAction
        )

        // Add actions based on dialogTypes
        dialogTypes.forEach { type ->
            availableActions[type]?.let { action ->
                actionItems.add(SortableItem().apply {
                    this.label = action.label
                    setClickHandler(
                        ContactActionHandler(
                            type, baseParams, extra, action, context, reportParams
                        )
                    )
                })
            }
        }

        val activity = TuxDialogHelper.findHostActivity(context) ?: return
        val fm = activity.supportFragmentManager
        val builder = ActionSheetBuilder2()
            .apply {
                sheet.bottomActionView = bottomText
                setTitle(R.string.xad)
                addSecondarySection(actionItems)
                sheet.cancelListener = CancelLogListener(baseParams, reportParams)
            }
        builder.create().show(fm, "PcsContactActionSheet")
        ContactActionHelper.reportPanelEvent("show", baseParams, reportParams)
    }

    /**
     * With the new bio design, turns the link data into a THIRD_PARTY_SERVICE request marked as
     * purchased and opens it through attachPage. Otherwise it shows the old link dialog. Blank
     * anchor and sec anchor ids, and a null room id, are filled from the current room's owner and
     * room; with no room they become empty or null. Example: a blank anchorId and owner id 42 give
     * anchorIdStr "42" and anchorID 42L, while a non-numeric id gives anchorID null.
     */
    override fun openThirdPartyLink(data: PcsThirdPartyLinkData) {
        if (LiveSmbServiceBioDesignOptSetting.useNewBioPage()) {
             val roomInfo = DataChannelGlobal.get(RoomSetting::class.java) as Room?
             val anchorIdStr = data.anchorId.takeIf { it.isNotBlank() } ?: roomInfo?.getOwner()?.getId()?.toString().orEmpty()
             val secAnchorId = data.secAnchorId.takeIf { it.isNotBlank() } ?: roomInfo?.getOwner()?.getSecUid().orEmpty()
             val roomId = data.roomId ?: roomInfo?.getId()

             val request = PcsRequest(
                 serviceSkuType = ServiceType.THIRD_PARTY_SERVICE,
                 enterFrom = data.showEntrance,
                 hasPurchased = true,
                 anchorID = anchorIdStr.toLongOrNull(),
                 secAnchorID = secAnchorId,
                 roomID = roomId,
                 skuId = data.skuId
             )
             attachPage(request)

        } else {
             ThirdPartyLinkDialogLauncher.show(data)
        }
    }

    /**
     * Always returns the single-page opt-in fragment, whatever the settings.
     */
    override fun createOptinFragment(params: PcsServicePlusOptinPageParams): PcsServicePlusOptinFragment {
        return PcsServicePlusOptinFragment().apply { pageParams = params }
    }

    /**
     * Builds the V2 bio fragment without showing it. Unlike the V2 sheet in showModeratorPanel, it
     * takes dialogParams rather than pageKey.
     */
    override fun createBioFragment(params: PcsServiceBioDialogParam, extra: Map<String, String>): PcsServiceBioFragmentV2 {
        return PcsServiceBioFragmentV2().apply {
            this.dialogParams = params
            this.extraParams = extra
        }
    }
}
