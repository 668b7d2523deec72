package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastBackgroundPhase2
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS280S0000000_3
import kotlin.jvm.internal.AwS214S0300000_3
import kotlin.jvm.internal.AwS249S0300000_3
import kotlin.jvm.internal.AwS397S0200000_3

class BgEffectAdapter(
    val bgChannel: DataChannel?,
    category: String,
    model: BgEffectViewModel
) : EffectListAdapter(bgChannel, model) {

    var listener: EffectListController? = null

    val isBackground: Boolean = CategoryUtils.isBackgroundCategory(category)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: EffectImageViewHolder = EffectImageViewHolder(
            ViewUtils5.inflate(
                ViewUtils5.layoutInflater(parent.context),
                R.layout.fzb, parent, false
            )
        )
        try {
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.findFragment(parent))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An inflated item view that already has a parent is detached from it before use.
        try {
            if (holder.itemView.parent != null) {
                var flag = true
                try {
                    SettingsManager.LIZLLL()
                    flag = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (flag) {
                    ErrorReporter22.reportWarning(
                        "onCreateViewHolder getParent() != null crash hook, holder " + EffectImageViewHolder::class.java.name +
                                " parent " + parent.javaClass.name + " viewType " + viewType
                    )
                    val parent2 = holder.itemView.parent as ViewGroup?
                    if (parent2 != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent2)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        CrashContext.currentHolder = EffectImageViewHolder::class.java.name
        return holder
    }

    override fun onItemDeleted(position: Int, holder: RecyclerView.ViewHolder, payload: Any?) {
        val effect = payload as LiveEffect
        updateItemState(holder, effect)
        val vh = holder as? BaseEffectViewHolder
        val coverView = vh?.coverView
        if (EffectModelUtils.isSameEffect(currentEffect, effect)) {
            ViewUtils.setVisible(coverView)
        } else {
            ViewUtils.setInvisible(coverView)
        }
        ViewUtils.setThrottledClick(
            500L,
            holder.itemView,
            AwS214S0300000_3(this, effect, holder, 19)
        )
        AccessibilityActionBinder.bindInitCallback(holder.itemView, AFwS280S0000000_3.`get$arr$`(30))
        if (holder is BaseEffectViewHolder) {
            val iconView = holder.progressView
            val urlList = effect.icon?.urlList ?: EmptyList2
            val first = Integer.valueOf(holder.progressView.width)
            val second = Integer.valueOf(holder.progressView.height)
            EffectImageBinder.bindEffectImages(iconView, urlList, Pair<Int, Int>(first, second), ImageView.ScaleType.FIT_XY)
            holder.progressView.contentDescription = effect.name
        }
        if (isEffectLocked(effect) || (lockEnabled && ViewUtils.isTrue(effect.LJJJJL()))) {
            val lockHolder = holder as? BaseEffectViewHolder
            lockHolder?.inflateExtra()
            ViewUtils.setVisible(lockHolder?.lockIcon)
        } else {
            val lockHolder = holder as? BaseEffectViewHolder
            ViewUtils.setGone(lockHolder?.lockIcon)
        }
        holder.setIsRecyclable(false)
        if (LiveBroadcastBackgroundPhase2.enable()) {
            val effect = ListUtils17.getItem(position, effects)
            effect ?: return
            val holder = holder as? EffectImageViewHolder
            holder ?: return
            val resourceId = effect.resourceId
            val images = EffectRepository2.resourceImages[resourceId] ?: EmptyList2
            when (images.size) {
                0 -> {
                    ViewUtils.setGone(holder.primaryContainer)
                    ViewUtils.setGone(holder.secondaryContainer)
                    ViewUtils.setGone(holder.tertiaryContainer)

                    holder.primaryImage?.setImageDrawable(null)
                    holder.secondaryImage?.setImageDrawable(null)
                    holder.tertiaryImage?.setImageDrawable(null)
                }

                1 -> {
                    ViewUtils.setGone(holder.secondaryContainer)
                    ViewUtils.setGone(holder.tertiaryContainer)

                    holder.secondaryImage?.setImageDrawable(null)
                    holder.tertiaryImage?.setImageDrawable(null)

                    holder.inflateImageA()

                    loadImage(images[0], holder.primaryContainer, holder.primaryImage)
                }

                2 -> {
                    ViewUtils.setGone(holder.tertiaryContainer)

                    holder.tertiaryImage?.setImageDrawable(null)

                    holder.inflateImageA()
                    holder.inflateImageB()

                    loadImage(images[1], holder.primaryContainer, holder.primaryImage)
                    loadImage(images[0], holder.secondaryContainer, holder.secondaryImage)
                }

                else -> {
                    holder.inflateImageA()
                    holder.inflateImageB()
                    if (holder.extraStub == null) {
                        holder.extraStub = holder.itemView.findViewById(R.id.x3m)
                        val inflate = holder.extraStub?.inflate()
                        holder.tertiaryContainer = inflate?.findViewById(R.id.b_3)
                        holder.tertiaryImage = inflate?.findViewById(R.id.ba1)
                    }

                    loadImage(images[2], holder.primaryContainer, holder.primaryImage)
                    loadImage(images[1], holder.secondaryContainer, holder.secondaryImage)
                    loadImage(images[0], holder.tertiaryContainer, holder.tertiaryImage)
                }
            }
        }
    }

    override fun onItemClick(effect: LiveEffect, view: View) {
        if (isBackground) {
            ConfirmDialogHelper.confirm(view.context, bgChannel, "background", effect,
                AwS249S0300000_3(this, effect, view, 5), null
            )
            return
        }
        listener?.apply(effect)
        if (effect.LJIJI()) {
            toggleSelection(effect)
            return
        }
        startEffectLoad(effect)
    }

    override fun refreshLockState() {
        if (!isBackground) return
        effects.forEachIndexed { i, effect ->
            if (effect.LLJZ()) {
                if (isEffectLocked(effect)) {
                    if (i < effects.size) {
                        notifyItemChanged(i, "item_lock")
                    }
                } else if (i < effects.size) {
                    notifyItemChanged(i, "item_unlock")
                }
            }
        }
    }

    fun applyEffect(context: Context, effect: LiveEffect) {
        if (isBackground) {
            ConfirmDialogHelper.confirm(context, bgChannel, "background", effect, AwS397S0200000_3(this, effect, 76), null)
            return
        }
        listener?.apply(effect)
        if (effect.LJIJI()) {
            toggleSelection(effect)
            return
        }
        startEffectLoad(effect)
    }

    fun updateCurrentEffect(effect: LiveEffect?) {
        if (!EffectModelUtils.isSameEffect(currentEffect, effect)) {
            deselectEffect(currentEffect)
            currentEffect = effect
            effect?.let { selectEffect(it) }
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: BgEffectAdapter, effect: LiveEffect, view: View) {
            if (effect.LJIJI()) {
                adapter.toggleSelection(effect)
                return
            }
            adapter.startEffectLoad(effect)
        }

        @JvmStatic
        fun loadImage(model: ImageModel, view: View?, imageView: ImageView?) {
            if (view == null || imageView == null) return
            ViewUtils.setVisible(view)
            ViewUtils.setVisible(imageView)
            val builder: ImageLoadBuilder = ImageLoader2.newBuilder().withResize(imageView.width, imageView.height)
            builder.sampleResize = true
            builder.withModel(model)
            builder.progressiveEnabled = true
            builder.scaleType = ImageView.ScaleType.CENTER_CROP
            builder.rgb565Override = false
            builder.into(imageView)
        }
    }

}
