package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS204S0000000_25

class ConfigInitializer2 : LambdaBase(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val config = p1 as MusicConfig2
    config.enableA = false
    config.enableB = true
    config.enableC = false
    config.enableD = true
    config.maxCount = 18
    config.enableE = true
    config.minDuration = MinDurationConfig.defaultValue()
    config.tableA = AFwS191S0000000_15.`get$arr$`(87)
    config.tableB = AFwS181S0000000_7.`get$arr$`(59)
    config.tableC = AFwS191S0000000_15.`get$arr$`(90)
    config.tableD = AFwS204S0000000_25.`get$arr$`(299)
    config.tableE = AFwS199S0000000_21.`get$arr$`(206)
    return Unit
  }
}
