package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda23 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(1979783076, AFwS316S0000000_34.`get$arr$`(31), false)
}
