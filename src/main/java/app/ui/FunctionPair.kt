/*
 * Bundles a one-argument and a two-argument function behind the Combinable interface, forwarding
 * get to the first and combine to the second.
 */
package app.ui

import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS611S0100000_15

class FunctionPair(
    unaryFn: AFwS242S0000000_15,
    binaryFn: AwS611S0100000_15
) : Combinable<Any?, Any?> {

    @JvmField
    val unaryFn: Function1<Any?, Any?> = unaryFn
    @JvmField
    val binaryFn: Function2<Any?, Any?, Any?> = binaryFn

    override fun get(obj: Any?): Any? {
        return unaryFn(obj)
    }

    override fun combine(obj: Any?, obj2: Any?): Any? {
        return binaryFn(obj, obj2)
    }

    /**
     * Passes the given Combinable first and this pair second to CombinedFunction.
     */
    override fun chain(xi: Combinable<*, *>?): CombinedFunction {
        return CombinedFunction(xi, this)
    }
}
