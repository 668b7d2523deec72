/*
 * Binds AIGC generation results into grid or row cells, sizing each from the results' aspect ratio
 * and drawing loading, error, complete and duration states. AIGCResultPanel writes resultType,
 * hasResult, items and aspectRatio before notifying, and every bind reads that shared state.
 * Selection lives only in selectedPosition: taps go through postSelectEvent, which updates it,
 * rebinds the old and new cells with payload 101 and pushes an AIGCResultPanelSelectEvent into the
 * panel's event LiveData. Long presses and check-icon taps post to the panel's longClickEvent
 * instead. While items is empty the adapter shows filler cells that never appear selected.
 */
package app.ui

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class AIGCResultAdapter(
    val context: Context,
    val panel: AIGCResultPanel,
) : RecyclerAdapter<AigcHistoryViewHolder>() {
    /**
     * Index of the selected cell, or null when nothing is selected; set by selectPosition and
     * cleared by AIGCResultPanel.clearSelection.
     */
    var selectedPosition: Int? = null
    /**
     * Decides the column count in computeItemSize, which types need COMPLETE status before showing
     * a picture, and how many filler cells getItemCount reports.
     */
    var resultType: CreationType = CreationType.NONE
    /**
     * Stays false until setResultData runs; once true, computeItemSize may return the enlarged
     * size.
     */
    var hasResult: Boolean = false

    /**
     * The check icon appears only for a selected cell whose model is COMPLETE; it reads vh.model,
     * which the payload overload of onBindViewHolder assigns before any refresh.
     */
    fun updateSelection(vh: AigcHistoryViewHolder, isSelected: Boolean) {
        vh.itemView.isSelected = isSelected
        val itemModel = vh.model
        val showCheck = isSelected && itemModel?.status == EditorProAIGCMediaItemModelStatus.COMPLETE
        vh.checkIcon.setIconVisibility(if (showCheck) View.VISIBLE else View.GONE)
    }

    var items: List<EditorProAIGCMediaItemModel> = emptyList()
    /**
     * Ratio string taken from the first result as "width:height"; empty means the fixed 114dp by
     * 150dp size and no per-cell resizing on bind.
     */
    var aspectRatio: String = ""

    /**
     * Multipliers for width and height when the enlarged size is used, e.g. a 312 px width becomes
     * 454 px and a 390 px height becomes 590 px.
     */
    private val widthRatio = 1.4556962f
    private val heightRatio = 1.5151515f

    /**
     * Derives a cell size from aspectRatio and screen width. E.g. "16:9" gives 1.78, clamped to
     * 1.2, and "3:4" gives 0.75, raised to 0.8. With 3 columns, a 1080 px screen and 96 and 24 px
     * for the 32 and 8 terms, width is (1080 - 96 - 48) / 3 = 312 and height 312 / 0.8 = 390.
     */
    fun computeItemSize(): Size {
        if (aspectRatio.isNotEmpty()) {
            val stringList = aspectRatio.split(":")
            // "width:height", clamped to 0.8..1.2; anything unparsable falls back to 0.8
            val base = if (stringList.size == 2) {
                stringList[0].toFloatOrNull()?.run {
                    stringList[1].toFloatOrNull()
                        ?.takeIf { it > 0 && this > 0 }
                        ?.let { this / it }
                }?.clamp(0.8f, 1.2f) ?: 0.8f
            } else {
                0.8f
            }
            // Text-to-image results use four columns and others three; the width subtracts 32dp
            // plus one 8dp gap per column boundary from the screen width, then divides as
            // integers.
            val columnCount = if (resultType == CreationType.TEXT_TO_IMAGE_RESULT) 4 else 3
            val userWidth = (context.screenWidth - 32.dp.toPx() - 8.dp.toPx()
                    * (columnCount - 1)) / columnCount
            val width = userWidth
            val height = width / base
            // The enlarged size applies to text-to-image results, or to other types when
            // AIGC_KEEP_CHAT_LAYOUT_RESULT is off; each dimension is raised to at least 1 px if
            // truncation leaves it below 1.
            return if (hasResult && (resultType == CreationType.TEXT_TO_IMAGE_RESULT || !FeatureFlag.AIGC_KEEP_CHAT_LAYOUT_RESULT.value)) {
                val processedWidth = (width * widthRatio).toInt().takeIf { it >= 1 } ?: 1
                Size(processedWidth,
                    (height * heightRatio).toInt().takeIf { it >= 1 } ?: 1
                )
            } else {
                // This branch only truncates the float height; the width is already an integer.
                Size(width, height.toInt())
            }
        }
        return Size(114.dp.toPx(), 150.dp.toPx())
    }

    override fun onBindViewHolder(
        holder: AigcHistoryViewHolder,
        position: Int,
    ) {
        // getOrNull yields null for filler positions, which then render as empty rounded cells
        // with every status view and the duration tag hidden.
        val itemModel = items.getOrNull(position)
        val isMock = items.isEmpty()


        val itemHolderPicturePath = itemModel?.holderPicturePath ?: ""
        // A picture needs a non-empty path; for transition and text-to-image results it also needs
        // COMPLETE status, so those types show no picture until finished.
        var showImage = itemHolderPicturePath.isNotEmpty()
        if (resultType == CreationType.AI_TRANSITION_RESULT || resultType == CreationType.TEXT_TO_IMAGE_RESULT) {
            if (itemModel?.status != EditorProAIGCMediaItemModelStatus.COMPLETE) {
                showImage = false
            }
        }

        if (showImage) {
            holder.image.setVisibility(View.VISIBLE)
            holder.icon.setTintColorRes(R.attr.a0r)
            holder.progress.setAlpha(1.0f)

            // Paths accepted by isUrl load remotely; anything else is treated as a local file
            // path.
            val request = if (itemHolderPicturePath.isUrl()) {
                itemHolderPicturePath.fromUrl()
            } else {
                LocalFile(itemHolderPicturePath).fromLocalFile()
            }
            
            request.targetView = holder.image
            request.load()
            // Clearing the background undoes the rounded fill a recycled holder may still carry
            // from the no-picture branch.
            holder. itemView.background = null
        } else {
            holder.image.setVisibility(View.GONE)
            holder.icon.setTintColorRes(R.attr.a0q)
            holder.progress.setAlpha(0.3f)
            // Without a picture the cell gets an 8dp rounded fill and its progress view is dimmed
            // to 0.3 alpha.
            holder.itemView. background = GradientDrawableBuilder().apply {
                cornerRadius = 8.dp
                color = R.attr.yp
            }.build(holder.itemView.context)
        }

        // LOADING shows progress and ERROR shows the icon; the lottie view appears in either case
        // only over a shown picture, and any other status, including null, hides all three.
        when (itemModel?.status) {
            EditorProAIGCMediaItemModelStatus.LOADING -> {
                if (showImage) {
                    holder.icon.setIconVisibility(View.GONE)
                    holder.progress.setProgressVisibility(View.VISIBLE)
                    holder.lottie.setLottieVisibility(View.VISIBLE)
                } else {
                    holder.icon.setIconVisibility(View.GONE)
                    holder.progress.setProgressVisibility(View.VISIBLE)
                    holder.lottie.setLottieVisibility(View.GONE)
                }
            }

            EditorProAIGCMediaItemModelStatus.ERROR -> {
                if (showImage) {
                    holder.icon.setIconVisibility(View.VISIBLE)
                    holder.progress.setProgressVisibility(View.GONE)
                    holder.lottie.setLottieVisibility(View.VISIBLE)
                } else {
                    holder.icon.setIconVisibility(View.VISIBLE)
                    holder.progress.setProgressVisibility(View.GONE)
                    holder.lottie.setLottieVisibility(View.GONE)
                }
            }

            else ->{
                holder.icon.setIconVisibility(View.GONE)
                holder.progress.setProgressVisibility(View.GONE)
                holder.lottie.setLottieVisibility(View.GONE)
            }
        }
        // Only T2V items show the duration tag, and not when the stored duration is exactly 0.
        if (itemModel?.type == AIGCGenerationParamType.T2V_TYPE) {
            if (itemModel?.param?.duration == 0) {
                holder.durationTag.setLottieVisibility(View.GONE)
            } else {
                val durationMs = itemModel?.param?.duration ?: 0
                // Milliseconds are divided by 1000 as integers before dividing by speed, e.g. 2500
                // ms at speed 1.0 gives 2 and shows "2.0", and at speed 2.0 shows "1.0".
                val durationSec = ((durationMs / 1000).toFloat() / (itemModel?.param?.speed ?: 1.0f))
                holder.durationText.text = context.getString(
                    R.string.nh4, String.format(Locale.getDefault(), "%.1f", durationSec)
                )
                holder.durationTag.setLottieVisibility(View.VISIBLE)
            }
        } else {
            holder.durationTag.setLottieVisibility(View.GONE)
        }
        // Resizing needs a known aspect ratio and existing layout params on the cell.
        if (aspectRatio.isNotEmpty()) {
            computeItemSize().let { size ->
                val lp = holder.itemView.layoutParams
                if (lp != null) {
                    lp.width = size.width
                    lp.height = size.height
                    holder.itemView.requestLayout()
                }
            }
        }

        // Filler cells are never drawn as selected, even if selectedPosition points at one.
        updateSelection(holder, selectedPosition == position && !isMock)
        holder.itemView.setOnClickListener(
            PositionClickListener(position, this, holder)
        )
        holder.itemView.setOnLongClickListener(
            LongClickListener(this, itemModel)
        )
        // Haptic feedback is off for the long press that posts to longClickEvent.
        holder.itemView.setHapticFeedbackEnabled(false)
        // The check icon posts to longClickEvent with false, which tells it apart from a real long
        // press posting true.
        holder.checkIcon.setOnClickListenerWithBooter(
            ModelClickListener(
                this,
                itemModel,
            )
        )
    }

    /**
     * Partial updates arrive here with payloads; an empty list falls back to the full bind, and
     * holder.model is assigned first on both paths so updateSelection sees the current item.
     */
    override fun onBindViewHolder(holder: AigcHistoryViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.model = items.getOrNull(position)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                // Payloads other than 101 are ignored and cause no rebind at all.
                when (it) {
                    // 101: payload that only refreshes the selection state
                    101 -> updateSelection(holder, selectedPosition == position && items.isEmpty().not())
                    else -> {}
                }
            }
        }
    }

    fun selectPosition(position: Int) {
        items.getOrNull(position)
        val oldPosition = selectedPosition
        if (oldPosition != null) {
            notifyItemChanged(oldPosition, 101)
        }
        // The new index is stored before notifying, so the rebound cells compare against it.
        selectedPosition = position
        notifyItemChanged(position, 101)
    }

    /**
     * Updates selection first, then pushes the event; if the panel's event LiveData is unassigned,
     * the highlight still moves but nothing is posted. Assigning LiveData.value must happen on the
     * main thread.
     */
    fun postSelectEvent(
        position: Int,
        scrollDy: Int,
        needMob: Boolean,
        useLegacySmoothScroll: Boolean,
        legacySnapToEnd: Boolean,
    ) {
        // May be null for a filler position; the event carries it unchanged.
        val itemModel = items.getOrNull(position)
        selectPosition(position)
        panel.event?.value = AIGCResultPanelSelectEvent(
            itemModel,
            needMob,
            scrollDy,
            useLegacySmoothScroll,
            legacySnapToEnd,
        )
    }

    /**
     * With no items, reports filler cells: one for text-to-video, four for every other type.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty())
            if (resultType == CreationType.TEXT_TO_VIDEO_RESULT) 1 else 4
        else
            items.size
    }
    /**
     * Inflates the cell without attaching it to parent, wires its views into the holder and gives
     * the check icon a 9dp rounded background.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AigcHistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.c0s, parent, false)
        val h = AigcHistoryViewHolder(
            itemView = itemView,
            image = itemView.findViewById(R.id.knk),
            progress = itemView.findViewById(R.id.kno),
            icon = itemView.findViewById(R.id.knm),
            lottie = itemView.findViewById(R.id.knn),
            durationTag = itemView.findViewById(R.id.knr),
            durationText = itemView.findViewById(R.id.knq),
            checkIcon = itemView.findViewById(R.id.knp),
        )
        h.checkIcon.background = GradientDrawableBuilder().apply {
            cornerRadius = 9.dp
            color = R.attr.yl
        }.build(itemView.context)
        // A failure while building the parent tag is swallowed so holder creation continues.
        try {
            h.itemView?.setTag(R.id.ec2, HolderParentTag.of(parent))
        } catch (e: Throwable) {
        }
        h.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view should not already have a parent; detach it if it does
            if (h.itemView.parent != null) {
                // Detaching defaults to on; it is switched off only when the settings read
                // succeeds and returns false for catch_onCreateViewHolder_crash.
                var detachFromParent = true
                try {
                    SettingsManager.LIZLLL()
                    detachFromParent = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (detachFromParent) {
                    // Logs the holder class, parent class and viewType, then removes the view from
                    // its old parent so RecyclerView can attach it.
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AigcHistoryViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = h.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        oldParent.removeView(h.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in this check is reported to both reporters and swallowed, and the
            // holder is still returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        LastCreatedHolder.className = AigcHistoryViewHolder::class.java.name
        return h
    }

    /**
     * Posts the bound model paired with true and returns true, consuming the long press so no
     * click follows.
     */
    private class LongClickListener(
        private val adapter: AIGCResultAdapter,
        private val itemModel: EditorProAIGCMediaItemModel?
    ) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            adapter.panel.longClickEvent?.value = itemModel to true
            return true
        }
    }

    /**
     * Ignores taps unless the model is COMPLETE, the same status updateSelection requires to show
     * the check icon.
     */
    private class ModelClickListener(
        private val adapter: AIGCResultAdapter,
        private val itemModel: EditorProAIGCMediaItemModel?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (itemModel?.status == EditorProAIGCMediaItemModelStatus.COMPLETE) {
                adapter.panel.longClickEvent?.value = itemModel to false
            }
        }
    }

    private class PositionClickListener(
        private val position: Int,
        private val adapter: AIGCResultAdapter,
        private val holder: AigcHistoryViewHolder,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The early return compares the holder's current adapter position, while the event
            // below uses the position captured at bind. scrollDy is the index distance from the
            // old selection, e.g. old 1 and new 5 give 4; with no selection it is 0.
            val clickPosition = holder.adapterPosition
            if (clickPosition == adapter.selectedPosition) {
                return
            }
            val oldPosition = adapter.selectedPosition
            adapter.postSelectEvent(
                position = position,
                scrollDy = if (oldPosition == null) 0 else position - oldPosition,
                needMob = true,
                useLegacySmoothScroll = true,
                legacySnapToEnd = false,
            )
        }
    }
}
