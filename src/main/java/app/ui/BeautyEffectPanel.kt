/*
 * Builds the secondary effect panel by inflating a ViewStub from parent and wiring a horizontal
 * list to a SelectableEffectAdapter. BeautyEffectHolder creates it once, then rebinds its mutable
 * fields, loadJob and callbacks for each target effect.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyPanelAlphaOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job

class BeautyEffectPanel(
    parent: ViewGroup,
    val root: ViewGroup,
    val dataChannel: DataChannel,
    var groupName: String,
    var resourceId: String?,
    var displayName: String?,
    var sourceKey: String?,
    val effectManager: BeautyEffectManager,
) {
    var onDismiss: (() -> Unit)? = null
    var onEffectClick: ((LiveEffect) -> Unit)? = null
    val itemAdapter = SelectableEffectAdapter()
    /**
     * A ViewStub can be inflated only once, so one instance per parent is expected. Kotlin
     * initialises properties in declaration order, so this must come before the lookups below.
     */
    val panelView: View = parent.findViewById<ViewStub>(
        R.id.vrn
    ).inflate()
    val closeButton: View = panelView.findViewById(
        R.id.gr4
    )
    val recyclerView: CoHostRecyclerView = panelView.findViewById(
        R.id.uyw
    )
    val nameView: ScalableTextView2 = panelView.findViewById(
        R.id.pgg
    )
    val viewModel = createProvider(BeautyViewModelFactory()).get(
        LiveSmallItemBeautyViewModel::class.java
    )
    var firstBind = true
    val scrollHelper: ViewImpressionTracker2

    var loadJob: Job? = null

    init {
        // Orientation 0 is horizontal, and the layout is not reversed.
        val layoutManager = LinearLayoutManager(parent.context, 0, false)
        val closeIcon = panelView.findViewById<LiveIconView>(
            R.id.bdx
        )
        itemAdapter.selectListener = EffectSelectListener2(this)
        recyclerView.adapter = itemAdapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(FirstItemInsetDecoration())
        recyclerView.setItemAnimator(null)
        recyclerView.setHasFixedSize(true)
        ViewUtils5.setClickListener(NoopClickListener, panelView)
        // The name is set only here, so later changes to displayName do not update nameView.
        nameView.text = displayName
        ViewUtils5.bindClickListener(
            closeIcon,
            View.OnClickListener { onDismiss?.invoke() }
        )
        // Screen-record mode uses its own background. Otherwise the V2 alpha setting moves the
        // background onto the list and shows the close button, while the default keeps an opaque
        // panel (alpha 0xFF = 255).
        if (isScreenRecordMode(dataChannel)) {
            panelView.setBackgroundResource(
                R.drawable.dtm
            )
        } else if (LiveBeautyPanelAlphaOptSetting.inV2()) {
            panelView.background = null
            closeButton.setVisible()
            recyclerView.setBackgroundResource(
                R.drawable.egx
            )
        } else {
            panelView.setBackgroundResource(
                R.drawable.dne
            )
            panelView.background.alpha = 0xFF
        }
        scrollHelper = ViewImpressionTracker2(0, 0.0, recyclerView) { alpha: Float ->
            recyclerView.alpha = alpha
        }
    }

}
