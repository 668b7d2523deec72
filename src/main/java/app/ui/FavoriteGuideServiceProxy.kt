/*
 * Forwards each IMiniDramaFavoriteGuideService call unchanged to the single implementation
 * resolved through pluggableSpi. Callers can use this object directly instead of looking the
 * service up themselves. The lookup happens once, when the object is first touched.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IMiniDramaFavoriteGuideService

object FavoriteGuideServiceProxy : IMiniDramaFavoriteGuideService {
    /**
     * With no registered implementation, first access to this object throws IllegalStateException,
     * and no method can be called.
     */
    private val service = pluggableSpi(IMiniDramaFavoriteGuideService::class.java)
        ?: error("no implement IMiniDramaFavoriteGuideService")

    override fun getFavoriteTitle(scene: String): String? = service.getFavoriteTitle(scene)

    override fun getFavoriteHint(context: Context): CharSequence? = service.getFavoriteHint(context)

    override fun isFavoriteVisible(): Boolean = service.isFavoriteVisible()

    override fun isDramaFavoriteEnabled(): Boolean = service.isDramaFavoriteEnabled()

    override fun createDramaFavoriteGuide(activity: GuideHost, aweme: Aweme, scene: String): IDuration? =
        service.createDramaFavoriteGuide(activity, aweme, scene)

    override fun setDramaFavorite(eventSeriesId: Long, isFavorite: Boolean) =
        service.setDramaFavorite(eventSeriesId, isFavorite)

    override fun openDramaFavorite(context: Context, scene: String) =
        service.openDramaFavorite(context, scene)

    override fun showDramaFavoriteGuide() = service.showDramaFavoriteGuide()
}
