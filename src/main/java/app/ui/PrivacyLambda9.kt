package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda9 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(237576783, AFwS316S0000000_34.`get$arr$`(17), false)
}
