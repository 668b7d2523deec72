package app.ui

import android.view.View

/**
 * Applies the loaded background image to the view once loading has succeeded.
 */
class BulletinStyleLoadTask(
    private val view: View,
    private val style: BulletinBackgroundStyle
) : suspend (Boolean, String?) -> Unit {

    override suspend fun invoke(imageSuccess: Boolean, imagePath: String?) {
        // The path is masked in the log.
        InboxLogger.info("BulletinBaseCell: loadBackgroundPath finish; imageSuccess:$imageSuccess, imagePath = xxx")
        // On failure nothing is applied to the view.
        if (!imageSuccess) {
            return
        }
        // A null path can still arrive here when loading succeeded.
        BulletinBackgroundLoader.applyBackground(view, imagePath, style)
    }
}
