package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object CarouselEventParams : AbsAdKeys() {
    val IS_SUCCESS: ParamKey = AdLogKeyFactory.createStringKey("is_success", null)
    val IMAGE_SHOW_COUNT: ParamKey = AdLogKeyFactory.createStringKey("image_show_count", null)
    val ENTER_METHOD: EventParamPair<EnterMethod, String> = EventParamPair("enter_method", AFwS244S0000000_16.`get$arr$`(412))
    val CAROUSEL_FORMAT_TYPE: ParamKey = AdLogKeyFactory.createKey("carousel_format_type", AFwS244S0000000_16.`get$arr$`(411))
    val IMAGE_CNT: ParamKey = AdLogKeyFactory.createStringKey("image_cnt", AFwS244S0000000_16.`get$arr$`(413))
    val IMAGE_LOCATION: ParamKey = AdLogKeyFactory.createStringKey("image_location", null)
    val PAGE_LOCATION: ParamKey = AdLogKeyFactory.createStringKey("page_location", AFwS244S0000000_16.`get$arr$`(414))
    val IMAGE_ID: ParamKey = AdLogKeyFactory.createIdKey("image_id", null)
    val PRODUCT_ID: ParamKey = AdLogKeyFactory.createIdKey("product_id", null)
    val IS_VIDEO: ParamKey = AdLogKeyFactory.createStringKey("is_video", null)
    val PRODUCT_COUNT: ParamKey = AdLogKeyFactory.createStringKey("product_count", AFwS244S0000000_16.`get$arr$`(415))
}
