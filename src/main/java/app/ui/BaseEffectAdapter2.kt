/*
 * Base RecyclerView adapter for effect items, shared by concrete effect lists. The companion's two
 * style functions switch a BeautyEffectViewHolder between its selected and unselected looks.
 * setEffects diffs the current list against the new one, dispatches the updates to this adapter
 * and then replaces the contents of effects. The final binding hooks cast every holder to
 * BeautyEffectViewHolder, and onItemDeleted fills in the icon, name, style and click listener.
 * Subclasses must override onEffectClicked and applyItemStyle, because the base versions throw
 * NullPointerException.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import lambdas.ItemClickListener

/**
 * 特效适配器基类
 */
open class BaseEffectAdapter2 : BaseEffectAdapter() {

    companion object {
        const val INITIAL_INDEX = 0

        /** 选中效果的样式 */
        fun setSelectedStyle(holder: BeautyEffectViewHolder) {
            val context = holder.itemView.context

            // With the dialog update on, only the background changes and the name's text color is
            // not touched; the old style also sets the color from the er0 theme attribute.
            if (LiveAIBeautySetting.enableDialogUpdate()) {
                // 样式 2：使用新的背景
                holder.container.setBackgroundResource(R.drawable.dng)
            } else {
                // 样式 1：原有样式
                holder.container.setBackgroundResource(R.drawable.dnf)
                holder.nameView.setTextColor(
                    ThemeAttributeResolver.resolveThemeColor(R.attr.er0, context)
                )
            }

            // A TextView marquee only scrolls while the view is selected, so isSelected is set
            // together with the ellipsize mode.
            holder.nameView.apply {
                ellipsize = TextUtils.TruncateAt.MARQUEE
                isSelected = true
                TextStyleHelper.applyTypeface(500, this)
            }
        }

        /** 未选中效果的样式 */
        fun setUnselectedStyle(holder: BeautyEffectViewHolder) {
            val context = holder.itemView.context

            // The text color is always reset here, whichever selected style was used. Gravity is
            // set to CENTER, which setSelectedStyle never changes.
            holder.container.setBackgroundResource(R.drawable.dnh)
            holder.nameView.apply {
                setTextColor(
                    ThemeAttributeResolver.resolveThemeColor(R.attr.c49, context)
                )
                // Clearing ellipsize and the selection stops the marquee that setSelectedStyle
                // started.
                ellipsize = null
                isSelected = false
                TextStyleHelper.applyTypeface(400, this)
                gravity = Gravity.CENTER
            }
        }
    }

    /** RecyclerView 引用 */
    var recyclerView: CoHostRecyclerView? = null

    /** 当前选中索引 */
    var selectedIndex: Int = INITIAL_INDEX

    /** 选择回调 */
    var selectCallback: EffectSelectCallback? = null

    /** Item 布局资源 ID */
    var itemLayoutRes: Int = if (LiveAIBeautySetting.enableDialogUpdate()) {
        // The setting is read once, when the adapter is constructed, so changing it later does not
        // affect this adapter unless itemLayoutRes is reassigned.
        R.layout.gdz
    } else {
        R.layout.gdy
    }

    /** 主线程 Handler */
    val handlerLazy: DeferredValue2 = LazyFactory2.create { Handler(Looper.getMainLooper()) }
    /**
     * The Handler is created on the main looper the first time it is accessed through handlerLazy.
     */
    val handler: Handler
        get() = handlerLazy.value as Handler

    /** 下载监听器 */
    val downloadListener = EffectDownloadListener3(this)

    /** 检查是否正在滚动或计算布局 */
    val isScrolling: Boolean
        get() {
            // With no RecyclerView attached, this reports not scrolling, so callers act at once.
            val view = recyclerView ?: return false
            // RecyclerView rejects adapter notifications while it computes layout, so callers such
            // as selectEffect use this check to post their work instead.
            return view.scrollState != RecyclerView.SCROLL_STATE_IDLE ||
                    recyclerView?.isComputingLayout == true
        }

    /**
     * Subclasses must override this; the base version throws.
     */
    open fun onEffectClicked(position: Int, effect: LiveEffect) {
        throw NullPointerException()
    }

    /** 设置特效列表 */
    fun setEffects(selectIndex: Int, newEffects: List<LiveEffect>) {
        // Passing -1 keeps the current selection, so setEffects(-1, list) leaves a selectedIndex
        // of 3 unchanged.
        if (selectIndex != -1) {
            selectedIndex = selectIndex
        }
        // The diff runs from the current effects to newEffects, and the updates are dispatched
        // before the backing list is replaced. The new items are copied into effects, so the list
        // passed in is not kept.
        val result = DiffCalculator.calculate(
            EffectDiffCallback(effects, newEffects),
            true
        )
        result.dispatchTo(this)
        effects.clear()
        effects.addAll(newEffects)
    }

    /**
     * Subclasses must override this; the base version throws.
     */
    open fun applyItemStyle(position: Int, holder: BeautyEffectViewHolder, effect: LiveEffect) {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without attaching it, because RecyclerView adds item views itself.
        val view = ViewUtils5.inflate(
            ViewUtils5.layoutInflater(parent.context),
            itemLayoutRes,
            parent,
            false
        )
        val holder: RecyclerView.ViewHolder = BeautyEffectViewHolder(view)

        // 保存父布局信息
        try {
            // Any failure while tagging the parent is swallowed, so holder creation still goes on.
            holder.itemView?.setTag(
                R.id.ec2,
                ViewTagHelper.tagFor(parent)
            )
        } catch (t: Throwable) {
            // 忽略
        }

        // 设置 parent hashCode 到 tag
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // itemView 已有父布局时的崩溃保护
        try {
            // A view inflated without attaching normally has no parent. This branch handles the
            // case where it has one, because adding a child that already has a parent throws.
            if (holder.itemView.parent != null) {
                var shouldReport = true

                // 检查设置是否启用该保护
                try {
                    // shouldReport takes the value that SettingsManager.LIZ returns for the
                    // "catch_onCreateViewHolder_crash" key, with true as the default.
                    shouldReport = SettingsManager.LIZLLL().javaClass
                        .let { settings ->
                            SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                        }
                } catch (e: Exception) {
                    // If the setting cannot be read, the guard stays on.
                    shouldReport = true
                }

                // When the guard is on, the case is reported first, and then the view is detached
                // from its old parent so RecyclerView can attach it.
                if (shouldReport) {
                    ErrorReporter22.report(
                        StringBuffer()
                            .append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(BeautyEffectViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )

                    // 强制从原父布局中移除
                    val originalParent = holder.itemView.parent as ViewGroup?
                    originalParent?.let { ViewUtils5.removeView(holder.itemView, it) }
                }
            }
        } catch (t: Exception) {
            // Exceptions in the guard are reported and logged, and the holder is still returned.
            ExceptionReporter2.report(t)
            ErrorReporter5.log(t)
        }

        // 记录当前正在创建的 ViewHolder 类名
        CrashContext.currentHolder = BeautyEffectViewHolder::class.java.name
        return holder
    }

    /**
     * These final hooks cast without checking, so any holder that is not a BeautyEffectViewHolder
     * throws ClassCastException.
     */
    final override fun onItemSelected(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        setSelectedStyle(holder as BeautyEffectViewHolder)
    }

    final override fun onItemRecycled(holder: RecyclerView.ViewHolder, effect: Any?) {
        // Recycling hides the itemRoot, which marks the current effect, so a reused holder starts
        // hidden.
        setVisibleOrGone((holder as BeautyEffectViewHolder).itemRoot, false)
    }

    final override fun onItemUnselect(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        setUnselectedStyle(holder as BeautyEffectViewHolder)
    }

    /**
     * Despite its name, this hook binds the whole item: icon, name, subclass styling and the click
     * listener.
     */
    final override fun onItemDeleted(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        val effectHolder = holder as BeautyEffectViewHolder
        val liveEffect = effect as LiveEffect

        // 加载图标
        if (liveEffect.LJJJIL()) {
            // When LJJJIL is true, the icon comes from the resource id returned by LJJIJLIJ.
            // Otherwise the remote icon is loaded from its uri and url list. A null icon leaves
            // badgeView as it was.
            effectHolder.badgeView.setImageResource(liveEffect.LJJIJLIJ())
            effectHolder.badgeView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            liveEffect.icon?.let { image ->
                ImageLoader2.instance()
                    .withModel(ImageModel(image.uri, image.urlList))
                    .apply { rgb565Override = false }
                    .into(effectHolder.badgeView)
            }
        }

        // 设置名称
        effectHolder.nameView.text = liveEffect.name

        // 应用样式
        applyItemStyle(position, effectHolder, liveEffect)

        // 绑定点击事件
        ViewUtils5.bindClick(
            ItemClickListener(effectHolder, this, liveEffect, 4),
            effectHolder.itemView
        )
    }

    final override fun onDownloadStart(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        // The values 0 and 8 are View.VISIBLE and View.GONE, so the red dot shows while a download
        // runs.
        ViewUtils5.setVisibility(0, (holder as BeautyEffectViewHolder).redDot)
    }

    final override fun onDownloadEnd(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        // The download end and download finish callbacks both hide the red dot.
        ViewUtils5.setVisibility(8, (holder as BeautyEffectViewHolder).redDot)
    }

    final override fun onDownloadFinish(position: Int, holder: RecyclerView.ViewHolder, effect: Any?) {
        ViewUtils5.setVisibility(8, (holder as BeautyEffectViewHolder).redDot)
    }
}
