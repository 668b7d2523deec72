package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PreviewDomainList {
    val domains = ListUtils.toStringList(arrayOf("brand-one.example", ".brand-one.example", "brand-two.example", "brand-two-cn.example", "brand-one-cn.example", "doubleclick.net", "brand-three.example"))
    val value by lazy(AFwS178S0000000_4.`get$arr$`(3421))
}
