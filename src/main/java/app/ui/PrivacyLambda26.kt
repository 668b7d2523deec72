package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda26 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-1583850684, AFwS316S0000000_34.`get$arr$`(34), false)
}
