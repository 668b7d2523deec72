package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

/**
 * Request model holding a match widget and its callback.
 */
class MatchWidgetRequest(
	val widget: MatchBaseWidget,
	val enabled: Boolean,
	val callback: ThreeArgCallback<MatchType?, List<MatchUser>, List<MatchUser>, Unit>
) : MatchPanelRequest() {
	/**
	 * Not a constructor parameter, so every request carries an empty title.
	 */
	val title: String = ""

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
