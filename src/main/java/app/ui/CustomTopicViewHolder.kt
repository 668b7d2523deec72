/*
 * Holds one topic card. It sizes the card from the screen width and reads its topic from the
 * adapter by bound position. At creation it builds a rounded, bordered background and hands it to
 * the action button's variant listener.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS384S0200000_25

/**
 * topic的单个卡片
 */
class CustomTopicViewHolder(
        val dataHolder: ExploreTopicAdapter,
        itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * This is 72% of the screen width, truncated, so a 1080 px screen gives 777 px.
     */
    val itemWidth: Int = (ScreenUtils3.getScreenWidth(itemView.context) * 0.72).toInt()
    lateinit var repo: TopicFeedRepo
    val actionButton = itemView.findViewById<TuxButton>(R.id.xp9)
    /**
     * Null when the holder is unbound or its position falls outside the adapter's topic list.
     */
    val currentTopic: ExploreCustomTopicStruct?
        get() = dataHolder.topics.getOrNull(bindingAdapterPosition)

    init {
        // Any failure while building the background is dropped, and the button is left without the
        // variant listener.
        try {
            GradientDrawableBuilder2().apply {
                // dayBgColor
                defaultColorRes = R.attr.yx

                // dayBgCorner
                cornerRadius = itemView.context.resources.getDimension(R.dimen.az)

                // dayBgBorderColor
                strokeColorRes = R.attr.zc

                // dayBdWidth
                strokeWidth = DimensionUtils2.toPixels(DpConverter2.toDip(0.5))
            }.build(itemView.context).run {
                actionButton.setOnVariantChangedListener(AwS384S0200000_25(this, this@CustomTopicViewHolder, 80))
            }
        } catch (exception: Throwable) {
        }
    }
}
