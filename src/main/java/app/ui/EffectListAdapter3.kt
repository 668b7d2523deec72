/*
 * Binds LiveEffectWrapper2 rows to icon cells sized so that five 56dp icons and six equal gaps
 * fill the screen width. It marks the row whose resourceId equals selectedResourceId and shows a
 * progress ring while an effect downloads. A click reports the effect through onItemClick and
 * onItemSelect, refreshes the previously clicked row and moves lastPosition.
 * updateDownloadProgress and findEffectIndex serve the download listener; both find rows by effect
 * equality and refresh only the row they find.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.LJJJ

/**
 * 特效列表适配器
 */
class EffectListAdapter3(
    context: Context,
    val items: MutableList<LiveEffectWrapper2>,
    private val onItemClick: (LiveEffect) -> Unit,
    private val onItemSelect: (LiveEffect, ItemSelectInfo) -> Unit
) : RecyclerAdapter() {

    private val iconSize =
        DisplayUtils3.dpToPx(56f).toInt()
    /**
     * Compared with each effect's resourceId during binding; this class never writes it, so
     * whoever changes it must refresh the affected rows.
     */
    var selectedResourceId = "0"
    // 屏幕宽度减去 5 个图标后，剩余空间平分为 6 份间距
    private val itemWidth: Int = (screenWidth(context) - iconSize * 5) / 6
    /**
     * Position of the last clicked row, starting at 0; the click handler refreshes that row and
     * then replaces the value.
     */
    var lastPosition = 0
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rawView = inflate(layoutInflater(group.context), R.layout.g3d, group, false)
        val holder = EffectViewHolder4(rawView)
        try {
            @Suppress("SENSELESS_COMPARISON")
            if (holder.itemView != null) {
                (holder.itemView as? View)?.let { view ->
                    view.setTag(R.id.ec2, tagFor(group))
                }
            }
        }catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, group.hashCode())
        try {
            // RecyclerView rejects a holder whose itemView already has a parent, so such a view is
            // detached here unless the catch_onCreateViewHolder_crash setting is false.
            if (holder.itemView.parent != null) {
                val enabled = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                    // If reading the setting throws, the detach guard stays on.
                    true
                }
                if (enabled) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder " + EffectViewHolder4::class.java.name + " parent " + group.javaClass.name + " viewType " + viewType)
                    val viewGroup = holder.itemView.parent as ViewGroup?
                    if (viewGroup != null) {
                        removeFromParent(holder.itemView, viewGroup)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionPrinter.print(e)
            e.report()
        }
        CrashContext.lastHolderName = EffectViewHolder4::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as EffectViewHolder4
        val wrapper = ListProtector.get(items, position)
        val effect = wrapper.effect
        val isNoEffect = (effect?.isNoEffect).isNotFalse()
        val isFirstItem = position == 0
        val isLastItem = position == itemCount - 1
        // An empty resourceId is treated like the no-effect entry and gets the default icon with
        // 8dp padding instead of a loaded image.
        val shouldShowDefaultIcon = isNoEffect || effect?.resourceId == ""
        val pCode = effect?.resourceId?.LJJJ().isNotFalse()

        if (shouldShowDefaultIcon || pCode) {
            val padding =
                DisplayUtils3.dpToPx(8f).toInt()
            vh.iconView.value.setPadding(padding, padding, padding, padding)
            (vh.iconView.value as LiveImageView).setImageResource(R.drawable.emi)
        } else {
            vh.iconView.value.setPadding(0, 0, 0, 0)
            // Real effects load their icon from the effect's URL list with no padding, so a
            // recycled cell does not keep the 8dp padding.
            val request = newBuilder().withUrls(effect?.icon?.urlList)
            request.withAspectRatio(9f)
            request.into(vh.iconView.value)
        }

        val layoutParams: ViewGroup.MarginLayoutParams?  = vh.rootView.value.layoutParams as? ItemLayoutParams
        val layoutParams1: ViewGroup.MarginLayoutParams?  = vh.contentView.value.layoutParams as? ItemLayoutParams
        val layoutParams2 = vh.itemView.layoutParams
        // itemWidth is one gap. For example, a 1080px screen at 3x density gives 168px icons and
        // (1080 - 840) / 6 = 40px. The first cell gets a full gap in rootView and a half in
        // contentView, the last the reverse, and middle cells a half in each. Two neighbouring
        // halves therefore add up to one full gap.
        when {
            isFirstItem -> {
                layoutParams?.width = itemWidth
                layoutParams1?.width = itemWidth / 2
            }

            isLastItem -> {
                layoutParams?.width = itemWidth / 2
                layoutParams1?.width = itemWidth
            }

            else -> {
                layoutParams?.width = itemWidth / 2
                layoutParams1?.width = itemWidth / 2
            }
        }

        // The cell width is the two margins plus the icon. In the example above a middle cell is
        // 20 + 20 + 168 = 208px and the first is 40 + 20 + 168 = 228px.
        layoutParams2.width = (layoutParams?.width ?: 0) + (layoutParams1?.width ?: 0) + iconSize

        setLayoutParams(vh.itemView, layoutParams2)

        if (selectedResourceId == effect?.resourceId) {
            updateVisibility(View.VISIBLE, vh.selectedView.value)
        } else {
            updateVisibility(View.GONE, vh.selectedView.value)
        }

        // The listener captures the position at bind time, so it relies on the row being rebound
        // whenever items move.
        vh.iconView.value.setClickListener {
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(effect)
                val selectInfo = ItemSelectInfo(position, lastPosition)
                // The old row is refreshed so its selection mark can be rebound. The clicked row
                // itself is not refreshed here.
                notifyItemChanged(lastPosition)
                lastPosition = position
                onItemSelect(effect, selectInfo)
            }
        }

        val ringSize =
            DisplayUtils3.dpToPx(56f).toInt()
        vh.progressRing.setCircleRadius(
            DisplayUtils3.dpToPx(16f).toInt()
        )
        vh.progressRing.setStrokeWidth(
            DisplayUtils3.dpToPx(4f).toInt()
        )
        setSize(ringSize, ringSize, vh.progressRing)

        // The ring is shown with the stored progress only while the downloading flag is set.
        // VisibilityMonitor gets the old and new visibility in both branches.
        if (effect?.isDownloading() == true) {
            val progressView: View = vh.progressRing
            val oldVisibility = progressView.visibility
            progressView.visibility = View.VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, progressView)
            vh.progressRing.setProgress(wrapper.progress)
        } else {
            val progressView: View = vh.progressRing
            val oldVisibility = progressView.visibility
            progressView.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, progressView)
        }
    }

    /**
     * Serves both start (progress 0) and progress events. It sets the downloading flag, stores the
     * percentage on the wrapper and rebinds only that row; an unknown effect gives -1 and is
     * ignored.
     */
    fun updateDownloadProgress(progress: Int, effect: LiveEffect?) {
        val position = findEffectIndex(effect)
        if (position in 0..<items.size) {
            val wrapper = ListProtector.get(items, position)
            wrapper.effect.setDownloading(true)
            wrapper.progress = progress
            notifyItemChanged(position)
        }
    }

    /**
     * 查找特效位置
     */
    fun findEffectIndex(effect: LiveEffect?): Int {
        // A linear scan by equality that returns the first matching row, or -1 when nothing
        // matches.
        for (i in items.indices) {
            if (ListProtector.get(items, i).effect == effect) {
                return i
            }
        }
        return -1
    }
}
