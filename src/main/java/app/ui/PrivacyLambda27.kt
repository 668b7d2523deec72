package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda27 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-262884461, AFwS316S0000000_34.`get$arr$`(35), false)
}
