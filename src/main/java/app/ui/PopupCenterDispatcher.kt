/*
 * When invoked, logs a popup center callback event carrying the scene and business. It then shows
 * the network popup response through UniversalPopupManager, using a resolver built from the
 * callback holder and scene.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse

/** 弹窗中心回调：先上报埋点，若政策通知服务可用，再交 UniversalPopupManager 展示。 */
internal class PopupCenterDispatcher(
	private val response: NetworkUniversalPopupDispatchResponse,
	private val scene: Int,
	private val activity: Activity,
	private val callbackHolder: LocalPopupShowProcessor,
	private val business: String
) : Function0<Unit> {
	override fun invoke() {
		val b = Bundle()
		val num = scene
		val str = business
		putToBundle("scene", num.toString(), b)
		putToBundle("business", str, b)
		AppLogNewUtils.LJ("pns_uc_popup_center_callback", b)
		val policyNoticeService2 = pluggableSpi(IPolicyNoticeService::class.java)
		// The popup is shown only when the policy notice service exists and returns a notice
		// config. Otherwise the event is still logged, but nothing is displayed.
		if (policyNoticeService2 != null && policyNoticeService2.getNoticeConfig() != null) {
			val content = PopupContentProvider(response, scene)
			val activity = activity
			val holder = callbackHolder
			val integer = scene
			UniversalPopupManager.showPopup(
				content,
				activity,
				UniversalPopupResolver(holder, integer),
				null
			)
		}
	}

}
