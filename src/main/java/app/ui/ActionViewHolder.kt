/*
 * Holds an action-bar row and resolves its ShareChannelBar content lazily; CommentAdapter2 reads
 * that content to fade individual controls.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS541S0100000_14

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val contentView: DeferredValue2<ShareChannelBar> = LazyFactory2.lazy(AwS541S0100000_14(view, 2725))

    companion object

    fun getContentView(): ShareChannelBar = contentView.value
}
