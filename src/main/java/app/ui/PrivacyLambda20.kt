package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda20 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(418837754, AFwS316S0000000_34.`get$arr$`(28), false)
}
