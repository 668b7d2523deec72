/*
 * Shows the publish page's "more options" as a navigable scene: a nav bar with a close icon and a
 * title, and a RecyclerView that lists the view model's moreOptions through MixedItemAdapter.
 * pushTo hands the scene to a navigation scene with custom enter and exit animations.
 * updateOptions swaps the adapter's items later. Entering and closing the page each log an event
 * carrying the auto-save status, but only when the lazily built edit model is present.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.LiveState
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.savelocal.SaveLocalHelper
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel
import com.ss.android.ugc.tiktok.lite.R

class MoreOptionsScene(val model: VideoPublishViewModel, val adapterDelegate: PublishOptionsManagerApiComponent) : BaseTakoScene(),
    OptionController, SceneLifecycle {


    private var options: List<OptionItem> = EmptyList2.INSTANCE
    private var recyclerView: RecyclerView? = null
    private var adapter: MixedItemAdapter? = null
    private var autoSaveFlag: LiveState<Boolean>? = null
    /**
     * The value comes from the bound callback and may be null or of another type, so each read
     * casts it.
     */
    private val editModelLazy = LazyFactory2.create(CallbackBindingsC(this, 1167))
    private var navActions: NavActionGroup? = null

    init {
        disableSceneRestore()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val eventParams = EventParams4()
        // auto_save_status is 1 when auto-save is on and 0 otherwise; it is computed even when the
        // model is null, but the event is then not logged.
        eventParams.putInt(if (SaveLocalHelper.isAutoSaveOn(editModelLazy.getValue() as VideoPublishEditModel?)) 1 else 0, "auto_save_status")
        val it: VideoPublishEditModel? = editModelLazy.getValue() as? VideoPublishEditModel
        if (it != null) {
            VideoCountUtils.fillEventParams(it, eventParams, "video_post_page")
            // Pairs with the enter_more_option_page event in onViewCreated and uses the same
            // parameters.
            EventLogger13.logEvent("close_more_option_page", eventParams.params)
        }
    }


    override fun onResume() {
        super.onResume()
        val service = ServiceLocator20.getService(Initializable::class.java)
        // The service lookup may return null, so the resume call is made only when the service
        // exists.
        service?.onResume()
    }

    override fun pushTo(scene: NavigationScene) {
        val builder = SceneOptionsBuilder()
        builder.animationExecutor = AnimationExecutorC(
            scene.requireActivity(),
            R.anim.a3,
            R.anim.p
        )
        // Hands this scene and the built options, which include the animation executor, to LLLLLLZ
        // on the navigation scene.
        scene.LLLLLLZ(this, builder.build())
    }

    override fun updateOptions(options: List<OptionItem>) {
        // Does nothing until onViewCreated has made an adapter, and it never updates the options
        // field, so a later onViewCreated still reads model.moreOptions.
        adapter?.let {
            it.items = options
            it.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        recyclerView = view.findViewById(R.id.at0)
        autoSaveFlag = model.autoSaveFlag
        navActions = NavActionGroup().apply {
            addHeaders(NavIconAction().apply {
                setIconSize()
                iconSpec = R.raw.icon_x_mark
                enabled = true
                onIconView(CallbackBindingsC(this@MoreOptionsScene, 1166))
            })
            header = SheetTitle().apply {
                // A title passed in arguments under key_nav_bar_title wins; otherwise the string
                // resource is used.
                titleString = arguments?.getString("key_nav_bar_title")
                    ?: getString(R.string.a8y)
            }
        }
        view.findViewById<TuxNavBar?>(R.id.ofp)?.apply {
            setNavActions(navActions)
            setSeparatorVisible(true)
        }
        options = model.moreOptions
        // With an empty list the RecyclerView is set to 8 (View.GONE) and no adapter is made, so
        // updateOptions stays a no-op for this view.
        if (options.isEmpty()) {
            recyclerView?.let { ViewUtils5.setVisibility(it, 8) }
        } else {
            recyclerView?.apply {
                ViewUtils5.setLayoutParams(this, layoutParams)
            }
            recyclerView?.apply {
                setLayoutManager(LinearLayoutManager(requireSceneContext()))
            }
            // The new adapter is stored and attached to the RecyclerView, with this scene passed
            // as the third argument.
            adapter = MixedItemAdapter(options, adapterDelegate, this).also { recyclerView?.adapter = it }
            // When this check passes, the nav bar and the list get the same theme color, falling
            // back to 0 if the attribute does not resolve.
            if (ArrayLookupB.isEnabled()) {
                requireView().findViewById<TuxNavBar?>(R.id.ofp)?.apply {
                    setNavBackground(ThemeAttrResolver2.resolveColor(R.attr.a0o, requireView().context) ?: 0)
                }
                recyclerView?.apply {
                    setBackgroundColor(ThemeAttrResolver2.resolveColor(R.attr.a0o, requireView().context) ?: 0)
                }
            }
        }
        val eventParams = EventParams4()
        eventParams.putInt(if (SaveLocalHelper.isAutoSaveOn(editModelLazy.getValue() as VideoPublishEditModel?)) 1 else 0, "auto_save_status")
        val it: VideoPublishEditModel? = editModelLazy.getValue() as? VideoPublishEditModel
        if (it != null) {
            VideoCountUtils.fillEventParams(it, eventParams, "video_post_page")
            EventLogger13.logEvent("enter_more_option_page", eventParams.params)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated without attaching to the group (false) and then styled with the default layout
        // utility before it is returned.
        return ViewUtils5.inflate(inflater, R.layout.da4, group, false).apply {
            ViewUtils5.applyToView(ViewUtilsLayout.DEFAULT, this)
        }
    }
}
