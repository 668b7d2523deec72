package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda36 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(1557840811, AFwS316S0000000_34.`get$arr$`(73), false)
}
