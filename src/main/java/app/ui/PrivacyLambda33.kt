package app.ui

import kotlin.jvm.internal.AFwS316S0000000_34

object PrivacyLambda33 {
    val lambda: ComposableLambdaHolder = ComposableLambdaHolder(507516223, AFwS316S0000000_34.`get$arr$`(70), false)
}
