package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda19 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-1606886832, AFwS316S0000000_34.`get$arr$`(27), false)
}
