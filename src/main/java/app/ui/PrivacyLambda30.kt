package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda30 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-1180654403, AFwS316S0000000_34.`get$arr$`(67), false)
}
