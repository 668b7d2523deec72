/*
 * Binds one edit-toolbar item view and, for some item types, a progress badge. onBind keeps either
 * the layout's progress ViewStub or, when the layout has none, an existing badge view. bindConfig
 * then inflates the stub on first need, may restyle the badge, calls the base binding, and finally
 * runs a per-type action.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import app.event.ToolbarItemConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class EditToolbarProgressHolder(owner: LifecycleOwner, override val diContainer: DiContainer, list: List<View>) : ToolbarItemHolder2(owner, list, clickFilter = NewEditToolbarClickFilter { diContainer }), DiContainerOwner {
    private val editToolbarApi by inject<EditToolbarView>()
    private val model by inject<VideoPublishEditModel>()
    private val publishHelper = SparkingEffectPlayer()
    private var progressStub: ViewStub? = null
    override fun onBind(itemView: View) {
        super.onBind(itemView)
        val stub = itemView.findViewById<ViewStub>(R.id.view_stub_progress)
        if (stub != null) {
            progressStub = stub
        } else {
            badge = itemView.findViewById(R.id.tad)
        }
    }

    override fun bindConfig(k: ToolbarItemConfig) {
        // && binds tighter than ||, so type 25 always qualifies, while type 1200 qualifies only
        // when the flag value is above zero.
        if (k.item.type == 25 || LazyHolderD.flagValue.value > 0 && k.item.type == 1200) {
            if (badge != null) {
                if (SettingHolder49.isEnabled()) {
                    badge?.setBackgroundResource(R.drawable.a8d)
                }
            } else if (progressStub!!.parent is ViewGroup) {
                // The progress badge is inflated lazily from its stub on first use
                progressStub!!.inflate()
                // Inflating detaches the stub from its parent, so the parent check above stops a
                // second inflate when the item is bound again.
                badge = itemView?.findViewById(R.id.tad)
                if (SettingHolder49.isEnabled()) {
                    badge?.setBackgroundResource(R.drawable.a8d)
                }
            }
        }
        // The base binding runs only after the badge exists, and the per-type actions below run
        // after it.
        super.bindConfig(k)
        when (k.item.type) {
            8000, 8001 -> RetouchMobHelper.mobRetouchEntranceShow(model, false)

            20 -> if (k.enabled) {
                publishHelper.playSparkingEffect(editToolbarApi)
            }

            1300 -> SyncModeReporter.reportEditPage(model, "video_edit_page")

            1200 -> editToolbarApi.hideToolbar()

        }
    }
}
