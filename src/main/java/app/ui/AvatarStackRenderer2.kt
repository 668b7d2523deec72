/*
 * Renders a stack of avatars with a caption into an offscreen Bitmap. renderAvatars inflates a
 * layout, sizes it to a fixed 390 by 24 dp, and styles the avatar views and caption according to
 * the URL count and whether the scene is a group. It then measures and lays out the view and loads
 * each avatar in turn through loadAvatar, which suspends until the image callback resumes it. It
 * draws the view into an ARGB_8888 bitmap only if every needed avatar loaded. The companion
 * helpers add a rounded stroked foreground to an avatar, read a UTF-8 text file, and find a file
 * under the resource root.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.lite.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.coroutines.suspendCoroutine

class AvatarStackRenderer2(
    private val context: HostActivity?,
    private val lifecycleOwner: HostActivity,
    private val feedScene: MutualFeedScene
) {
    /**
     * Returns null for null URLs, a zero measured size, any failed avatar load, or an unsupported
     * URL count.
     */
    suspend fun renderAvatars(
        avatarUrls: List<UrlModel>?,
        totalMember: Int?
    ): Bitmap? {
        if (avatarUrls == null) return null
        // The left slot always shows the current user's avatar thumb, whatever the URL list holds.
        val leftUrl =
            (ServiceLocator31.getService() as AccountUserServiceImpl).curUser.avatarThumb
        val rootView =
            ViewUtils5.inflate(
                ViewUtils5.layoutInflaterOf(
                    context.let {
                        context?.let {
                            ThemeContextFactory.create(context, false)
                        }
                    }
                ), R.layout.i3p, null, false
            )
        val ivLeft = rootView.findViewById<AvatarView5>(R.id.b9a)
        val ivCenter = rootView.findViewById<AvatarView5>(R.id.b9b)
        val ivRight = rootView.findViewById<AvatarView5>(R.id.b9c)
        (rootView as? LinearLayout)?.let {
            ViewUtils5.setLayoutParams(
                it,
                LinearLayout.LayoutParams(
                    DimensionUtils2.roundToPx(
                        DpConverter2.toPx(
                            390
                        )
                    ),
                    DimensionUtils2.roundToPx(
                        DpConverter2.toPx(
                            24
                        )
                    )
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
        }

        rootView.findViewById<TuxTextView>(R.id.c00)?.apply {
            typeface = TypefaceFactory2.create(weight = 700, fontScale = 1f)
            textSize = 17f
        }

        // --- Configure Views ---
        when {
            // One URL hides the right avatar. Two or more in a group tilts the left and center
            // avatars by -8 and -10 degrees. Other cases get no styling here and end with null
            // after layout.
            avatarUrls.size == 1 -> {
                ViewVisibilityUtils.hide(ivRight)
            }

            avatarUrls.size >= 2 && feedScene.isGroup() -> {
                AvatarViewStyler.applyStackStyle(ivLeft)
                ivLeft.rotation = -8f
                AvatarViewStyler.applyStackStyle(ivCenter)
                ivCenter.rotation = -10f
            }
        }
        rootView.findViewById<TextView>(R.id.c00).text = when {
            !feedScene.isGroup() -> {
                context?.getString(R.string.sdt)
            }

            else -> {
                // A positive totalMember wins over the URL count. Either way the plural quantity
                // is one more: totalMember 4 gives 5, and null with 2 URLs gives 3.
                val memberSize =
                    if (totalMember != null && totalMember > 0) totalMember else avatarUrls.size
                context?.resources?.getQuantityString(R.plurals.id, memberSize + 1, memberSize + 1)
            }
        }

        // EXACTLY specs force the view to the pixel size set in its LinearLayout params.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(rootView.layoutParams.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rootView.layoutParams.height, View.MeasureSpec.EXACTLY)
        )
        val width = rootView.measuredWidth
        val height = rootView.measuredHeight
        // Bitmap.createBitmap throws for a zero or negative dimension, so this check returns null
        // before any image work.
        if (width <= 0 || height <= 0) return null

        // Layout places the children, so drawView draws them at their positions and not all at the
        // origin.
        rootView.layout(0, 0, width, height)

        val avatarContainerView = rootView
        // Loads run one after another, each suspending until its callback. An empty list or a
        // non-group with two or more URLs reaches the final else and returns null.
        if (avatarUrls.size == 1) {
            val leftAvatarLoaded = loadAvatar(ivLeft, leftUrl)
            val centerAvatarLoaded = loadAvatar(ivCenter, avatarUrls[0])
            if (!leftAvatarLoaded.isTrue() || !centerAvatarLoaded.isTrue()) {
                return null
            }
        } else if (avatarUrls.size >= 2 && feedScene.isGroup()) {
            val leftAvatarLoaded = loadAvatar(ivLeft, leftUrl)
            val centerAvatarLoaded = loadAvatar(ivCenter, avatarUrls[0])
            val rightAvatarLoaded = loadAvatar(ivRight, avatarUrls[1])
            if (!leftAvatarLoaded.isTrue() || !centerAvatarLoaded.isTrue() || !rightAvatarLoaded.isTrue()) {
                return null
            }
        } else {
            return null
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        ViewDrawUtils.drawView(canvas, avatarContainerView)
        return bitmap
    }

    // Suspends until the image request reports whether the avatar was loaded into the view.
    private suspend fun loadAvatar(
        avatarImageView: AvatarView5,
        imageUrl: UrlModel
    ): Boolean {
        // If the callback never resumes cont, renderAvatars stays suspended.
        return suspendCoroutine { cont ->
            ImageRequestFactory4.load(imageUrl.toImageUrlModel())
                .fetchBitmap(BitmapCallback5(avatarImageView, this, cont))
        }
    }

    companion object {
        /**
         * Builds a transparent foreground with a 12 dp corner radius and a 1 dp stroke rounded to
         * pixels, coloured from the theme attribute.
         */
        fun applyForeground(avatarView: AvatarView5) {
            avatarView.setForeground(GradientDrawableBuilder().apply {
                radius = DpConverter2.toPx(12)
                defaultColor = Color.TRANSPARENT
                strokeWidth =
                    DimensionUtils2.roundToPx(DpConverter2.toPx(1))
                strokeColorRes = R.attr.zy
            }.build(avatarView.context))
        }

        /**
         * Uses an 8192-char buffer, and use closes the reader. Any exception is logged and turned
         * into null.
         */
        fun readTextFile(absolutePath: String): String? {
            return try {
                BufferedReader(
                    InputStreamReader(CacheFileInputStream(LocalFile(absolutePath)), Charsets.UTF_8),
                    8192
                ).use { r ->
                    StreamUtils3.readText(r)
                }
            } catch (e: Exception) {
                ViewUtils5.logException(e)
                null
            }
        }

        /**
         * Returns the absolute path under the resource root only when the file exists. Otherwise
         * it returns null.
         */
        fun findExistingPath(fname: String): String? {
            return LocalFile(VibeFeedResourcePaths.getRootDir(), fname)
                .takeIf { it.exists() }
                ?.absolutePath
        }
    }
}
