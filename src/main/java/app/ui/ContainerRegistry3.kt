package app.ui

import com.tiktok.ttm.ttmparam.container.TTMContainer
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS201S0000000_23

internal object ContainerRegistry3 {
    @JvmField
    val referenceQueue = ReferenceQueue<TTMContainer>()

    @JvmField
    val keyRegistry = ConcurrentHashMap<ContainerKey, Boolean>()

    init {
        Bootstrap.start(null, AFwS201S0000000_23.`get$arr$`(169), 31)
    }
}
