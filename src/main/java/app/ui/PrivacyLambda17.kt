package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda17 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-331280049, AFwS316S0000000_34.`get$arr$`(25), false)
}
