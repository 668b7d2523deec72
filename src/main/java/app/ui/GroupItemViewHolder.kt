/*
 * Card view holder for a group row that looks up its title, subtitle and leading and trailing
 * icons by id once at construction, and holds a lazily built label.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class GroupItemViewHolder(view: View) : CardViewHolder6(view) {
    val lazyLabel = lazy(AwS541S0100000_14(this, 1924))

    val titleView: TuxTextView = view.findViewById(R.id.osc)
    val subtitleView: TuxTextView = view.findViewById(R.id.osa)
    val leadingIcon: TuxIconView = view.findViewById(R.id.osb)
    val trailingIcon: TuxIconView = view.findViewById(R.id.os_)
}
