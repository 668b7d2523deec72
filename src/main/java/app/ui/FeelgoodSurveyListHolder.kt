/*
 * Binds a score-choice survey question into a horizontal option list with end labels. On the first
 * bind that finds the list, it sets a layout manager, spacing and side padding sized from the
 * screen width for eight intervals. Each bind fills the max and min labels from the last options
 * scored "5" and "1". It attaches an adapter that is built once and shares its option list with
 * the click listener.
 */
package app.ui

import android.view.ViewStub

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.model.FeelgoodOptionData
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.newwholepagesurvey.firstlevel.OptionsLayoutManager
import com.ss.android.ugc.tiktok.lite.R

import kotlin.math.max
import kotlin.math.min

class FeelgoodSurveyListHolder(
    val listener: SurveyListener,
    stub: ViewStub,
) : SurveyViewHolderBase(stub, R.layout.f12) {
    var optionsList: RecyclerView? = null
    var maxLabel: TuxTextView? = null
    var minLabel: TuxTextView? = null
    var adapter: FeelgoodOptionAdapter? = null

    override fun bindModel(data: SurveyViewData) {
        // Lookups run only while a field is null, so a bind with no inflated view leaves them null
        // and a later bind retries.
        if (optionsList == null) {
            optionsList = view?.findViewById<RecyclerView>(R.id.t6t)?.apply {
                layoutManager = OptionsLayoutManager(context)

                val screenWidth = ScreenMetrics.screenWidth(context)
                // Worked example, assuming the 272, 12, 240 and 16 conversions give 816, 36, 720
                // and 48 px on a 1440 px screen: itemWidth is (1440 - 816) / 8 = 78.
                val itemWidth =
                    ((screenWidth - PixelUtils.convert(DpConverter.convert(272))) / 8.0f).toInt()
                // The interval is capped at the 12-unit width and floored at 0. In the example it
                // is min(36, 78) = 36.
                val intervalWidth =
                    min(
                        PixelUtils.convert(DpConverter.convert(12)),
                        max(itemWidth, 0)
                    )
                // In the example the margin is 1440 - 36 * 8 - 720 = 432.
                val marginWidth = screenWidth -
                        intervalWidth * 8 -
                        PixelUtils.convert(DpConverter.convert(240))
                // Half the margin less the 16-unit width, clamped to 0. In the example it is 432 /
                // 2 - 48 = 168 px on each side.
                val paddingWidth = max(0, marginWidth / 2 - PixelUtils.convert(DpConverter.convert(16)))

                val decoration = SpacingItemDecoration(0, intervalWidth)
                addItemDecoration(decoration)
                RecyclerViewPadding.setLeftPadding(paddingWidth, this)
                RecyclerViewPadding.setRightPadding(paddingWidth, this)
            }
        }
        if (maxLabel == null) {
            maxLabel = view?.findViewById(R.id.ywg)
        }
        if (minLabel == null) {
            minLabel = view?.findViewById(R.id.yij)
        }
        view?.let { ViewVisibility.setVisibility(0, it) }

        // The text becomes null when there is no questionnaire, no options or no score "5" option.
        // If several options match, the last one wins.
        maxLabel?.text = data.surveyModel?.questionnaire?.let {
            QuestionnaireOptions.getOptions(it)
        }?.lastOrNull {
            it.score == "5"
        }?.text

        minLabel?.text = data.surveyModel?.questionnaire?.let {
            QuestionnaireOptions.getOptions(it)
        }?.lastOrNull {
            it.score == "1"
        }?.text

        optionsList?.let { rv ->
            data.surveyModel?.questionnaire?.let { questionnaire ->
                QuestionnaireOptions.getOptions(questionnaire)?.let { options ->
                    val adapterOptions = mutableListOf<FeelgoodOptionData>().apply {
                        // One copy is shared by the adapter and the click listener, so both see
                        // the same option order.
                        addAll(options)
                    }
                    // If rv.context is null the adapter stays null and a later bind tries again.
                    // Once built, the adapter keeps the options from that first bind.
                    if (adapter == null) {
                        adapter = rv.context?.let {
                            FeelgoodOptionAdapter(it, adapterOptions)
                        }?.also {
                            it.itemListener = FeelgoodOptionClickListener(this, adapterOptions)
                        }
                    }
                    // Assigning only on a change keeps the same adapter from being reattached on
                    // every bind.
                    if (rv.adapter != adapter) {
                        rv.adapter = adapter
                    }
                }
            }
        }
    }
}
