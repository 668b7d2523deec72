package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda15 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-765358689, AFwS316S0000000_34.`get$arr$`(23), false)
}
