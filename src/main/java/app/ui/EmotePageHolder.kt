package app.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import emotes.util.FanClubEmotePanelSpanCountSetting
import kotlin.jvm.internal.AFwS193S0000000_17

/**
 * Hosts the emote recycler for one tab of the emote panel.
 */
abstract class EmotePageHolder(
    val panel: EmoteSendHandler,
    val models: List<EmoteModel>,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val adapter = EmoteAdapter3()
    private var pendingScroll = false
    private var pendingEmote: EmoteModel? = null
    abstract fun getItemType(): Int

    /**
     * Locate a specific emote in this page and highlight it (shine effect).
     * If the adapter is not set yet, the highlight runs on the next bind.
     */
    fun highlightEmote(model: EmoteModel) {
        if (model.emoteId.isNullOrEmpty()) return
        val recycler = itemView.findViewById<RecyclerView>(R.id.say)
        val recyclerAdapter = recycler.adapter
        if (recyclerAdapter == null) {
            pendingScroll = true // adapter not set yet, highlight on the next bind
            pendingEmote = model
            return
        }
        val pageAdapter = recyclerAdapter as EmoteAdapter3
        val items = pageAdapter.items
        if (items.isNullOrEmpty()) return
        // Mark the matching emote to shine and locate its index; only emotes are kept
        val currentList = mutableListOf<Any>()
        var shineIndex = -1
        items.forEachIndexed { index, it ->
            if (it is EmoteModel) {
                if (it.emoteId == model.emoteId) {
                    shineIndex = index
                    it.shine = true
                    currentList.add(it)
                } else {
                    currentList.add(it)
                }
            }
        }
        // Refresh and scroll
        pageAdapter.replaceItems(currentList)
        pageAdapter.notifyDataSetChanged()
        if (shineIndex > -1) recycler.scrollToPosition(shineIndex)
    }

    /** Highlights the first occurrence of query within name. */
    fun highlightText(titleView: ScalableTextView2, name: String, query: String) {
        val start = name.indexOf(query)
        val end = start + query.length
        if (start == -1 || end == -1) {
            titleView.setText(name)
        } else {
            val text = SpannableString(name)
            val color = HslTransformer.getThemeColor(R.attr.esp, itemView)
            val colorSpan = ForegroundColorSpan(color)
            try {
                text.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (ignored: Throwable) {
            }
            titleView.setText(text)
        }
    }

    /**
     * Bind grid with proper spans and pending actions.
     */
    fun onBind() {
        val spanCount = when {
            !panel.canSendEmote -> 9
            !panel.isFanClubOnly && !FanClubEmotePanelSpanCountSetting.getValue() -> 5
            else -> 4
        }
        val recycler = itemView.findViewById<RecyclerView>(R.id.say)
        recycler.setItemViewCacheSize(36)

        // Row-direction flexbox layout for the emote grid.
        val layoutManager = FlexboxLayoutManager(itemView.context, 0)
        layoutManager.LJJII(1)
        layoutManager.LJJIFFI(0)
        layoutManager.LJJI(0)
        layoutManager.LJJIII(0)
        recycler.setLayoutManager(layoutManager)

        val itemWidth: Int
        for (i in recycler.itemDecorationCount - 1 downTo 0) {
            if (recycler.getItemDecorationAt(i) is GridSpacingDecoration2) recycler.removeItemDecorationAt(i)
        }
        if (spanCount == 4) {
            recycler.addItemDecoration(
                GridSpacingDecoration2(
                    DisplayUtils3.dpToPx(16.0f).toInt(),
                    spanCount
                )
            )
            recycler.setPadding(
                DisplayUtils3.dpToPx(16.0f).toInt(),
                DisplayUtils3.dpToPx(8.0f).toInt(),
                DisplayUtils3.dpToPx(16.0f).toInt(),
                0
            )
            itemWidth =
                (DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(16.0f * 2 + 16.0f * (spanCount - 1)).toInt()) / spanCount - 1
        } else {
            recycler.addItemDecoration(GridSpacingDecoration2(0, spanCount))
            recycler.setPadding(
                DisplayUtils3.dpToPx(8.0f).toInt(),
                DisplayUtils3.dpToPx(8.0f).toInt(),
                DisplayUtils3.dpToPx(8.0f).toInt(),
                0
            )
            itemWidth =
                (DisplayUtils3.getScreenWidth() - DisplayUtils3.dpToPx(8.0f).toInt() * 2) / spanCount
        }
        recycler.setAdapter(adapter)
        adapter.register(
            EmoteModel::class.java,
            EmoteAdapter2(
                itemWidth,
                panel,
                null,
                "live_room_sub_emote_input_page",
                AFwS193S0000000_17.`get$arr$`(256)
            )
        )
        adapter.items = models
        if (pendingScroll) {
            pendingScroll = false
            pendingEmote?.let { highlightEmote(it) }
        }
    }
}
