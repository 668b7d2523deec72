/*
 * Rebuilds the select fragment's list each time the observed task map changes. Only the entry
 * whose key equals the fragment's pageTitle is used. Each non-null task in that entry is wrapped
 * in a PlaybookEntitySelectItem, marked selected if the view model's current entities contain it.
 * The result replaces the adapter's items, and every row is then redrawn.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.select.PlaybookEditSelectFragment

class PlaybookEditSelectObserver<T> constructor(val fragment: PlaybookEditSelectFragment) :
    Observer<Any?> {

    override fun onChanged(allTasks: Any?) {
        // The cast is not checked: a null value gives an empty list, and a value that is not a
        // LinkedHashMap throws.
        val allTaskMap: Map<String, List<PlaybookTask?>?>? = allTasks as LinkedHashMap<String, MutableList<PlaybookTask?>?>?
        LiveLogger.debug(TAG,
            "update allTaskLiveData size:${allTaskMap?.size}")
        val data = mutableListOf<PlaybookEntitySelectItem>()
        allTaskMap?.keys?.filter {
            it == fragment.pageTitle
        }?.forEach { titleKey ->
            allTaskMap.get(titleKey)?.let { taskList ->
                taskList.forEach { playbookTask ->

                    LiveLogger.debug(TAG,
                        "$titleKey, playbookTask:${playbookTask?.name}")
                    if (playbookTask != null) {
                        // selected falls back to false when the view model, its live data or its
                        // value is null.
                        data.add(
                            PlaybookEntitySelectItem(
                                playbookTask,
                                fragment.viewModel?.playbookLiveData?.entities?.value?.contains(
                                    playbookTask
                                )
                                    ?: false
                            )
                        )
                    }

                }
            }
        }
        // The new list replaces the old one outright, and notifyDataSetChanged then redraws every
        // row.
        fragment.adapterHolder.value.setItems(data)
        fragment.adapterHolder.value.notifyDataSetChanged()
    }

}

private const val TAG = "PlaybookEditSelectFragment"
