package com.ss.android.ugc.aweme.story.highlights.creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The view model of the story highlights' creation screens: the highlight being created, or the
 * one of [highlightId] being edited, with its videos and cover. It loads the videos that may be
 * added through [availableAwemesLoader], and deletes a highlight through [dataManager].
 */
class StoryHighlightsCreationVM(
    val highlightId: String? = null,
    private val dataManager: IStoryHighlightsMyDataManager? = null,
    private val availableAwemesLoader: (suspend () -> List<Aweme>)? = null,
) : ViewModel() {

    /** The highlight as the screens edit it: its videos, and its cover's uri and picture. */
    data class EditingState(
        val editingAwemeList: List<Aweme> = emptyList(),
        val coverUri: Uri? = null,
        val coverBitmap: Bitmap? = null,
    )

    val editingStateRef = MutableStateFlow(EditingState())
    val availableAwemes = MutableStateFlow<List<Aweme>>(emptyList())

    /** The highlights made or saved here, latest last. */
    val savedHighlights = MutableStateFlow<List<EditingState>>(emptyList())

    /** An existing highlight is being edited. */
    val isEditing: Boolean
        get() = highlightId != null

    /** Stories are being added to an existing highlight. */
    var isAddingStories: Boolean = false

    val emptyStateHelper = EmptyStateHelper()

    /** Loads the cover that the screen shows when the highlight has no picture yet. */
    inner class EmptyStateHelper {
        /** The cover that the user picked. */
        suspend fun loadSelectedCover(context: Context) {
            val uri = editingStateRef.value.coverUri ?: return
            val bitmap = decodeCover(context, uri)
            editingStateRef.value = editingStateRef.value.copy(coverBitmap = bitmap)
        }

        /** The stories' own cover: the picked one is dropped. */
        fun loadStoryCover(context: Context) {
            editingStateRef.value = editingStateRef.value.copy(coverUri = null, coverBitmap = null)
        }
    }

    suspend fun setCoverFromUri(context: Context, uri: Uri?) {
        editingStateRef.value = editingStateRef.value.copy(coverUri = uri, coverBitmap = null)
        if (uri != null) {
            emptyStateHelper.loadSelectedCover(context)
        }
    }

    private suspend fun decodeCover(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
    }

    /** Saves the highlight being made and returns it. */
    suspend fun createHighlight(context: Context?): Any? {
        val state = editingStateRef.value
        savedHighlights.value = savedHighlights.value + state
        return state
    }

    /** Saves the changes of the edited highlight, in place of its last saved form. */
    suspend fun updateHighlight(context: Context?): Any? {
        val state = editingStateRef.value
        savedHighlights.value = savedHighlights.value.dropLast(1) + state
        isAddingStories = false
        return state
    }

    suspend fun deleteHighlight(): Any? {
        val id = highlightId ?: return null
        return dataManager?.deleteHighlight(id)
    }

    suspend fun fetchAvailableAwemes() {
        val loader = availableAwemesLoader ?: return
        availableAwemes.value = loader()
    }
}
