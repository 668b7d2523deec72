/*
 * Exposes one companion-level handler built by HandlerFactory3.buildHandler under the name
 * "EpEffectCenter".
 */
package app.ui

class EffectConstants3 {

    companion object {
        @JvmField
        val sharedHandler = LazyFactory2.lazy {
                HandlerFactory3.buildHandler( "EpEffectCenter" )
        }
    }
}
