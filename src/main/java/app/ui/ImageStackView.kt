/*
 * Shows up to three images as a stack, and for longer lists adds an overlay with a count of the
 * rest. The first init block inflates the layout, and the view properties declared after it find
 * their children only because of that order. setImageStack picks a branch by list size and sends
 * each shown image through loadImage, which makes its target visible before loading.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS530S0100000_3

class ImageStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first use only; only the branch for more than three images reads the plus icon
     * from it.
     */
    val plusIconLazy = LazyFactory2.createLazy(AwS530S0100000_3(context, 124))

    init {
        // This must stay above the findViewById properties, because Kotlin runs property
        // initializers and init blocks in declaration order; if moved later, those lookups would
        // return null.
        inflate(context, R.layout.frm, this)
    }

    val firstImage: SmartImageView? = findViewById<SmartImageView>(R.id.wlj)
    val secondImage: SmartImageView? = findViewById<SmartImageView>(R.id.wlk)
    val countBadge: SmartImageView? = findViewById<SmartImageView>(R.id.wll)
    val overlayView: View? = findViewById<View>(R.id.wlh)
    val countView: TuxTextView? = findViewById<TuxTextView>(R.id.wlg)

    init {
        overlayView?.let {
            // Gives the overlay a background with 8dp corners and a 2dp stroke, with both colours
            // taken from theme attributes.
            it.background = GradientDrawableBuilder().apply {
                defaultColorRes = R.attr.yp
                cornerRadius = 8.dp
                strokeWidth = 2.dpf
                strokeColorRes = R.attr.tu
            }.build(context)
        }
    }

    private val plusIcon: TuxIconDrawable
        get() = plusIconLazy.getValue() as TuxIconDrawable

    /**
     * Slots left unused are hidden, so a view reused with a shorter list shows no stale images.
     */
    fun setImageStack(images: List<ImageUrlModel2>) {
        when (images.size) {
            0 -> {
                firstImage?.gone()
                secondImage?.gone()
                countBadge?.gone()
                overlayView?.gone()
            }

            1 -> {
                firstImage?.apply {
                    loadImage(this, ListProtector.get(images, 0))
                }
                secondImage?.gone()
                countBadge?.gone()
                overlayView?.gone()
            }

            // Images are placed in reverse order: with two images, index 1 goes to firstImage and
            // index 0 to secondImage.
            2 -> {
                firstImage?.apply {
                    loadImage(this, ListProtector.get(images, 1))
                }
                secondImage?.apply {
                    loadImage(this, ListProtector.get(images, 0))
                }
                countBadge?.gone()
                overlayView?.gone()
            }

            3 -> {
                firstImage?.apply {
                    loadImage(this, ListProtector.get(images, 2))
                }
                secondImage?.apply {
                    loadImage(this, ListProtector.get(images, 1))
                }
                countBadge?.apply {
                    loadImage(this, ListProtector.get(images, 0))
                }
                overlayView?.gone()
            }

            else -> {
                // Only the first three items are drawn, reversed as in the three-image case; the
                // rest only add to the count.
                firstImage?.apply {
                    loadImage(this, ListProtector.get(images, 2))
                }
                secondImage?.apply {
                    loadImage(this, ListProtector.get(images, 1))
                }
                countBadge?.apply {
                    loadImage(this, ListProtector.get(images, 0))
                }
                overlayView?.visible()
                countView?.apply {
                    // Counts the images not drawn; five images give the text "2".
                    text = (images.size - 3).toString()
                    // The plus icon sits on the leading side for the current layout direction
                    setCompoundDrawablesWithIntrinsicBounds(
                        plusIcon.takeIf { !context.isLayoutDirectionRTL },
                        null,
                        plusIcon.takeIf { context.isLayoutDirectionRTL },
                        null
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun loadImage(view: SmartImageView, image: ImageUrlModel2) {
            // Made visible first because an earlier setImageStack call with a shorter list may
            // have hidden this view.
            view.visible()
            val request = ImageRequestFactory4.createRequest(image)
            request.target = view
            request.loadSafely()
        }
    }
}
