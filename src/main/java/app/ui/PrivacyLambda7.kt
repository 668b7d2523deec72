package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda7 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-558921823, AFwS316S0000000_34.`get$arr$`(6), false)
}
