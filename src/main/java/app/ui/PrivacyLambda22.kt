package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda22 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-1617573857, AFwS316S0000000_34.`get$arr$`(30), false)
}
