/*
 * Wraps a UrlModel, view type and click listener as a diff item whose same-item and same-content
 * checks both compare by identity, with no payload.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel

class DiffItem(
    val model: UrlModel,
    val viewType: Int,
    val listener: View.OnClickListener
) : DiffItem2 {

    override fun areContentsTheSame(other: DiffItem2) = other == this

    override fun areItemTheSame(other: DiffItem2) = other == this

    override fun getChangePayload(other: DiffItem2) = null
}
