package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.friendstab.guidecard.component.FriendsGuideCardRootAssem
import com.ss.android.ugc.aweme.template.assem.TemplateBannerAssem
import com.ss.android.ugc.aweme.vibefeed.feed.component.InvitePanelAssem
import com.ss.android.ugc.tiktok.lite.R

/**
 * Bitmap load callback shared by several screens; [tag] selects the branch,
 * [owner] and [target] hold the objects that branch works on.
 */
open class ImageLoadCallback7(
    @JvmField var target: Any?,
    @JvmField var owner: Any?,
    @JvmField val tag: Int
) : BitmapLoadCallback() {

    /**
     * Dispatches on tag, which is fixed at construction. Each branch casts target and owner to the
     * types that branch expects, so a mismatched pairing throws ClassCastException. Tags outside 0
     * to 7 fall through to the superclass.
     */
    final override fun onBitmapLoaded(bitmap: Bitmap?) {
        when (tag) {
            // Tag 0: owner is a callback taking a drawable and target is a Context. The callback
            // is invoked exactly once per load, with a rounded drawable when a bitmap arrived or
            // with null when it did not.
            0 -> {
                if (bitmap != null) {
                    val callback = owner as Function1<Drawable?, Any?>
                    val context = target as Context
                    val roundedDrawable = RoundedImageDrawable(context.getResources(), bitmap)
                    // The drawable is prepared and antialiased, then invalidateSelf requests a
                    // redraw so the new paint setting is used before the drawable is handed to the
                    // callback.
                    roundedDrawable.prepare()
                    roundedDrawable.paint.setAntiAlias(true)
                    roundedDrawable.invalidateSelf()
                    callback.invoke(roundedDrawable)
                } else {
                    (owner as Function1<Drawable?, Any?>).invoke(null)
                }
            }
            // Tag 1: target is the holder whose avatar view receives the cropped bitmap. Owner is
            // a Boolean callback reporting whether an image was set.
            1 -> {
                if (bitmap != null) {
                    val viewHolder = target as AuthorAvatarHolder
                    val callback = owner as Function1<Boolean, Any?>
                    val authorAvatar = viewHolder.getAuthorAvatarFromXml()
                    
                    // Crop the bitmap to a circle
                    val circularBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(circularBitmap)
                    val paint = Paint()
                    paint.setAntiAlias(true)
                    // The circle is centred at half the width on both axes, with a radius of half
                    // the width. For example, a 100x100 bitmap gives centre (50,50) and radius 50.
                    canvas.drawCircle(bitmap.getWidth() / 2.0f, bitmap.getWidth() / 2.0f, bitmap.getWidth() / 2.0f, paint)
                    // SRC_IN keeps source pixels only where the destination, the circle just
                    // drawn, is opaque. Drawing the bitmap after the circle therefore leaves only
                    // its circular part, so the circle must be drawn first.
                    paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint)
                    
                    authorAvatar.setImageBitmap(circularBitmap)
                    callback.invoke(true)
                } else {
                    (owner as Function1<Boolean, Any?>).invoke(false)
                }
            }
            // Tag 2: the bitmap is stored in the view's cache under the config url. postInvalidate
            // schedules a redraw and may be called off the UI thread. A null bitmap, like a
            // failure, leaves the cache unchanged.
            2 -> {
                if (bitmap != null) {
                    val view = owner as ImageStackView2
                    val config = target as ImageConfig
                    view.cache.put(config.url, bitmap)
                    view.postInvalidate()
                }
            }
            3 -> {
                // The zero-height check keeps the division below from giving infinity or NaN. For
                // example, a 300x150 bitmap gives a ratio of 2.0.
                if (bitmap != null && bitmap.getHeight() != 0) {
                    val ratio = bitmap.getWidth().toFloat() / bitmap.getHeight().toFloat()
                    val imageView = owner as SmartImageView
                    val assem = target as TemplateBannerAssem
                    
                    // The ratio and bitmap are applied by a listener on the view tree observer
                    // rather than at once, so the work waits for the image view's layout pass.
                    val observer = imageView.getViewTreeObserver()
                    val layoutListener = BannerBitmapLayoutListener(imageView, assem, ratio, bitmap)
                    ViewUtils5.addListener(observer, layoutListener)
                }
            }
            // Tag 4: owner keeps two drawables, one sized with toPx(44) for its icon view and one
            // sized with toPx(72) for the panel. Each falls back to the coin icon resource when
            // the bitmap is null.
            4 -> {
                val view = owner as SearchCoinFloatingView
                val drawable = if (bitmap != null) {
                    val bitmapDrawable = BitmapDrawable(bitmap)
                    bitmapDrawable.setBounds(0, 0, DimensionUtils.toPx(44), DimensionUtils.toPx(44))
                    bitmapDrawable
                } else {
                    val iconBuilder = IconDrawableBuilder()
                    iconBuilder.resId = R.raw.icon_color_coin_small
                    iconBuilder.width = DimensionUtils.toPx(44)
                    iconBuilder.height = DimensionUtils.toPx(44)
                    iconBuilder.build((target as TuxIconView).context)
                }
                view.drawable = drawable
                
                val panelView = owner as SearchCoinFloatingView
                val panelDrawable = if (bitmap != null) {
                    // The larger drawable is built from a new bitmap scaled with filtering. The
                    // smaller one only sets bounds on the original bitmap.
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, DimensionUtils.toPx(72), DimensionUtils.toPx(72), true)
                    val bitmapDrawable2 = BitmapDrawable((target as TuxIconView).getContext().getResources(), scaledBitmap)
                    bitmapDrawable2
                } else {
                    val iconBuilder2 = IconDrawableBuilder()
                    iconBuilder2.resId = R.raw.icon_color_coin_small
                    iconBuilder2.width = DimensionUtils.toPx(72)
                    iconBuilder2.height = DimensionUtils.toPx(72)
                    iconBuilder2.build((target as TuxIconView).context)
                }
                panelView.panelDrawable = panelDrawable
                
                // Only the smaller drawable is pushed into the icon view here. panelDrawable is
                // just stored on the owner.
                val finalDrawable = (owner as SearchCoinFloatingView).drawable
                val iconView = (owner as SearchCoinFloatingView).iconView
                if (iconView != null) {
                    iconView.setImageDrawable(finalDrawable)
                }
            }
            // Tag 5: a null bitmap returns before the view is touched. The drawable takes the
            // target context's resources, so its density follows that context.
            5 -> {
                if (bitmap == null) return
                val view = owner as InvitePanelAssem
                val invitePanelView = view.topPicView
                if (invitePanelView != null) {
                    val resources = (target as Context).getResources()
                    val bitmapDrawable3 = BitmapDrawable(resources, bitmap)
                    invitePanelView.setImageDrawable(bitmapDrawable3)
                }
            }
            // Tag 6: target holds the width to fill, and the height is scaled to keep the bitmap's
            // aspect ratio. For example, a 200x100 bitmap with width 400 gives 100*400/200 = 200.
            // Multiplying before dividing keeps the integer result from truncating early.
            6 -> {
                if (bitmap == null) return
                val assem = owner as FriendsGuideCardRootAssem
                val availableWidth = (target as IntHolder).element
                val imageView = assem.cacheMode
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap)
                    val scaledHeight = bitmap.getHeight() * availableWidth / bitmap.getWidth()
                    val layoutParams = imageView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = availableWidth
                        layoutParams.height = scaledHeight
                        ViewUtils5.setLayoutParamsSafely(imageView, layoutParams)
                    } else {
                        // A view without layout params throws here instead of being skipped.
                        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    }
                }
            }
            // Tag 7: zero dimensions return early so the division below cannot fail. A landscape
            // bitmap sets the view height to the owner height * h / w; for example, an owner
            // height of 300 and a 400x200 bitmap give 150. Portrait and square bitmaps take the
            // full owner height.
            7 -> {
                if (bitmap == null) return
                if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return
                
                val availableWidth = (owner as RadiusLayout).getHeight()
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    val imageView = target as ImageView
                    val layoutParams = imageView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = (availableWidth.toFloat() * bitmap.getHeight() / bitmap.getWidth()).toInt()
                        ViewUtils5.setLayoutParamsSafely(imageView, layoutParams)
                    } else {
                        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    }
                } else {
                    val imageView = target as ImageView
                    val layoutParams = imageView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = availableWidth
                        ViewUtils5.setLayoutParamsSafely(imageView, layoutParams)
                    } else {
                        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    }
                }
                (target as ImageView).setImageBitmap(bitmap)
            }
            else -> super.onBitmapLoaded(bitmap)
        }
    }

    /**
     * Failures mirror the null-bitmap paths. Tags 0 and 1 report null or false, so their callbacks
     * still hear back once, while tags 2 and 3 do nothing.
     */
    final override fun onFailed(throwable: Throwable?) {
        when (tag) {
            0 -> {
                (owner as Function1<Drawable?, Any?>).invoke(null)
            }
            1 -> {
                (owner as Function1<Boolean, Any?>).invoke(false)
            }
            2 -> {
            }
            3 -> {
            }
            // On failure only the smaller fallback drawable is rebuilt and shown. panelDrawable
            // keeps whatever it held before.
            4 -> {
                val view = owner as SearchCoinFloatingView
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.resId = R.raw.icon_color_coin_small
                iconBuilder.width = DimensionUtils.toPx(44)
                iconBuilder.height = DimensionUtils.toPx(44)
                view.drawable = iconBuilder.build((target as TuxIconView).context)
                val iconView = (owner as SearchCoinFloatingView).iconView
                if (iconView != null) {
                    iconView.setImageDrawable((owner as SearchCoinFloatingView).drawable)
                }
            }
            5 -> {
                // Tag 5 only logs the failure message, which may be null. The top picture view
                // keeps its previous image.
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("introImageView onFailed: ").append(throwable?.message))
            }
            // Tag 6 logs the failure, then hides the image view instead of leaving it without a
            // bitmap.
            6 -> {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("on Failed,throwable:").append(throwable?.message))
                val imageView = (owner as FriendsGuideCardRootAssem).cacheMode
                if (imageView != null) {
                    ViewUtils.hide(imageView)
                }
            }
            // Tag 7 clears the image but leaves any layout params set by an earlier successful
            // load.
            7 -> {
                (target as ImageView).setImageBitmap(null)
            }
            else -> super.onFailed(throwable)
        }
    }
}
