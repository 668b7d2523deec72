package Y

import X.AppContextHolder20
import X.BulletinEventReporter3
import X.BulletinUtils2
import X.CommentLogger2
import X.Consumer2
import X.ContentType4
import X.DialogUtils4
import X.Emitter
import X.EmitterUtils
import X.ErrorCodeMapper4
import X.EventReporter41
import X.InboxEntryType
import X.LikeListCache
import X.LikeListRequest
import X.ListReporter
import X.LiveUriHelper
import X.LoadingDialog3
import X.Logger3
import X.OptimizerHelper
import X.RequestEmitter
import X.TraceLogger
import X.UrlParamAppender
import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.comment.likelist.model.LikeListResponse
import com.ss.android.ugc.aweme.comment.likelist.viewmodel.LikeListVM
import com.ss.android.ugc.aweme.notice.repo.list.bean.LinkTransResult
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS257S0000000_24

class RequestResultConsumer : Consumer2 {

    val kind: Int
    val receiver: Any?
    val key: String
    val payload: Any?
    val sink: Any?

    constructor(likeListRequest: LikeListRequest, likeListVM: LikeListVM, emitter: RequestEmitter, raw: String, kind: Int) {
        this.kind = kind
        if (kind != 0) {
            this.receiver = likeListVM
            this.key = raw
            this.payload = emitter
            this.sink = likeListRequest

        } else {
            this.receiver = likeListVM
            this.payload = likeListRequest
            this.key = raw
            this.sink = emitter
        }
    }

    constructor(context: Context, f: LoadingDialog3, s: String, map: Map<*, *>, kind: Int) {
        this.kind = kind
        this.receiver = f
        this.payload = context
        this.key = s
        this.sink = map
    }

    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("LikeListVM@4800.request\$2")
                val likeListResponse = (p0 as LikeListResponse)
                val vm = receiver as LikeListVM
                vm.RestrictionType.beginUpdate()
                vm.RestrictionType.update(likeListResponse)
                vm.RestrictionType.endUpdate()
                CommentLogger2.info("LikeListVM", "request success: req:${payload as LikeListRequest}, resp:${likeListResponse}")
                val value = vm.loadingStates.value
                value.put(key, false)

                ListReporter.instance.reportUsers(ContentType4.STORY, InboxEntryType.COMMENT, likeListResponse.likeList, AFwS257S0000000_24.`get$arr$`(605))
                EventReporter41.reportUserShow(vm.bufferPercent.value, likeListResponse.likeList, "normal_video", "like_list")
                val emitter = sink as Emitter?
                if (emitter != null) {
                    val request = payload as LikeListRequest
                    val cachedResp = vm.cutSameHelper.value[request.id]
                    val finalResp: LikeListResponse
                    if (cachedResp != null && !request.isRefresh) {
                        val finalData = ArrayList<User>()
                        cachedResp.likeList?.let { finalData.addAll(it) }
                        likeListResponse.likeList?.let { finalData.addAll(it) }
                        finalResp = likeListResponse.copy(
                            likeListResponse.hasMore,
                            likeListResponse.cursor,
                            likeListResponse.offset,
                            finalData,
                            likeListResponse.isShowLimit,
                            likeListResponse.extraInfo
                        )
                    } else {
                        finalResp = likeListResponse.copy(
                            likeListResponse.hasMore,
                            likeListResponse.cursor,
                            likeListResponse.offset,
                            LikeListCache.mergeList(request.id, likeListResponse.likeList),
                            likeListResponse.isShowLimit,
                            likeListResponse.extraInfo
                        )
                    }
                    vm.cutSameHelper.value.put(request.id, finalResp)
                    if (request.isRefresh && !likeListResponse.hasMore) {
                        val currentSize = (likeListResponse.likeList?.size ?: 0).toLong()
                        val size = vm.totalCounts()[request.id]
                        if (size == null || currentSize != size) {
                            vm.totalCounts().put(request.id, currentSize)
                            LikeListCache.updateTotalCount(request.id, currentSize, likeListResponse)
                        }
                    }
                    EmitterUtils.onSuccess(emitter, finalResp)
                }
                TraceLogger.end("LikeListVM@4800.request\$2")
            }
            1 -> {
                TraceLogger.begin("LikeListVM@4800.request\$3")
                val throwable = p0 as Throwable
                (receiver as LikeListVM).loadingStates.value.put(key, false)
                val emitter = payload as Emitter?
                if (emitter != null && !emitter.isDisposed) {
                    emitter.onError(throwable)
                }
                val listState = (receiver as LikeListVM).RestrictionType
                listState.showError(ErrorCodeMapper4.getErrorMessage(AppContextHolder20.getContext(), throwable))

                CommentLogger2.error("LikeListVM", "request error, req:${sink as LikeListRequest}", throwable)

                TraceLogger.end("LikeListVM@4800.request\$3")

            }
            2 -> {
                TraceLogger.begin("BulletinBoardUtils@33ce.openLinkInBulletin\$2")
                val it = p0 as LinkTransResult
                try {
                    (receiver as LoadingDialog3?)?.let {
                        it.dismiss()
                        DialogUtils4.release(it)
                    }
                    if (it.longUrl.length == 0) {
                        BulletinUtils2.openWebUrl(payload as Context, key, sink as Map<*, *>)
                        TraceLogger.end("BulletinBoardUtils@33ce.openLinkInBulletin\$2")
                        return
                    }

                    val backUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(key), "backurl")
                    val uriParse = UriProtector.parse(it.longUrl)
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uriParse, "user_id")
                    val builder = UriProtector.parse(uriParse.toString()).buildUpon()
                    val convertUrl = Regex("\\?").split(it.longUrl, 0).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    builder.appendQueryParameter("convert_url", convertUrl[0])

                    if (backUrl != null && !backUrl.isBlank()) {
                        builder.appendQueryParameter("backurl", backUrl)
                    }
                    val uri = builder.build()
                    val hosts = LiveUriHelper.getHosts()
                    val length = hosts.size
                    var isLiveHost = false
                    for (i in 0 until length) {
                        if (hosts[i] == uri.host) {
                            isLiveHost = true
                            break
                        }
                    }
                    if (isLiveHost) {
                        val schemaUri = BulletinUtils2.toSchemaUri(uri)
                        if (schemaUri != null) {
                            val url = UrlParamAppender.appendQueryParam(schemaUri.toString(), "enter_method", "bulletin_board")
                            OptimizerHelper.blackDenseRegionValue
                            Logger3.debug("sample_user", "finalUrl: $url")
                            SmartRouter.buildRoute(payload as Context, url).open()
                            BulletinEventReporter3.reportExternalLink(key, sink as Map<*, *>)
                        } else {
                            BulletinUtils2.openWebUrl(payload as Context, key, sink as Map<*, *>)
                        }
                    } else {
                        BulletinUtils2.openWebUrl(payload as Context, key, sink as Map<*, *>)
                    }
                } catch (e: Exception) {
                    (receiver as LoadingDialog3?)?.let {
                        it.dismiss()
                        DialogUtils4.release(it)
                    }
                    BulletinUtils2.openWebUrl(payload as Context, key, sink as Map<*, *>)
                }
                TraceLogger.end("BulletinBoardUtils@33ce.openLinkInBulletin\$2")
            }
        }
    }



}
