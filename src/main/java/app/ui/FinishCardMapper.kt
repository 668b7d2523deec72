package app.ui

import app.lambda.IndexedFunction
import kotlin.jvm.internal.AFwS180S0000000_6

class FinishCardMapper : Transform<Any?, Any?> {
    var index: Int = 0
    val firstLazy = Lazies.create(AFwS180S0000000_6.`get$arr$`(130))
    val secondLazy = Lazies.create(AFwS180S0000000_6.`get$arr$`(131))

    override fun apply(t: Any?): Any? =
        (t as EventStream).flatMap(IndexedFunction(this, 1), false)
}
