/*
 * Marks the bound presenter handled when an event carrying its current aweme_id passes any of its
 * filter predicates, stopping at the first match.
 */
package app.ui

// 仅处理当前卡片的事件，任一过滤器命中即标记
class AwemeEventFilter(val presenter: BaseSurveyCard) : SurveyEventListener {
    override fun onEvent(eventName: String, params: Map<String, Any?>) {
        val ownerAid = params["aweme_id"] as? String
        if (ownerAid != presenter.aweme?.aid) return
        val filters = presenter.filters
        for (f in filters) {
            if (f(eventName)) {
                presenter.handled = true
                return
            }
        }
    }
}
