/*
 * Holds mall page flags and timestamps shared between components. The two first-screen flags are
 * volatile so one thread's writes are seen by others, and lynxLifeCycle is a synchronized,
 * insertion-ordered set of page events.
 */
package app.ui

import java.util.Collections

data class MallGlobalData(
    val dataFrom: CardLoadMode = CardLoadMode.PREFETCH,
    val loadDataStatus: LoadStatus = LoadStatus.UNFAILED,
    @Volatile
    var hasFirstScreenData: Boolean = false,
    @Volatile
    var lynxLoadSuccess: Boolean = false,
    var forEventOnCreateTime: Long = 0L,
    var forEventHasDoneEnterPage: Boolean = false,
    var forEventEnterPageType: Int = 0,
    var delayLoadSparkView: Int = 0,
    val lynxLifeCycle: MutableSet<MallPageEvent> = Collections.synchronizedSet(LinkedHashSet()),
    var hasLandingDeeplink: Boolean = false,
    var tsOfStartDelayLoadSpark: Long = 0L,
    val tsOfStartLoadSpark: Long = 0L,
)
