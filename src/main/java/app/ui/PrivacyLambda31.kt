package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda31 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-413752800, AFwS316S0000000_34.`get$arr$`(68), false)
}
