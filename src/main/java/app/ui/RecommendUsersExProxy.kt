/*
 * Answers isEnabled by asking the IRecommendUsersExService provider resolved when the object
 * initializes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.multiapp.IRecommendUsersExService

object RecommendUsersExProxy : IRecommendUsersExService {

    /**
     * A missing provider makes initialization throw IllegalStateException with this message.
     */
    val delegate: IRecommendUsersExService =
        checkNotNull(pluggableSpi(IRecommendUsersExService::class.java)) { "no implementation IRecommendUsersExService" }

    override fun isEnabled(): Boolean = delegate.isEnabled()
}
