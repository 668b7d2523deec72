/*
 * Prepares the address RecyclerView and ties the host's status views to an address-status
 * property. One experiment flag picks the list view id in setupView, and the view-model type and
 * subscribe helper in bind. updateEmptyState applies a given status to the status views.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.TaggedClickListener
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS285S0300000_5

class RegionListBinder(owner: LifecycleOwner) : BaseListBinder(owner) {

    override fun setupView(view: View) {
        val addressList = if (AddressListExperiment.isJediEnabled()) {
            view.findViewById<RecyclerView>(R.id.a_g)
        } else {
            view.findViewById<RecyclerView>(R.id.sap)
        }

        // The divider color is resolved from theme attribute mt of the view's context, and 16 dp
        // is converted to pixels first.
        addressList.addItemDecoration(
            ColoredDividerDecoration(
                ThemeUtils.resolveColor(R.attr.mt, view.context),
                0,
                DpConverter2.dpToPx(16),
                2
            )
        )
        RtlUtils4.applyPadding(addressList, 0, 0, 0, null, false, 24)
    }

    override fun bind(
        view: Fragment,
        c: HostActivity?,
        model: ViewModel,
        actions: List<AddressEditAction>
    ) {
        if (c == null) return
        // The early return keeps the two subscriptions exclusive. model is cast to AssemViewModel
        // or JediViewModel to match, and the two lambdas differ only in their last argument, 4 or
        // 5.
        if (AddressListExperiment.isJediEnabled()) {
            SubscribeHelper.selectSubscribe4(
                this,
                model as AssemViewModel<*>,
                AddressStatusProperty,
                null,
                AwS285S0300000_5(this, c, model, 4),
                6
            )
            return
        }
        SubscribeHelper2.selectSubscribeSimple(
            this,
            model as JediViewModel<*>,
            AddressStatusProperty2,
            AwS285S0300000_5(this, c, model, 5)
        )
    }

    companion object {
        /**
         * Toggles the status views of [activity]: in status 4 the view y7f runs
         * [reload] on click, in any other status y7g is hidden.
         */
        @JvmStatic
        fun updateEmptyState(
            activity: HostActivity,
            status: Int,
            reload: () -> Unit
        ) {
            // Views not found are skipped. vdj and y7g get opposite visibility codes, and other
            // statuses leave vdj and m9w untouched.
            if (status == 4) {
                activity.findViewById<View>(R.id.vdj)?.let { view ->
                    HyenaUtils.setVisibility(8, view)
                }
                activity.findViewById<View>(R.id.y7g)?.let { view ->
                    HyenaUtils.setVisibility(0, view)
                }

                // Each call with status 4 builds a new drawable from resource tw for m9w and binds
                // a new click listener, tagged 58, to y7f.
                val bgDrawable = DrawableBuilder().apply {
                    resId = R.drawable.tw
                }.build(activity)

                activity.findViewById<View>(R.id.m9w)?.background = bgDrawable
                activity.findViewById<View>(R.id.y7f)?.let { view ->
                    HyenaUtils.bindClick(
                        TaggedClickListener(reload, 58),
                        view
                    )
                }
            } else {
                activity.findViewById<View>(R.id.y7g)?.let { view ->
                    HyenaUtils.setVisibility(8, view)
                }
            }
        }
    }
}
