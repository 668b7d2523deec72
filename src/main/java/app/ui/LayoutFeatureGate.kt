package app.ui

object LayoutFeatureGate {
    /**
     * Object initialization forces the resolver, so first touching this object triggers it.
     */
    val flag = lazy { resolveLayoutMaster() }

    // Read once when the object is initialized
    val enabled: Boolean = flag.value
}
