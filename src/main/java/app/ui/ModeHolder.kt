package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object ModeHolder {
    const val bitOne = 1
    const val bitTwo = 2
    const val bitFour = 4

    val valueOne by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(443)
    )

    val valueTwo by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(444)
    )

    val valueThree by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(445)
    )

    val valueFour by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(446)
    )
}
