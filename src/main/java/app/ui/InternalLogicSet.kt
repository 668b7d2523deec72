/*
 * Supplies a logic holder whose registry pairs each iframe metric key with a factory that builds
 * an IframeMetricLogic for that same key. Constructor arguments are forwarded unchanged to
 * AbsLogicHolder.
 */
package app.ui

class InternalLogicSet(vararg args: Any?) : AbsLogicHolder(*args) {
    /**
     * The no-arg form passes one null, so the base receives a one-element array holding null, not
     * an empty array.
     */
    constructor() : this(null)

    /**
     * Each factory is a lambda, so no IframeMetricLogic is built until the holder invokes it.
     * Adding a metric needs a new entry that passes the same key to both InternalLogic and
     * IframeMetricLogic.
     */
    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(IframeMetricKeys.loadStart) { IframeMetricLogic(IframeMetricKeys.loadStart) },
        InternalLogic(IframeMetricKeys.loadFinish) { IframeMetricLogic(IframeMetricKeys.loadFinish) },
        InternalLogic(IframeMetricKeys.loadError) { IframeMetricLogic(IframeMetricKeys.loadError) },
        InternalLogic(IframeMetricKeys.firstScreen) { IframeMetricLogic(IframeMetricKeys.firstScreen) },
        InternalLogic(IframeMetricKeys.domReady) { IframeMetricLogic(IframeMetricKeys.domReady) },
        InternalLogic(IframeMetricKeys.resourceLoad) { IframeMetricLogic(IframeMetricKeys.resourceLoad) },
        InternalLogic(IframeMetricKeys.resourceError) { IframeMetricLogic(IframeMetricKeys.resourceError) },
        InternalLogic(IframeMetricKeys.jsError) { IframeMetricLogic(IframeMetricKeys.jsError) },
        InternalLogic(IframeMetricKeys.networkRequest) { IframeMetricLogic(IframeMetricKeys.networkRequest) },
        InternalLogic(IframeMetricKeys.networkError) { IframeMetricLogic(IframeMetricKeys.networkError) },
        InternalLogic(IframeMetricKeys.visibilityChange) { IframeMetricLogic(IframeMetricKeys.visibilityChange) },
        InternalLogic(IframeMetricKeys.userClick) { IframeMetricLogic(IframeMetricKeys.userClick) },
        InternalLogic(IframeMetricKeys.userScroll) { IframeMetricLogic(IframeMetricKeys.userScroll) },
        InternalLogic(IframeMetricKeys.pageStay) { IframeMetricLogic(IframeMetricKeys.pageStay) },
        InternalLogic(IframeMetricKeys.pageClose) { IframeMetricLogic(IframeMetricKeys.pageClose) },
        InternalLogic(IframeMetricKeys.redirect) { IframeMetricLogic(IframeMetricKeys.redirect) },
        InternalLogic(IframeMetricKeys.blankScreen) { IframeMetricLogic(IframeMetricKeys.blankScreen) },
        InternalLogic(IframeMetricKeys.memoryWarning) { IframeMetricLogic(IframeMetricKeys.memoryWarning) },
        InternalLogic(IframeMetricKeys.timeout) { IframeMetricLogic(IframeMetricKeys.timeout) }
    )
}
