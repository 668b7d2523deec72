package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda13 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(2045476393, AFwS316S0000000_34.`get$arr$`(21), false)
}
