package Y

import app.ui.MinisAuthRouter
import app.ui.MinisEventTracker
import app.ui.MinisPopupStore
import app.ui.MinisShareHelper
import app.ui.MinisShortcutUtils
import app.MinisStatus
import app.ui.MinisStatusController
import app.ui.DialogLinkResultListener
import app.ui.FragmentLoadCallback
import app.ShareDialogHost
import app.ui.ShareEntryPoint
import app.StringBuilderUtils
import app.ui.ViewUtils5
import android.view.View
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sidesheet.TuxSideSheet
import com.ss.android.ugc.aweme.minis.settings.MinisTtmgConfigSettings
import kotlin.jvm.internal.AFwS266S0000000_29

class ACListenerS147S0100000_29(
    @JvmField val actionIndex: Int,
    @JvmField var target: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
            11 -> onClick11(this, view)
            12 -> onClick12(this, view)
            13 -> onClick13(this, view)
            14 -> onClick14(this, view)
            15 -> onClick15(this, view)
            16 -> onClick16(this, view)
            17 -> onClick17(this, view)
            18 -> onClick18(this, view)
            19 -> onClick19(this, view)
            20 -> onClick20(this, view)
            21 -> onClick21(this, view)
            22 -> onClick22(this, view)
            23 -> onClick23(this, view)
            24 -> onClick24(this, view)
            25 -> onClick25(this, view)
            26 -> onClick26(this, view)
            27 -> onClick27(this, view)
            28 -> onClick28(this, view)
            29 -> onClick29(this, view)
            30 -> onClick30(this, view)
            31 -> onClick31(this, view)
            32 -> onClick32(this, view)
            33 -> onClick33(this, view)
            34 -> onClick34(this, view)
            35 -> onClick35(this, view)
            36 -> onClick36(this, view)
            37 -> onClick37(this, view)
            38 -> onClick38(this, view)
            39 -> onClick39(this, view)
            40 -> onClick40(this, view)
            41 -> onClick41(this, view)
            42 -> onClick42(this, view)
            43 -> onClick43(this, view)
            44 -> onClick44(this, view)
            45 -> onClick45(this, view)
            46 -> onClick46(this, view)
            47 -> onClick47(this, view)
            48 -> onClick48(this, view)
            49 -> onClick49(this, view)
            50 -> onClick50(this, view)
            51 -> onClick51(this, view)
            52 -> onClick52(this, view)
            53 -> onClick53(this, view)
            54 -> onClick54(this, view)
            55 -> onClick55(this, view)
            56 -> onClick56(this, view)
            57 -> onClick57(this, view)
            58 -> onClick58(this, view)
            59 -> onClick59(this, view)
            60 -> onClick60(this, view)
            61 -> onClick61(this, view)
            62 -> onClick62(this, view)
            63 -> onClick63(this, view)
            64 -> onClick64(this, view)
            65 -> onClick65(this, view)
            66 -> onClick66(this, view)
            67 -> onClick67(this, view)
            68 -> onClick68(this, view)
            69 -> onClick69(this, view)
            70 -> onClick70(this, view)
            71 -> onClick71(this, view)
            72 -> onClick72(this, view)
            73 -> onClick73(this, view)
            74 -> onClick74(this, view)
            75 -> onClick75(this, view)
            76 -> onClick76(this, view)
            77 -> onClick77(this, view)
            78 -> onClick78(this, view)
            79 -> onClick79(this, view)
            80 -> onClick80(this, view)
            81 -> onClick81(this, view)
            82 -> onClick82(this, view)
            83 -> onClick83(this, view)
            84 -> onClick84(this, view)
            85 -> onClick85(this, view)
            86 -> onClick86(this, view)
            87 -> onClick87(this, view)
            88 -> onClick88(this, view)
            89 -> onClick89(this, view)
            90 -> onClick90(this, view)
            91 -> onClick91(this, view)
            92 -> onClick92(this, view)
            93 -> onClick93(this, view)
            94 -> onClick94(this, view)
            95 -> onClick95(this, view)
            96 -> onClick96(this, view)
            97 -> onClick97(this, view)
            98 -> onClick98(this, view)
            99 -> onClick99(this, view)
            100 -> onClick100(this, view)
            101 -> onClick101(this, view)
            102 -> onClick102(this, view)
            103 -> onClick103(this, view)
            104 -> onClick104(this, view)
            105 -> onClick105(this, view)
            106 -> onClick106(this, view)
            107 -> onClick107(this, view)
            108 -> onClick108(this, view)
            109 -> onClick109(this, view)
            110 -> onClick110(this, view)
            111 -> onClick111(this, view)
            112 -> onClick112(this, view)
            113 -> onClick113(this, view)
            114 -> onClick114(this, view)
            115 -> onClick115(this, view)
            116 -> onClick116(this, view)
            117 -> onClick117(this, view)
            118 -> onClick118(this, view)
            119 -> onClick119(this, view)
            120 -> onClick120(this, view)
            121 -> onClick121(this, view)
            122 -> onClick122(this, view)
            123 -> onClick123(this, view)
            124 -> onClick124(this, view)
            125 -> onClick125(this, view)
            126 -> onClick126(this, view)
            127 -> onClick127(this, view)
            128 -> onClick128(this, view)
            129 -> onClick129(this, view)
            130 -> onClick130(this, view)
            131 -> onClick131(this, view)
            132 -> onClick132(this, view)
            133 -> onClick133(this, view)
            134 -> onClick134(this, view)
            135 -> onClick135(this, view)
            136 -> onClick136(this, view)
            137 -> onClick137(this, view)
            138 -> onClick138(this, view)
            139 -> onClick139(this, view)
            140 -> onClick140(this, view)
            141 -> onClick141(this, view)
            142 -> onClick142(this, view)
            143 -> onClick143(this, view)
            144 -> onClick144(this, view)
            145 -> onClick145(this, view)
            146 -> onClick146(this, view)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun onClick9(listener: ACListenerS147S0100000_29, view: View) {
            val target = listener.target as TuxSideSheet
            target.dismiss()
        }
        
        @JvmStatic
        fun onClick90(listener: ACListenerS147S0100000_29, view: View) {
            val target = listener.target as ShareDialogHost
            val sheet = target.sheet
            sheet?.dismiss()

            SmartRouter.buildRoute(target.activity, "//minis_internal/report_refund_status").open()
        }

        @JvmStatic
        fun onClick91(listener: ACListenerS147S0100000_29, view: View) {
            MinisEventTracker.reportEntryPoint(ShareEntryPoint.CONTAINER_MORE_FUNCTION_ROUTE)
            MinisShortcutUtils.createShortcut(
                (listener.target as ShareDialogHost).activity,
                AFwS266S0000000_29.`get$arr$`(164)
            )
            val sheet = (listener.target as ShareDialogHost).sheet
            sheet?.dismiss()
            MinisEventTracker.reportMoreFunctionalPanelClick("home_page_add","")
        }

        @JvmStatic
        fun onClick92(listener: ACListenerS147S0100000_29, view: View) {
            val host = listener.target as ShareDialogHost
            val builder = SmartRouter.buildRoute(host.activity, "//minis_internal/about_page")
            builder.withParam("MinisData", (listener.target as ShareDialogHost).viewModel?.metaLiveData?.value?.data)
            builder.open()
            val sheet = (listener.target as ShareDialogHost).sheet
            sheet?.dismiss()
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append((listener.target as ShareDialogHost).javaClass.simpleName)
                    .append("#openAbout")
            )
            MinisEventTracker.reportMoreFunctionalPanelClick("about","")
        }

        @JvmStatic
        fun onClick93(listener: ACListenerS147S0100000_29, view: View) {
            val host = listener.target as ShareDialogHost
            MinisAuthRouter.openAuthPage(
                host.activity,
                host.viewModel?.metaLiveData?.value?.data
            )
            val sheet = (listener.target as ShareDialogHost).sheet
            sheet?.dismiss()
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append((listener.target as ShareDialogHost).javaClass.simpleName)
                    .append("#openPrivacySettings")
            )
            MinisEventTracker.reportMoreFunctionalPanelClick("privacy settings","")
        }
        @JvmStatic
        fun onClick94(listener: ACListenerS147S0100000_29, view: View) {
            val host = listener.target as ShareDialogHost
            SmartRouter.buildRoute(host.context, "//minis_internal/payment_subscription_detail").open()
            val sheet = (listener.target as ShareDialogHost).sheet
            sheet?.dismiss()
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append((listener.target as ShareDialogHost).javaClass.simpleName)
                    .append("#paymentSubscriptionLayout")
            )
        }

        @JvmStatic
        fun onClick95(listener: ACListenerS147S0100000_29, view: View) {
            MinisEventTracker.reportMoreFunctionalPanelClick("share link", "")
            MinisShareHelper.shareLink(
                (listener.target as ShareDialogHost).link,
                (listener.target as ShareDialogHost).shareHost?.link,
                (listener.target as ShareDialogHost).viewModel,
                DialogLinkResultListener((listener.target as ShareDialogHost))
            )
        }

        @JvmStatic
        fun onClick96(listener: ACListenerS147S0100000_29, view: View) {
            val host = listener.target as ShareDialogHost
            val meta = host.viewModel?.metaLiveData?.value?.data
            if (meta != null) {
                if (meta.minisStatus == MinisStatus.MINIS_STATUS_OFFLINE.ordinal) {
                    SmartRouter.buildRoute(host.activity, "//minis_internal/report_order_page").open()
                    host.sheet?.dismiss()
                } else {
                    host.reload()
                }
                MinisEventTracker.reportMoreFunctionalPanelClick("report","")
                return
            }
            // Without loaded meta data only reload, nothing is reported
            host.reload()
        }

        @JvmStatic
        fun onClick97(listener: ACListenerS147S0100000_29, view: View) {
            MinisEventTracker.reportMoreFunctionalPanelClick("restart", "")
            (listener.target as ShareDialogHost).shareHost?.reset()
            (listener.target as ShareDialogHost).sheet?.dismiss()
        }

        @JvmStatic
        fun onClick98(listener: ACListenerS147S0100000_29, view: View) {
            val controller = listener.target as MinisStatusController
            controller.iconClickCount = 1 + controller.iconClickCount
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("loadIconImg, circleImgViewClickDebugCount:")
                    .append(controller.iconClickCount)
            )
            if (controller.iconClickCount >= MinisTtmgConfigSettings.getConfig().loadingIconClickDebugCount) {
                controller.iconClickCount = 0
                val stateListener = controller.stateListener
                if (stateListener != null) {
                    if (MinisPopupStore.isClickIconDebugEnabled()) {
                        stateListener.fragment.scrollView?.let { ViewUtils5.setVisibility(it, View.GONE) }
                        MinisPopupStore.debugStorage.storeBoolean(
                            "NATIVE_GAME_ENABLE_CLICK_ICON_DEBUG",
                            false
                        )
                    } else {
                        stateListener.fragment.scrollView?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
                        MinisPopupStore.debugStorage.storeBoolean(
                            "NATIVE_GAME_ENABLE_CLICK_ICON_DEBUG",
                            true
                        )
                        stateListener.fragment.activity?.runOnUiThread(
                            ARunnableS101S0100000_16(
                                stateListener.fragment,
                                46
                            )
                        )
                    }
                    stateListener.fragment.refreshContent()
                }
            }
        }

        @JvmStatic
        fun onClick99(listener: ACListenerS147S0100000_29, view: View) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("createUniversalErrorStatus, refresher:")
                    .append(listener.target as FragmentLoadCallback?)
            )
            (listener.target as FragmentLoadCallback?)?.onFragmentLoad()
        }
    }
}
