package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda35 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-157590959, AFwS316S0000000_34.`get$arr$`(72), false)
}
