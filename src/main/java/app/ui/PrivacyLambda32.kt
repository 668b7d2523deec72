package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda32 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(1256611819, AFwS316S0000000_34.`get$arr$`(69), false)
}
