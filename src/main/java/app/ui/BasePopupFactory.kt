package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam

/**
 * Base implementation for universal popup-based consent collectors.
 * Defers creation of popup task factory/dispatcher until first use.
 */
internal abstract class BasePopupFactory : ConsentCollector {
	/**
	 * UniversalPopupManager is resolved only when collect first reads the value, not when the
	 * collector is built.
	 */
	private val lazyValue = LazyFactory2.createDeferred { UniversalPopupManager }

	override fun isValid(status: ConsentStatus, param: CollectConsentParam): Boolean {
		return ConsentValidator.validate(status, param)
	}

	/**
	 * Creates a [PopupDispatcher2] to build the universal popup task.
	 *
	 * @param context Android context.
	 * @param param Consent parameters.
	 */
	abstract fun createPopup(
		context: Context,
		param: CollectConsentParam
	): PopupDispatcher2

	/**
	 * This is final, so subclasses supply only createPopup. Every collector shares the same
	 * callback wiring, and the callbacks are wrapped with param before they reach the manager.
	 */
	final override fun collect(
		context: Context,
		param: CollectConsentParam,
		onShow: Function0<Unit>,
		onDismissed: Function0<Unit>,
		onError: Function1<String, Unit>,
		collectFunction: FourArgCallback<String, ConsentStatus, String, String, Unit>
	) {
		val popupCallbacks = ConsentPopupCallbacks(
			factory = this@BasePopupFactory,
			param = param,
			approveAction = onShow,
			rejectAction = onDismissed,
			dispatcher = collectFunction
		)
		val factory = lazyValue.value
		val task = createPopup(context, param)
		val callbacks = ConsentCallbackWrapper(popupCallbacks, param)
		factory.showPopup(
			task,
			context,
			callbacks,
			null
		)
	}

	override fun show() {
	}

	override fun onConsentStatus(status: ConsentStatus) {
	}

	override fun dismiss() {
	}

	override fun onDismiss() {
	}

	/**
	 * This is final and empty, so subclasses cannot react here. Rejections arrive through
	 * ConsentPopupCallbacks.onReject instead.
	 */
	final override fun onRejected() {
	}

}
