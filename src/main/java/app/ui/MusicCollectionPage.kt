/*
 * Shows the collected-music list for one theme tag on top of MusicCollectionBase. setupRecycler
 * builds a presenter and an adapter from the three DI-provided objects and stores the adapter in
 * musicAdapter. onPageShow then refreshes that adapter or calls showData. showData reads pageState
 * and picks the empty, error or content view, or starts a first-page load coroutine when the state
 * is not ready yet. Because setupRecycler installs the adapter, it has to run before data is
 * shown, or the items are not displayed.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.music.model.MusicThemeTag
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.jvm.internal.AwS561S0100000_34

open class MusicCollectionPage : MusicCollectionBase {

    val themeTag: MusicThemeTag?
    val pageState: CollectState2

    constructor(
        diContainer: DiContainer2,
        context: Context,
        themeTag: MusicThemeTag?,
        pageState: CollectState2
    ) : super(context, diContainer) {
        this.themeTag = themeTag
        this.pageState = pageState
    }

    /**
     * RecyclerView 설정
     */
    final override fun setupRecycler() {
        // If any of the three DI-provided objects is null, no adapter is created and every later
        // musicAdapter call does nothing.
        val musicLogic = musicLogicPresenter ?: return
        val pageParams = initParams ?: return
        val musicPresenter = verticalMusicView ?: return

        val layoutManager = WrapLinearLayoutManager(context, RecyclerView.VERTICAL)

        val presenter = MusicItemPresenter(
            pageParams,
            MusicTab.TAB_COLLECT,
            musicPresenter,
            musicLogic,
            this,
            themeTag
        )

        val adapter = ConditionalMusicHolder(
            diContainer,
            presenter,
            musicLogic.getMusicState(),
            pageParams.pageConfig,
            AwS561S0100000_34(pageParams, 1521)
        )

        adapter.bindLoadMoreListener(AutoLoadListener(this))

        // Stored on the base class so hasCollectionChanged and updateCollectionInList work on this
        // adapter's data.
        musicAdapter = adapter

        recyclerView?.apply {
            setLayoutManager(layoutManager)
            setAdapter(adapter)
            addItemDecoration(
                SoundListDecoration(this@MusicCollectionPage.context, 0)
            )
        }

        // The adapter is built from the presenter, so the presenter only gets its adapter
        // reference at the end.
        presenter.musicAdapter = adapter
    }

    /**
     * 페이지 표시 시 호출
     */
    final override fun onPageShow() {
        // A null theme tag passes an empty key.
        initParams?.hashTagRepo?.showCollectHashTag(themeTag?.key ?: "")

        // 데이터가 이미 표시되었으면 어댑터 갱신, 아니면 데이터 표시
        if (isDataShown) {
            musicAdapter?.notifyDataSetChanged()
        } else {
            showData()
        }
    }

    /**
     * 페이지 초기화
     */
    final override fun onPageReset() {
        // These are static fields on SoundPageParams, so the reset is shared with every other
        // reader of them.
        SoundPageParams.cachedKey = "-1"
        SoundPageParams.cachedIndex = 0

        musicAdapter?.setSelectedPosition(-1)
    }

    /**
     * 재시도 요청 시 호출
     */
    final override fun onRetry() {
        loadFirstPage()
    }

    /**
     * 데이터 표시
     */
    fun showData() {
        // Example: ready, successful, three items and hasMore false means collectedMusic holds
        // those three items, the footer is hidden and the content view is shown.
        when {
            // 초기화된 경우
            pageState.isReady -> {
                when {
                    // 성공한 경우
                    pageState.isSuccess == true -> {
                        when {
                            // 빈 상태
                            pageState.items.isEmpty() -> showEmptyState()
                            // 데이터 있는 경우
                            else -> {
                                // This snapshot is what hasCollectionChanged compares with the
                                // adapter, position by position and by id.
                                collectedMusic.clear()
                                collectedMusic.addAll(pageState.items)
                                musicAdapter?.setData(pageState.items)

                                if (!pageState.hasMore) {
                                    musicAdapter?.setShowFooter(false)
                                }

                                showContentState()
                            }
                        }
                    }
                    // 실패한 경우
                    else -> showErrorState()
                }
                // Set after empty, error and content alike, so the next onPageShow only refreshes
                // the adapter. It stays false while a load is started.
                isDataShown = true
            }
            // 초기화되지 않은 경우
            else -> loadFirstPage()
        }
    }

    /**
     * 첫 페이지 로드
     */
    open fun loadFirstPage() {
        // With no request param or scene, nothing loads and the view stays unchanged.
        val soundScene = getMusicRequestParam()?.soundPageScene ?: return
        // The coroutine is launched only when the music source exposes a scope, and it is given
        // this page.
        verticalMusicView?.getScope()?.let { scope ->
            CoroutineLauncher6.launch(
                scope,
                coroutine = MusicCollectThemeLoadData(soundScene, this, null)
            )
        }
    }

    /**
     * 다음 페이지 로드
     */
    open fun loadNextPage() {
        // Same guards as loadFirstPage, but it launches the load-more coroutine.
        val soundScene = getMusicRequestParam()?.soundPageScene ?: return
        verticalMusicView?.getScope()?.let { scope ->
            CoroutineLauncher6.launch(
                scope,
                coroutine = MusicCollectLoadMoreCoroutine(soundScene, this, null)
            )
        }
    }
}
