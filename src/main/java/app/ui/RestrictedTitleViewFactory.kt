package app.ui

import kotlin.jvm.internal.AFwS232S0000000_10

object RestrictedTitleViewFactory : BaseViewFactory<RestrictedTitleView>(AFwS232S0000000_10.`get$arr$`(117))
