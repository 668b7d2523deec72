/*
 * Deletes the drafts whose task ids are in selectedIds on the IO dispatcher, then resets the
 * selection and the loading flag on the caller's context.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.note.draft.IStoryThoughtDraftService
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftViewModel
import kotlinx.coroutines.withContext

public suspend fun StoryThoughtDraftViewModel.deleteAllSelectedDrafts() {
        withContext(
                CoroutineDispatchers.getIoDispatcher()
            ) {
                val selectedDrafts =
                    drafts.value?.filter { selectedIds.value.contains(it.taskId) } ?: emptyList()
                if (selectedDrafts.isNotEmpty()) {
                    pluggableSpi(
                            IStoryThoughtDraftService::class.java
                        )?.deleteDrafts(selectedDrafts)
                }
            }
        // Reached only after the IO block returns, including when nothing was selected.
        selectedIds.value = emptyList()
        loading.value = false
    }
