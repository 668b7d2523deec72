/*
 * Builds a toolbar item view and reacts to its clicks. The view and edit model come from
 * `diContainer`. `onBind` sizes the child views and stores `progressStub`. `onItemClick` later
 * reads `progressStub`, so binding must happen before any click. Each click goes through three
 * steps in order: optional badge inflation, hiding `R.id.xhe` for some tags, and the base
 * handling. After that, the item type picks a toolbar action, a report or a launch.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.event.ToolbarItemConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * `size` is applied as both width and height of the progress stub and two icon views. `minWidth`
 * and `paddingEnd` are only used when `isCompact` is false.
 */
open class EditToolbarComponent(
    val lifecycleOwner: LifecycleOwner,
    final override val diContainer: DiContainer,
    val minWidth: Int,
    val size: Int,
    val paddingEnd: Int,
    val isCompact: Boolean
) : ToolbarItemHolder2(lifecycleOwner, null, PhotoEditToolbarClickFilter(AwS542S0100000_15(diContainer, 796))), DiContainerOwner {

    /**
     * Reading this before `onBind` has assigned it throws `UninitializedPropertyAccessException`.
     */
    lateinit var progressStub: ViewStub
    val editToolbarApi: EditToolbarView by DiProvider.inject(diContainer, EditToolbarView::class.java, null)
    val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val imageVideoSeparateModeSwitchApi: SparkEventSource by DiProvider.injectOptional(diContainer, SparkEventSource::class.java, null)
    val sparkingPlayer = SparkingEffectPlayer()

    /**
     * In `onBind` this value becomes the height of `R.id.ckc`, only in the non-compact image album
     * layout.
     */
    val toolbarWidthLazy: DeferredValue2<Int> = LazyFactory2.create(AwS542S0100000_15(this, 801))

    override fun onItemClick(config: ToolbarItemConfig) {
        // The badge is prepared for type 25, the "save_local_top_in_image" tag, or type 1200 when
        // the setting value is above 0.
        if (config.item.type == 25 || config.tag == "save_local_top_in_image" ||
            (SettingHolder.enabled.value as Int).toInt() > 0 && config.item.type == 1200
        ) {
            // The progress badge is inflated on first use
            if (progressStub.parent is ViewGroup) {
                // A `ViewStub` leaves its parent once inflated, so the parent check above makes
                // this run only once; inflating a second time would throw.
                progressStub.inflate()
                badge = contentView?.findViewById<PieProgressView2?>(
                    R.id.tad
                )
                if (ProgressBackgroundSetting.isEnabled()) {
                    badge?.setBackgroundResource(R.drawable.a8d)
                }
                // Only when both gates are on is the badge shrunk to 22dp square.
                if (MusicLayoutUtils.isEnabled() && (
                            ImageAlbumLayoutGate.flag.value as Boolean
                        )) {
                    badge?.let { badgeView ->
                        val layoutParams = badgeView.layoutParams as ViewGroup.LayoutParams
                        layoutParams.width = DimensionUtils2.round(DpConverter2.dpToPx(22))
                        layoutParams.height = DimensionUtils2.round(DpConverter2.dpToPx(22))
                        ViewUtils5.setLayoutParams(badgeView, layoutParams)
                    }
                }
            }
        }
        // For these two tags, the `R.id.xhe` view is set to GONE (8).
        if (config.tag == "save_local_top_in_image" || config.tag == "send_dm") {
            val view = getRootView().findViewById<View?>(
                R.id.xhe
            )
            if (view != null) {
                ViewUtils5.setVisibility(8, view)
            }
        }
        // The base handling runs after the badge setup and before the type-specific actions below.
        super.onItemClick(config)
        // Any type not listed here gets only the base handling.
        when (config.item.type) {
            20 -> sparkingPlayer.playSparkingEffect(editToolbarApi)

            1109 -> {
                editToolbarApi.showToolbar()
            }

            1110 -> {
                editToolbarApi.dismissToolbar()
            }

            1200 -> {
                editToolbarApi.hideToolbar()
            }

            1300 -> {
                SyncModeReporter.report(model, "video_edit_page")
            }

            1900 -> {
                EditPageReporter.report(model)
                Launcher.launch(lifecycleOwner, model, AwS542S0100000_15(this, 798))
            }
        }
    }

    final override fun createView(viewType: Int, group: ViewGroup): View {
        val view = super.createView(viewType, group)
        // -2 is `WRAP_CONTENT`. It is written to the parent group's layout params, not to the
        // created view.
        if (isCompact) {
            val layoutParams = group.layoutParams
            layoutParams.width = -2
            layoutParams.height = -2
        }
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.dar
    }

    override fun onBind(view: View) {
        super.onBind(view)
        progressStub = view.findViewById(R.id.view_stub_progress)
        setViewSize(progressStub, size, size)
        setViewSize(view.findViewById(R.id.xgx), size, size)
        setViewSize(view.findViewById(R.id.xha), size, size)
        // Compact items drop all padding and let both containers wrap their content. Otherwise
        // `minWidth` and `paddingEnd` apply.
        if (isCompact) {
            view.setPadding(0, 0, 0, 0)
            setViewSize(view.findViewById(R.id.cke), -2, -2)
            setViewSize(view.findViewById(R.id.ckc), -2, -2)
        } else {
            RectUtils.setPaddingRelative(view, 0, 0, paddingEnd, 0)
            setViewSize(view.findViewById(R.id.cke), minWidth, null)
            view.findViewById<View>(R.id.xhe).minimumWidth = minWidth
            if (ImageAlbumLayoutGate.isImageAlbumLayoutAllowed(model)) {
                setViewSize(view.findViewById(R.id.ckc), null, (toolbarWidthLazy.value as Int))
            }
        }
        // The title is capped at 51dp wide and 28dp tall in both modes.
        getTitleView().maxWidth = DimensionUtils2.round(DpConverter2.dpToPx(51))
        getTitleView().layoutParams.height = DimensionUtils2.round(DpConverter2.dpToPx(28))
    }

    final override fun onPostBind() {
        // The observer is tied to the `STARTED` lifecycle state.
        observeState(IconResBeforeTextProperty.INSTANCE, Lifecycle.State.STARTED, AwS577S0100000_15(this, 537))
    }

    companion object {
        fun setViewSize(v: View?, w: Int?, h: Int?) {
            // A null `w` or `h` leaves that dimension unchanged. A null view throws.
            v!!.layoutParams.let { lp ->
                if (w != null) lp.width = w
                if (h != null) lp.height = h
                ViewUtils5.setLayoutParams(v, lp)
            }
        }
    }
}
