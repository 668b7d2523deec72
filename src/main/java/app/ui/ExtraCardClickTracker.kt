package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExtraCardClickTracker {
    var flag = false
    val instance = EmptyValue
    val clickEvents = ListUtils.toStringList(arrayOf("click_more_general_list", "swipe_more_general_list", "click_card_name", "click_more_button", "click_extra_products", "click_coupon"))
    val value by lazy(AFwS178S0000000_4.`get$arr$`(2139))
}
