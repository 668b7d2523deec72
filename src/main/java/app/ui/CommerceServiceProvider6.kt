/*
 * Supplies the commerce service's feature center as a zero-argument function, returning null when
 * no service is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService

class CommerceServiceProvider6 : ArityFunction(0), Function0<Any?> {
    override fun invoke(): Any? {
        val service = pluggableSpi(ICommerceService::class.java) as ICommerceService?
        return service?.getFeatureCenter()
    }
}
