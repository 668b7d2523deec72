package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda28 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(559838753, AFwS316S0000000_34.`get$arr$`(65), false)
}
