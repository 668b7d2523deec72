package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda4 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(296159252, AFwS316S0000000_34.`get$arr$`(3), false)
}
