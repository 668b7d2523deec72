package Y

import app.ui.ApiResult
import app.ui.AwemeFeedState
import app.ui.BillboardDiffItem
import shared.CommentCountUpdateTask
import shared.Consumer2
import app.ui.ContentType4
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher6
import app.ui.DanmakuIdSource
import shared.DanmakuMapper
import shared.DanmakuSourceState
import app.ui.EmptyCoroutineScope
import shared.EmptyList2
import shared.EventTracker18
import app.ui.ListState11
import shared.ListTransformer
import app.ui.LiveDataCacheHolder
import shared.LoadEndResult
import shared.LogConfig
import app.ui.MobSendDanmakuResultTask
import shared.MusicSourceSwitch
import shared.RecScene
import app.ui.RecordExtraUtils
import shared.RelationLabelBuilder
import shared.RelationLabelState
import shared.Result2
import shared.ShootConfigProvider
import shared.StoryTracker
import shared.StringBuilderUtils
import app.ui.StudioPreloadFlag
import shared.TaskRunner
import app.ui.TimelineRange
import app.ui.TraceLogger
import app.ui.TtSocialSubtitleHolder
import app.ui.UnreadIdFilter
import app.ui.VideoViewerItem
import app.ui.VideoViewerParams

import X._03KS
import X._03sK

import android.graphics.Bitmap
import android.text.SpannableStringBuilder

import com.ss.android.ugc.aweme.comment.commentpage.model.PaginationCursor
import com.ss.android.ugc.aweme.comment.model.BaseCommentResponse
import com.ss.android.ugc.aweme.comment.viewerlist.model.ViewerListResponse
import com.ss.android.ugc.aweme.comment.viewerlist.viewmodel.VideoViewerListVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.IDanmakuData
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.aweme.repo.CreateDanmakuResponse
import com.ss.android.ugc.aweme.repo.DanmakuResponse
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.now.interaction.assem.CommentItem
import com.ss.android.ugc.now.interaction.assem.CommentListVM
import com.ss.android.ugc.now.interaction.model.CommentCursor
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS257S0000000_24
import kotlin.jvm.internal.AwS586S0100000_24

// One consumer type for several callbacks: kind picks the body, target and payload are its captured values.
open class CallbackDispatcher5(@JvmField var target: Any?, @JvmField var payload: Any?, @JvmField val kind: Int) : Consumer2 {
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> accept0(value)
            1 -> accept1(value)
            2 -> accept2(value)
            3 -> accept3(value)
            4 -> accept4(value)
            5 -> accept5(value)
            6 -> accept6(value)
            7 -> accept7(value)
            8 -> accept8(value)
            9 -> accept9(value)
            10 -> accept10(value)
            11 -> accept11(value)
            else -> Unit
        }
    }

    fun accept0(value: Any?) {
        TraceLogger.begin("VideoViewerListVM@1c66.config\$1\$onLoadMore\$1")
        var response = value as ViewerListResponse
        val newDataList2 = ArrayList<Any?>()
        val viewerList: List<User>? = response.viewerList
        if (viewerList != null) {
            for (it in viewerList) {
                if (!(target as VideoViewerListVM).shownUserIds.value.contains(it.uid)) {
                    val item = if (TtSocialSubtitleHolder.isEnabled()) {
                        val unreads = UnreadIdFilter.filter(it)
                        if (unreads.isNullOrEmpty()) {
                            VideoViewerItem(it, VideoViewerParams((target as VideoViewerListVM).aweme, (target as VideoViewerListVM).getAwemeId(), (target as VideoViewerListVM).enterFrom))
                        } else
                            VideoViewerItem(it, VideoViewerParams((target as VideoViewerListVM).aweme, (target as VideoViewerListVM).getAwemeId(), (target as VideoViewerListVM).enterFrom), unreads)
                    } else {
                        VideoViewerItem(it, VideoViewerParams((target as VideoViewerListVM).aweme, (target as VideoViewerListVM).getAwemeId(), (target as VideoViewerListVM).enterFrom))
                    }
                    if (!newDataList2.contains(item)) {
                        newDataList2.add(item)
                    }
                }
            }
        }
        (target as VideoViewerListVM).listAdapter()?.submitList(ListTransformer.transform(newDataList2, AFwS257S0000000_24.`get$arr$`(81)))
        if (value.hasMore) {
            @Suppress("UNCHECKED_CAST")
            (payload as _03KS<Any?>).resumeWith(Result2.constructor_impl(ApiResult.success(cursor = PaginationCursor(value.cursor, value.offset), list = newDataList2)))
        } else {
            if (!value.hasMore) {
                newDataList2.add(BillboardDiffItem(if ((target as VideoViewerListVM).showFooterText()) R.string.kwq else null))
                @Suppress("UNCHECKED_CAST")
                (payload as _03KS<Any?>).resumeWith(Result2.constructor_impl(LoadEndResult(newDataList2)))
            } else {
                if (newDataList2.isEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    (payload as _03KS<Any?>).resumeWith(Result2.constructor_impl(LoadEndResult(EmptyList2)))
                }
            }
        }
        StoryTracker.instance.track(ContentType4.STORY, RecScene.COMMENT, value.viewerList, AFwS257S0000000_24.`get$arr$`(82))
        EventTracker18.logViewerList((target as VideoViewerListVM).shownUserIds.value, value.viewerList, "normal_video", "viewer_list")
        (target as VideoViewerListVM).responseCache.value.get((target as VideoViewerListVM).getAwemeId())?.let { oldResponse ->
            val list = mutableListOf<User>()
            oldResponse.viewerList?.let { list.addAll(it) }
            value.viewerList?.let { list.addAll(it) }
            response = value.copy(viewerList = list)
        }
        (target as VideoViewerListVM).responseCache.value.put((target as VideoViewerListVM).getAwemeId(), response)
        TraceLogger.end("VideoViewerListVM@1c66.config\$1\$onLoadMore\$1")
    }

    fun accept1(value: Any?) {
        TraceLogger.begin("RelationLabelTextView@f9a7.paint\$3")
        (value as SpannableStringBuilder).let { spannableString ->
            if ((target as RelationLabelTextView).subscribeDisposable?.isDisposed == false) {
                (target as RelationLabelTextView).text = spannableString
                val regionValue = LogConfig.blackDenseRegionValue
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append((target as RelationLabelTextView).viewId).append(" set subscribe text ").append(spannableString as Any))
            }
            if ((payload as RelationLabelState).cacheText) {
                (target as RelationLabelTextView).cachedText = spannableString
            }
        }
        TraceLogger.end("RelationLabelTextView@f9a7.paint\$3")
    }

    fun accept2(value: Any?) {
        TraceLogger.begin("MusicShootAssem@266f.preloadMusicAndEffect\$ignored\$1")
        val musicDetail = payload as MusicDetail?
        val music: Music? = if (MusicSourceSwitch.enabled.value) (target as MusicShootAssem).currentMusic() else musicDetail?.music
        val musicModel: MusicModel? = music?.convertToMusicModel()
        musicModel?.similarMusic = (target as MusicShootAssem).similarMusicList()
        (target as MusicShootAssem).preloader?.let { preloader ->
            val preloadKey = (target as MusicShootAssem).preloadKey()
            val preloadScene = (target as MusicShootAssem).preloadScene()
            preloader.preload(preloadScene, musicModel, preloadKey, true, true, false, false, false, (ServiceManager.get().getService(IMusicService::class.java).preloadConfig()), StudioPreloadFlag.isEnabled() || RecordExtraUtils.isEnabled())
        }
        TraceLogger.end("MusicShootAssem@266f.preloadMusicAndEffect\$ignored\$1")
    }

    fun accept3(value: Any?) {
        TraceLogger.begin("DanmakuSource@cd25.onFetchDanmaku\$disposable\$1")
        (target as DanmakuSourceState).fetchingRanges.remove((payload as TimelineRange))
        TraceLogger.end("DanmakuSource@cd25.onFetchDanmaku\$disposable\$1")
    }

    fun accept4(value: Any?) {
        TraceLogger.begin("DanmakuSource@cd25.queryDanmakuById\$disposable\$2")
        val response = value as DanmakuResponse?
        if (response?.danmaku != null) {
            @Suppress("UNCHECKED_CAST")
            (target as Function1<IDanmakuData, Unit>)(DanmakuMapper.toDanmakuData(response.danmaku!!))
        } else {
            @Suppress("UNCHECKED_CAST")
            (payload as Function0<Unit>)()
        }
        TraceLogger.end("DanmakuSource@cd25.queryDanmakuById\$disposable\$2")
    }

    fun accept5(value: Any?) {
        TraceLogger.begin("DanmakuSource@cd25.requestCreateDanmakuItem\$1")
        (target as DanmakuSourceState).pendingCreations[(payload as IDanmakuData)] = DanmakuIdSource()
        TraceLogger.end("DanmakuSource@cd25.requestCreateDanmakuItem\$1")
    }

    fun accept6(value: Any?) {
        TraceLogger.begin("DanmakuSource@cd25.requestCreateDanmakuItem\$2")
        (target as DanmakuSourceState).run {
            val emitter = pendingCreations.remove((payload as IDanmakuData))?.emitter
            if (emitter != null && !emitter.isDisposed) {
                emitter.onComplete()
            }
            CoroutineLauncher6.launch(EmptyCoroutineScope.instance, CoroutineDispatchers.io, null, MobSendDanmakuResultTask(enterFrom, aweme, false, 1, null), 2)
        }
        TraceLogger.end("DanmakuSource@cd25.requestCreateDanmakuItem\$2")
    }

    fun accept7(value: Any?) {
        TraceLogger.begin("DanmakuSource@cd25.requestCreateDanmakuItem\$3")
        val response = value as CreateDanmakuResponse?
        (target as DanmakuSourceState).creatingItems.remove((payload as IDanmakuData))
        if (response?.rethinkToast != null || response == null || response.danmakuId.isEmpty() || response.danmakuId == "0") {
            (target as DanmakuSourceState).run {
                val emitter = pendingCreations.remove((payload as IDanmakuData))?.emitter
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onComplete()
                }
                CoroutineLauncher6.launch(EmptyCoroutineScope.instance, CoroutineDispatchers.io, null, MobSendDanmakuResultTask(enterFrom, aweme, false, 2, null), 2)
            }
        } else {
            val danmakuId = response.danmakuId
            (target as DanmakuSourceState).run {
                val danmakuIdSource = pendingCreations.remove((payload as IDanmakuData))
                (payload as IDanmakuData).id = danmakuId
                (payload as IDanmakuData).relatedData()?.id = danmakuId
                val emitter = danmakuIdSource?.emitter
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onNext(danmakuId)
                }
                CoroutineLauncher6.launch(EmptyCoroutineScope.instance, CoroutineDispatchers.io, null, MobSendDanmakuResultTask(enterFrom, aweme, true, 0, null), 2)
            }
        }
        TraceLogger.end("DanmakuSource@cd25.requestCreateDanmakuItem\$3")
    }

    fun accept8(value: Any?) {
        TraceLogger.begin("CommentListVM@76ac.deleteComment\$data\$1")
        val response = value as BaseCommentResponse?
        if (response != null && response.status_code == 0) {
            val state = (target as CommentListVM).state
            if (state != null) {
                ListState11.removeItem(state, (payload as CommentItem))
            }
            val commentCache = (target as CommentListVM).commentCache
            val list = Collections.singletonList((payload as CommentItem))
            if (list != null) {
                for (item in list) {
                    val cid = item.comment.cid
                    if (cid != null) {
                        commentCache.removeCache(cid)
                        commentCache.commentIds.remove(cid)
                    }
                }
                val countMap: HashMap<String, Int> = LinkedHashMap()
                for (item in list) {
                    val cid = item.comment.cid
                    if (cid != null) {
                        val countProvider = commentCache.countProvider
                        countMap[cid] = if (countProvider != null) (countProvider.invoke(item) as Number).toInt() else 0
                    }
                }
                TaskRunner.post(CommentCountUpdateTask(commentCache, countMap))
            }
            val cursor: CommentCursor? = (target as CommentListVM).commentCursor
            if (cursor != null) {
                val data = cursor.data
                (target as CommentListVM).commentCursor?.data = data - 1L
            }
            (target as CommentListVM).setState(AwS586S0100000_24((payload as CommentItem), 435))
        } else {
            (target as CommentListVM).setState(AwS586S0100000_24(response, 427))
        }
        TraceLogger.end("CommentListVM@76ac.deleteComment\$data\$1")
    }

    fun accept9(value: Any?) {
        TraceLogger.begin("PhotoModeSaveVideoHelper@909c.downloadAndCompile\$6")
        @Suppress("UNCHECKED_CAST")
        value as Pair<Boolean, Any?>
        if (value.first) {
            @Suppress("UNCHECKED_CAST")
            (target as Function1<Any?, Unit>).invoke(value.second)
            ShootConfigProvider.isDownloading = false
            LiveDataCacheHolder.instance.getLiveData("video_download_status").postValue(AwemeFeedState.of(4, (payload as Aweme)))
        } else {
            @Suppress("UNCHECKED_CAST")
            (target as Function1<Any?, Unit>).invoke("")
            ShootConfigProvider.isDownloading = false
            LiveDataCacheHolder.instance.getLiveData("video_download_status").postValue(AwemeFeedState.of(5, (payload as Aweme)))
        }
        TraceLogger.end("PhotoModeSaveVideoHelper@909c.downloadAndCompile\$6")
    }

    fun accept10(value: Any?) {
        TraceLogger.begin("RelationLabelTextBuilder@18ec.update\$1\$1\$1")
        value as Bitmap
        synchronized((target as RelationLabelBuilder).spannable) {
            (target as RelationLabelBuilder).appendAvatar((target as RelationLabelBuilder).spannable, value)
            @Suppress("UNCHECKED_CAST")
            (payload as _03sK<SpannableStringBuilder>).onNext((target as RelationLabelBuilder).spannable)
        }
        TraceLogger.end("RelationLabelTextBuilder@18ec.update\$1\$1\$1")
    }

    fun accept11(value: Any?) {
        TraceLogger.begin("RelationLabelTextBuilder@18ec.update\$1\$1\$2")
        val error = value as Throwable
        (target as RelationLabelBuilder).errorType = "avatar_union_exception"
        (payload as _03sK<*>).onError(error)
        TraceLogger.end("RelationLabelTextBuilder@18ec.update\$1\$1\$2")
    }
}
