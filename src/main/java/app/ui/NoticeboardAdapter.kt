/*
 * Shows a row of notice board templates and tracks one selected template by id, together with a
 * load state. Binding loads each thumbnail and reports a template's first exposure. It sizes the
 * border to mark the selected row and shows progress views only while that row is LOADING. A click
 * counts only when loadState is FINISHED and the template differs from the current one. It moves
 * the selection, refreshes the affected rows, sets LOADING, reports the click and hands the item
 * to callback.onObtain. Nothing in this class sets loadState back to FINISHED; callback is built
 * with this adapter.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.lang.StringBuffer
import java.util.Collections
import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo

class NoticeboardAdapter(
    var items: List<TemplateQuickSelectInfo>,
    val showParams: ShowDialogParams,
    val onSelect: (DraftItem2?) -> Unit
) :
    RecyclerAdapter() {
    /**
     * -1 means nothing is selected, so indexOfSelected returns -1 unless a template really has id
     * -1.
     */
    var selectedTemplateId: Long = -1L
    /**
     * Holds ids already reported as shown, so rebinding or scrolling back reports each template
     * once per adapter.
     */
    val reportedIds = HashSet<Long>()
    var loadState = LoadStatus.FINISHED

    val callback = TemplateDraftCallback(this)

    /**
     * A linear search that returns the first row whose template id matches, or -1.
     */
    fun indexOfSelected(): Int {
        for ((index, value) in items.withIndex()) {
            if (value.template.noticeboardTemplateId == selectedTemplateId) {
                return index
            }
        }
        return -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view is inflated without attaching it to parent; tags record the parent and its
     * hashCode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = NoticeboardViewHolder2(
            Logger25.inflateView(
                InflaterCompat.wrap(Logger25.layoutInflater(parent.context)),
                R.layout.fxb,
                parent,
                false
            )
        )
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTags.parentTag(parent))
            }
        } catch (e: Throwable) {
            // ignored
        }
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()))
        try {
            // A freshly created item view must not already be attached to a parent
            if (holder.itemView.parent != null) {
                var shouldHook = true
                try {
                    SettingsManager.LIZLLL()
                    shouldHook = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // ignored
                }
                if (shouldHook) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(NoticeboardViewHolder2::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        Logger25.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here is handled and reported, and the holder is still returned.
            ExceptionHandler.handle(e)
            ExceptionReporter.report(e)
        }
        ViewHolderTracker.lastHolderClassName = NoticeboardViewHolder2::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as NoticeboardViewHolder2, position)
    }

    /**
     * A bind with payloads, such as the Unit sent on click, runs the same full bind as a plain
     * one; only an empty payload list goes to the superclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val h = holder as NoticeboardViewHolder2
        if (payloads.isEmpty()) {
            super.onBindViewHolder(h, position, payloads)
            return
        }
        onBindViewHolder(h, position)
    }

    fun onBindViewHolder(h: NoticeboardViewHolder2, position: Int) {
        // Skips positions past the end, which can occur if items is replaced before a pending
        // bind.
        if (items.size <= position) {
            return
        }

        val item = ListProtector.get(items, position)

        // 上报模板曝光
        if (!reportedIds.contains(item.template.noticeboardTemplateId)) {
            ConverTemplateReporter.reportTemplate(
                TemplateAction.SHOW,
                item.template.noticeboardTemplateId,
                "shortcut",
                MultiCanvasUtils.LJIIJJI(
                    showParams.previewType
                ),
                "in_spots"
            )
            reportedIds.add(item.template.noticeboardTemplateId)
        }

        val avatar: ConvertNoticeboardMaterialInfo? = item.template.convertNoticeboardMaterialInfo
        if (avatar != null) {
            val imgUrl = avatar.thumbCoverImageUrl
            if (imgUrl != null) {
                // Autoplay is forced on the thumbnail, and ThumbLoadListener gets the holder and
                // 1.
                val request = h.binder.withUrls(Collections.singletonList(imgUrl))
                request.forceAutoplay = true
                request.loadListener = ThumbLoadListener(h, 1)
                request.into(h.thumbView)
            }
        }

        // The selected row gets a 66 dp border with one background; other rows get 64 dp with
        // another. The progress and corner views are set to 0, which is View.VISIBLE, only while
        // loading.
        if (position == indexOfSelected()) {
            if (loadState === LoadStatus.LOADING) {
                VisibilityUtils.applyVisibility(0, h.progressView)
                VisibilityUtils.applyVisibility(0, h.cornerView)
            } else {
                DimenUtils.setGone(h.progressView)
                DimenUtils.setGone(h.cornerView)
            }

            h.dottedBorder.layoutParams.run {
                width = DisplayUtils3.dpToPx(66F).toInt()
                height = DisplayUtils3.dpToPx(66F).toInt()

                Logger25.updateLayoutParams(h.dottedBorder, this)
                h.dottedBorder.setBackgroundResource(R.drawable.dkk)
            }
        } else {
            h.dottedBorder.layoutParams.run {
                width = DisplayUtils3.dpToPx(64F).toInt()
                height = DisplayUtils3.dpToPx(64F).toInt()

                Logger25.updateLayoutParams(h.dottedBorder, this)
                h.dottedBorder.setBackgroundResource(R.drawable.dkl)
            }

            DimenUtils.setGone(h.progressView)
            DimenUtils.setGone(h.cornerView)
        }

        // Clicks on a row are throttled to one per 500 ms.
        ClickUtils.setThrottledClick(500L, h.itemView) { view: View? ->
            if (loadState !== LoadStatus.FINISHED) {
                return@setThrottledClick
            }

            if (selectedTemplateId == item.template.noticeboardTemplateId) {
                return@setThrottledClick
            }

            // The old index must be read before the id changes, or the old row could not be found
            // to clear its border.
            val previousIndex = indexOfSelected()
            selectedTemplateId = item.template.noticeboardTemplateId
            // 优先刷新当前选择的 Item，更新选择框
            notifyItemChanged(position)
            if (previousIndex >= 0) {
                notifyItemChanged(previousIndex)
            }

            loadState = LoadStatus.LOADING
            // After LOADING is set, the selected row is bound again so its progress views appear.
            notifyItemChanged(indexOfSelected(), Unit)

            ConverTemplateReporter.reportTemplate(
                TemplateAction.CLICK,
                item.template.noticeboardTemplateId,
                "shortcut",
                MultiCanvasUtils.LJIIJJI(showParams.previewType),
                "in_spots"
            )

            // Loading the chosen template is handed to the callback.
            callback.onObtain(item)
        }
    }
}
