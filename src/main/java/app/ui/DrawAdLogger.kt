/*
 * Logs draw-ad events by building each one with EventBase2 and passing it to the inherited logAd.
 * Fixed events pass only the built event. The others also list which ClickEventParams keys to
 * include and pass one extra object built from the method's arguments and a constant. A null
 * category falls back to draw_ad, and a null policy label falls back to cip_policy_label. As an
 * IntegerTripleListener, it turns each onResult into a cip_execute_result event.
 */
package app.ui

import kotlin.jvm.internal.AwS125S1100000_16
import kotlin.jvm.internal.AwS27S0001000_16
import kotlin.jvm.internal.AwS35S2100000_16
import kotlin.jvm.internal.AwS40S0301000_16
import kotlin.jvm.internal.AwS578S0100000_16

class DrawAdLogger(vararg def: Any?) : RichAdLogger(*def), IntegerTripleListener {

    fun logDrawAdEvent(event: String) {
        logAd(EventBase2.createEvent("draw_ad", event))
    }

    fun drawAppEvent() {
        logAd(EventBase2.createOtherEvent("draw_ad", "othershow", "cip_push"))
    }

    fun drawAppClickEvent(id: Long?, category: String?, label: String?, extra: String?) {
        // The tag is fixed as button. Label, id and extra go only into the extra object and are
        // never used as tags.
        logAd(EventBase2.createOtherEvent(
            category ?: "draw_ad",
            "otherclick",
            "button",
            DefaultEventParams.instance.toParams(
                ClickEventParams.componentType,
                ClickEventParams.componentId,
                ClickEventParams.clickType
            )
        ), AwS35S2100000_16(label, id, extra, 4))
    }

    /**
     * Logs cip_download_fail with downloadFailCode as the only declared key, built together with
     * code.
     */
    fun getdrawShowEvent(code: Int) {
        logAd(
            EventBase2.createEvent(
                "draw_ad", "cip_download_fail", DefaultEventParams.instance.toParams(
                    ClickEventParams.downloadFailCode
                )
            ), AwS27S0001000_16(code, 15)
        )
    }

    fun logHalfscreenPolicyShow() {
        logAd(
            EventBase2.createOtherEvent(
                "draw_ad", "othershow", "cip_halfscreen_policy"
            )
        )
    }

    fun logHalfscreenGotIt() {
        logAd(
            EventBase2.createOtherEvent(
                "draw_ad", "otherclick", "cip_halfscreen_policy_gotit"
            )
        )
    }

    fun logHalfscreenPolicyUrl() {
        logAd(
            EventBase2.createOtherEvent(
                "draw_ad", "otherclick", "cip_halfscreen_policy_url"
            )
        )
    }

    /**
     * Both policy methods declare component type and id. Show uses cip_policy_show as the event
     * name, the label click uses otherclick, and each passes a different constant to its extra
     * object.
     */
    fun logPolicyShow(id: Long?, category: String?, label: String?, extra: String?) {
        logAd(
            EventBase2.createOtherEvent(
                category ?: "draw_ad",
                "cip_policy_show",
                label ?: "cip_policy_label",
                DefaultEventParams.instance.toParams(
                    ClickEventParams.componentType,
                    ClickEventParams.componentId
                )
            ),
            AwS125S1100000_16(extra, id, 16)
        )
    }

    fun logPolicyLabelClick(id: Long?, category: String?, label: String?, extra: String?) {
        logAd(
            EventBase2.createOtherEvent(
                category ?: "draw_ad",
                "otherclick",
                label ?: "cip_policy_label",
                DefaultEventParams.instance.toParams(
                    ClickEventParams.componentType,
                    ClickEventParams.componentId
                )
            ),
            AwS125S1100000_16(extra, id, 15)
        )
    }

    fun logOtherClickPush() {
        logAd(
            EventBase2.createOtherEvent(
                "draw_ad", "otherclick", "cip_push"
            )
        )
    }


    /**
     * The deeplink success event declares failReason as its only key and passes the nullable id to
     * the extra object.
     */
    fun logSamsungStoreSuccess(id: Int?) {
        logAd(
            EventBase2.createEvent(
                "draw_ad", "samsung_store_deeplink_success", DefaultEventParams.instance.toParams(
                    ClickEventParams.failReason
                )
            ), AwS578S0100000_16(id, 102)
        )
    }

    /**
     * The four declared keys and the four arguments are handed over in the same order. The last
     * three arguments may be null.
     */
    override fun onResult(arg1: Int, arg2: Int?, arg3: Int?, arg4: Int?) {
        logAd(
            EventBase2.createEvent(
                "draw_ad", "cip_execute_result", DefaultEventParams.instance.toParams(
                    ClickEventParams.downloadStatus,
                    ClickEventParams.pageName,
                    ClickEventParams.failReason,
                    ClickEventParams.failReasonClickFrom
                )
            ), AwS40S0301000_16(arg1, arg2, arg3, arg4, 1)
        )
    }


    /**
     * Empty, so this logger registers no internal logics of its own.
     */
    override val internalLogics: Array<InternalLogic<*>> = arrayOf()


}
