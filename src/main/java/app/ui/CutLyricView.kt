package app.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.animation.Interpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.choosemusic.cutpanel.lyric.CutMusicLyricLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS530S0100000_3

class CutLyricView(c: HostActivity) : FrameLayout(c, null, 0) {
    private val disposables = DisposableBag()
    val animInterpolator: Interpolator by lazy(AFwS177S0000000_3.`get$arr$`(588) as () -> Interpolator)
    var initStartWithCurrentView: Int? = null
    private val cutLyricViewAlphaInAnimator: ValueAnimator by lazy(AwS530S0100000_3(this, 228) as () -> ValueAnimator)
    private val cutLyricViewAlphaOutAnimator: ValueAnimator by lazy(AwS530S0100000_3(this, 229) as () -> ValueAnimator)
    private var recyclerView: RecyclerView? = null
    private var adapter: OptionListAdapter? = null
    private var listener: StartStopListener? = null
    var alphaInBlocked: Boolean = false
    var alphaOutBlocked: Boolean = false

    private lateinit var lyricLayoutManager: CutMusicLyricLayoutManager
    private var scrollOffset = 0

    init {
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.d7k, this, true)

        recyclerView = findViewById(R.id.t1h)
        adapter = OptionListAdapter()

        lyricLayoutManager = CutMusicLyricLayoutManager(context)
        recyclerView?.apply {
            layoutManager = lyricLayoutManager
            adapter = this@CutLyricView.adapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<LyricItem>) {
        adapter?.run {
            options?.let {
                it.clear()
                if (list.isNotEmpty()) {
                    it.addAll(list)
                }
            }
            notifyDataSetChanged()
        }
        initStartWithCurrentView?.let {
            scrollToTime(it, useSmooth = false)
        }
    }

    fun setInitStartTime(startTime: Int) {
        initStartWithCurrentView = startTime
    }

    fun setListener(listener: StartStopListener) {
        this.listener = listener
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    fun startAlphaIn() {
        if (visibility == VISIBLE) return

        val d = adapter ?: return
        val data = d.options
        if (data.isNullOrEmpty()) return

        if (alphaInBlocked) return

        cutLyricViewAlphaInAnimator.start()
    }

    fun startAlphaOut() {
        if (visibility != VISIBLE) return

        if (alphaOutBlocked) return

        cutLyricViewAlphaOutAnimator.start()
    }

    fun scrollToTime(time: Int, useSmooth: Boolean) {
        val d = adapter ?: return
        val items = d.options ?: return

        items.forEachIndexed { index, item ->
            if (time in item.startTime until item.endTime) {
                val position = index
                if (position in 0 until d.itemCount && position != d.selectedPosition) {
                    if (useSmooth) {
                        lyricLayoutManager.smoothScrollToPosition(
                            recyclerView,
                            RecyclerState(),
                            position
                        )
                    } else {
                        lyricLayoutManager.scrollToPositionWithOffset(position, scrollOffset)
                    }
                    val prePos = d.selectedPosition
                    if (position != prePos) {
                        d.selectedPosition = position
                        val preVh = d.recyclerView
                            ?.findViewHolderForAdapterPosition(prePos) as? OptionViewHolder
                        val vh = d.recyclerView
                            ?.findViewHolderForAdapterPosition(position) as? OptionViewHolder
                        preVh?.optionView?.hide()
                        vh?.optionView?.show()
                    }
                }
                return
            }
        }
    }

}
