/*
 * Shows one gallery icon in a constraint layout. It loads the icon image through ImageLoader and
 * passes taps and gallery-visibility changes to lambdas the caller supplies. bind loads an image
 * and compares it with the stored holder, so a repeat bind with the same image does not reload it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

class GalleryIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the last holder passed to bind, so the next bind can tell whether the image changed.
     */
    var imageHolder: ImageFlagHolder? = null
    val iconView: AvatarView6?

    init {
        View.inflate(context, R.layout.hxk, this)
        iconView = findViewById(R.id.jg5)

        // Taps always report false. The listener is read at click time, so it can be set after
        // construction.
        setClickListener(View.OnClickListener {
            clickListener?.invoke(false)
        }, this)
    }

    var clickListener: ((Boolean) -> Unit)? = null
    var galleryShowListener: ((Boolean) -> Unit)? = null

    fun bind(newImageFlagHolder: ImageFlagHolder?, showGallery: Boolean?) {
        // A null holder loads nothing but still clears imageHolder below, so a later holder
        // reloads even if its image matches the one shown before.
        if (newImageFlagHolder?.image != imageHolder?.image && newImageFlagHolder != null) {
            ImageLoader.getInstance().withModel(newImageFlagHolder.image).let {
                it.fallbackWidth = this.layoutParams.width
                it.fallbackHeight = this.layoutParams.height
                it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                it.into(iconView)
            }
        }
        this.imageHolder = newImageFlagHolder
        // A null showGallery is reported as false.
        this.galleryShowListener?.invoke(showGallery == true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    internal fun setOnClickListener(listener: (Boolean) -> Unit) {
        this.clickListener = listener
    }

    internal fun setGalleryShowListener(listener: (Boolean) -> Unit) {
        this.galleryShowListener = listener
    }

    internal fun getRealGalleryIconSize(): Int? {
        // This is the measured width, so it is 0 before the first layout pass. It is null only if
        // jg5 was not found.
        return iconView?.width
    }
}
