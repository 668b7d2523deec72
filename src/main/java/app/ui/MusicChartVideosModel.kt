/*
 * Loads pages of videos for a music chart entry and keeps the merged list for a paged list UI.
 * Each request runs on an IO coroutine and goes through the Retrofit API with a fixed source and
 * count. The response is posted as a Message on the base class's handler. handleData then replaces
 * or extends mData, which getItems, isDataEmpty, isHasMore and loadMoreList all read.
 */
package app.ui

import android.os.Message
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.discovery.api.MusicChartApi
import com.ss.android.ugc.aweme.music.discovery.api.MusicChartVideosV1Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicChartVideosModel(val musicId: String, val hashtagId: String) : BaseListModel<Aweme, MusicChartVideosV1Response>() {


  /**
   * Fire-and-forget: the result, possibly null, reaches the rest of the model only as the obj of a
   * Message sent to mHandler, never as a return value.
   */
  fun loadVideos(cursor: Int) {
    scope.launch {
      MethodTracer.begin("MusicChartVideoListModel@a063.fetchList$1")
      val videosInfo = fetchVideos(cursor, musicId, hashtagId)
      val msg = Message()
      msg.obj = videosInfo
      mHandler.sendMessage(msg)
      MethodTracer.end("MusicChartVideoListModel@a063.fetchList$1")
    }
  }

  val baseUrl: String = buildString {
    append("https://")
    append("api.videoapp.example")
  }

  /**
   * Created on the first request; baseUrl is already set by then because it is initialized during
   * construction.
   */
  val musicChartApi by lazy {
    RetrofitFactory.getInstance().create(baseUrl, MusicChartApi::class.java);
  }


  /**
   * One lazily created IO-dispatcher scope, shared by every loadVideos call on this model.
   */
  val scope: CoroutineScope by lazy {
    CoroutineScope(Dispatchers.IO)
  }

  /**
   * On an exception this logs and returns an all-null response, so a failed call still yields a
   * non-null object that handleData treats as empty; null comes back only when the API itself
   * returns null.
   */
  suspend fun fetchVideos(cursor: Int, musicId: String, hashtagId: String): MusicChartVideosV1Response? {
    var videosModel: MusicChartVideosV1Response? = null
    try {
      val params = LinkedHashMap<String, String>()
      params["music_id"] = musicId
      params["source"] = "music_trending_hashtag_videos"
      params["count"] = "30"
      params["cursor"] = cursor.toString()
      params["hashtag_id"] = hashtagId
      videosModel = musicChartApi.getVideoListByMusicId(params) as MusicChartVideosV1Response?
    } catch (e: Exception) {
      Logger.error(LogTag.TAG, "request /app/music/chart/videos/v1/ error", e)
      videosModel = MusicChartVideosV1Response(null, null, null, null, null)
    }
    return videosModel
  }

  override fun handleData(data: MusicChartVideosV1Response?) {
    val videosModel = data
    val videos = videosModel?.videos
    // Empty means no response or a null or empty video list; such a page leaves mData unchanged.
    mIsNewDataEmpty = videosModel == null || videos.isNullOrEmpty()
    if (mIsNewDataEmpty || videos == null || videosModel == null) {
      return
    }
    // Query type 1 replaces the stored data and 4 merges the new page into it; any other type
    // stores nothing.
    when (mListQueryType) {
      1 -> {
        mData = videosModel
      }
      4 -> {
        // With no earlier videos the new page is used alone; status, cursor and hasMore always
        // come from the newest response.
        val list = mData?.videos?.let { CollectionUtils.merge(videosModel.videos ?: emptyList(), it) } ?: videosModel.videos
        mData = MusicChartVideosV1Response(
            videosModel.statusCode,
            videosModel.msg,
            list,
            videosModel.cursor,
            videosModel.hasMore
        )
      }
    }
  }

  override fun getItems(): List<Aweme>? {
    // Returns null rather than an empty list when there are no videos.
    return if ((mData)?.videos.isNullOrEmpty()) {
      null
    } else (mData)?.videos
  }

  override fun isDataEmpty(): Boolean {
    val data = mData
    // A non-null mData whose hasMore is not 0 never counts as empty, whatever its items; otherwise
    // emptiness follows getItems.
    if (data != null && data.hasMore != 0) {
      return false
    }
    return ListUtils.isEmpty(getItems())
  }

  override fun isHasMore(): Boolean {
    // Only exactly 1 means more pages; null data or any other value means none.
    return (mData)?.hasMore == 1
  }

  override fun checkParams(vararg args: Any?): Boolean {
    return true
  }

  override fun refreshList(vararg args: Any?) {
    loadVideos(0)
  }

  override fun loadMoreList(vararg args: Any?) {
    // Starts over at cursor 0 when the data counts as empty or has no cursor; otherwise it
    // continues from the last response's cursor.
    val cursor = if (isDataEmpty()) 0 else (mData)?.cursor ?: 0
    loadVideos(cursor)
  }
}
