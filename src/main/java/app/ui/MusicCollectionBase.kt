package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS561S0100000_34

abstract class MusicCollectionBase(
    val context: Context,
    final override val diContainer: DiContainer2
) : DiContainerOwner, MusicPageCallbacks {

    var rootView: View? = null
    var statusView: StatusView4? = null
    var loadingView: StatusTextView? = null
    var recyclerView: HashTagRecyclerView? = null

    var musicAdapter: ConditionalMusicHolder? = null  // RecyclerView adapter
    var isRefreshing = false
    var isDataShown = false

    /**
     * These are resolved from the container and may be null, so every caller has to handle
     * absence.
     */
    val initParams: MusicPanelConfig2? by DiProvider.provide(diContainer, MusicPanelConfig2::class.java, null)
    val verticalMusicView: MusicPanelSource? by DiProvider.provide(diContainer, MusicPanelSource::class.java, null)
    val musicLogicPresenter: EditViewModel? by DiProvider.provide(diContainer, EditViewModel::class.java, null)

    /**
     * Copy-on-write iterators are snapshots, so the loops below can add or remove during iteration
     * without ConcurrentModificationException.
     */
    val collectedMusic = CopyOnWriteArrayList<MusicModel>()
    val lazyValue = lazy(AwS561S0100000_34(this, 1523))

    /**
     * RecyclerView 설정 (하위 클래스에서 구현해야 함)
     */
    abstract fun setupRecycler()

    open fun onVisibilityChanged(isVisible: Boolean) {}

    /**
     * 페이지 표시 시 호출
     */
    open fun onPageShow() {}

    /**
     * 페이지 초기화
     */
    open fun onPageReset() {}

    /**
     * 재시도 요청 시 호출
     */
    open fun onRetry() {}

    /**
     * Is there any change on the collected music
     *
     * @return  변경 여부
     */
    open fun hasCollectionChanged(): Boolean {
        // The check is order-sensitive. Collected [a, b] against adapter [b, a] reports a change.
        // No adapter counts as an empty list.
        val adapterList = musicAdapter?.getData() ?: emptyList()

        if (collectedMusic.size != adapterList.size) {
            return true
        }

        for (i in collectedMusic.indices) {
            val originalId = collectedMusic[i].musicId
            val getMusicId = adapterList[i].musicId

            if (originalId != getMusicId) {
                return true
            }
        }

        return false
    }

    /**
     * 음악 관련 파라미터 (IMusicRequestParam)
     */
    fun getMusicRequestParam(): IMusicRequestParam? {
        return initParams?.requestParamProvider?.invoke()
    }

    /**
     * Create the vertical container layout and attach it to the given view
     *
     * @param rootView 컨테이너를 붙일 뷰
     */
    open fun attachRootView(rootView: View?) {
        // A new container is built on every call. It is attached only when the given view is a
        // FrameLayout.
        val container = ContainerLinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        this.rootView = container
        if (container.parent == null && rootView is FrameLayout) {
            // Index 0 puts it under the existing children, and -1 means MATCH_PARENT in both
            // dimensions.
            rootView.addView(container, 0, FrameLayout.LayoutParams(-1, -1))
        }
    }

    /**
     * Check if given music id is in collection list
     *
     * @param musicId 음악 ID
     * @return  포함 여부
     */
    fun containsMusicId(musicId: String?): Boolean {
        // A null or empty id never matches, even if an entry has an empty id.
        if (musicId.isNullOrEmpty()) {
            return false
        }

        for (selectedMusic in collectedMusic) {
            if (selectedMusic.musicId == musicId) {
                return true
            }
        }

        return false
    }

    /**
     * Update collection display local status.
     *
     * @param music         음악
     * @param isCollected   수집 상태
     */
    override fun updateCollectState(music: MusicModel, isCollected: Boolean) {
        if (isCollected) {
            // Duplicates are detected by musicId, and a repeat leaves both the list and the
            // model's collectionType untouched.
            for (item in collectedMusic) {
                if (item.musicId == music.musicId) {
                    return
                }
            }
            music.collectionType = MusicModel.CollectionType.COLLECTED
            collectedMusic.add(music)
        } else {
            // filter copies the matches first, so every entry with this id is removed.
            collectedMusic.filter { it.musicId == music.musicId }.forEach { collectedMusic.remove(it) }
        }
    }

    /**
     * Update collection list local status.
     *
     * @param isCollected       수집 상태
     * @param similarMusicList  유사 음악 목록
     * @param music             기준 음악
     */
    final override fun updateSimilarMusic(isCollected: Boolean, similarMusicList: List<MusicModel>, music: MusicModel) {
        if (isCollected) {
            var index = 0
            for (item in collectedMusic) {
                val musicId = item.musicId

                if (musicId != null && musicId == music.musicId) {
                    // This lets through only an index inside the list, so index + 1 is at most
                    // size, which is a valid insertion point.
                    if (index < 0 || collectedMusic.size <= index) {
                        break
                    }
                    try {
                        // The similar items go right after the first matching entry. If no entry
                        // matches, nothing is added.
                        collectedMusic.addAll(index + 1, similarMusicList)
                    } catch (e: IndexOutOfBoundsException) {
                        Logger6.error(LogTag2.TAG, "newcollect updateSimilarMusic IndexOutOfBoundsException", e)
                    }
                    return
                }
                index++
            }
        } else {
            // Removal matches by element equality rather than by musicId.
            collectedMusic.removeAll(similarMusicList)
        }
    }

    /**
     * Update local collect status to list.
     *
     * @param music         음악
     * @param collectedType 수집 타입
     * @param isCollected   수집 상태
     */
    open fun updateCollectionInList(
        music: MusicModel,
        collectedType: MusicModel.CollectionType,
        isCollected: Boolean
    ) {
        // The adapter's list is changed in place, so getData must return a mutable list.
        val originalItems = musicAdapter?.getData() ?: return

        var index = 0

        // 기존 음악 찾기 (마지막으로 일치하는 위치)
        var foundIndex = -1
        // The last matching position wins when an id appears more than once.
        originalItems.forEachIndexed { i, item ->
            if (music.musicId == item.musicId) {
                foundIndex = i
            }
        }

        if (foundIndex == -1) {
            // 목록에 없고 수집된 경우 추가
            if (collectedType == MusicModel.CollectionType.COLLECTED) {
                // When unlimitedOnly is set and the list is non-empty, the item is inserted at
                // position 1 so the first row stays on top. Otherwise it goes to 0.
                if (originalItems.isNotEmpty() && getMusicRequestParam()?.unlimitedOnly == true) {
                    index = 1
                }

                music.collectionType = collectedType
                originalItems.add(index, music)
            }
        } else {
            // 목록에 있고 수집 해제된 경우 타입 갱신 또는 제거
            if (collectedType == MusicModel.CollectionType.NOT_COLLECTED) {
                // NOT_COLLECTED with isCollected true keeps the row and only relabels it.
                // COLLECTED for an existing row changes nothing.
                if (isCollected) {
                    originalItems[foundIndex].collectionType = collectedType
                } else {
                    originalItems.removeAt(foundIndex)
                }
            }
        }

        // This refreshes the whole list even when nothing above changed.
        musicAdapter?.notifyDataSetChanged()
    }

    /**
     * 빈 상태 표시
     */
    fun showEmptyState() {
        // Each state method hides three of rootView, loadingView, recyclerView and statusView and
        // shows the fourth.
        rootView?.hide()
        loadingView?.hide()
        recyclerView?.hide()

        statusView?.setStatus(
            StatusModel().apply {
                titleRes = R.string.lmc
                descRes = R.string.lmb
            }
        )

        statusView?.show()
    }

    /**
     * 에러 상태 표시
     */
    fun showErrorState() {
        rootView?.hide()
        recyclerView?.hide()
        statusView?.hide()
        loadingView?.show()
    }

    /**
     * 로딩 상태 표시
     */
    fun showLoadingState() {
        loadingView?.hide()
        statusView?.hide()
        recyclerView?.hide()
        rootView?.show()
    }

    /**
     * 콘텐츠 상태 표시
     */
    fun showContentState() {
        rootView?.hide()
        statusView?.hide()
        loadingView?.hide()
        recyclerView?.show()
    }
}
