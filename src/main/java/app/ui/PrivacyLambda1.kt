package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda1 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-695674705, AFwS316S0000000_34.`get$arr$`(0), false)
}
