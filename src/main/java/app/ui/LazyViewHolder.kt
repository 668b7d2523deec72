/*
 * RecyclerView holder whose ViewHolderARow comes from a lazy holder built by LazyFactory2.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.AwS533S0100000_6

class LazyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val lazyViews : ClaimTypeSelection52<ViewHolderARow> = LazyFactory2.create(AwS533S0100000_6(this, 52))


}
