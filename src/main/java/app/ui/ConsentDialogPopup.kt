/*
 * Collects a consent decision through a non-cancelable text sheet and logs its impression, confirm
 * and cancel events, tagged with the constructor's enter_from, shoot_way and creation_id values.
 * collect builds the sheet and stores it in dialog. That stored dialog also stops a second collect
 * from opening another sheet while one is showing.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.tiktok.lite.R

internal class ConsentDialogPopup(
	private val title: String,
	private val enterFrom: String,
	private val shootWay: String,
	private val creationId: String
) : ConsentCollector {
	private val lazyService = LazyFactory2.createDeferred { ConsentDismissService() }
	var dialog: CoinTaskDialog? = null
	override fun show() {
	}

	override fun isValid(status: ConsentStatus, param: CollectConsentParam): Boolean {
		return ConsentValidator.validate(status, param)
	}

	override fun collect(
		context: Context,
		param: CollectConsentParam,
		onShow: Function0<Unit>,
		onDismissed: Function0<Unit>,
		onError: Function1<String, Unit>,
		collectFunction: FourArgCallback<String, ConsentStatus, String, String, Unit>
	) {
		// Returns early while an earlier sheet is still visible, so repeated collect calls neither
		// stack dialogs nor fire their callbacks twice.
		val current = dialog
		if (current != null && current.isDialogShowing()) {
			return
		}
		val builder = TextSheetBuilder(context)
		builder.setMessage(context.getString(R.string.ieg))
		builder.setTitle2(title)
		builder.cancelable = false
		// Cancelling reports REJECT for the param's key and flow, sending a null scenario as an
		// empty string, and then logs the cancel event.
		builder.setCancelAction {
			collectFunction.invoke(
				param.consentKey,
				ConsentStatus.REJECT,
				param.flow,
				param.scenario ?: ""
			)
			logEvent("tt_coin_refund_window_cancel")
		}
		builder.actionListener = ConsentDialogActionListener(this)
		builder.setTitle(context.getString(R.string.iel)) {
			logEvent("tt_coin_refund_window_confirm")
		}
		// The listener's argument is ignored; the caller's onShow runs first, then the impression
		// is logged.
		builder.setOnShowListener { key ->
			run {
				onShow()
				logEvent("tt_coin_refund_window_impr")
			}
		}
		builder.setDismissAction {
			onDismissed()
		}
		dialog = CoinTaskDialog(builder)
		dialog!!.show()
	}

	override fun onConsentStatus(status: ConsentStatus) {
	}

	override fun dismiss() {
		// The service is created on the first dismiss call and released on every call.
		lazyService.value.release()
	}

	override fun onDismiss() {
	}

	override fun onRejected() {
	}

	fun logEvent(str: String) {
		EventTracker43.trackEventAll(
			str,
			ParamsBuilder().apply {
				this.putSanitized("enter_from", enterFrom)
				this.putSanitized("shoot_way", shootWay)
				this.putSanitized("creation_id", creationId)
			}.map
		)
	}

}
