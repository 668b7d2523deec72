/*
 * Handles check changes for two kinds of row, picked by type, and casts target to the class each
 * type expects. Type 0 stores the new check state in an age-confirmation cell's view model and
 * tracks the choice. Type 1 adds or removes the shown insurance in the repository's selection map,
 * keyed by the current SKU id, then sets the card's foreground to match and tracks the choice. Any
 * other type does nothing.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.eu.ageconfirm.AgeConfirmCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.insurance.InsuranceDisplay
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.insurance.InsuranceDisplayVH
import com.ss.android.ugc.tiktok.lite.R

class InsuranceCheckListener(
    var target: Any,
    val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // The check state is stored before tracking; the event parameters include the
                // module's daInfo, which is null when the cell has no module.
                val target = target as AgeConfirmCell
                target.getViewModel3().setState(CheckState(isChecked, false))
                val ageConfirmModule = target.ageConfirmModule
                val daInfo = ageConfirmModule?.daInfo
                ViewTracker.track(target.itemView, TrackParams()) {
                    target.ageConfirmEventParams(isChecked, daInfo)
                }
            }
            1 -> {
                val extra = (target as InsuranceDisplayVH).getViewModel79().getSkuId()
                // Without a SKU id the selection map has no key, so the selection, the foreground
                // and the tracking are all skipped.
                if (extra == null) return
                val target2 = target as InsuranceDisplayVH
                if (isChecked) {
                    // Checking stores a copy of the shown insurance marked USER_SELECTED under the
                    // SKU id, and null if the bound item has no insurance to show; unchecking
                    // removes that key.
                    target2.getViewModel79()
                        .getInsuranceRepository()
                        .getSelectedInsurances().set(
                        extra,
                        ((target2.getBoundItem() as InsuranceDisplay).getDisplayInsurance()
                            ?.copy(
                                insuranceSelectAction = InsuranceSelectAction.USER_SELECTED.getValue()
                            )
                            )
                    )
                } else {
                    target2.getViewModel79().getInsuranceRepository().getSelectedInsurances()
                        .remove(extra)
                }
                val target3 = target as InsuranceDisplayVH
                // The card view is looked up from itemView once and cached on the holder; both
                // branches pick the checked or unchecked foreground from isChecked.
                if (target3.cardView == null) {
                    val view = (target as InsuranceDisplayVH).itemView
                    target3.cardView = if (view != null) {
                        view.findViewById(R.id.kfn)
                    } else {
                        null
                    }
                    val cardView = target3.cardView
                    if (cardView != null) {
                        cardView.setForeground(
                            DrawableUtils.resolveDrawable(
                                target3.itemView.getContext(),
                                if (isChecked) {
                                    R.drawable.b7g
                                } else {
                                    R.drawable.b7f
                                }
                            )
                        )
                    }
                } else {
                    target3.cardView?.setForeground(
                        DrawableUtils.resolveDrawable(
                            target3.itemView.getContext(),
                            if (isChecked) {
                                R.drawable.b7g
                            } else {
                                R.drawable.b7f
                            }
                        )
                    )
                }
                // Tracking runs only after the selection map and the foreground are updated.
                ViewTracker.track(target3.itemView, TrackParams()) {
                    insuranceChooseEventParams(isChecked)
                }
            }
        }
    }
}
