package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda14 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(1944868579, AFwS316S0000000_34.`get$arr$`(22), false)
}
