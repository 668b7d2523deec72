/*
 * Shows an image album's source images as a thumbnail strip in a centered RecyclerView, driven by
 * a view model whose state holds the edit model. onViewCreated sets up the list, fills the adapter
 * from the album's image paths, and attaches selection and scene callbacks. It then subscribes to
 * three state properties so that later view-model changes reach the list.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.image.thumbnail.CenterLinearLayoutManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class ImageAlbumFragment : BaseFragment2<CropThumbnailStates, CropThumbnailActions>() {
    /**
     * The RecyclerView and adapter are lazy; both are first read in onViewCreated, after the view
     * exists.
     */
    private val recyclerViewLazy = LazyFactory2.create(AwS542S0100000_15(this, 508))
    private val adapterLazy = LazyFactory2.create(AwS542S0100000_15(this, 507))

    /**
     * Reads the current view-model state each time instead of caching it.
     */
    val editModel: VideoPublishEditModel
        get() = (getViewModel().state as CropThumbnailStates).editModel

    val adapter: ThumbnailAdapter
        get() = adapterLazy.value as ThumbnailAdapter

    val recyclerView: RecyclerView
        get() = recyclerViewLazy.value as RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup? {
        // Inflates without attaching to the container, as the fragment framework attaches the
        // returned view itself.
        val view = ViewUtils5.inflate(inflater, R.layout.d_6, container, false) as ViewGroup
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = recyclerView.getContext()
        // Bottom padding of 158 converted units lets the last thumbnails scroll clear of whatever
        // covers the bottom of the screen.
        val paddingPx = DimensionUtils2.toPx(DpConverter2.toDp(158))
        RtlUtils4.updatePadding(
            recyclerView,
            start = null,
            top = null,
            end = null,
            bottom = Integer.valueOf(paddingPx),
            animate = false,
            mask = 23,
        )
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(CenterLinearLayoutManager(context))
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(EdgeSpacingDecoration10(recyclerView, this, 2))

        val thumbnailAdapter = adapter
        val imageAlbumData: ImageAlbumData? = editModel.getImageAlbumData()
        val currentImageList = imageAlbumData?.getImageList()
        // Each image becomes an item holding its source path and false; missing album data or a
        // missing image list leaves the strip empty rather than failing.
        val list =
            currentImageList?.map { record ->
                val path = record.getSrcImageInfo().getPath()
                ThumbnailData(path, false)
            } ?: emptyList()
        thumbnailAdapter.setItems(list, false)
        // The callbacks are attached after setItems, and before the state bindings below can
        // deliver updates.
        thumbnailAdapter.selectionFilter = AwS577S0100000_15(this, 372)
        thumbnailAdapter.sceneCallback = ThumbnailSceneCallback(this)

        bindState(
            this,
            getViewModel(),
            SelectedItemPropertyB,
            AwS577S0100000_15(this, 369),
        )

        bindState(
            this,
            getViewModel(),
            LfShowThumbnailEventProperty,
            AwS577S0100000_15(this, 370),
        )

        bindState(
            this,
            getViewModel(),
            ThumbnailRefreshProperty,
            AwS577S0100000_15(this, 371),
        )
    }
}
