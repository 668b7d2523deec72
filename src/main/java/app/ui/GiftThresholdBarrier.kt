/*
 * Forwards a stream pack to a lazily created IO-thread emitter only when the inference probability
 * read from the pack reaches a configured threshold.
 */
package app.ui

import com.ss.android.ugc.aweme.tars.settings.TarsConfig

// barrier that passes a pack downstream only when its inference result reaches the threshold
class GiftThresholdBarrier(val taskConfig: TarsConfig.TaskConfig) : Barrier<TarsStreamPack> {

    /**
     * The threshold is read from config as a string; a missing or unparsable value falls back to
     * 0.7.
     */
    val threshold: Float = (taskConfig.config["gift_possibility_threshold"] as String?)?.toFloatOrNull() ?: 0.7F

    override val name: String
        get() = "gift_thread_hold_barrier"

    val downstreamLazy: DeferredValue<Emitter<TarsStreamPack>> = LazyFactory.createLazy {
        TarsStreams.with(
            TarsStreamWorkerFactory(
                ThreadType.IO,
                ThreadPriority.Default
            )
        ).emitter()
    }

    override fun getDownstream(): Emitter<TarsStreamPack> = this.downstreamLazy.value

    override val config: TarsConfig.TaskConfig
        get() = taskConfig

    override fun check(dm: TarsStreamPack) {
        // A missing entry, or one that isn't a FloatArray, counts as 0.0 and is dropped unless the
        // threshold is zero or below.
        val possibility: Float = (dm.input["float_array_output"] as? FloatArray)?.valueOrNull() ?: 0.0F
        if (possibility >= threshold) {
            getDownstream().emit(dm)
        }
    }

}
