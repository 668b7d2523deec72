package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda16 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-265915247, AFwS316S0000000_34.`get$arr$`(24), false)
}
