/*
 * Mutable data class holding a uid, a view and a create-story flag.
 */
package app.ui

import android.view.View

data class StorySkylightCellClickData(
    var uid: String? = null,
    var view: View? = null,
    var isCreateStory: Boolean = false
)
