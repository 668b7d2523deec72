package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda12 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-957548459, AFwS316S0000000_34.`get$arr$`(20), false)
}
