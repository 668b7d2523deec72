/*
 * Menu item for the AI remix authorization setting: after the base class handles a change, it
 * reports the old and new status with the video's id. The video is read lazily from the hosting
 * EffectMakeActivity.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.network.model.BaseResponse

class AiRemixAuthorizeItem(pageParams: PageParams, itemConfig: ItemConfig) : BaseMenuItem(pageParams, itemConfig) {
	@JvmField
	val awemeLazy: LazyValue = LazyFactory2.createLazy({
		// Any other context yields null, and then group_id and ai_function_type are both reported
		// as empty strings.
		if ((context is EffectMakeActivity)) {
			(context as EffectMakeActivity).getPageViewModel().getVideoItemAweme()
		} else {
			null
		}
	})

	override fun onSettingChanged(previousStatus: Int, newStatus: Int, response: BaseResponse?) {
		super.onSettingChanged(previousStatus, newStatus, response)
		val aid = (awemeLazy.getValue() as Aweme?)?.aid
		val aweme = awemeLazy.getValue() as Aweme?
		val aiFunctionType = if (aweme != null && aweme.aiTheaterInfo != null) "ai_theater" else ""
		EventReporter.report(
			"ttcrt_item_authorize_status_change",
			mapOf(
				"event_page" to "personal_homepage",
				"auth_type" to "ai_remix",
				"prev_status" to (if (previousStatus == 1) "on" else if (previousStatus == 2) "off" else ""),
				"status" to (if (newStatus == 1) "on" else if (newStatus == 2) "off" else ""),
				"group_id" to (aid ?: ""),
				"ai_function_type" to aiFunctionType
			)
		)
	}
}
