package app.ui

import kotlin.jvm.internal.AFwS303S0000000_23

val highlightsCreationLambda: ComposableLambdaHolder = ComposableLambdaHolder(912935864, AFwS303S0000000_23.`get$arr$`(55), false)
