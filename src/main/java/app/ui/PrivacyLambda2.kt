package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda2 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(12095593, AFwS316S0000000_34.`get$arr$`(1), false)
}
