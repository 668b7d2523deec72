/*
 * Sets a holder's title and content text from the template navigation entry whose package id
 * matches the first element of the selected pair.
 */
package app.ui

import webcast.api.sub.TemplateListData

class NavigationTextBinder(
    private val holder: NavigationTextHolder
) : Function2<TemplateResponseWrapper?, Pair<*, *>?, Unit> {
    override fun invoke(
        response: TemplateResponseWrapper?,
        selected: Pair<*, *>?
    ) {
        val data: TemplateListData? = response?.callback?.templateListData
        // With no selection the key is an empty string, and if no entry matches, both views get
        // null text.
        val packageId: Any = selected?.first ?: ""
        val navigationText = data?.navigationTextList?.firstOrNull { it.packageId == packageId }

        holder.contentView?.text = navigationText?.content
        holder.titleView?.text = navigationText?.title
    }
}
