package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CommentInputConfig {

    @JvmField
    val configValue = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3736))

    @JvmField
    val isEnabled: Boolean = (configValue.value as Number).toInt() == 1

    @JvmField
    val allowedTypes: List<String> =
        ListUtils.asList(arrayOf("link_product", "photo", "emoji", "mention", "audio", "group_chat", "gift"))
}
