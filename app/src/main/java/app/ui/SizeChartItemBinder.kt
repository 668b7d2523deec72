/*
 * Contract for binding a template item into a view and for storing a change callback.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

interface SizeChartItemBinder {


    fun setChangeCallback(callback: (() -> Unit))

    fun bind(templateItem: TemplateItem)
}
