/*
 * Singleton whose getService returns the IMMiloService from the getLazyFromIOC property delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.milo.IMMiloService

object IMMiloServiceHolder {

    private val serviceLazy by getLazyFromIOC<IMMiloService>()

    fun getService() =  serviceLazy
}
