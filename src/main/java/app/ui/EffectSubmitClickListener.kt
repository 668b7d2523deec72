/*
 * Handles debounced clicks that need two objects, target and item, and picks the action by kind.
 * Kind 0 shows a dialog in the footer view holder's context, with buttons bound to the adapter.
 * Kinds 1 and 2 submit an effect edit, and kind 3 hands the asset to the view holder's
 * onAssetChanged callback. The adapter overload debounces with 300 ms single-click, the generic
 * overload with 800 ms single-click, and the view holder overload with the base defaults. Both
 * fields are cast unchecked, so their types must match kind.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS583S0100000_21

class EffectSubmitClickListener : DebouncedClickListener {
    // Selects which of the click actions below this listener performs.
    val kind: Int
    var target: Any?
    var item: Any?

    constructor(
        adapter: TemplateSearchHistoryAdapter,
        footerViewHolder: SearchFooterViewHolder2,
        kind: Int
    ) : super(defaultIntervalMs = 300, singleClick = true) {
        this.kind = kind
        this.target = adapter
        this.item = footerViewHolder
    }

    constructor(viewHolder: TemplateItemViewHolder2, asset: AssetItem, kind: Int) : super() {
        this.kind = kind
        this.target = viewHolder
        this.item = asset
    }

    constructor(target: Any?, item: Any?, kind: Int) : super(defaultIntervalMs = 800, singleClick = true) {
        this.kind = kind
        this.target = target
        this.item = item
    }

    override fun doClick(view: View) {
        when (kind) {
            0 -> {
                (target as TemplateSearchHistoryAdapter).let { adapter ->
                    val context = (item as SearchFooterViewHolder2).itemView.context
                    val builder = DialogBuilder(context)
                    builder.setTitleRes(R.string.rr3)
                    builder.setMessage(R.string.rqq)
                    DialogButtons.configure(builder, AwS583S0100000_21(adapter, 6))
                    DialogWrapper(builder).showDialog()
                }
            }
            1 -> {
                (target as EffectEditAssem).apply {
                    // In PUBLISH mode, publishing uses arguments built from item, which must be
                    // the HostActivity. In EDIT mode a dialog is shown with its buttons configured
                    // from this assem and the activity. Other modes match no branch and the click
                    // does nothing.
                    val editMode = getEditInfo().mode
                    when (editMode) {
                        EffectMode.PUBLISH -> {
                            Logger6.info(
                                EffectLogLevel.INFO,
                                "AmeEffectPublisher",
                                "EffectEditAssem handleSubmit"
                            )
                            publishVm.publish(PublishArgs.fromActivity(item as HostActivity))
                        }
                        EffectMode.EDIT -> {
                            val activity = item as HostActivity
                            val builder = DialogBuilder(activity)
                            builder.setTitle(activity.getString(R.string.idn))
                            builder.setMessage(R.string.idm)
                            DialogButtons.configure(builder, AwS380S0200000_21(this, item as HostActivity, 29))
                            DialogWrapper(builder).show()
                        }
                    }
                }
            }
            2 -> {
                (target as HostActivity).let {
                    // Kind 2 builds the same dialog as kind 1's EDIT path, but with the roles
                    // swapped. Here target is the activity, and item is the EffectEditV2Assem
                    // passed into the button configuration.
                    val builder = DialogBuilder(it)
                    builder.setTitle(it.getString(R.string.idn))
                    builder.setMessage(R.string.idm)
                    DialogButtons.configure(builder, AwS380S0200000_21(item as EffectEditV2Assem, target as HostActivity, 31))
                    DialogWrapper(builder).show()
                }
            }
            3 -> {
                (target as TemplateItemViewHolder2).onAssetChanged?.invoke(item as AssetItem)
            }
            else -> super.doClick(view)
        }
    }
}
