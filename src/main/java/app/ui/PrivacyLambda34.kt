package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda34 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-2048509151, AFwS316S0000000_34.`get$arr$`(71), false)
}
