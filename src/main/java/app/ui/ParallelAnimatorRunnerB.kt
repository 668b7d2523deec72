/*
 * Adds one listener adapter per animator, all sharing one counter preset to the list size; nothing
 * is started here.
 */
package app.ui

import Y.ALAdapterS11S0200000_13
import android.animation.Animator
import kotlin.jvm.internal.AwS540S0100000_13

class ParallelAnimatorRunnerB(
    val animators: List<Animator>
) : AnimatorRunner {

    override fun run(onEnd: AwS540S0100000_13) {
        val counter = IntHolder()
        // An empty list adds no listeners, so onEnd is never handed over.
        counter.element = animators.size
        animators.forEach {
            it.addListener(ALAdapterS11S0200000_13(counter, onEnd, 25))
        }
    }
}
