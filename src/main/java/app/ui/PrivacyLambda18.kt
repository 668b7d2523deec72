package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda18 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(876061344, AFwS316S0000000_34.`get$arr$`(26), false)
}
