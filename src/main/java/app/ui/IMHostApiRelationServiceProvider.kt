/*
 * Wraps a RelationService in lazyValue and returns its value to every caller of
 * getRelationService.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.friends.IMHostApiRelationService

object IMHostApiRelationServiceProvider {
    private val service = lazyValue<IMHostApiRelationService>(RelationService())

    fun getRelationService(): IMHostApiRelationService = service.value
}
