package app.ui

import kotlin.jvm.internal.AFwS211S0000000_30

class PostTaskCallback : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        TaskRunner.run(AFwS211S0000000_30.`get$arr$`(498))
    }
}
