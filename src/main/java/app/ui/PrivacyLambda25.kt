package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda25 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-523225374, AFwS316S0000000_34.`get$arr$`(33), false)
}
