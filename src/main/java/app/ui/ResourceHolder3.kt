package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3
import lambdas.ResourceObserver

public class ResourceHolder3(public val stateMachine: PlaybackStateMachine) {
    public val deferredValue: DeferredValue2 = LazyFactory2.lazy(AFwS177S0000000_3.`get$arr$`(0x2c8))
    public val observer: ResourceObserver = ResourceObserver(this, 0x14)
}
