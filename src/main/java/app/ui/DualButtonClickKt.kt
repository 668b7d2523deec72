/*
 * Sends the dual-button component's clicks through its component context. The primary button sends
 * a jump event with a fixed parameter map. The secondary button sends a custom-page jump action
 * and then logs the fallback payload.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.router.AdUnifyJumpModel

fun DualButtonComponent.dispatchPrimaryJump() {
    // The tag falls back to "anole_ad" when the model has none, and REPORT_CLICK is set to false
    // explicitly.
    componentContext.sendEvent(
        JumpEvent(
            mutableMapOf<String, Any>(
                AnoleEventKey.ENTER_FROM.rName to 2,
                AnoleEventKey.REFER.rName to "button",
                AnoleEventKey.TAG.rName to (componentModel.tag ?: "anole_ad"),
                AnoleEventKey.REPORT_CLICK.rName to false
            )
        ),
        this
    )
}

fun DualButtonComponent.dispatchSecondaryJump(jumpModel: AdUnifyJumpModel) {
    // The arguments are positional: openInProfile is true unless the ad's panel name is exactly
    // "others_homepage".
    componentContext.sendEvent(
        ActionWrapper(
            JumpToCustomPageEventPayload(
                jumpModel,
                adModel.panelName != "others_homepage",
                componentModel.tag,
                componentModel.refer
            )
        ),
        this
    )
    // The first call creates the logger and its fallback payload, and later calls reuse both.
    adLoggerLazy.value.logAd(adLoggerLazy.value.fallbackPayload.value)
}
