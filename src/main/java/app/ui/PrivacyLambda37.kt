package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda37 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(1809411145, AFwS316S0000000_34.`get$arr$`(75), false)
}
