package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda29 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(1305212623, AFwS316S0000000_34.`get$arr$`(66), false)
}
