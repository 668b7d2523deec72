package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13

abstract class CastStateHolder {

    val positionSubject: BehaviorSubject2<BoardPosition> = BehaviorSubject2.create(BoardPosition.LeftTop)
    val stateSubject: BehaviorSubject2<CastState> = BehaviorSubject2.create(CastState.StateIdle)
    val flagSubject: BehaviorSubject2<Boolean> = BehaviorSubject2.create(false)
    val changeSubject: BehaviorSubject2<Boolean> = BehaviorSubject2<Boolean>()
    val aspectSubject: BehaviorSubject2<Boolean> = BehaviorSubject2<Boolean>()

    abstract fun connect()
    abstract fun disconnect()

    val heightLazy = LazyFactory2.create(AFwS189S0000000_13.`get$arr$`(348))
    val widthLazy = LazyFactory2.create(AFwS189S0000000_13.`get$arr$`(349))
    val aspectRatio: Float = 1.7777778f

    fun isConnected(): Boolean = stateSubject.value === CastState.StateConnected
}
