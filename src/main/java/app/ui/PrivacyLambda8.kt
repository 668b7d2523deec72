package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda8 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-360907082, AFwS316S0000000_34.`get$arr$`(16), false)
}
