/*
 * Keeps in-memory collections of video ids seen in the follow feed and updates them from playback
 * events. Status 6 appends to readGidList when the real-time-read experiment is on. Status 2
 * launches a coroutine that sends a play event at most once per recorded id. On completion it adds
 * the id to readGidSet and to every typed set from getGidSets. clearGidSets and removeGid act on
 * those typed sets, and on all of them when no type is given.
 */
package app.ui

import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.experiment.FollowRealTimeReadExp
import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch

object FollowingMobHelper {
    /**
     * 已读频道中视频id的集合
     */
    val readGidList =
        lazy { CopyOnWriteArrayList<String>() }

    /**
     * 已读频道中视频id的CopyOnWriteArraySet，用于判重
     */
    val readGidSet =
        lazy { CopyOnWriteArraySet<String>() }

    val configSupplier = lazy(LazyConfigSupplier())

    /**
     * 已读和未读id的集合
     */
    val gidSetsByType =
        lazy(GidSetMapFactory())

    /**
     * 清除指定类型的id集合，未指定类型时清除全部集合
     */
    @JvmStatic
    fun clearGidSets(vararg type: GidSetType) {

        // An empty vararg means every set. A named type missing from the map is skipped by the
        // safe call.
        when {
            type.isEmpty() -> {
                getGidSets().forEach {
                    it.value.clear()
                }
            }
            else -> {
                type.forEach {
                    getGidSets()[it]?.clear()
                }
            }
        }
    }

    /**
     * 从指定类型的集合中移除gid，未指定类型时从全部集合中移除
     */
    @JvmStatic
    fun removeGid(gid: String, vararg type: GidSetType) {

        when {
            type.isEmpty() -> {
                getGidSets().forEach {
                    it.value.remove(gid)
                }
            }
            else -> {
                type.forEach {
                    getGidSets()[it]?.remove(gid)
                }
            }
        }
    }

    @JvmStatic
    fun getGidSets(): Map<GidSetType, MutableSet<String>> {
        return gidSetsByType.value
    }

    /**
     * 监听已读状态更新的播放事件
     */
    @EventSubscribe
    fun onVideoStatusChanged(event: PlayEvent) {
        val gid = event.gid
        // Null or empty ids are ignored, so this handler never records them.
        if (gid.isNullOrEmpty()) return
        when (event.status) {
            6 -> {

                if ((FollowRealTimeReadExp.VALUE)) {
                    readGidList.value.add(gid)
                }
            }

            2 -> {
                FollowRealtimeSyncManager.getScope().launch {
                    TraceLogger.begin("FollowingMobHelper@f1a2.mobFollowFeedVideoPlay$1")
                    // readGidSet is the dedupe guard: an id added by an earlier completion skips
                    // the event entirely.
                    if (readGidSet.value.contains(gid)) {
                        TraceLogger.end("FollowingMobHelper@f1a2.mobFollowFeedVideoPlay$1")
                        return@launch
                    }

                    val hostActivity = ActivityStack.getTopScene()?.getActivity()?.resolveActivity()
                    if (hostActivity != null) {
                        val feedFollowFragment =
                            Hox.Companion.of(hostActivity).findFragment("Following") as FeedFollowFragment?

                        feedFollowFragment?.let { feedFollowFragment ->
                            feedFollowFragment.presenterHolder.presenter?.model?.let {
                                // Only a FollowFeedModel is searched. The first item whose aweme
                                // id equals gid is used, and no match leaves the let without
                                // sending an event.
                                if (it is FollowFeedModel) {
                                    val item =
                                        it.items?.firstOrNull { it.aweme?.aid == gid } as FollowFeed?
                                        ?: return@let
                                    val params = linkedMapOf<String, String>()
                                    params["source"] = item.source.toString()
                                    item.aweme?.awemeType?.toString()?.let {
                                        params["aweme_type"] = it
                                    }
                                    EventTracker.trackEventAll("follow_feed_video_play", params)
                                }
                            }
                        }
                    }
                    TraceLogger.end("FollowingMobHelper@f1a2.mobFollowFeedVideoPlay$1")
                }.invokeOnCompletion {
                    readGidSet.value.add(gid)
                    getGidSets().values.forEach { set ->
                        set.add(gid)
                    }
                }
            }

            else -> {
                /*no-ops*/
            }
        }
    }
}
