package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda10 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(403315845, AFwS316S0000000_34.`get$arr$`(18), false)
}
