/*
 * Shows a swipe indicator for filter changes, driven by the filterSwitchEvent field of
 * EditFilterIndicatorViewModel's state. onCreateView inflates the layout and keeps the indicator's
 * ViewStub, and onActivityCreated then subscribes to the view model. Each later event inflates the
 * stub on first use and passes the previous and current filter names and categories to showSwitch.
 * The scene itself acts as lifecycle owner and receiver for the subscription.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorState
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorViewModel
import com.ss.android.ugc.tiktok.lite.R

class EditFilterIndicatorScene(
    private val initialFilter: FilterBean,
    private val repository: EditorConfig2
) : Scene(),
    JediSubscriber {
    private var indicatorStub: ViewStub? = null

    private var currentFilter: FilterBean? = null

    private val viewModel by viewModel(EditFilterIndicatorViewModel::class)
    /**
     * Inflated on first read, which happens in the subscription callback after onCreateView has
     * stored the stub; as? yields null if the inflated view is another type, and then nothing is
     * shown.
     */
    private val indicatorView by lazy { indicatorStub?.inflate() as? FilterSwipeIndicatorView }
    /**
     * Kept per instance, so only the first event this scene receives is swallowed, and
     * currentFilter is still updated for that event.
     */
    private var isFirstShow = true

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder
        get() = this

    override val receiver
        get() = this

    override val receiverHolder
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentFilter = initialFilter

        viewModel.selectNonNullSubscribe(EditFilterIndicatorState::filterSwitchEvent) { event ->
            currentFilter = event.cur?.first
            // The initial selection is not announced
            if (isFirstShow) {
                isFirstShow = false
                return@selectNonNullSubscribe
            }
            // A missing prev or cur side gives an empty name, and any direction other than
            // RIGHT_TO_LEFT is shown as not right-to-left.
            indicatorView?.showSwitch(
                fromFilter = FilterNameWithCategory(event.prev?.first?.name.orEmpty(), FilterCategoryName.nameOf(event.prev)),
                toFilter = FilterNameWithCategory(event.cur?.first?.name.orEmpty(), FilterCategoryName.nameOf(event.cur)),
                isRightToLeft = event.direction == SlideDirection2.RIGHT_TO_LEFT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.et0, container, false).apply {
            indicatorStub = findViewById(R.id.vq3)
        }
    }
}
