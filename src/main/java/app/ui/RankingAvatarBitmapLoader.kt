/*
 * Loads an avatar bitmap of the given width and height from the URL, using the view's context,
 * then hands it with the shared AtomicReference to the avatar view.
 */
package app.ui

import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicReference

/**
 * RankingWeakContainerComponent.setupAvatarDelegate$2
 * <p>
 * 加载头像 Bitmap，并在主线程将其交给头像视图
 */
suspend fun loadRankingAvatarBitmap(
    component: FinishEncourageRankingComponent,
    animationView: AvatarView,
    url: String,
    width: Int,
    height: Int,
    size: Float,
    targetBitmapRef: AtomicReference<Bitmap>
) {
    TraceSection.trace("RankingWeakContainerComponent@3a78.setupAvatarDelegate\$2") {
        val bitmap = component.loadBitmap(animationView.context, url, width, height)
        // Only this apply step is moved to the main dispatcher. Loading stays on the caller's
        // dispatcher.
        withContext(Dispatchers2.mainDispatcher) {
            applyAvatarBitmap(
                targetBitmapRef,
                bitmap,
                animationView
            )
        }
    }
}
