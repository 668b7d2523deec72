/*
 * Shows and hides a panel listing effect templates beside a separate player view. onCreateView
 * inflates the layout, onActivityCreated fills the list and sets the hidden starting look, and
 * onShow and onHide switch looks, each first cancelling the panel's running animation.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21
import lambdas.ViewClickListener
import lambdas.ViewPostRunnable

class AnimatedPanelFragment : BaseFragment2<EPAICreatePromptRephraserState, EPAICreatePromptRephraserActions>() {

    var guestAdapter: EffectSelectAdapter2? = null
    private val playerView = LazyFactory2.createLazy(AwS548S0100000_21(this, 431))
    private val contentView = LazyFactory2.createLazy(AwS548S0100000_21(this, 433))
    private val titleView = LazyFactory2.createLazy(AwS548S0100000_21(this, 432))

    fun getPlayerView(): View = playerView.getValue() as View
    /**
     * Returns the view held by titleView, not the RecyclerView behind contentView; every panel
     * visibility, offset and background change goes through it.
     */
    fun getContentView(): View = titleView.getValue() as View

    override fun onHide() {
        getContentView().animate().cancel()
        ViewUtils5.setVisibility(8, getPlayerView())
        ViewUtils5.setAlpha(getPlayerView(), 0.0f)
        ViewUtils5.setVisibility(4, getContentView())
        // Moves the panel down by its current height; before the first layout that height is 0, so
        // no offset is applied.
        ViewUtils5.setTranslationY(getContentView(), getContentView().height.toFloat())
    }

    override fun onShow() {
        // Does nothing until the fragment has a view; the reveal itself is deferred through a
        // posted runnable.
        val mView = mView ?: return
        getContentView().animate().cancel()
        HandlerHook.viewPost(mView, ViewPostRunnable(this, 140))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewUtils5.setClickListener(ViewClickListener(this, 46), getPlayerView())
        observeWith(getStateFlow(), ShowAction.INSTANCE, Lifecycle.State.STARTED, AwS583S0100000_21(this, 299))
        observeWith(getStateFlow(), HideAction.INSTANCE, Lifecycle.State.STARTED, AwS583S0100000_21(this, 300))
        guestAdapter = EffectSelectAdapter2(AwS583S0100000_21(this, 301))
        (contentView.getValue() as RecyclerView).layoutManager = LinearLayoutManager((contentView.getValue() as View).context)
        (contentView.getValue() as RecyclerView).adapter = guestAdapter

        // Loads templates from the repository only when state holds no effect items; the selected
        // id always comes from state.
        val effectItems = getStateFlow().state.effectItems
        val list = if (effectItems.isEmpty()) {
             TemplateRepository2.loadTemplates((contentView.getValue() as View).context)
        } else {
            getStateFlow().state.effectItems
        }
        guestAdapter?.submitList(list, getStateFlow().state.selectedId)
        // Matches the onHide look except that no translation is applied here.
        ViewUtils5.setVisibility(8, getPlayerView())
        ViewUtils5.setAlpha(getPlayerView(), 0.0f)
        ViewUtils5.setVisibility(4, getContentView())
        // Rounds the panel's top corners by 16dp converted to pixels, colored from a theme
        // attribute.
        getContentView().setBackground(
            GradientDrawableBuilder().apply {
                val px = DpConverter2.dpToPx(16)
                topLeftRadius = px.toFloat()
                topRightRadius = px.toFloat()
                colorAttr = R.attr.yx
            }.build(requireSceneContext()))
        // Posts the deferred runnable only when the panel already has a parent.
        if (getContentView().parent != null) {
            HandlerHook.viewPost(getContentView(), ViewPostRunnable(this, 139))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        return ViewUtils5.inflate(inflater, R.layout.c69, container, false) as ViewGroup
    }
}
