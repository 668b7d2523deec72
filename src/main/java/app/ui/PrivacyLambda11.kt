package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda11 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(117174073, AFwS316S0000000_34.`get$arr$`(19), false)
}
