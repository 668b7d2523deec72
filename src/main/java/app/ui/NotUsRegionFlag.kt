/*
 * Supplies true when the region value is anything but "US", null included.
 */
package app.ui

class NotUsRegionFlag : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? = OptimizationGate.region.value != "US"
}
