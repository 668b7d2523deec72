/*
 * Builds the collected-music panel: a root frame that holds a status view, a content frame and a
 * loading text, and chooses which page goes into the content frame. onCollectedMusicLoaded fills
 * collectState and then calls switchPage or shows the empty or failure state. onCollectVideoLoaded
 * fills responseState, which buildThemeTags and the empty-list check both read. switchPage can
 * bind observers on the lifecycle owner that refetch, hide loading or hide the empty view on the
 * current page. It then rebuilds the theme tags and swaps in a matching page. Reading lazyRootView
 * first creates the views and calls fetchCollectPage(false).
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.music.model.CollectedMusicList
import com.ss.android.ugc.aweme.music.model.MusicThemeTag
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel
import com.ss.android.ugc.aweme.tools.music.music.collect.video.CollectVideoResponse
import com.ss.android.ugc.aweme.tools.music.music.vertical.player.VideoPlayerComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class CollectMusicPresenter(
    override val diContainer: DiContainer,
    private val context: Context,
    private val showPostTag: Boolean
) : DiContainerOwner {
    private var counter = 0;
    private var statusView: StatusView4? = null

    /**
     * Creating the root view assigns statusView, frameLayout and loadingView as side effects, so
     * those fields stay null until lazyRootView.value is first read; the status view and content
     * frame start hidden, which leaves the loading text visible.
     */
    private val lazyRootView = lazyThreadSafetyNone {
        FrameLayout(context).apply {
            StatusView4(context).let {
                statusView = it
                it.setStatus(StatusModel())
                it.gone()
                addView(it)
            }

            frameLayout = FrameLayout(context).also {
                it.gone()
                addView(it)
            }

            loadingView = StatusTextView(context).also {
                addView(it)
            }

            fetchCollectPage(false)
        }
    }

    /**
     * These dependencies are resolved from diContainer and may be null; every use goes through a
     * safe call, so a missing dependency skips that step without an error.
     */
    private val musicLogicPresenter: CollectMusicVM? by diContainer.inject(CollectMusicVM::class.java, null)
    val verticalMusicView: MusicPanelPresenter4? by diContainer.inject(MusicPanelPresenter4::class.java, null)
    private val initParams: MusicPanelConfig2? by diContainer.inject(MusicPanelConfig2::class.java, null)
    private val collectState = CollectState2()
    private val responseState = MusicSelectionState2()
    val seceneLifecycleOwner: LifecycleOwner? by diContainer.inject(LifecycleOwner::class.java, null)
    val videoPlayerComponent: VideoPlayerComponent? by diContainer.inject(VideoPlayerComponent::class.java, null)
    private val recordMusicCutApi: MusicCutApiComponent? by diContainer.inject(MusicCutApiComponent::class.java, null)
    private var themeTags: List<MusicThemeTag> = emptyList()
    /**
     * Each observer is built once on first use and reused: closeEvent triggers a silent refetch,
     * dismissEvent hides loading on the current page, and hideSignal hides its empty state.
     */
    private val lazyCollectCallback = lazyThreadSafetyNone { Observer<Any?> { fetchCollectPage(true) } }
    private val lazyVideoCallback = lazyThreadSafetyNone { Observer<Any?> { currentPage?.hideLoading() } }
    private val lazyCollectListener = lazyThreadSafetyNone { Observer<Any?> { currentPage?.setEmptyVisible(false) } }

    fun switchPage() {
        statusView?.gone()
        loadingView?.gone()
        frameLayout?.visible()

        // observersBound is set only inside the lifecycle-owner block, so binding happens once per
        // presenter, and a null owner leaves it unbound to be retried on the next call.
        if (showPostTag && !observersBound) {
            seceneLifecycleOwner?.let {
                recordMusicCutApi?.apply {
                    closeEvent.observe(it, lazyCollectCallback.value)
                    dismissEvent.observe(it, lazyVideoCallback.value)
                }
                verticalMusicView?.apply {
                    hideSignal?.observe(it, lazyCollectListener.value)
                }
                observersBound = true
            }
        }
        val oldPage = currentPage
        val currentCount = collectState.totalCount
        val currentThemeTag = collectState.themeTags
        // Page choice: no tags gives MusicCollectPage, exactly one tag keyed ALL gives SoundPage,
        // more than one gives MultiThemeCollectPage, anything else sets currentPage to null.
        // Example: totalCount 20 with showPostTag false yields only the ALL tag, so SoundPage;
        // totalCount 3 yields no tags, so MusicCollectPage.
        themeTags = buildThemeTags(currentCount, currentThemeTag, responseState)
        currentPage = when {
            themeTags.isEmpty() -> MusicCollectPage(diContainer, context, collectState, responseState)
            themeTags.size == 1 && themeTags.first().key == MusicItemType.ALL.value ->
                SoundPage(diContainer, context, null, collectState)
            themeTags.size > 1 -> MultiThemeCollectPage(diContainer, context, themeTags, collectState, responseState)
            else -> null
        }
        // When the new page is null this block is skipped, so the content frame keeps the views of
        // the previous page.
        currentPage?.run {
            oldPage?.showLoading()
            frameLayout?.clearViews()
            frameLayout?.addView(emptyView)
            onPageShow()
        }
        // A true flag marks that the collect tab showed content; the empty and failure paths in
        // onCollectedMusicLoaded report false.
        EffectReporter5.instance.report(
            "edit_music",
            MusicTab.TAB_COLLECT.stringValue,
            "",
            true
        )
    }
    private var loadingView: StatusTextView? = null
    private var observersBound = false
    private var frameLayout: FrameLayout? = null

    private var currentPage: SoundPageView? = null
    private var selectedMusic: VideoMusicModel? = null

    /**
     * Returns early when no parameter provider is injected; silent keeps the loading view from
     * being shown, as on refetches triggered by closeEvent.
     */
    fun fetchCollectPage(silent: Boolean) {
        val params = initParams?.paramProvider?.invoke() ?: return
        val sceneType = params.soundPageScene
        verticalMusicView?.scope?.launch {
            if (!silent) loadingView?.visible()
        }
    }


    @JvmField
    var loaded = false

    // Up to 5 collected songs show no tabs, up to 30 only the fixed tabs, more also the theme tags.
    fun buildThemeTags(
        totalCount: Int?,
        themeTags: List<MusicThemeTag>?,
        state: MusicSelectionState2,
    ): List<MusicThemeTag> {
        // A null totalCount is mapped to Int.MIN_VALUE, so it falls through to the empty list like
        // any count up to 5. Example: totalCount 45, showPostTag true, responseState not yet
        // loaded and two theme tags with key and name set gives ALL, POST and both tags, four
        // entries.
        return when {
            (totalCount
                ?: Int.MIN_VALUE) in 6..30 -> {
                buildList {
                    add(MusicThemeTag(MusicItemType.ALL.value, context.getString(R.string.srk)))
                    // POST is added unless responseState is flagged empty with no music; a null
                    // isEmpty, meaning no video response yet, still adds it.
                    if (showPostTag && (state.isEmpty != true || state.musicList.isNotEmpty())) {
                        add(
                            MusicThemeTag(
                                MusicItemType.POST.value,
                                context.getString(R.string.srm)
                            )
                        )
                    }
                }
            }

            (totalCount ?: Int.MIN_VALUE) > 30 -> {
                buildList {
                    add(MusicThemeTag(MusicItemType.ALL.value, context.getString(R.string.srk)))
                    if (showPostTag && (state.isEmpty != true || state.musicList.isNotEmpty())) {
                        add(
                            MusicThemeTag(
                                MusicItemType.POST.value,
                                context.getString(R.string.srm)
                            )
                        )
                    }
                    // Server tags are appended after the fixed tabs in their given order, dropping
                    // any whose key or name is null or empty.
                    themeTags?.filterTo(this) {
                        isNotNullOrEmpty(it.key) && isNotNullOrEmpty(it.name)
                    }
                }
            }

            else -> emptyList()
        }
    }


    /**
     * Items are cleared first, so each call replaces the list instead of appending; a null list
     * marks failure with count 0, while totalCount and themeTags come straight from the list and
     * later decide the tabs.
     */
    fun onCollectedMusicLoaded(
        list: CollectedMusicList?,
        v: List<MusicModel>,
    ) {

        collectState.apply {
            loadFinished = true
            items.clear()
            if (list == null) {
                success = false
                count = 0
            } else {
                success = true
                items.addAll(
                    v
                )
                count = v.size
            }
            cursor = list?.cursor ?: 0
            hasMore = list?.isHasMore ?: false
            totalCount = list?.totalCount
            themeTags = list?.themeTags

        }

        // A successful but empty collect list still switches pages when responseState is flagged
        // empty and holds music; otherwise the empty status is shown.
        if (collectState.success == true) {
            if (collectState.items.isNotEmpty()) {
                switchPage()
            } else {
                if (responseState.isEmpty == true && responseState.musicList.isNotEmpty())
                    switchPage()
                else {
                    loadingView?.gone()
                    frameLayout?.gone()
                    statusView?.run {
                        setStatus(
                            StatusModel().apply {
                                titleRes = R.string.lmc
                                descRes = R.string.lmb
                            }
                        )
                    }
                    statusView?.visible()

                    EffectReporter5.instance.report(
                        "edit_music",
                        MusicTab.TAB_COLLECT.stringValue,
                        "",
                        false
                    )

                }
            }
        } else {
            // On failure both the content frame and the status view are hidden and only the
            // loading text stays visible.
            frameLayout?.gone()
            statusView?.gone()
            loadingView?.visible()
            EffectReporter5.instance.report(
                "edit_music",
                MusicTab.TAB_COLLECT.stringValue,
                "",
                false
            )
        }


    }

    /**
     * isEmpty is set true whenever a response arrives, whatever the list holds, and false only for
     * a null response; nothing here calls switchPage, so the new state takes effect at the next
     * switchPage or buildThemeTags call.
     */
    fun onCollectVideoLoaded(list: List<MusicModel>, response: CollectVideoResponse?) {
        responseState.apply {
            hasLoaded = true
            musicList.clear()
            if (response != null) {
                musicList.addAll(list)
                isEmpty = true
            } else {
                isEmpty = false
            }

            nextCursor = response?.nextCursor
            hasMore = response?.hasMore ?: false
        }
    }
}
