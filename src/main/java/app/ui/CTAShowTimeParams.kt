package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object CTAShowTimeParams : EventParamGroup() {
    val IS_LYNX = ParamFactory.commonParam("is_lynx", AFwS244S0000000_16.`get$arr$`(419))
    val BUTTON_TYPE = ParamFactory.commonParam("button_type", AFwS244S0000000_16.`get$arr$`(418))
    val BUTTON_SHOW_TIME = ParamFactory.metricParam("button_show_time", null)
    val COLOR_CHANGE_TIME = ParamFactory.metricParam("color_change_time", null)
}
