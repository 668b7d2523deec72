/*
 * Shows an avatar for a given user, or for the current account user, and can draw a small "create"
 * badge in a bottom corner. The badge is a white circle with a 12dp layered drawable on top,
 * placed bottom-left in RTL layouts and bottom-right otherwise. useLiveStyle picks between a
 * yellow gradient badge with a plus icon and a single live icon. setUser loads a new image only
 * when the thumbnail changes, and it posts that work to the main handler.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

class LiveAvatarView @JvmOverloads constructor(
    gc: ThemedContext
) : AvatarView5(gc) {

    var showCreateIcon = false
    private var avatarUrl: UrlModel? = null
    private val paint by lazyValue {
        Paint().apply {
            color = Color.WHITE
            isDither = true
            isAntiAlias = true
        }
    }
    /**
     * Layer 1, the plus icon, is inset 2dp on every side of the rounded gradient background.
     */
    private val createIconDrawable by lazyValue {
        val bg = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(Color.parseColor("#FFDD51"), Color.parseColor("#FED309"))
        ).apply {
            cornerRadius = DpConverter2.convert(3)
        }
        val icon = context.theme.resources.getDrawable(R.raw.icon_avatar_plus)
        val inset = SizeRounding.round(DpConverter2.convert(2))
        LayerDrawable(arrayOf(bg, icon)).apply {
            setLayerInset(1, inset, inset, inset, inset)
        }
    }
    private val createIconDrawableForLive by lazyValue {
        LayerDrawable(arrayOf(context.theme.resources.getDrawable(R.raw.icon_avatar_live_create))).apply {
            paddingMode = LayerDrawable.PADDING_MODE_NEST
        }
    }

    /**
     * Layout direction is read once on first use; a later change of configuration is not picked
     * up.
     */
    private val alignEnd: Boolean by lazyValue {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    var useLiveStyle = false

    private val createIcon: LayerDrawable
        get() = if (useLiveStyle) createIconDrawableForLive else createIconDrawable

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setUser(user: User?) {
        // A null user falls back to the current account user. The comparison also returns early
        // when both the old and new thumbnails are null.
        val newUser = user ?: (AccountServices.userService() as AccountUserServiceImpl).getCurUser()
        if (avatarUrl == newUser?.getAvatarThumb()) {
            return
        }
        this.avatarUrl = newUser?.getAvatarThumb()
        // The posted block reads avatarUrl when it runs, so a second setUser before it runs makes
        // both posts load the newer URL.
        MainHandlerProvider3.provide().post {
            setImageURI(avatarUrl?.urlList?.firstOrNull(), hashCode())
            setBackgroundResource(0)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
            if (showCreateIcon) {
                // The white circle is centered in the 12dp badge square and has a radius of 6dp
                // plus 1.5dp, so a 1.5dp white ring shows around the icon.
                val centerX = if (alignEnd) {
                    DpConverter2.convert(12) / 2
                } else {
                    width - DpConverter2.convert(12) / 2
                }
                canvas.drawCircle(
                    centerX,
                    height - DpConverter2.convert(12) / 2f,
                    DpConverter2.convert(1.5) + DpConverter2.convert(12) / 2f,
                    paint
                )
                // The bounds use rounded pixel sizes, so the icon square matches whole pixels
                // while the circle behind it uses float values.
                createIcon.setBounds(
                    if (alignEnd) 0 else width - SizeRounding.round(DpConverter2.convert(12)),
                    height - SizeRounding.round(DpConverter2.convert(12)),
                    if (alignEnd) SizeRounding.round(DpConverter2.convert(12)) else width,
                    height
                )
                createIcon.draw(canvas)
            }
        } catch (e: RuntimeException) {
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }

    fun setLiveStyle(style: Boolean) {
        // Invalidation happens only when the style actually changes, because createIcon depends on
        // it.
        val notify = useLiveStyle != style
        useLiveStyle = style
        if (notify) invalidate()
    }
}
