package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object CTAEventParams : EventParamGroup() {
    val IS_LYNX = ParamFactory.commonParam("is_lynx", AFwS244S0000000_16.`get$arr$`(487))
    val BUTTON_TYPE = ParamFactory.commonParam("button_type", AFwS244S0000000_16.`get$arr$`(480))

    val DISPLAY_METHOD = MappedParam<DisplayMethod, String>("display_method", AFwS244S0000000_16.`get$arr$`(485))
    val CONTAINER_INFO = ParamFactory.infoParam("container_info", AFwS244S0000000_16.`get$arr$`(483))
    val CONTAINER_STAGE = StageParam<ContainerStage, String>("container_stage", AFwS244S0000000_16.`get$arr$`(484))
    val FAIL_REASON = MappedParam<FailReason, String>("fail_reason", AFwS244S0000000_16.`get$arr$`(486))
    val CLICK_PURPOSE = ParamFactory.infoParam("click_purpose", AFwS244S0000000_16.`get$arr$`(481))
    val CLICK_STAGE = MappedParam<ClickStage, String>("click_stage", AFwS244S0000000_16.`get$arr$`(482))
}
