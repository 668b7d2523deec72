/*
 * Groups the three callbacks a mention picker calls: dismissal, a chosen mention, and query text
 * changes.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

class MentionPickerCallbacks(
    val onDismiss: () -> Unit,
    val onMentionSelected: (MentionDataItem) -> Unit,
    val onQueryChanged: (String) -> Unit,
)
