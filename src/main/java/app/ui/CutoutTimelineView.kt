/*
 * Horizontal timeline view. It inflates its own layout, sizes a selection rectangle centred on the
 * screen, and pads a horizontal frame RecyclerView so that frames can scroll under that rectangle.
 * The owner fills in the public fields, such as the frame cache provider and listeners, while the
 * LiveEvent fields carry Long values out to observers. Cursor move, down and up callbacks and a
 * scroll listener are attached in init, each holding this view.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.jvm.internal.AwS628S0100000_32

class CutoutTimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var durationSeconds: Float = 0f
    var strokeAdapter: StrokeListAdapter? = null
    var timelineData: TimelineData? = null
    var playbackPositionMs: Int = 0
    var seekLocked: Boolean = false
    var cursorTouchListener: CursorTouchListener? = null
    var onScrollerChange: ((Int) -> Unit)? = null
    var frameCacheProvider: FrameCacheProvider? = null
    var isDraggable: Boolean = true
    /**
     * Computed on first call to isSeekEnabled, which casts the value to Boolean.
     */
    private val seekEnabled = lazy(AwS559S0100000_32(context, 662))
    var selectRangeWidth: Int = TimelineConstants.defaultRangeWidth
    var curStartTimeEvent: LiveEvent<Long> = LiveEvent()
    var rangeSeekEvent: LiveEvent<Long> = LiveEvent()
    var onScrollTouchUp: LiveEvent<Long> = LiveEvent()
    val dynamicParams: FrameWindowParams = TimelineParams(this)
    val frameRecycler: RecyclerView
    private val selectRect: View
    private val cursorView: DraggableImageView

    fun isSeekEnabled(): Boolean = seekEnabled.value as Boolean

    init {
        val root = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.c0b, this, true)
        frameRecycler = root.findViewById(R.id.i65)
        selectRect = root.findViewById(R.id.view_rect)
        cursorView = root.findViewById(R.id.gat)
        val cursorWidth = LayoutSizer.toPx(2)
        val sideMargin = LayoutSizer.toPx(86)
        val rangeFrame = root.findViewById<View>(R.id.aab)
        val screenWidth = TimelineConstants.screenWidth

        // The range leaves sideMargin on each side. For example, with a screenWidth of 1080 px and
        // a sideMargin of 200 px, the range is 680 px.
        selectRangeWidth = screenWidth - sideMargin * 2
        selectRect.layoutParams.width = selectRangeWidth
        // The frame around the range is one cursor width wider on each side.
        rangeFrame.layoutParams.width = selectRangeWidth + cursorWidth * 2
        val themeColor = ThemeAttrResolver.resolveThemeAttr()
        val color = ThemeAttrResolver2.resolveColor(themeColor, context)
        // When no colour resolves, both views keep their layout background.
        if (color != null) {
            root.findViewById<View>(R.id.aac)?.setBackgroundColor(color)
            root.findViewById<View>(R.id.aa0)?.setBackgroundColor(color)
        }

        frameRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // This works out to exactly sideMargin: (1080 - 680) / 2 = 200 in the example above.
        val left = (screenWidth - selectRangeWidth) / 2
        ViewPaddingUtils.setPadding(frameRecycler, left, paddingTop, left, paddingBottom)
        // Lets frames draw in the padded area, so the first and last frames can scroll into the
        // centred range.
        frameRecycler.clipToPadding = false

        cursorView.setOnMoveListener(AwS628S0100000_32(this, 34))
        cursorView.setOnMoveDownListener(AwS594S0100000_32(this, 473))
        cursorView.setOnMoveUpListener(AwS594S0100000_32(this, 474))
        frameRecycler.addOnScrollListener(TimelineScrollListener(this, 3))
    }
}
