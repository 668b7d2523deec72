/*
 * Builds and drives the header row that creates a QR-code group chat, and logs a show event and a
 * click event for it. The row's icon, text and visibility come from createHeaderConfig, and
 * GroupHeaderController.createView caches the result. A click runs the base dismiss action and
 * checks the network. It then either opens a guide sheet once per stored flag or creates the group
 * directly through GroupChatCreator. After creation the configured callback runs and the cached
 * list is cleared. Options left null in CreateQRGroupHeaderProtocolConfig fall back to defaults
 * built from params.stateHandler or to CreateGroupFinishHandler.
 */
package app.ui

import android.content.Context
import android.util.ArrayMap
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.experiment.ImQRGroupConfig
import com.ss.android.ugc.aweme.im.service.service.IMCommonGuideSheetService
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

class CreateQRGroupHeaderController(chatContext: ChatContext, headerConfig: CreateQRGroupHeaderProtocolConfig) :
    GroupHeaderController(chatContext = chatContext, headerConfig = headerConfig) {

    companion object {
        @JvmField
        val iconIds = Collections.singletonList(R.raw.icon_link)
    }

    /**
     * Read lazily and used only when params.extras has no String under the header-specific
     * enter_from key.
     */
    private val defaultEnterFrom by LazyFactory2.create { params.stateHandler.enterFrom }

    private val defaultEnterMethod by LazyFactory2.create { params.stateHandler.enterMethod }

    /**
     * Created on first click with this controller; the guide branch reads needShowGuide and
     * chatContext back through creator.host.
     */
    private val groupChatCreator by LazyFactory2.create { GroupChatCreator(this) }

    val needShowGuide: Boolean = headerConfig.needShowGuide

    /**
     * Evaluated once at construction, so the fallback reads params, and thus the cast in
     * GroupHeaderController, as soon as the controller is built.
     */
    val extraMobMap = headerConfig.extraMobMap ?: mapOf(
        "enter_from" to params.stateHandler.enterFrom,
        "enter_method" to params.stateHandler.enterMethod,
        "group_type" to EventSink.QR_CODE_GROUP.value
    )
    val bizExtMap = headerConfig.bizExtMap ?: emptyMap()


    /**
     * Runs after every successful creation through resultHandler in onClick, whether or not the
     * guide sheet was used.
     */
    val createGroupCallback: (Context, Conversation) -> Unit =
        headerConfig.createGroupCallback ?: CreateGroupFinishHandler(this)

    override fun onClick() {
        super.onClick()
        // super.onClick has already dispatched the dismiss action, so a missing fragment still
        // dismisses but creates nothing and logs no click.
        val fragment = cacheHolder.data?.fragment ?: return
        // When offline, a toast is shown and the method returns before group creation and before
        // the click event is logged.
        if (!NetworkUtils7.isNetworkAvailable(chatContext.factory.context)) {
            ChatSessionUtils.showToast(
                chat = chatContext,
                text = chatContext.factory.context.getString(
                    R.string.fdb
                )
            )
            return
        }

        groupChatCreator.also { creator ->
            val list = cacheHolder.data
            val bizExt = bizExtMap
            // Wraps the callback so the cached list is cleared only after the callback has run.
            val resultHandler: (Context, Conversation) -> Unit = { context, conversation ->
                createGroupCallback(context, conversation)
                list?.clear()
            }
            // The guide is offered only while the stored flag is unset and the config asks for it;
            // otherwise the group is created at once.
            if (!creator.kevaHolder.value.getBoolean("key_has_create_qr_group_guide_shown_before", false)
                && creator.host.needShowGuide
            ) {
                // Declared before the sheet exists so the sheet's action lambda can capture it and
                // dismiss the sheet after starting creation.
                var imCommonGuideSheet: TuxSheet? = null
                // Reads the QR group settings with a default, and a null result also falls back to
                // that default.
                val qrGroupConfig = SettingsManager.LIZLLL().LJIIIIZZ(
                    "im_qr_group_config",
                    ImQRGroupConfig::class.java,
                    QrcodeGroupSettings.defaultQrGroupConfig
                ) ?: QrcodeGroupSettings.defaultQrGroupConfig
                val qrCodeGroupGuideConfig = qrGroupConfig.qrCodeGroupGuideConfig
                // If the guide config, the service, the sheet or the fragment manager is null,
                // control falls through to direct creation below.
                if (qrCodeGroupGuideConfig != null) {
                    val guideSheetService = pluggableSpiForReal<IMCommonGuideSheetService>()
                    if (guideSheetService != null) {
                        // The sheet's action starts the same creation as the direct path and then
                        // dismisses the sheet.
                        val sheet = guideSheetService.createGuideSheet(
                            fragment.context
                                ?: run {
                                    // With no fragment context, the environment is readied first
                                    // and the application context is used instead.
                                    ImEnvironment.ensureContextReady()
                                    AppContextProvider2.get()
                                },
                            qrCodeGroupGuideConfig
                        ) { _, _ ->
                            creator.createPrivateConv(bizExt, resultHandler)
                            imCommonGuideSheet?.dismiss()
                        }
                        if (sheet != null) {
                            imCommonGuideSheet = sheet
                            val supportFragmentManager = fragment.activity?.supportFragmentManager
                            if (supportFragmentManager != null) {
                                imCommonGuideSheet?.show(supportFragmentManager, "")
                                creator.host.chatContext.chatInfo?.navigateTo(
                                    ChatStateMachine.SuccessSheetState,
                                    null
                                )
                                // The flag is stored only after the sheet is actually shown, so a
                                // click that fails to show it leaves the guide eligible next time.
                                creator.kevaHolder.value.storeBoolean("key_has_create_qr_group_guide_shown_before", true)
                                // Leaves only the also block, so the click event below is still
                                // logged.
                                return@also
                            }
                        }
                    }
                }
                // the guide could not be shown, so the group is created directly
                list?.refreshList()
                creator.createPrivateConv(bizExt, resultHandler)
            } else {
                // The list is refreshed before creation starts, matching the fallback path above.
                list?.refreshList()
                creator.createPrivateConv(bizExt, resultHandler)
            }
        }
        ImEnvironment.ensureReady()
        // An extras value wins only if it is a String; for example, an Int under that key is
        // ignored and defaultEnterMethod is used.
        val enterMethod =
            (params.extras?.get("enter_method_for_qr_group_header") as? String)
                ?: defaultEnterMethod

        val enterFrom =
            (params.extras?.get("enter_from_for_qr_group_header") as? String)
                ?: defaultEnterFrom
        val logParam = ArrayMap<String, Any?>()
        logParam["enter_from"] = enterFrom
        logParam["enter_method"] = enterMethod
        EventLogger13.trackEventAll(
            "click_qrcode_create_group_chat",
            logParam
        )
    }

    /**
     * Derives enter_from and enter_method the same way as onClick and logs them under the show
     * event.
     */
    override fun onShow() {
        ImEnvironment.ensureReady()
        val enterMethod =
            (params.extras?.get("enter_method_for_qr_group_header") as? String)
                ?: defaultEnterMethod

        val enterFrom =
            (params.extras?.get("enter_from_for_qr_group_header") as? String)
                ?: defaultEnterFrom
        val logParam = ArrayMap<String, Any?>()
        logParam["enter_from"] = enterFrom
        logParam["enter_method"] = enterMethod
        EventLogger13.trackEventAll(
            "show_qrcode_create_group_chat",
            logParam
        )
    }

    override fun createHeaderConfig(context: Context): HeaderItem3 {
        val createQrgroupConfig =
            QrcodeGroupSettings.getQrcodeCreateGroupEntranceConfig()
        val resources = ResourceHelper4.getResources2()
        // Looks up the icon by name in the "raw" type of the app package, using the entrance
        // config's name or "icon_link" when the config or name is null.
        val resId = ViewUtils5.getResourceId(
            resources,
            createQrgroupConfig?.entranceIconRes ?: "icon_link",
            "raw",
            context.packageName
        )
        // The icon is 24dp square, tinted by a theme attribute.
        val avatarIcon = IconDrawableBuilder().apply {
            iconRes = resId
            width = DimensionUtils2.toPixelSize(
                DpConverter2.dpToPx(24)
            )
            height =
                DimensionUtils2.toPixelSize(
                    DpConverter2.dpToPx(24)
                )
            colorAttr = R.attr.a0t
        }.build(context)

        // A 48dp square with a 24dp corner radius, which is half its side, so the background is a
        // circle.
        val lefIcon = GradientDrawableBuilder().apply {
            height = DimensionUtils2.toPixelSize(
                DpConverter2.dpToPx(48)
            )
            width = DimensionUtils2.toPixelSize(
                DpConverter2.dpToPx(48)
            )
            defaultColorAttr = R.attr.zc
            cornerRadius = DpConverter2.dpToPx(24)
        }.build(context)

        // With no entrance config the row shows empty text.
        val createQrRoomText = createQrgroupConfig?.entranceText ?: ""

        val rightIcon =
            IconDrawableBuilder().run {
                iconRes = R.raw.icon_chevron_right_offset_ltr
                colorAttr = R.attr.a0u
                build(context)
            }
        // The item key matches the key passed to HeaderConfig in
        // CreateQRGroupHeaderProtocolConfig, and the two icons are merged into one layered
        // drawable in the right check slot.
        return HeaderItem3(
            "id_header_create_qr_group",
            rightCheckIcon = RtlUtils4.combineLayers(avatarIcon, lefIcon),
            mainContent = createQrRoomText,
            lefIcon = null,
            rightTextIcon = rightIcon,
            defaultVisible = headerConfig.defaultVisible,
            isEnable = headerConfig.defaultEnable
        )
    }


}
