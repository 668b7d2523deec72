/*
 * Takes a background result as a gradient and a bitmap, then fetches the note's avatar from its
 * primary URL list and passes both results to one handler, along with the cover view, outer view,
 * avatar view and completion object; without a URL list, that handler runs at once.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.creative.model.StoryNoteInfoModel
import kotlin.jvm.internal.AwS25S0600000_12
import kotlin.jvm.internal.AwS563S0100000_1

class AvatarBitmapCallback(
    private val noteInfo: StoryNoteInfoModel,
    private val coverView: StoryNoteCoverView,
    private val view: View,
    private val onBitmapReady: AwS563S0100000_1,
    private val avatarView: ImageView
) : LambdaBase(3), ThreeArgCallback {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Only the first two arguments are read, and either may be null; the third is ignored.
        val data = p0 as GradientData?
        val bitmap = p1 as Bitmap?
        noteInfo.avatarInfo?.avatarPrimaryUrlList?.let {
            // The handler is wrapped so that it receives the avatar once the async preload
            // finishes.
            ImageRequestFactory4.fromUrlList(ImageUrlModel2(it))
                .preloadAsyncWithListener(
                    BitmapCallback6(
                        AwS25S0600000_12(
                            data, bitmap, this@AvatarBitmapCallback.coverView,
                            this@AvatarBitmapCallback.view, this@AvatarBitmapCallback.onBitmapReady,
                            this@AvatarBitmapCallback.avatarView, 0
                        ), 1
                    )
                )
        } ?: AwS25S0600000_12(
            data, bitmap, this@AvatarBitmapCallback.coverView,
            this@AvatarBitmapCallback.view, this@AvatarBitmapCallback.onBitmapReady,
            this@AvatarBitmapCallback.avatarView, 0
        ).invoke(null)
        return Unit
    }
}
