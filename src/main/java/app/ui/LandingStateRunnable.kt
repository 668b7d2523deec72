/*
 * A Runnable that draws a wallet landing screen's loading state onto a UI assem inside a trace
 * section, and swallows only throwables that ExceptionFilter reports as handled. LOADING resets
 * the status view and SUCCESS does nothing. ERROR first checks two risk codes; for each, if an
 * activity is found, it shows a non-cancelable sheet whose button opens a wallet deep link, then
 * returns early. Any other error fills the status view with the message, applies a themed
 * background and tracks the error tag.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.biz.wallet.biz.landing.base.BaseWalletLandingAssem
import com.ss.android.ugc.tiktok.lite.R

class LandingStateRunnable(val state: LoadingStatus3, val assem: UIAssem, val riskCode: String, val errorMessage: String, val landingAssem: BaseWalletLandingAssem, val errorTag: String) : Runnable {
	public override fun run() {
		TraceLogger.begin("BaseWalletLandingAssem@c71d.onViewCreated\$6\$1")
		try {
			renderState()
		} catch (e: Throwable) {
			if (!ExceptionFilter.isHandled(e)) {
				throw e
			}
		}
		TraceLogger.end("BaseWalletLandingAssem@c71d.onViewCreated\$6\$1")
	}

	fun renderState() {
		when (state) {
			LoadingStatus3.LOADING -> {
				// Zero is a fully transparent colour, which clears the themed background that the
				// ERROR branch may have set.
				assem.getContentView().setBackgroundColor(0)
				val contentView = assem.getContentView()
				if (contentView != null) {
					val statusView = contentView.findViewById<StatusView4>(R.id.yag)
					if (statusView != null) {
						statusView.reset()
					}
				}
			}

			LoadingStatus3.SUCCESS -> {
			}

			LoadingStatus3.ERROR -> {
				// If no activity can be found for the assem, this risk code falls through to the
				// generic error display below.
				if (riskCode == "RISK_PIN_MANAGEMENT_REJECTED") {
					val activity = FragmentUtils2.findActivity(assem)
					if (activity != null) {
						val builder = TextSheetBuilder(activity)
						builder.setTitle2(activity.getString(R.string.myr))
						builder.setMessage(activity.getString(R.string.myq))
						bindButtons(builder) { _ ->
							val intent = Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1180://wallet_rn/home?page_name=pin_create"))
							if (intent.resolveActivity(activity.packageManager) != null) {
								// The deep link starts only when some activity resolves the
								// intent, so on a device without a handler the button does
								// nothing.
								activity.startActivityForResult(intent, 5)
							}
							Unit
						}
						builder.cancelable = false
						CoinTaskDialog(builder).show()
						return
					}
				}
				if (riskCode == "RISK_REJECTED") {
					val activity = FragmentUtils2.findActivity(assem)
					if (activity != null) {
						val builder = TextSheetBuilder(activity)
						builder.setTitle2(activity.getString(R.string.myo))
						builder.setMessage(activity.getString(R.string.mym))
						bindButtons(builder) { _ ->
							val intent = Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1180://wallet_rn/home?page_name=kyc"))
							if (intent.resolveActivity(activity.packageManager) != null) {
								activity.startActivityForResult(intent, 6)
							}
							Unit
						}
						builder.cancelable = false
						CoinTaskDialog(builder).show()
						return
					}
				}
				val contentView = assem.getContentView()
				if (contentView != null) {
					val epStatusView = contentView.findViewById<StatusView4>(R.id.yag)
					if (epStatusView != null) {
						val statusModel = StatusModel()
						// The error message and the landing assem's after-constraint are bound
						// into a fresh model before the view receives it.
						ViewHelper5.bind(statusModel, errorMessage, landingAssem.getAfterConstraint())
						epStatusView.setStatus(statusModel)
					}
				}
				val context = assem.getContext_2()
				if (context != null) {
					// The background changes only when the theme attribute resolves to a non-null
					// colour.
					val res = ThemeAttrResolver2.resolve(R.attr.a0l, context)
					if (res != null) {
						assem.getContentView().setBackgroundColor(res)
					}
				}
				// The error tag is tracked on this generic path only; both risk-code sheets return
				// before reaching it.
				landingAssem.trackRequestError(errorTag)
			}
		}
	}
}
