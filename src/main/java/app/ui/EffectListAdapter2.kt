package app.ui

import Y.EffectItemClickListener
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautySetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS177S0000000_3

open class EffectListAdapter2 : AbstractEffectAdapter() {

    companion object {
        fun applySelectedStyle(viewHolder: EffectViewHolder3) {
            // 根据设置调整背景样式
            if (LiveAIBeautySetting.enableDialogUpdate()) {
                viewHolder.backgroundView.setBackgroundResource(R.drawable.dng)
            } else {
                viewHolder.backgroundView.setBackgroundResource(R.drawable.dnf)
                viewHolder.labelView.setTextColor(
                    ThemeColorUtils.resolveThemeColor(
                        R.attr.er0,
                        (viewHolder.itemView.context)
                    )
                )
            }


            viewHolder.labelView.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            viewHolder.labelView.setSelected(true)

            TypefaceUtils.applyTypeface(500, viewHolder.labelView)
        }

        fun applyUnselectedStyle(viewHolder: EffectViewHolder3) {
            val itemView = viewHolder.itemView
            viewHolder.backgroundView.setBackgroundResource(R.drawable.dnh)
            viewHolder.labelView.setTextColor(
                ThemeColorUtils.resolveThemeColorForView(
                    R.attr.c77,
                    itemView
                )
            )
            viewHolder.labelView.setEllipsize(null)
            viewHolder.labelView.setSelected(false)
            TypefaceUtils.applyTypeface(400, viewHolder.labelView)

            viewHolder.labelView.setGravity(17)
        }
    }

    val removalListener = ListRemovalListener(this)
    val deferredValue = LazyFactory2.of(AFwS177S0000000_3.`get$arr$`(249))

    var layoutRes: Int = if (LiveAIBeautySetting.enableDialogUpdate()) R.layout.gdz else R.layout.gdy

    var recyclerView: RecyclerView? = null
    var changeListener: EffectChangeListener2? = null
    var effectManager: BeautyEffectManager? = null
    var selectedPosition: Int = 0

    open fun updateItemState(position: Int, viewHolder: EffectViewHolder3, effect: LiveEffect) {
        throw NullPointerException()
    }

    open fun onEffectClick(position: Int, effect: LiveEffect) {
        throw NullPointerException()
    }

    final override fun onDownloadEnd(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        ViewUtils5.setViewVisibility(8, (holder as EffectViewHolder3).iconView)
    }

    final override fun onDownloadStart(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        ViewUtils5.setViewVisibility(0, (holder as EffectViewHolder3).iconView)
    }

    final override fun onDownloadFailed(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        ViewUtils5.setViewVisibility(8, (holder as EffectViewHolder3).iconView)
    }

    final override fun onItemSelect(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        applySelectedStyle(holder as EffectViewHolder3)
    }

    final override fun onItemUnselect(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        applyUnselectedStyle(holder as EffectViewHolder3)
    }

    final override fun onItemDeleted(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val viewHolder = holder as EffectViewHolder3
        val effect = payload as LiveEffect
        if (effect.hasLocalIcon()) {
            viewHolder.effectIcon.setImageResource(effect.getLocalIconRes())
            viewHolder.effectIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        } else {
            val icon = effect.icon
            if (icon != null) {
                val request = ImageLoader2.getInstance()
                    .withModel(ImageModel(icon.uri, icon.urlList))
                request.rgb565Override = false
                request.into(viewHolder.effectIcon)
            }
        }
        viewHolder.labelView.setText(effect.getName())
        updateItemState(position, viewHolder, effect)
        val itemView = viewHolder.itemView
        ViewUtils5.setClickListener(EffectItemClickListener(viewHolder, this, effect, 5), itemView)
    }

    final override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate =
            ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(group.getContext()), layoutRes, group, false)
        val viewHolder = EffectViewHolder3(inflate)
        try {
            val itemView = viewHolder.itemView
            if (itemView != null) {
                itemView.setTag(
                    R.id.ec2,
                    VPlayerInput.from(group)
                )
            }
        } catch (th: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.xrv, group.hashCode())
        try {
            if (viewHolder.itemView.getParent() != null) {
                var z = true
                try {
                    SettingsManager.getInstance()
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (z) {
                    ErrorReporter22.report(
                        StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EffectViewHolder3::class.java.getName())
                            .append(" parent ").append(group.javaClass.getName()).append(" viewType ")
                            .append(i).toString()
                    )

                    val parent = viewHolder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, parent)
                    }
                }
            }
        } catch (e2: Exception) {
            ExceptionReporter2.report(e2)
            ErrorReporter5.report(e2)
        }
        CrashContext.holderClassName = EffectViewHolder3::class.java.getName()

        return viewHolder
    }

    fun updateEffects(i: Int, list: List<LiveEffect>) {
        if (i != -1) {
            selectedPosition = i
        }
        DiffCalculator.calculateDiff(EffectDiffCallback(effects, list), true).dispatchUpdatesTo(this)
        effects.clear()
        effects.addAll(list)
    }
}
