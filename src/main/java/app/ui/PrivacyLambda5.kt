package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda5 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-47084056, AFwS316S0000000_34.`get$arr$`(4), false)
}
