package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda3 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(1570938919, AFwS316S0000000_34.`get$arr$`(2), false)
}
