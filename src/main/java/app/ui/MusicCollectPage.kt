/*
 * Shows the user's collected music in a two-column grid, followed by a second music list from
 * listState, and keeps the grid in step with collect and uncollect events. showData builds the
 * rows once: collected rows, then a spacer section and the listState rows when there are any.
 * collectedMusic keeps the collected rows as a baseline. hasCollectionChanged compares that
 * baseline against the adapter's current music rows. updateCollectionInList inserts, removes or
 * re-marks a row in the adapter data and then refreshes the whole list.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.music.model.MusicThemeTag
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoSectionModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import kotlin.jvm.internal.AwS561S0100000_34

class MusicCollectPage(
    archHost: DiContainer,
    ctx: Context,
    private val collectData: CollectState2,
    private val listState: MusicSelectionState2,
) : MusicCollectionBase(ctx, archHost), SoundPageView {

    private val themeTag: MusicThemeTag? = null
    /**
     * These are the rows handed to the adapter: collected music, then, when listState has music, a
     * spacer section and the listState music.
     */
    private val allMusicList: MutableList<MusicModel> = ArrayList()
    private var hasMore: Boolean = false
    private var cursor: Int? = null
    private val videoPlayerDelegate: VideoPlayerComponent? by DiProvider.lazyComponent(
        archHost,
        VideoPlayerComponent::class.java,
        null
    )

    /**
     * If any of the four dependencies is null, this returns before anything is built, and adapter
     * and recyclerView stay as they were.
     */
    override fun setupRecycler() {
        val musicLogic = getMusicLogic() ?: return
        val pageParams = getPageParams() ?: return
        val presenter = getMusicPresenter() ?: return
        val videoPlayer = videoPlayerDelegate ?: return

        val layoutManager = WrapGridLayoutManager(2, context)
        val musicItemPresenter = MusicPanelActionListener(
            pageParams,
            MusicTab.TAB_COLLECT,
            presenter,
            musicLogic,
            videoPlayer,
            this,
            themeTag
        )
        val holder = ConditionalMusicHolder(
            diContainer,
            musicItemPresenter,
            musicLogic.getMusicState(),
            pageParams.pageConfig,
            AwS561S0100000_34(pageParams, 1519)
        )
        holder.spanSizeLookup2 = FullWidthSpanLookup(layoutManager)
        holder.bindLoadMoreListener(SoundPageResumeListener(this))
        this.adapter = holder
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = holder
        recyclerView?.addItemDecoration(GridItemDecoration5(context))
        // The presenter gets the adapter only after the holder exists, because the holder is built
        // with that same presenter.
        musicItemPresenter.musicAdapter = holder
    }

    override fun getAdapter(): MusicListAdapter? {
        return super.getAdapter() as? MusicListAdapter
    }

    override fun showData() {
        // After the first run, later calls do not rebuild the lists. They only refresh the
        // adapter, and only when it already holds rows.
        if (isDataShown) {
            val adapter2 = adapter as? BaseListAdapter3
            if (adapter2 != null) {
                val data = adapter2.getData()
                if (data != null && data.isNotEmpty()) {
                    val adapter1 = adapter
                    if (adapter1 != null) {
                        adapter1.notifyDataSetChanged()
                    }
                }
            }
            return
        }
        // collectedMusic holds only the collected rows. It is the baseline that
        // hasCollectionChanged compares against.
        collectedMusic.clear()
        collectedMusic.addAll(collectData.musicList)

        allMusicList.clear()
        allMusicList.addAll(collectData.musicList)
        // For example, 3 collected and 2 listState songs give 6 rows: 3, the spacer, then 2. With
        // listState empty there is no spacer.
        if (listState.musicList.isNotEmpty()) {
            // Spacer row between the two music lists
            val headerSpace = DpConverter2.dpToPx(20)
            val spaceSection = VideoSectionModel(DimenUtils3.roundToInt(headerSpace)).apply {
                id = 612470090
            }
            allMusicList.add(spaceSection)
            allMusicList.addAll(listState.musicList)
        }
        cursor = listState.cursor
        hasMore = listState.hasMore
        val adapter2 = adapter as? BaseListAdapter3
        if (adapter2 != null) {
            adapter2.setData(allMusicList)
        }
        // The load-more footer is hidden when listState reports that there are no more pages.
        if (!hasMore) {
            val loadMoreAdapter = adapter as? BaseLoadMoreAdapter
            if (loadMoreAdapter != null) {
                loadMoreAdapter.setShowFooter(false)
            }
        }
        isDataShown = true
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val delegate = videoPlayerDelegate
            if (delegate != null) {
                delegate.stopPlaylist()
            }
        } else {
            val delegate = videoPlayerDelegate
            if (delegate != null) {
                delegate.bindMusicModel(null)
            }
        }
        val adapter2 = adapter as? MusicListAdapter
        if (adapter2 != null) {
            adapter2.setSelectedPosition(-1)
        }
    }

    override fun hasCollectionChanged(): Boolean {
        // Only real music rows count; video and section rows are skipped
        val adapterData = (adapter as? BaseListAdapter3)?.getData()
        val data: List<Any?> = if (adapterData != null) {
            val list2 = ArrayList<Any?>()
            for (item in adapterData) {
                if (item !is VideoMusicModel && item !is VideoSectionModel) {
                    list2.add(item)
                }
            }
            list2
        } else {
            EmptyList2.INSTANCE
        }

        // The check is by position. A size difference returns true. Baseline [a, b] against
        // adapter rows [b, a] returns true at index 0.
        if (collectedMusic.size != data.size) {
            return true
        }
        for (i in 0 until collectedMusic.size) {
            // Every row left after filtering is cast to MusicModel.
            if (collectedMusic[i].musicId != (ListProtector.get(data, i) as MusicModel).musicId) {
                return true
            }
        }
        return false
    }

    override fun hideLoading() {
        // The list is refreshed only when listState is flagged empty yet still holds rows.
        if (listState.isEmpty == true && !listState.musicList.isEmpty()) {
            val adapter1 = adapter
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged()
            }
        }
    }

    override fun updateCollectionInList(model: MusicModel, value: MusicModel.CollectionType, isLast: Boolean) {
        val adapter2 = adapter as? BaseListAdapter3
        if (adapter2 == null) {
            return
        }
        val data = adapter2.getData()
        if (data == null) {
            return
        }
        // Position of the last music row with the same music id
        var matchIndex = -1
        data.forEachIndexed { index, element ->
            val item = element as MusicModel
            if (item !is VideoMusicModel && item !is VideoSectionModel && model.musicId == item.musicId) {
                matchIndex = index
            }
        }
        // For a collect event with no matching row, the model is inserted at index 0. When the
        // list is not empty and the request param has unlimitedOnly, it goes in at index 1
        // instead. Collecting a song that is already shown changes nothing.
        if (matchIndex == -1) {
            if (value == MusicModel.CollectionType.COLLECTED) {
                var insertIndex = 0
                if (data.size > 0) {
                    val musicParam = getMusicRequestParam()
                    if (musicParam != null && musicParam.unlimitedOnly) {
                        insertIndex = 1
                    }
                }
                model.collectionType = value
                ListProtector.add(data, insertIndex, model)
            }
        } else if (value == MusicModel.CollectionType.NOT_COLLECTED) {
            // For an uncollect event the row is removed, unless isLast is set. In that case the
            // row stays in place and is marked NOT_COLLECTED.
            if (!isLast) {
                ListProtector.remove(data, matchIndex)
            } else {
                var item = ListProtector.get(data, matchIndex) as MusicModel
                item.collectionType = value
            }
        }
        // The adapter is refreshed after every call that reaches here, even when the data did not
        // change.
        val adapter1 = adapter
        if (adapter1 != null) {
            adapter1.notifyDataSetChanged()
        }
    }

    /**
     * Content is reported only when the displayed music differs from the collected baseline.
     */
    override fun hasContent(): Boolean {
        return hasCollectionChanged()
    }

    override fun getEmptyView(): View {
        val activityWrapper = this.lazyValue
        return activityWrapper.value as View
    }

    /**
     * The empty-view flag is passed on unchanged as the visibility flag.
     */
    override fun setEmptyVisible(z: Boolean) {
        onVisibilityChanged(z)
    }

    override fun showLoading() {
    }

    override fun attachRootView(rootView: View) {
    }

    override fun containsMusicId(musicId: String): Boolean {
        return isMusicInList(musicId)
    }

    override fun onCollectionChanged(
        model: MusicModel,
        collectionType: MusicModel.CollectionType,
        updateUI: Boolean
    ) {
        // The updateUI flag becomes isLast, which decides between removing the row and re-marking
        // it.
        updateCollectionInList(model, collectionType, updateUI)
    }
}
