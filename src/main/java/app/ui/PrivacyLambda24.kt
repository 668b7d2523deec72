package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda24 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-856850345, AFwS316S0000000_34.`get$arr$`(32), false)
}
