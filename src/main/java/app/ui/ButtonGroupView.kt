/*
 * Inflates one of two layouts depending on orientation and exposes three buttons from it in a
 * fixed order. After every layout pass, it sets both of the first two buttons to the wider one's
 * measured width.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * 按钮列表
 */
class ButtonGroupView(
    context: Context, landscape: Boolean
) : FrameLayout(context, null, 0) {
    val buttonList: List<TuxButton>
    init {
        if (landscape) {
            inflate(context, R.layout.di, this)
        } else {
            inflate(context, R.layout.dj, this)
        }
        val b0 = findViewById<TuxButton>(R.id.hjt)
        val b1 = findViewById<TuxButton>(R.id.tsy)
        val b2 = findViewById<TuxButton>(R.id.x3n)
        b0.setOnVariantChangedListener { }
        buttonList = listOf(b0, b1, b2)
        // keeps the first two buttons equally wide after layout
        viewTreeObserver.observeLayout {
            // Example: measured widths of 120 and 90 give both buttons a minimum width of 120.
            val maxWidth = maxOf(b1.measuredWidth, b0.measuredWidth)
            b0.minimumWidth = maxWidth
            b1.minimumWidth = maxWidth
        }
    }
}
