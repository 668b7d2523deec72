/*
 * Forwards LiveData values into list items through one Observer class whose tag picks one of ten
 * bodies. Each body casts the target to the presenter type it expects, takes its item updater and
 * calls update at the stored position with a new wrapper built from the value and a fixed number.
 * Tags 0, 1, 7, 8 and 9 expect EditToolbarScene2, and tags 2 to 6 expect PresenterB. Tags 3 and 8
 * carry an ImageUrlModel, and the rest carry a nullable Boolean.
 */
package Y

import X.EditToolbarScene2
import X.PresenterB

import androidx.lifecycle.Observer

import com.ss.android.ugc.aweme.base.ImageUrlModel

import kotlin.jvm.internal.AwS117S0101000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * The position is fixed at construction, so every change updates the same index. The target must
 * match the type its tag expects, or the body's cast fails.
 */
open class AObserverS96S0101000_15(target: Any?, position: Int, type: Int) : Observer<Any?> {
    @JvmField val `$t`: Int = type
    @JvmField var l0: Any? = target
    @JvmField var i1: Int = position

    companion object {
        @JvmStatic
        fun `onChanged$0`(observer: AObserverS96S0101000_15, o: Any?) {
            // No null check happens here, so a null Boolean reaches the wrapper unchanged.
            val value = o as Boolean?
            (observer.l0 as EditToolbarScene2).getItemUpdater().update(observer.i1, AwS577S0100000_15(value, 553))
        }

        @JvmStatic
        fun `onChanged$1`(observer: AObserverS96S0101000_15, o: Any?) {
            val value = o as Boolean?
            (observer.l0 as EditToolbarScene2).getItemUpdater().update(observer.i1, AwS577S0100000_15(value, 484))
        }

        @JvmStatic
        fun `onChanged$2`(observer: AObserverS96S0101000_15, o: Any?) {
            val value = o as Boolean?
            (observer.l0 as PresenterB).getItemUpdater().update(observer.i1, AwS577S0100000_15(value, 485))
        }

        @JvmStatic
        fun `onChanged$3`(observer: AObserverS96S0101000_15, o: Any?) {
            // Unlike the Boolean bodies, this one forwards an image model to the item.
            val model = o as ImageUrlModel?
            (observer.l0 as PresenterB).getItemUpdater().update(observer.i1, AwS577S0100000_15(model, 492))
        }

        @JvmStatic
        fun `onChanged$4`(observer: AObserverS96S0101000_15, o: Any?) {
            val value = o as Boolean?
            (observer.l0 as PresenterB).getItemUpdater().update(observer.i1, AwS577S0100000_15(value, 497))
        }

        @JvmStatic
        fun `onChanged$5`(observer: AObserverS96S0101000_15, o: Any?) {
            // Only this body gives its wrapper the position as well as the value.
            val value = o as Boolean?
            val updater = (observer.l0 as PresenterB).getItemUpdater()
            val position = observer.i1
            updater.update(position, AwS117S0101000_15(position, value, 6))
        }

        @JvmStatic
        fun `onChanged$6`(observer: AObserverS96S0101000_15, o: Any?) {
            val value = o as Boolean?
            (observer.l0 as PresenterB).getItemUpdater().update(observer.i1, AwS577S0100000_15(value, 506))
        }

        @JvmStatic
        fun `onChanged$7`(observer: AObserverS96S0101000_15, o: Any?) {
            val value = o as Boolean?
            (observer.l0 as EditToolbarScene2).getItemUpdater().update(observer.i1, AwS577S0100000_15(value, 534))
        }

        @JvmStatic
        fun `onChanged$8`(observer: AObserverS96S0101000_15, o: Any?) {
            val model = o as ImageUrlModel?
            (observer.l0 as EditToolbarScene2).getItemUpdater().update(observer.i1, AwS577S0100000_15(model, 540))
        }

        @JvmStatic
        fun `onChanged$9`(observer: AObserverS96S0101000_15, o: Any?) {
            val value = o as Boolean?
            (observer.l0 as EditToolbarScene2).getItemUpdater().update(observer.i1, AwS577S0100000_15(value, 550))
        }
    }

    // $t selects which of the merged observer bodies runs
    final override fun onChanged(o: Any?) {
        // Unknown tags, including negative ones, ignore the change.
        when (`$t`) {
            0 -> `onChanged$0`(this, o)
            1 -> `onChanged$1`(this, o)
            2 -> `onChanged$2`(this, o)
            3 -> `onChanged$3`(this, o)
            4 -> `onChanged$4`(this, o)
            5 -> `onChanged$5`(this, o)
            6 -> `onChanged$6`(this, o)
            7 -> `onChanged$7`(this, o)
            8 -> `onChanged$8`(this, o)
            9 -> `onChanged$9`(this, o)
            else -> return
        }
    }
}
