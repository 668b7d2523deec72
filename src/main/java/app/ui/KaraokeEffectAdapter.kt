/*
 * Supplies the karaoke effect list rows. It creates a single header-style view holder type, binds
 * each LiveEffect's icon, name and click handler, and shows or hides the selection container. A
 * row looks selected at bind time when its effect equals currentEffect, and onSelected and
 * onUnselected switch the same container and marquee state afterwards. Clicks go to
 * KaraokeViewModel.onItemClicked.
 */
package app.ui

import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class KaraokeEffectAdapter(
    val dataChannel: DataChannel,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: KaraokeViewModel
) : BaseEffectAdapter() {
    /**
     * Compared with equals against each bound item to decide its initial selected look; null
     * leaves every row unselected.
     */
    var currentEffect: LiveEffect? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : RecyclerView.ViewHolder {
        // Every viewType gets the same holder class; viewType appears only in the log message
        // below.
        val holder: RecyclerView.ViewHolder = EffectHeaderViewHolder(parent)
        // Any Throwable raised while tagging is swallowed, so this tag cannot stop holder
        // creation.
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
            }
        } catch (e: Throwable) {
            // tagging is best effort
        }
        // Unlike the tag above, this call is not guarded.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view must not be attached yet; detach it if it is
            if (holder.itemView.parent != null) {
                // Detaching is on by default and stays on if reading the setting throws; only the
                // setting returning false turns it off.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EffectHeaderViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        // Removing the view from its current parent lets RecyclerView attach it
                        // later without the error Android raises when adding a child that already
                        // has a parent.
                        ViewParentHelper.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the check or the detach is reported and logged, and the holder is
            // still returned.
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        ViewHolderTracer.lastHolderName = EffectHeaderViewHolder::class.java.name
        return holder
    }

    override fun onDeleted(position: Int, holder: RecyclerView.ViewHolder, item: Any?) {
        // Binds the row: the holder must be an EffectHeaderViewHolder and the item a non-null
        // LiveEffect, otherwise these casts throw.
        holder as EffectHeaderViewHolder
        val model = item as LiveEffect
        val request = ImageLoader2.getInstance().createRequest(false)
        request.placeholderResId = R.drawable.f06
        // The icon is converted only when it is non-null; otherwise null is passed to load and the
        // placeholder resource set above applies.
        request.load(model.icon?.toImageModel())
        request.into(holder.itemView.findViewById(R.id.l58))
        holder.titleView?.text = model.name
        // The click handler is reinstalled on every bind so it refers to this row's current item,
        // with 500 ms passed to setThrottledClick.
        setThrottledClick(500L, holder.itemView) {
            viewModel.onItemClicked(model)
        }
        if (model == currentEffect) {
            holder.container.visible()
            // A TextView scrolls its marquee only while selected, so ellipsize and isSelected are
            // set together here and reset together below and in onUnselected.
            holder.titleView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            holder.titleView?.isSelected = true
        } else {
            holder.container.gone()
            holder.titleView?.ellipsize = null
            holder.titleView?.isSelected = false
        }
    }
    override fun onSelected(position: Int, holder: RecyclerView.ViewHolder, item: Any?) {
        holder as EffectHeaderViewHolder
        holder.container.visible()
        holder.titleView?.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.titleView?.isSelected = true
    }

    override fun onUnselected(position: Int, holder: RecyclerView.ViewHolder, item: Any?) {
        holder as EffectHeaderViewHolder
        holder.container.gone()
        holder.titleView?.ellipsize = null
        holder.titleView?.isSelected = false
    }
}
