/*
 * Builds the publish page popup task as a text sheet dialog with a title and message. Either one
 * falls back to a resource string when null or empty. Confirm runs onConfirm and then confirm(),
 * while the cancel action and dismissal both call cancel().
 */
package app.ui

import android.app.Activity
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

@PopupTag("publish_page")
internal class PublishPagePopup(
	sceneProvider: LifecycleSceneProvider,
	private val activity: Activity,
	private val title: String?,
	private val subtitle: String?,
	private val onConfirm: Function0<Unit>?,
	private val onCancel: Function0<Unit>?
) : ScenedStandardPopupTask(sceneProvider) {
	private val priority = 0
	private val message: String? = null

	override fun getPriority(): Int = priority

	override fun buildDialog(request: PopupRequest): Any {
		val builder = TextSheetBuilder(activity)
		builder.setTitle2(title.takeUnless { it.isNullOrEmpty() } ?: activity.getString(R.string.d6e))
		builder.setMessage(subtitle.takeUnless { it.isNullOrEmpty() } ?: activity.getString(R.string.d6d))
		builder.setCancelAction { this.cancel() }
		builder.setOnShowListener { onShowKv ->
			onShow()
		}
		builder.setPositiveAction {
			onConfirm?.invoke()
			confirm()
		}
		builder.setDismissAction {
			cancel()
		}
		return CoinTaskDialog(builder)
	}

	override fun showRootView(dialog: Any?, request: PopupRequest): View? {
		// The object from buildDialog is cast to DialogHolder, so any other type throws. The
		// result is null when the shown dialog has no window.
		val holder = dialog as DialogHolder
		return holder.showDialog().window?.decorView
	}

}
