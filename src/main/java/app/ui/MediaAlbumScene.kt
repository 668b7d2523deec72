/*
 * Shows an album list in a recycler view and pushes the chosen album's media into the host's
 * choose-media view model. onCreateView_2 inflates and sets up the list and posts a block that
 * reapplies an album once whenever needsRefresh is set. It also launches LoadAlbumDataCoroutine on
 * the IO dispatcher, passing it this scene. applyAlbum updates the list state, the title text and
 * the tab image animation, and does nothing while chooseHost is null.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.ss.android.ugc.aweme.ecommerce.base.selector.viewholder.ECAlbumVH
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS115S0110000_33
import kotlin.jvm.internal.AwS595S0100000_33

class MediaAlbumScene : UserVisibleHintGroupScene() {

    var chooseHost: MediaPickerConfigHolder? = null
    var recyclerView: CommentRecyclerView? = null
    var albumKey: String? = null
    var needsRefresh = false

    var rootView: ViewGroup? = null
    /**
     * Keyed by album label; the refresh block looks up albumKey or allLabel here and returns early
     * while the map is empty.
     */
    val albumsByName = HashMap<String, MediaSelectionItem>()
    /**
     * Replaced by the string resource d75 once the recycler's context is available; the refresh
     * uses this label when albumKey is null.
     */
    var allLabel: String = "All"

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        val root = ViewUtils5.inflate(inflater, R.layout.b09, container, false)
        rootView = root as? ViewGroup ?: container
        // List setup runs only when the scene's activity and its base context exist; otherwise
        // recyclerView stays null and no refresh block is posted.
        if (this.mActivity != null && this.mActivity?.baseContext != null) {
            recyclerView = rootView?.findViewById(R.id.jyb)
            recyclerView?.layoutManager = LinearLayoutManager(this.mActivity)
            rootView?.let { view ->
                HandlerHook.viewPost(view, start@{
                    // The flag is cleared before applying, so each time it is set the album is
                    // applied at most once. A label missing from the map yields null, and with
                    // groupClicked false, applyAlbum then changes nothing.
                    if (this.needsRefresh) {
                        this.needsRefresh = false
                        if (this.albumKey != null) {
                            if (this.albumsByName.isEmpty()) {
                                return@start
                            }
                            this.applyAlbum(this.albumsByName[this.albumKey], false)
                        } else {
                            if (this.albumsByName.isEmpty()) {
                                return@start
                            }
                            this.applyAlbum(this.albumsByName[this.allLabel], false)
                        }
                    }
                })
            }
            recyclerView?.context?.let { context ->
                this.allLabel = context.resources?.getString(R.string.d75) ?: "All"
            }
            recyclerView?.registerCellTypes(ECAlbumVH::class.java)
            recyclerView?.itemAnimator = null
            recyclerView?.state?.loadState = LoadState2.BUFFER
        }

        val sceneContext = this.sceneContext
        if (sceneContext != null) {
            // Album loading starts only when a scene context exists; it runs on the IO dispatcher
            // and is tied to this scene's lifecycle.
            LifecycleUtils2.launchInLifecycle(this, CoroutineDispatchers.ioDispatcher, LoadAlbumDataCoroutine(this, sceneContext, null))
        }
        rootView?.outlineProvider = ZeroOutlineProvider(1)
        val rv = rootView
        val dp17 = DimensionUtils.dpToPx(17)
        rv?.elevation = dp17.toFloat()
        return rootView as? ViewGroup ?: container
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Passing groupClicked as true also triggers the host's animAlbumTabImg(false); the refresh
     * block always passes false.
     */
    fun applyAlbum(album: MediaSelectionItem?, groupClicked: Boolean) {
        val host = chooseHost ?: return
        if (album != null) {
            val config = host.config
            val viewModel = config.chooseMediaViewModel
            viewModel?.let { vm ->
                val list = ArrayList(album.items)
                vm.setState(AwS115S0110000_33(list, 3))
                vm.mediaList.clear()
                vm.mediaList.addAll(list)
                vm.setState(AwS595S0100000_33(vm.mediaList, 126))
            }
            // An empty or null label leaves the title showing its previous text.
            if (!TextUtils.isEmpty(album.label)) {
                config.titleText?.let {
                    it.text = album.label
                }
            }
        }
        if (groupClicked) {
            host.config.animAlbumTabImg(false)
        }
    }
}
