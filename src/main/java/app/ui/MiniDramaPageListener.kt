/*
 * Reacts to a chip being selected on the mini drama centre filter row. For a chip selected through
 * a non-default callback, it stores the chosen filter option in the view model, records a click
 * event, updates state and refreshes the list. It then scrolls the chip row to that chip, either
 * now or on a later post if the chip has no view yet.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleAssem
import kotlin.jvm.internal.AwS581S0100000_19

class MiniDramaPageListener(

    val filterHolder: MiniDramaCenterNewStyleFilterItem,

    val assem: MiniDramaCenterNewStyleAssem,

    val chipGroup: ChipGroupView2,

) : SeriesLoadCallback {

    /**
     * Does nothing unless currentSelect is true, so deselection events never touch the filter or
     * the scroll position.
     */
    override fun onLoad(position: Int, currentSelect: Boolean, callback: ChipSelectionCallback) {

        if (currentSelect) {

            // The filter update is skipped for DefaultTabCallback, but the scroll below still runs
            // for it.
            if (callback != DefaultTabCallback) {

                // The option is null when the holder has no options list at all.
                val option = filterHolder.options?.let { ListProtector.get(it, position) }

                val viewModel = assem.viewModel

                val filterName = filterHolder.filterName

                // The filter is stored, tracked and refreshed only when there is a non-empty
                // filter name and a resolved option.
                if (!filterName.isNullOrEmpty() && option != null) {

                    // If selectedFilterOptions is null the put is skipped, but tracking, setState
                    // and the refresh still run.
                    viewModel.selectedFilterOptions?.put(filterName, option)

                    SeriesEventTracker.trackClickFilter(

                        index = position,

                        tabTitle = "series_center",

                        pageName = ClickEventTags.pageName,

                        filterName = option.metricName.orEmpty(),

                        filterFullName = viewModel.getFilterMetricNames(),

                    )

                    viewModel.setState(AwS581S0100000_19(viewModel, 720))

                    viewModel.manualListRefresh()

                }

            }

            val layoutManager = chipGroup.recyclerView.layoutManager

            // A null or non-linear layout manager takes the posted path, the same as a chip that
            // has no view yet.
            if (layoutManager !is LinearLayoutManager || layoutManager.findViewByPosition(position) == null) {

                // The chip is not laid out yet, retry once the view has been laid out
                HandlerHook.viewPost(chipGroup) {

                    MiniDramaCenterNewStyleAssem.scrollToChip(chipGroup, position, filterHolder)

                }

            } else {

                chipGroup.let {

                    MiniDramaCenterNewStyleAssem.scrollToChip(it, position, filterHolder)

                }

            }

        }

    }

}
