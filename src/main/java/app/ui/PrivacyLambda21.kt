package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda21 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(-1067789193, AFwS316S0000000_34.`get$arr$`(29), false)
}
