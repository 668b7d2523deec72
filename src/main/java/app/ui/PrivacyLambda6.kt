package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda6 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-1680782229, AFwS316S0000000_34.`get$arr$`(5), false)
}
