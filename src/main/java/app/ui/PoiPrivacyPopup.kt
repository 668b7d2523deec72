/*
 * Registers the privacy authorization popup at priority 20 and builds its dialog on demand by
 * calling the supplied factory with the popup context.
 */
package app.ui

import android.app.Dialog
import kotlin.jvm.functions.Function1

@PopupTag("poi_privacy_authorization_popup")
class PoiPrivacyPopup(
    sceneProvider: FragmentSceneProvider,
    val dialogFactory: Function1<PopupContext?, Dialog?>
) : BasePopup2(sceneProvider) {

    override fun getPriority(): Int {
        return 20
    }

    override fun showPopup(popupContext: PopupContext?): Any? {
        return dialogFactory.invoke(popupContext)
    }
}
