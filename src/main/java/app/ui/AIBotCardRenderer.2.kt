/*
 * Renders parts of an AI bot card as bitmaps sized to the screen of the activity on top of the
 * stack. loadBackground fetches the bot's bgUrl and passes it to drawCoverBackground with the
 * screen size as the target. drawHeader inflates a layout, measures and lays it out at screen
 * width, snapshots it and draws it onto the receiving canvas. createTextBitmap does the same with
 * a second layout after filling in the text and an icon, and returns the snapshot instead of
 * drawing it.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

object AIBotCardRenderer {
    /**
     * These sizes are read once, when the object is first used, from whatever activity is on top
     * then; later size changes are not picked up.
     */
    private val WIDTH = ActivityStack2.getTopHolder()?.context().screenWidth
    private val HEIGHT = ActivityStack2.getTopHolder()?.context().screenHeight
    private val ICON_SIZE = 30f.dpToPx(ActivityStack2.getTopHolder()?.context()).toInt()
    private val BOTTOM_OFFSET = 16f.dpToPx(ActivityStack2.getTopHolder()?.context())

    /**
     * 加载背景图 Bitmap
     */
    suspend fun loadBackground(aiBotInfo: AIBotInfo?): Bitmap? {
        if (aiBotInfo == null) return null
        // Returns null when the bot has no bgUrl or when the loader yields nothing.
        val bitmap = aiBotInfo.bgUrl?.let { url ->
            BitmapLoader.loadBitmaps(listOf(url))
        } ?: return null
        // Only the drawCoverBackground step runs on the background dispatcher; the load itself
        // runs in the caller's coroutine context.
        return withContext(CoroutineDispatchers.background) {
            bitmap.drawCoverBackground(
                targetWidth = WIDTH,
                targetHeight = HEIGHT
            )
        }
    }

    /**
     * 绘制头部信息
     */
    fun Canvas.drawHeader() {
        val view = ViewUtils5.inflate(
            R.layout.fp8,
            ViewUtils5.layoutInflater(ActivityStack2.getTopHolder()?.context()),
            null
        )
        view.applyLayoutParams(
            ViewGroup.LayoutParams(WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Width is exact and height is capped at the screen height, so a header taller than the
        // screen is limited to it.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        view.toBitmap(Bitmap.Config.ARGB_8888).also {
            // Centres the snapshot horizontally; for example, a 1000 px wide bitmap on a 1080 px
            // screen gives startX 40.
            val startX = (WIDTH - it.width) / 2f
            drawBitmap(it, startX, BOTTOM_OFFSET, null)
        }
    }

    /**
     * 生成文本图片
     * @param text 文本内容
     * @return 返回生成的 Bitmap
     */
    fun createTextBitmap(
        text: String
    ): Bitmap {
        val view = ViewUtils5.inflate(
            R.layout.fp9,
            ViewUtils5.layoutInflater(ActivityStack2.getTopHolder()?.context()),
            null
        )
        // Null-safe lookups: if either view is absent from the layout, that step is skipped
        // silently.
        view.findViewById<TextView>(R.id.bzu)?.text = text
        view.findViewById<TuxIconView>(R.id.b9_)?.setTuxIcon(IconDrawableBuilder().apply {
            // The brand experiment chooses between the provider's wordmark resource and the raw
            // tako icon.
            icon = if (TakoBrandExperiment.isEnabled()) {
                TakoIconProvider.avatarWordmark().withFlag(false).res
            } else {
                R.raw.icon_tako_new
            }
            color = R.attr.a0r
        })

        view.applyLayoutParams(
            ViewGroup.LayoutParams(WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // Same measure rules as the header: exact screen width, height at most the screen height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        return view.toBitmap(Bitmap.Config.ARGB_8888)
    }
}
