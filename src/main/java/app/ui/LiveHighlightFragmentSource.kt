package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import kotlin.jvm.internal.AFwS175S0000000_1

/**
 * Lazily provides the [LiveHighlightApi] and holds a [LiveHighlightFragmentOperator]
 * for fragment-info queries.
 */
class LiveHighlightFragmentSource : OperatorHolder<Any> {

	private val api = lazy(AFwS175S0000000_1.`get$arr$`(349))

	/** Operator that fetches fragment info for live rooms. */
	override val operator: Operator = LiveHighlightFragmentOperator(this)

	override fun release() {
		// Nothing to release.
	}

	fun getApi(): LiveHighlightApi = api.value as LiveHighlightApi
}
