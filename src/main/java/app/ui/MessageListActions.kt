/*
 * Carries the callback a message list fragment invokes with its scene view, list and owners.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

data class MessageListActions(
    val onMessageListInitiated: Action4<View?, CommentRecyclerView, LifecycleOwner, ViewModelStoreOwner, Unit>,
)
