package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ConcurrentModificationException

object PreloadUtil {
  /**
   * Shared across all calls and only cleared by REFRESH or preloadOnRefresh.
   */
  val preloadedAids = mutableSetOf<String>()

  fun doPreload(context: Context?, strategy: PreloadStrategy, items: List<FriendsV3Item>?) {
    logDebug("preload_util", "doPreload, strategy=$strategy")
    if (strategy == PreloadStrategy.REFRESH) {
      preloadedAids.clear()
    }
    if (items != null) {
      val splitResult = splitPreloadItems(items, preloadedAids)
      preloadByStrategy(splitResult.first, strategy)
      preloadVideos(context, strategy, splitResult.second)
    }
  }

  /**
   * 根据 currentKey 和列表顺序来化算要预加载的内容范围
   */
  fun preloadAroundKey(
    context: Context?,
    items: List<FriendsV3Item>?,
    currentKey: String?,
    firstScreenCount: Int?,
    firstPreloadStrategy: PreloadStrategy,
    secondPreloadStrategy: PreloadStrategy?
  ) {
    if (context == null) {
      return
    }
    if (items == null || items.isEmpty()) {
      return
    }
    // A missing key gives -1, which falls back to index 0, so the second batch is then skipped.
    val rawCurrIdx = items.indexOfFirst { it.uniqueKey == currentKey }

    val currIdx = if (rawCurrIdx > 0) {
      rawCurrIdx
    } else {
      0
    }

    // With 10 items, the key at index 4 and a count of 3, the first batch is indices 4 to 6 and
    // the second is 0 to 3. With a null count, the end is clamped to 10.
    val count = firstScreenCount ?: items.size

    val nextEnd = currIdx + count

    val endIdx = if (nextEnd > items.size) {
      items.size
    } else {
      nextEnd
    }

    doPreload(context, firstPreloadStrategy, items.subList(currIdx, endIdx))
    // Items above the current position are preloaded after the ones below it, and only when a
    // second strategy is given.
    if (secondPreloadStrategy != null && currIdx > 0) {
      doPreload(context, secondPreloadStrategy, items.subList(0, currIdx))
    }
  }

  fun preloadOnRefresh(context: Context?, items: List<FriendsV3Item>?) {
    // 这个接口由下拉刷新调用，表示要重置预加载信息
    preloadedAids.clear()
    logDebug("preload_util", "doPreloadWhenRefresh")
    if (items != null) {
      val splitResult = splitPreloadItems(items, preloadedAids)
      preloadByStrategy(splitResult.first, PreloadStrategy.REFRESH)
      preloadVideos(context, PreloadStrategy.REFRESH, splitResult.second)
    }
  }

  /**
   * Each aid is added to alreadyPreload as it is taken, so repeats inside one list are skipped as
   * well. Photo awemes are also included in the first list.
   */
  fun splitPreloadItems(items: List<FriendsV3Item>?, alreadyPreload: MutableSet<String>): Pair<List<Aweme>, List<Aweme>> {
    // 预加载数据
    val awemeList = mutableListOf<Aweme>()
    // 图集数据
    val photoAwemeList = mutableListOf<Aweme>()

    items?.forEach {
      if (it is FeedItemModel && !alreadyPreload.contains(it.aweme.aid)) {
        awemeList.add(it.aweme)
        alreadyPreload.add(it.aweme.aid)
        if (it is FriendsV3PhotoItem || it is FriendsV3RepostPhotoItem) {
          photoAwemeList.add((it as FeedItemModel).aweme)
        }
      }
    }
    return Pair(awemeList, photoAwemeList)
  }

  /**
   * The range is inclusive, covering 0 through the setting value.
   */
  fun preloadVideos(context: Context?, strategy: PreloadStrategy, photoAwemeList: List<Aweme>) {
    val byPassPreload = strategy == PreloadStrategy.BYPASS
    if (byPassPreload && !ByPassPreloadConfigHolder.lazyBypassConfig.enable) {
      return
    }
    if (null == context) {
      return
    }
    photoAwemeList.forEach { aweme ->
      if (null != aweme && aweme.isValid && null != aweme) {
        val range = IntRange(0, PreloadRangeSetting.lazySetting.toInt())
        AdFilter.preloadRange(
          context, "homepage_friends", aweme, range,
          if (byPassPreload) PreloadPriority.LOW else PreloadPriority.HIGH
        )
      }
    }
  }

  /**
   * Awemes without a video are skipped. The cover request runs at low priority for BYPASS and high
   * priority otherwise.
   */
  fun preloadCover(aweme: Aweme?, strategy: PreloadStrategy?) {
    if (aweme == null) {
      return
    }
    val byPassPreload = strategy == PreloadStrategy.BYPASS
    if (byPassPreload && !ByPassPreloadConfigHolder.lazyBypassConfig.enable) {
      return
    }
    val video = aweme.video ?: return

    ImageRequestFactory
      .create(video.cover.toImageUrlModel()).apply {
        priority = if (byPassPreload) PreloadPriority.LOW else PreloadPriority.HIGH
      }
      .submit()
  }

  /**
   * Covers are requested before the strategy branch, so PRELOAD, and a BYPASS with a disabled
   * config, still get covers when the cover setting is on. The BYPASS branch then uses the
   * configured size at low task priority.
   */
  fun preloadByStrategy(awemeList: List<Aweme>, strategy: PreloadStrategy) {
    // 开关开启时预加载封面图
    val shouldPreloadCover = PreloadCoverSetting.lazySetting
    if (shouldPreloadCover) {
      awemeList.forEach { aweme ->
        preloadCover(aweme, strategy)
      }
    }
    when (strategy) {
      PreloadStrategy.BYPASS -> {
        if (!ByPassPreloadConfigHolder.lazyBypassConfig.enable) {
          return
        }
        awemeList.forEach { aweme ->
          PreloadManager.preloadAweme(
            aweme, ReporterHolder(
              ByPassPreloadConfigHolder.lazyBypassConfig.size,
              PreloadTaskPriority.PRELOAD_TASK_PRIORITY_LOW,
              CacheStrategyConfig(CacheReturnDataStrategy.Normal, preloadStrategy = "social_friends_tab_v3"),
              null
            )
          )
        }
      }
      PreloadStrategy.PRELOAD -> {
      }
      PreloadStrategy.REFRESH -> {
        PreloadManager.preloadList(
          "social_friends_tab_v3",
          "social_friends_tab_v3",
          awemeList
        )
      }
      PreloadStrategy.LOAD_MORE -> {
        // A ConcurrentModificationException from the batch call is swallowed, so the caller
        // continues without this batch.
        try {
          PreloadManager.preloadBatch(
            "social_friends_tab_v3",
            "",
            "social_friends_tab_v3",
            awemeList,
            isMobile = false,
            cacheList = false,
            returnPreloadTaskHandler = true
          )
        } catch (ignored: ConcurrentModificationException) {
        }
      }
    }
  }
}
