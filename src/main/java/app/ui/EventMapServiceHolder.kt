/*
 * Reflectively builds EventMapServiceImpl through its no-arg constructor once; any failure,
 * including a missing class, yields EventMapServiceFallback instead.
 */
package app.ui

internal object EventMapServiceHolder {
    val eventMapService: EventMapService = try {
        val implClass = Class.forName("com.bytedance.applog.map.impl.EventMapServiceImpl")
        val ctor = implClass.getDeclaredConstructor()
        ctor.isAccessible = true
        ctor.newInstance() as EventMapService
    } catch (t: Throwable) {
        EventMapServiceFallback
    }
}
