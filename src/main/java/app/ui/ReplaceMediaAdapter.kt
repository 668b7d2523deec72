/*
 * Adapts the mixed video and image grid so incoming media overwrite a listed entry with the same
 * id, and only new ids reach the parent's add path. Rows are built as GridThumbHolder views, with
 * the same tagging and stale-parent detaching as the slot adapter. The overridden selection
 * members keep no state of their own.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

/**
 * 换图/换视频场景专用的 VideoImageMixedBaseAdapter，把 [addMediaData] 改为
 * **按 id 替换**，找不到相同 id 时才交给父类处理。
 *
 * selectedCount 总是取 itemCount，其余 chooser 状态固定返回空值。
 */
class ReplaceMediaAdapter : VideoImageMixedBaseAdapter {
    /**
     * The no-argument form passes null to the parent as the maximum selection count.
     */
    constructor() : super(null)
    constructor(maxSelectCount: Int?) : super(maxSelectCount)

    override val selectedCount: Int
        get() = itemCount

    override fun addMediaData(model: TikTokMediaModel?) {
        // Needs a non-null model whenever the list is non-empty, because the lambda's !! throws
        // otherwise. A result of -1 means no entry shares the id.
        val index = mediaList.indexOfFirst { it.id == model!!.id }
        if (index >= 0) {
            // Replacing keeps the list size and order, so only this row needs redrawing.
            mediaList[index] = model
            notifyItemChanged(index)
            return
        }
        super.addMediaData(model)
    }

    /**
     * Creates a GridThumbHolder and tags its view with the parent tag and the parent's hash code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = GridThumbHolder(this, parent)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTagHelper.getParentTag(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A view that already has a parent is logged and detached when
            // catch_onCreateViewHolder_crash is on. That is the default, and it is also used if
            // reading the setting throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(GridThumbHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    // itemView 已挂在别的父布局上时先摘下来
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors in this check are reported to both reporters instead of failing creation.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        // Records the class name of the holder created last.
        ViewHolderTracker.lastHolderName = GridThumbHolder::class.java.name
        return holder
    }

    override val maxCount: Int
        get() = -1

    override val selectedExtraData: CutSameVideoImageExtraData?
        get() = null

    override fun setExtraDataList(list: ArrayList<CutSameVideoImageExtraData>?) {}

    override fun fillPlaceholders(num: Int, position: Int) {
    }

    override fun selectMedia(model: TikTokMediaModel?) {}
}
