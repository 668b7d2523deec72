package app.ui

import kotlin.jvm.internal.AFwS180S0000000_6

object CastStateManager {

    @JvmField
    val stateHolderLazy = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(3))

    fun getPositionSubject(): BehaviorSubject2<*> = stateHolder().positionSubject
    fun getStateSubject(): BehaviorSubject2<*> = stateHolder().stateSubject
    fun stateHolder(): CastStateHolder = stateHolderLazy.value as CastStateHolder
    fun getHeight(): Int = stateHolder().heightLazy.value as Int
    fun getWidth(): Int = stateHolder().widthLazy.value as Int
    fun isConnected(): Boolean = stateHolder().isConnected()

    fun updateAspectRatio(width: Float, height: Float) {
        val holder = stateHolder()
        holder.let { h ->
            if (width > 0f && height > 0f) {
                h.aspectSubject.onNext(height / width < h.aspectRatio)
            }
        }
    }
}
