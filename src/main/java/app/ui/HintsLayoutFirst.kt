/*
 * A banner with a title, an avatar and a horizontal row of capsule hints. bindData and applyHints
 * replace the hints and clear laidOut. fetchHints then records the fetch time and logs the shown
 * hint texts, either at once when laidOut is true or through a BannerLayoutListener2 after the
 * next layout. dispatchTouchEvent tracks horizontal drags so that hint updates arriving mid-drag
 * are skipped. Taps on the title, the avatar or a capsule pass parameter objects to entrance,
 * carrying the time since the last fetch and the current hint texts.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.HintsConfig
import com.ss.android.ugc.aweme.component.aiagent.banner.CapsuleCell
import com.ss.android.ugc.aweme.model.AnoleAiAgentData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HintsLayoutFirst(context: Context) : FrameLayout(context, null, 0), HintsHandler, View.OnClickListener {
    /**
     * Horizontal distance in pixels a move must exceed before the gesture counts as a drag.
     */
    @JvmField
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    @JvmField
    var entrance: AiAgentEntrance<*>? = null

    @JvmField
    var powerList: PowerList? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var avatarIv: CoverImageView? = null
    @JvmField
    var avatarContainer: View? = null

    /**
     * Set at construction and reset by each fetchHints; basicClickParams reports the milliseconds
     * elapsed since then.
     */
    @JvmField
    var lastFetchTime = System.currentTimeMillis()

    /**
     * 是否已经执行布局pass
     */
    @JvmField
    var laidOut = false

    @JvmField
    var isDragging = false

    @JvmField
    var touchDownX = 0f

    init {
        inflateInto(R.layout.m8, layoutInflaterOf(context), this)
        getPowerList()?.registerCellTypes(CapsuleCell::class.java)
        // BannerLayoutListener2 casts this manager to LinearLayoutManager to find the last visible
        // item, so it must stay one.
        getPowerList()?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        getPowerList()?.addItemDecoration(BetweenSpaceDecoration(DimensionUtils.toPixelOffset(DpConverter.dpToPx(6))))
    }

    override fun onClick(v: View?) {
        if (isThrottled()) return
        val clickParams = basicClickParams
        // The target is matched against the cached title and avatar views; a click from any other
        // view returns without calling entrance.
        val params = when (v) {
            getTitleIvFromXml() -> {
                ReminderParams(clickParams)
            }
            getAvatarIvFromXml() -> {
                AvatarParams(clickParams)
            }
            else -> return
        }
        entrance?.prepareParams(params)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Calling super first means the result shows whether a child consumed the event, which the
        // move check needs. With touchSlop 8 and a down at x=100, a consumed move to 109 starts a
        // drag and a move to 108 does not.
        val result = super.dispatchTouchEvent(ev)
        if (ev == null) {
            return result
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // 仅当事件被子View消费时才判定为拖动
                if (result && !isDragging) {
                    if (abs(ev.x - touchDownX) > touchSlop) {
                        isDragging = true
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }
        return result
    }

    /**
     * A new map on every read. DURATION: fetched at 1000 ms and clicked at 4500 ms gives "3500".
     * TITLE joins the capsule texts with ", ", shows a non-capsule item as "null", and is null
     * when the list or its state is missing.
     */
    val basicClickParams: Map<String, String?>
        get() = mutableMapOf(
            AiAgentParams.DURATION to (System.currentTimeMillis() - lastFetchTime).toString(),
            AiAgentParams.TITLE to getPowerList()?.state?.items?.map { (it as? CapsuleItem)?.text }
                ?.joinToString(),
            AiAgentParams.LAYOUT_TYPE to "capsule"
        )

    override fun applyHints(config: HintsConfig?) {
        if (isDragging) {
            logDebug("ai_agent_banner", "skip due to dragging")
            return
        }
        laidOut = false
        // A null config gives an empty list, which clears the capsules.
        setShortHints(config?.shortHints ?: emptyList(), ::onHintClick)
    }

    override fun fetchHints(componentContext: ComponentContext, callback: (Any) -> Unit) {
        if (isDragging) {
            logDebug("ai_agent_banner", "skip due to dragging")
            return
        }
        lastFetchTime = System.currentTimeMillis()
        if (laidOut) {
            // 不会经历布局pass，立即上报曝光
            val items = getPowerList()?.state?.items ?: emptyList()
            componentContext.logAd(QuestionHintsOtherShowEvent.EVENT) {
                items.map { (it as? CapsuleItem)?.text ?: "" }
                    .joinToString(",")
            }
        } else {
            // 会经历布局pass，需要在onLayoutChange监听回调中反馈titles
            getPowerList()?.let {
                // Each call adds a new listener; it removes itself after its first layout change.
                it.addOnLayoutChangeListener(BannerLayoutListener2(this, it, componentContext, callback))
            }
        }
    }

    fun bindData(model: AnoleAiAgentData?, entrance: AiAgentEntrance<*>?) {
        // Cleared before the hints are replaced, so the next fetchHints waits for the layout pass.
        laidOut = false
        this.entrance = entrance
        setReminder(model?.title)
        setAvatar(model?.icon)
        setShortHints(model?.shortHints ?: emptyList(), ::onHintClick)
        getTitleIvFromXml()?.bindClickListener(this)
        getTitleIvFromXml().bind(titleConfig)
        getAvatarIvFromXml()?.bindClickListenerTracked(this)
        getAvatarIvFromXml().bind(avatarConfig)
    }

    private fun onHintClick(text: String) {
        if (isThrottled()) return
        // Carries the tapped capsule's own text together with the direct hint intent.
        entrance?.prepareParams(SetIntentParams(basicClickParams, SetIntentParams.INTENT_HINT_DIRECT, text))
    }

    private fun setAvatar(iconUrl: String?) {
        // The container shows only for a non-empty URL, and the decoration is applied from a
        // coroutine on Dispatchers.IO.
        getAvatarContainerFromXml()?.visibility = if (iconUrl.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        if (iconUrl == null) return
        CoroutineScope(Dispatchers.IO).launch {
            avatarDecoration().set(this@HintsLayoutFirst, iconUrl)
        }
    }

    private fun setReminder(reminder: String?) {
        getTitleIvFromXml()?.text = reminder
    }

    fun setShortHints(hints: List<String>, onItemClick: (String) -> Unit) {
        getPowerList()?.state?.apply {
            // Each text becomes a CapsuleItem whose click calls onItemClick with that same text.
            setItems(hints.map { text -> CapsuleItem(text) { onItemClick(text) } }, null)
        }
    }

    /**
     * Looks the view up by id on first use and caches it; the getters below follow the same
     * pattern and retry while the result is null.
     */
    private fun getPowerList(): PowerList? {
        if (powerList == null) {
            powerList = findViewById(R.id.rx3)
        }
        return powerList
    }

    private fun getTitleIvFromXml(): TuxTextView? {
        if (titleView == null) {
            titleView = findViewById(R.id.xdb)
        }
        return titleView
    }

    fun getAvatarIvFromXml(): CoverImageView? {
        if (avatarIv == null) {
            avatarIv = findViewById(R.id.ba9)
        }
        return avatarIv
    }

    private fun getAvatarContainerFromXml(): View? {
        if (avatarContainer == null) {
            avatarContainer = findViewById(R.id.b_3)
        }
        return avatarContainer
    }

    // 与列表可见区域不相交，或宽度完整可见时返回true
    fun isItemHidden(index: Int): Boolean {
        val list = getPowerList() ?: return false
        // The index counts the layout manager's attached children, not adapter positions.
        val view = list.layoutManager?.getChildAt(index) ?: return false
        val rvRect = Rect()
        list.getGlobalVisibleRect(rvRect)
        val visibleRect = Rect()
        view.getGlobalVisibleRect(visibleRect)
        // intersect shrinks visibleRect to the overlap, so the width compared below is the clipped
        // width: a 200 px child with 150 px inside the list returns false, and one fully inside
        // returns true.
        val intersect = visibleRect.intersect(rvRect)
        if (!intersect) return true
        return visibleRect.width() >= view.width
    }
}
