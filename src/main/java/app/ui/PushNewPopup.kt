/*
 * Builds a popup task that asks the user about push notifications, driven by a unified auth popup
 * config. show() logs the display, tracks it and notifies the optional callback. createPanel()
 * builds the dialog from the current popup instance config: allow and deny buttons, title,
 * subtitle and close icon, plus, for the push_new_toggle panel type, one switch row for each
 * sub-switch whose state is 0. The fields of the shown switches are kept in switchFields, and both
 * button handlers act only on those. Each handler sets actionType before dismissing, and the
 * lambda stored in the panel's LLILLL property reports that action with the stay time measured
 * from show().
 */
package app.ui

import android.text.TextUtils
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.unifiedauthapi.model.PanelButtons
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupElementsConfig
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig
import com.ss.android.ugc.aweme.unifiedauthapi.model.SubSwitch
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig
import com.ss.android.ugc.tiktok.lite.R

/**
 * Popup task registered under the inbox_guide_user_out_push tag. The host activity is used both as
 * the storage context and as the request key, popupView becomes the dialog content, and tracker
 * and ackCallback are told when the popup is dismissed and shown.
 */
@PopupTag("inbox_guide_user_out_push")
class PushNewPopup(
    private val host: HostActivity,
    private val config: UnifiedAuthPopupConfig,
    private val popupView: PushNewPopupView,
    private val tracker: PushNewDismissListener,
    private val ackCallback: PushNewPopupCallback?,
) : GlobalStandardPopupTask() {

    override val priority: Int = 500
    /**
     * Switch fields that createPanel turned into switch rows. The allow and deny handlers filter
     * the configured sub-switches against this set, so switches that were never displayed are not
     * touched. Being a set, a field listed twice is stored once.
     */
    private val switchFields = mutableSetOf<String>()

    private var showTime = 0L
    /**
     * Written by the allow or deny click before the dialog is dismissed and read by the LLILLL
     * lambda. It stays NONE when the dialog closes any other way, which is then reported as
     * ACTION_CLOSE.
     */
    private var actionType: UniAuthPopupConstants.ActionType = UniAuthPopupConstants.ActionType.NONE

    override fun createKey() = PopupRequest(host, host, null)

    override fun show() {
        UniAuthLog.d("[Push-New]")
        if (config.trigger == "dm") {
            // For the dm trigger, the stored flag under key_opt_dm_dialog_show is set to false for
            // this host each time the popup is shown.
            CountryStorage.getStorage().putBoolean(host, "key_opt_dm_dialog_show", false)
        }
        // Start time for the stay time that the LLILLL lambda computes on dismiss. It stays 0 if
        // show() never ran.
        showTime = System.currentTimeMillis()
        PopupEventUtils.trackPopupEvent(config, "show_push_permission_pop_up")
        // The callback is optional and is skipped when null.
        ackCallback?.onShow()
    }

    override fun createPanel(request: PopupRequest): Any {
        val state: SuccessSheetState = DialogSheetBuilder()
            .apply {
                this.contentView = popupView
                this.sizeMode = 2
                val currentConfig: PopupInstanceConfig? = UnifiedAuthPopupConfig.getCurrentPopupInstance(config)
                // Without a current popup instance, the builder gets only the content view and
                // size mode: no buttons, title, subtitle or switches.
                if (currentConfig != null) {
                    // The config dump is walked in chunks of 3000 characters
                    val configLog = "Configs: ${GsonUtils.toJson(config)}"
                    val chunkCount = configLog.length / 3000
                    for (index in 0..chunkCount) {
                        val end = minOf((index + 1) * 3000, configLog.length)
                        configLog.substring(index * 3000, end)
                        UniAuthLog.d("PushNewPopupTask")
                    }
                    val panelConfig: PopupElementsConfig = currentConfig.popupElementsConfig
                    val buttonsConfig: PanelButtons? = panelConfig.buttons
                    var positiveBtn: DialogButtonConfig? = null
                    // A positive button is built when no buttons config exists, using the fallback
                    // string resource, or when its text is non-empty. A config with empty or null
                    // positive text gets no positive button.
                    if (buttonsConfig == null || !TextUtils.isEmpty(buttonsConfig.positiveBtnText)) {
                        positiveBtn = DialogButtonConfig().apply {
                            text = buttonsConfig?.positiveBtnText
                                ?: AppContextHolder.getContext().resources.getString(R.string.y60)
                            // Allow handler. For push_new_toggle panels it first pushes the DM
                            // permission toggle under the push_permission key, then handles the
                            // shown sub-switches, then dismisses.
                            onClick = { dialog, _ ->
                                actionType = UniAuthPopupConstants.ActionType.ALLOW_ACTION
                                if ("push_new_toggle" == currentConfig.panelType) {
                                    val toggleConfig = PushNewToggleConfig(
                                        switchField = UniAuthPopupConstants.FIELD_DM_PERMISSION,
                                        switchTitle = "",
                                        positiveButtonText = panelConfig.buttons?.positiveBtnText ?: "",
                                        trackerInfo = currentConfig.trackerInfo
                                    )
                                    UpdateSettingServiceDelegate.pushToggle(
                                        AppContextHolder.getContext(),
                                        toggleConfig,
                                        "push_permission"
                                    )
                                }
                                val subSwitchList =
                                    currentConfig.popupElementsConfig.subSwitches ?: emptyList()
                                if ("push_new_toggle" == currentConfig.panelType) {
                                    // Only shown sub-switches whose state is still 0 are pushed
                                    // here. A switch the user already turned on in the panel has
                                    // gone through pushToggle in onSwitch and may no longer read
                                    // 0, in which case it is skipped.
                                    subSwitchList.filter { subSwitch ->
                                        switchFields.contains(subSwitch.switchField)
                                    }.forEach { subSwitch ->
                                        if (UpdateSettingServiceDelegate.getSwitchState(subSwitch.switchField) == 0) {
                                            val toggleConfig = PushNewToggleConfig(
                                                switchField = subSwitch.switchField,
                                                switchTitle = "",
                                                positiveButtonText = panelConfig.buttons?.positiveBtnText ?: "",
                                                trackerInfo = currentConfig.trackerInfo
                                            )
                                            UpdateSettingServiceDelegate.pushToggle(
                                                AppContextHolder.getContext(),
                                                toggleConfig,
                                                subSwitch.switchField
                                            )
                                        }
                                    }
                                }
                                dialog.dismiss()
                            }
                        }
                    }
                    // positiveButton is assigned only when a button was built, so a suppressed
                    // button leaves the builder's own value in place.
                    if (positiveBtn != null) {
                        positiveButton = positiveBtn
                    }
                    val negativeBtnConfig = panelConfig.buttons
                    // A negative button needs a buttons config that is not single-button and has
                    // non-empty negative text.
                    if (negativeBtnConfig != null && !negativeBtnConfig.singleButton && !TextUtils.isEmpty(
                            negativeBtnConfig.negativeBtnText
                        )
                    ) {
                        addNegativeButton(negativeBtnConfig.negativeBtnText) { dialog, _ ->
                            actionType = UniAuthPopupConstants.ActionType.DENY_ACTION
                            UniAuthLog.d("[Push-New] 拒绝")
                            // The event name depends on the instance trigger. A pre-feed push
                            // trigger with a deny passive action gives
                            // EVENT_PASS_OPT_PUSH_DIALOG_CLICK, any other pre-feed case gives
                            // EVENT_PASS_PUSH_DIALOG_CLICK, and every other trigger gives
                            // EVENT_OPT_PUSH_DIALOG_CLICK. The trigger recorded in trackInfo comes
                            // from the outer config instead.
                            TrackHelper.trackPopupEvent(
                                popupConfig = currentConfig,
                                eventName = if (UniAuthPopupConstants.PRE_FEED_PUSH_POPUP == currentConfig.trigger) {
                                    if (UniAuthPopupConstants.PASSIVE_ACTION_DENY == currentConfig.passiveAction) {
                                        UniAuthPopupConstants.EVENT_PASS_OPT_PUSH_DIALOG_CLICK
                                    } else {
                                        UniAuthPopupConstants.EVENT_PASS_PUSH_DIALOG_CLICK
                                    }
                                } else {
                                    UniAuthPopupConstants.EVENT_OPT_PUSH_DIALOG_CLICK
                                },
                                trackInfo = {
                                    this.action = UniAuthPopupConstants.DIALOG_ACTION_CANCEL
                                    this.trigger = config.trigger
                                },
                                extraInfo = {
                                    set("triggers", config.triggers)
                                    set("show_amount", config.realShowAmount)
                                })
                            // Denying pushes a toggle only for listed sub-switch fields whose
                            // state is no longer 0, so switches left off stay off.
                            if ("push_new_toggle" == currentConfig.panelType) {
                                currentConfig.popupElementsConfig.subSwitches
                                    ?.filter { subSwitch ->
                                        switchFields.contains(subSwitch.switchField) &&
                                            UpdateSettingServiceDelegate.getSwitchState(subSwitch.switchField) != 0
                                    }
                                    ?.forEach { switchConfig ->
                                        val toggleConfig = PushNewToggleConfig(
                                            switchField = switchConfig.switchField,
                                            switchTitle = "",
                                            positiveButtonText = currentConfig.popupElementsConfig.buttons?.positiveBtnText ?: "",
                                            trackerInfo = currentConfig.trackerInfo
                                        )
                                        UpdateSettingServiceDelegate.pushToggle(
                                            AppContextHolder.getContext(),
                                            toggleConfig,
                                            switchConfig.switchField
                                        )
                                    }
                            }
                            dialog.dismiss()
                        }
                    }

                    val panelTitle = panelConfig.title
                    // A null or empty configured title falls back to a string resource, and the
                    // subtitle below works the same way.
                    title = if (panelTitle != null && panelTitle.isNotEmpty()) {
                        panelTitle
                    } else {
                        AppContextHolder.getContext().resources.getString(R.string.y62)
                    }
                    val panelSubtitle = panelConfig.subtitle
                    subtitle =
                        if (panelSubtitle != null && panelSubtitle.isNotEmpty()) {
                            panelSubtitle
                        } else AppContextHolder.getContext().resources.getString(R.string.y61)

                    isShowCloseIcon = panelConfig.showCloseIcon

                    // Switch rows are built only for the push_new_toggle panel type, and only when
                    // the instance lists at least one sub-switch.
                    if ("push_new_toggle" == currentConfig.panelType) {
                        val originSwitchItemList = currentConfig.popupElementsConfig.subSwitches
                        if (!originSwitchItemList.isNullOrEmpty()) {
                            val switchItemList = mutableListOf<SubSwitch>()
                            for (switchItem in originSwitchItemList) {
                                val switchLog =
                                    "sub-switch(${switchItem.switchText}, ${UpdateSettingServiceDelegate.getSwitchState(switchItem.switchField)})"
                                UniAuthLog.d("[Push-New]")
                                // Sub-switches whose state is not 0 when the panel is built are
                                // left out, so they get no row and never enter switchFields.
                                if (UpdateSettingServiceDelegate.getSwitchState(
                                        switchItem.switchField
                                    ) == 0
                                ) {
                                    switchItemList.add(switchItem)
                                }
                            }
                            // Each kept sub-switch is recorded in switchFields while it is mapped
                            // to a row. If every state was non-zero, switchItems becomes an empty
                            // list.
                            switchItems = listOf(*switchItemList.map { switch ->
                                switchFields.add(switch.switchField)
                                SwitchItem(text = switch.switchText,
                                    listener = object : OnSwitchListener {
                                        override fun onSwitch(isChecked: Boolean) {
                                            // Turning a switch off does nothing here. Only turning
                                            // it on pushes a toggle for that field, labelled with
                                            // the positive button's text, or an empty string when
                                            // no positive button was built.
                                            if (!isChecked) {
                                                return
                                            }
                                            val toggleSwitchConfig = PushNewToggleConfig(
                                                switchField = switch.switchField,
                                                switchTitle = "",
                                                positiveButtonText = positiveBtn?.text ?: "",
                                            )
                                            UpdateSettingServiceDelegate.pushToggle(
                                                AppContextHolder.getContext(),
                                                toggleSwitchConfig,
                                                switch.switchField
                                            )

                                        }

                                    })
                            }.toTypedArray())
                        }
                    }
                }
            }.build()
        val panel: TuxPanel = state.panel
        // Runs when the panel closes. It maps actionType to the tracked action (NONE to close,
        // ALLOW_ACTION to yes, DENY_ACTION to no, anything else to no) and then calls the dismiss
        // listener.
        panel.LLILLL = { dialog, _ ->
            UniAuthLog.d("[Push-New] dismiss")
            PopupEventUtils.trackPopupEvent(config, UniAuthPopupConstants.EVENT_SHOW_PUSH_PERMISSION_POPUP) {
                enterFrom = TrackHelper.getEnterFrom()
                // Computed from showTime set in show(), so show() must run before the panel closes
                // for this value to reflect the visible time.
                stayTime = TrackHelper.getStayTime(showTime).toDouble()
                pageType = UniAuthPopupConstants.PAGE_TYPE_OUT
                action = when (actionType) {
                    UniAuthPopupConstants.ActionType.NONE -> UniAuthPopupConstants.ACTION_CLOSE
                    UniAuthPopupConstants.ActionType.ALLOW_ACTION -> UniAuthPopupConstants.ACTION_YES
                    UniAuthPopupConstants.ActionType.DENY_ACTION -> UniAuthPopupConstants.ACTION_NO
                    else -> UniAuthPopupConstants.ACTION_NO
                }
            }
            tracker.onDismiss()
        }
        panel.LLILZ = PanelStyle.NORMAL
        // The built panel is returned as Any to the popup framework.
        return panel
    }
}
