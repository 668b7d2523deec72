package app.ui

import java.lang.reflect.Constructor
import kotlin.jvm.internal.AFwS180S0000000_6

/**
 * Cache for constructor reference
 */
object ConstructorCache {

    /**
     * Lazily resolves constructor
     */
    val constructorRef: DeferredValue2<Constructor<CellViewHolder>> =
        LazyFactory2.createLazy(AFwS180S0000000_6.`get$arr$`(0x1f9))
}
