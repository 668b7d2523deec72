/*
 * Decides which DM entry points may show, and opens the contact select sheet. Each gate except
 * canShowDmEntry and getVisibilityTag first logs the experiment state. It then combines the
 * ConfigSetting86 count, the FeatureGate37 switch and checkDmAllowed, which reads two privacy
 * settings. showContactSelectSheet fills the fragment arguments, sizes the sheet (for camera style
 * from contacts already preloaded into DmContactPreloader), logs a click event for the send
 * button, connects the fragment's actions to sheetRef and the sheet, and shows it.
 * restartContactLoading replaces DmContactPreloader.loadJob, and the sheet sizing checks whether
 * that job has completed.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.AwS260S0300000_14
import kotlin.jvm.internal.AwS373S0200000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14

/**
 * Feature gates for the DM entry points and the contact select sheet opened from them.
 */
object DmEntryController : ShareFlowController {

    /**
     * Any positive count passes here, so this photo entry can show for every count that the other
     * entries accept, provided the gate and privacy checks pass.
     */
    override fun canShowSideBarDmEntryForPhoto(): Boolean {
        logDmExperimentState("addSideBarDMEntranceForPhotoType")
        return ConfigSetting86.getCount() > 0 && FeatureGate37.isEnabled() && checkDmAllowed("addSideBarDMEntranceForPhotoType")
    }

    override fun canShowSideBarDmEntryExceptPhoto(): Boolean {
        logDmExperimentState("addSideBarDMEntranceExceptPhotoType")
        // Counts 1, 3, 4 and 5 enable this entry, while count 2 enables only the bottom bar entry.
        // A count of 0 or below fails every gate.
        return (ConfigSetting86.getCount() == 1 ||
            ConfigSetting86.getCount() == 3 ||
            ConfigSetting86.getCount() == 4 ||
            ConfigSetting86.getCount() == 5) &&
            FeatureGate37.isEnabled() &&
            checkDmAllowed("addSideBarDMEntranceExceptPhotoType")
    }

    override fun canShowSaveToLocalEntry(): Boolean {
        logDmExperimentState("showDMPanelClickSaveToLocal")
        // Only counts 4 and 5 allow the save-to-local entry.
        return (ConfigSetting86.getCount() == 4 || ConfigSetting86.getCount() == 5) &&
            FeatureGate37.isEnabled() &&
            checkDmAllowed("showDMPanelClickSaveToLocal")
    }

    override fun canShowBottomBarDmEntryExceptPhoto(): Boolean {
        logDmExperimentState("addBottomBarDMEntranceExceptPhotoType")
        // Counts 2 and 5 show the bottom bar entry, so with count 5 it appears along with the side
        // bar entry.
        return (ConfigSetting86.getCount() == 2 || ConfigSetting86.getCount() == 5) &&
            FeatureGate37.isEnabled() &&
            checkDmAllowed("addBottomBarDMEntranceExceptPhotoType")
    }

    override fun isDmFeatureEnabled(): Boolean {
        logDmExperimentState("isEnable")
        // These are the same checks as isEnable plus DmFeatureFlags.enabled. Because &&
        // short-circuits, that flag is read only when the other checks pass.
        return ConfigSetting86.getCount() > 0 && FeatureGate37.isEnabled() && checkDmAllowed("isEnable") && DmFeatureFlags.enabled
    }

    override fun canShowDmEntry(): Boolean {
        // Unlike the other gates, this checks only the count, with no logging, feature gate or
        // privacy check. Count 3 is excluded here although the side bar entry accepts it.
        return ConfigSetting86.getCount() == 1 ||
            ConfigSetting86.getCount() == 2 ||
            ConfigSetting86.getCount() == 4 ||
            ConfigSetting86.getCount() == 5
    }

    override fun getVisibilityTag(): String {
        return VisibilityTagProvider.getTag()
    }

    @JvmStatic
    fun checkDmAllowed(entryPoint: String): Boolean {
        val isDMOffU16 = IMServiceProvider.getPrivacyService().isDMOffU16()
        val isDMOff = IMServiceProvider.getIMService(false).getImPrivacySettings().isDMOff()
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append(entryPoint)
                .append(" - isDMOff ")
                .append(isDMOff)
                .append(", isDMOffU16 ")
                .append(isDMOffU16)
        )
        return !isDMOff && !isDMOffU16
    }

    @JvmStatic
    fun logDmExperimentState(entryPoint: String) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder()
                .append(entryPoint)
                .append(" - sendToPostExperiment ")
                .append(ConfigSetting86.getCount())
                .append(", dmCameraExperiment ")
                .append(FeatureGate37.isEnabled())
        )
    }

    /**
     * The sheet is shown on the support fragment manager of a HostActivity. For any other context
     * the method returns before showing anything, logging the click event or calling sheetRef.
     */
    override fun showContactSelectSheet(
        context: Context,
        isSendButton: Boolean,
        flowId: String,
        isCameraStyle: Boolean,
        fullWidth: Boolean,
        isDimBackground: Boolean,
        hasExtraSpacing: Boolean,
        hasInvaGuide: Boolean,
        logParams: Map<String, String>?,
        sheetRef: ContactSheetCallback?,
        isSearchMode: Boolean,
        channelId: String,
        editorProClickFrom: String,
        editTabEntrance: String,
        isPicFrameSinglePicEdit: Boolean,
        isFromExternalLink: Boolean,
        externalLinkSource: String,
        isGroupSharing: Boolean,
        isPhotoPost: Boolean,
        isFromMultiPhotoSpecialPage: Boolean,
        successCallback: (Boolean) -> Unit
    ) {
        val sheetFragment = EditShareSelectFragment()
        val bundle = Bundle()
        // A log key is copied into the fragment arguments only when logParams has it; missing keys
        // are left out rather than stored as null.
        logParams?.get("enter_method")?.let { ViewUtils5.putString("enter_method", it, bundle) }
        logParams?.get("enter_from")?.let { ViewUtils5.putString("enter_from", it, bundle) }
        logParams?.get("scenario")?.let { ViewUtils5.putString("scenario", it, bundle) }
        logParams?.get("from_group_id")?.let { ViewUtils5.putString("from_group_id", it, bundle) }
        bundle.putBoolean("is_search_mode", isSearchMode)
        ViewUtils5.putString("flow_id", flowId, bundle)
        bundle.putBoolean("is_photo_post", isPhotoPost)
        var fm: FragmentManager? = null
        if (context is HostActivity) {
            fm = context.getSupportFragmentManager()
        }
        fm ?: return
        val sheet = SheetConfig7(false, 0)
        val sheetModel = sheet.tuxSheet
        sheetModel.contentFragment = sheetFragment
        // The sheet starts full screen; only the short-list branch below turns this off.
        sheetModel.fullScreen = true
        sheetModel.useAltSheetLayout = false
        sheetModel.dismissListener = DismissDispatcher4(sheetRef, 7)

        if (isCameraStyle) {
            val cameraStyleColor = ThemeAttrResolver2.resolveAttr(R.attr.a0o, context)
            sheetModel.containerColor = cameraStyleColor
        } else {
            val defaultColor = ThemeAttrResolver2.resolveAttr(R.attr.bw, context)
            sheetModel.containerColor = defaultColor
        }

        val screenHeight = ScreenUtils3.screenHeight(context)
        // Non-camera sheets get a fixed 73% of the screen height, e.g. 1460 px on a 2000 px
        // screen.
        val defaultHeight = (0.73f * screenHeight).toInt()
        if (!isCameraStyle) {
            sheetModel.fixedHeightPx = defaultHeight
            sheet.setState(1)
        } else {
            // Contact count (-1 while contacts are not loaded yet) and the wanted list height.
            val job = DmContactPreloader.loadJob
            val countAndHeight: Pair<Int, Int>
            // Contacts are counted only once the preload job has completed. While the job is
            // running or was never started, count is -1, which forces the offset layout below.
            if (job != null && job.isCompleted) {
                val currentUserId = ServiceLocator30.get().getAccountService().getCurrentUserID()
                val queue: ConcurrentLinkedQueue<IMContact> = DmContactPreloader.contacts
                val contacts = ArrayList<IMContact>()
                // The current user is left out so that they don't add to the list size.
                for (contact in queue) {
                    if ((contact as BaseContact).getUid() != currentUserId) {
                        contacts.add(contact)
                    }
                }
                val size = contacts.size
                // The height grows by 56 per contact on top of a fixed part, e.g. 3 contacts with
                // dynamic panel height on give 3 * 56 + 236 = 404. An empty list uses a fixed 224
                // or 286.
                countAndHeight = if (size == 0) {
                    if (ShareStudioPanelConfig.isDynamicPanelHeightEnabled()) {
                        Pair(0, 224)
                    } else {
                        Pair(0, 286)
                    }
                } else {
                    if (ShareStudioPanelConfig.isDynamicPanelHeightEnabled()) {
                        Pair(size, size * 56 + 236)
                    } else {
                        Pair(size, size * 56 + 254)
                    }
                }
            } else {
                countAndHeight = Pair(-1, 0)
            }
            val count = countAndHeight.first
            var dynamicHeight = countAndHeight.second
            // maxHeight is 55% and peekHeight 95% of the screen height, e.g. 1100 and 1900 on a
            // 2000 px screen. maxHeight goes through dpToPx before it is compared.
            val maxHeight = 0.55f * screenHeight
            val baseHeight = maxHeight.toInt()
            val peekHeight = (screenHeight * 0.95f).toInt()
            // Search mode ignores the contact count and fixes the sheet at 95% of the screen
            // height.
            if (isSearchMode) {
                sheetModel.fixedHeightPx = peekHeight
                sheet.setState(1)
            } else {
                // Layout options shift the height: -50 when not full width, +30 with a dim
                // background and +70 with the guide, e.g. 404 - 50 + 70 = 424.
                if (!fullWidth) {
                    dynamicHeight -= 50
                }
                if (isDimBackground) {
                    dynamicHeight += 30
                }
                if (hasInvaGuide) {
                    dynamicHeight += 70
                }
                val maxHeightPx = DpConverter2.dpToPx(maxHeight, context)
                // A known list that fits under the limit gets a sheet sized to the list, but only
                // when dynamic panel height is on. Otherwise, and for unknown or long lists, the
                // sheet uses base and peek offsets in state 2.
                if (count != -1 && dynamicHeight <= maxHeightPx) {
                    if (ShareStudioPanelConfig.isDynamicPanelHeightEnabled()) {
                        if (count == 0) {
                            // Tells the fragment whether the list is empty or only short.
                            bundle.putBoolean("empty_friends_list", true)
                        } else {
                            bundle.putBoolean("low_friends_list", true)
                        }
                        sheet.setState(1)
                        sheetModel.fullScreen = false
                        // dynamicHeight is passed through toDp and then toPixels to give the
                        // fragment's list height.
                        val listHeightPx = DimensionUtils2.toPixels(DpConverter2.toDp(dynamicHeight))
                        sheetFragment.listHeight = listHeightPx
                    } else {
                        sheet.setOffsets(baseHeight, peekHeight)
                        sheet.setState(2)
                    }
                } else {
                    sheet.setOffsets(baseHeight, peekHeight)
                    sheet.setState(2)
                }
            }
        }
        // The arguments are attached only after sizing, because the sizing branch may still add
        // the empty or low friends flags.
        sheetFragment.arguments = bundle

        // Only the send button path logs click_send_dm_camera_button. enter_method and enter_from
        // are fixed values here, whatever logParams holds.
        if (isSendButton) {
            val scenario = logParams?.get("scenario")
            ServiceLocator15.instance.ensureInit()
            val mobParams = ParamsBuilder6<String, Any>()
            if (scenario != null) {
                mobParams.put("scenario", scenario)
            }
            mobParams.put("editorpro_click_from", editorProClickFrom)
            mobParams.put("edit_tab_entrance", editTabEntrance)
            mobParams.put("enter_method", DmEnterMethod.MAIN_POSTING_CAMERA_ICON.value)
            mobParams.put("enter_from", EnterFromPage.VIDEO_EDIT_PAGE.value)
            // Flags are logged as the strings "1" or "0".
            mobParams.put("is_pic_frame_single_pic_edit", (if (isPicFrameSinglePicEdit) 1 else 0).toString())
            mobParams.put("is_from_external_link", (if (isFromExternalLink) 1 else 0).toString())
            mobParams.put("external_link_source", externalLinkSource)
            // A single-picture edit is also logged as one multi_photo picture.
            if (isPicFrameSinglePicEdit) {
                mobParams.put("pic_cnt", "1")
                mobParams.put("content_type", "multi_photo")
            }
            mobParams.put("is_from_multi_photo_special_page", (if (isFromMultiPhotoSpecialPage) 1 else 0).toString())
            // Each key is copied only when present, so a missing key is absent from the event
            // rather than empty.
            if (logParams != null) {
                logParams.get("live_pic_show_cnt")?.let { mobParams.put("live_pic_show_cnt", it) }
                logParams.get("static_livephoto_show_cnt")?.let { mobParams.put("static_livephoto_show_cnt", it) }
                logParams.get("loop_livephoto_show_cnt")?.let { mobParams.put("loop_livephoto_show_cnt", it) }
                logParams.get("live_livephoto_show_cnt")?.let { mobParams.put("live_livephoto_show_cnt", it) }
                logParams.get("click_photo_content")?.let { mobParams.put("click_photo_content", it) }
                logParams.get("ai_livephoto_status")?.let { mobParams.put("ai_livephoto_status", it) }
                logParams.get("shoot_way")?.let { mobParams.put("shoot_way", it) }
                logParams.get("shoot_enter_method")?.let { mobParams.put("shoot_enter_method", it) }
                logParams.get("is_visual_poet")?.let { mobParams.put("is_visual_poet", it) }
                logParams.get("is_collage_photo")?.let { mobParams.put("is_collage_photo", it) }
            }
            // Forwarded keys are taken from logParams only when not already set above, so the
            // earlier values win.
            for (key in DmForwardedParamKeys.keys) {
                if (!mobParams.containsKey(key) && logParams != null) {
                    logParams.get(key)?.let { mobParams.put(key, it) }
                }
            }
            EventTracker43.trackEventAll("click_send_dm_camera_button", mobParams.build())
        }

        sheetFragment.channelId = channelId
        sheetFragment.isCameraStyle = isCameraStyle
        sheetFragment.fullWidth = fullWidth
        sheetFragment.isDimBackground = isDimBackground
        sheetFragment.hasExtraSpacing = hasExtraSpacing
        sheetFragment.hasInvaGuide = hasInvaGuide

        // The send action gets the same display flags and successCallback that this sheet was
        // opened with.
        sheetFragment.sendAction = CameraDmSendAction(
            context,
            isSendButton,
            flowId,
            isCameraStyle,
            fullWidth,
            isDimBackground,
            hasExtraSpacing,
            hasInvaGuide,
            logParams,
            sheetRef,
            channelId,
            isPicFrameSinglePicEdit,
            isFromExternalLink,
            externalLinkSource,
            isFromMultiPhotoSpecialPage,
            successCallback
        )
        // successCallback is used both by the send action and for selection changes.
        sheetFragment.onSelectionChanged = successCallback
        // Search is tied to the sheet model, cancel and dismiss to sheetRef, list scrolling to
        // both, and item clicks to both plus the fragment.
        sheetFragment.onSearchAction = AwS541S0100000_14(sheetModel, 2192)
        sheetFragment.onCancelAction = AwS541S0100000_14(sheetRef, 2193)
        sheetFragment.onDismissAction = AwS541S0100000_14(sheetRef, 2194)
        sheetFragment.onListScrollAction = AwS373S0200000_14(sheetRef, sheetModel, 111)
        sheetFragment.onItemClickAction = AwS260S0300000_14(sheetRef, sheetModel, sheetFragment, 13)
        // Created but never assigned anywhere.
        AwS576S0100000_14(sheetRef, 363)
        sheetModel.show(fm, "im_contact_select_long_press_panel")
        // Loading is cleared only after show has been called.
        if (sheetRef != null) {
            sheetRef.setLoading(false)
        }
        // Prefetch is requested only for camera style sheets that are not opened for group
        // sharing.
        if (isCameraStyle) {
            if (!isGroupSharing) {
                if (sheetRef != null) {
                    sheetRef.onPrefetch()
                }
            }
        }
    }

    // Cancels a still running contact load and starts a new one.
    override fun restartContactLoading() {
        val job = DmContactPreloader.loadJob
        // An active job is handed to LIZ with null before being replaced, while a finished job is
        // simply replaced. Either way, sheet sizing treats contacts as not loaded until the new
        // job completes.
        if (job != null && job.isActive) {
            val currentJob = DmContactPreloader.loadJob
            currentJob?.LIZ(null)
        }
        // The new load runs in appScope on the io dispatcher.
        DmContactPreloader.loadJob = CoroutineLauncher6.launch(EmptyCoroutineScope.appScope, AppDispatchers.io, null, LoadContactsTask(null), 2)
    }

    override fun isEnable(): Boolean {
        logDmExperimentState("isEnable")
        // These are the same checks as isDmFeatureEnabled without DmFeatureFlags.enabled, and they
        // are logged under the same isEnable tag.
        return ConfigSetting86.getCount() > 0 && FeatureGate37.isEnabled() && checkDmAllowed("isEnable")
    }
}
