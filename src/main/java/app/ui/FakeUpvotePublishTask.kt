package app.ui

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.upvote.CarrierType
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishExtraData
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam
import com.ss.android.ugc.aweme.upvote.publish.UpvotePublishVM
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlin.jvm.internal.AFwS248S0000000_19
import kotlin.jvm.internal.AwS5S1310000_19
import org.greenrobot.eventbus.EventBus
import Y.AkS467S0100000_19

/**
 * Writes a fake upvote into the local caches and the publish state, then sends the publish request.
 */
class FakeUpvotePublishTask(
    private val host: HostActivity,
    private val itemId: String,
    private val carrierType: CarrierType?,
    private val carrierId: String?,
    private val text: String?,
    private val mobParam: UpvotePublishMobParam,
    private val content: String?,
    private val textExtras: List<TextExtraStruct>?,
    private val extraCount: Int?,
    private val callback: CommentUpvoteCallback?,
    private val comment: Comment?,
    private val extraData: UpvotePublishExtraData?,
    private val isRepost: Boolean,
    private val repostSource: String?
) : BaseLambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val vmAssembly = HostViewModelLazy(
            UpvotePublishVM::class,
            null,
            DefaultViewModelKey(),
            HostOwners.storeOwnerOf(host),
            ViewModelFactories.factoryOf(host as? HasDefaultViewModelProviderFactory),
            AFwS248S0000000_19.`get$arr$`(1015),
            HostViewModelStoreProvider(host),
            HostLifecycleOwnerProvider(host),
            HostContextProvider(host)
        )

        val upvoteList = UpvoteCacheManager.getFilteredUpvoteList(itemId)
        val selfUpvote = if (upvoteList != null) ErrorFilter.findSelfUpvote(upvoteList) else null
        val previousCommentUpvote = if (carrierType == CarrierType.COMMENT && carrierId != null && carrierId.length != 0) {
            upvoteList?.commentUpvotes?.firstOrNull {
                AccountUtils.isCurrentUser(it.user) && it.carrierId == carrierId
            }
        } else {
            null
        }

        UpvoteLogger.log(
            "RepostPublishMonitor",
            "publishFakeUpvote, itemId:" + itemId + ", text:" + text + ",  enterMethod:" + mobParam.enterMethod
        )
        val prevVm = vmAssembly.value

        val limit = CommentPermissionChecker.isEnabled()

        if (limit) {
            val publishedItemIds = ArrayList(PublishHistoryCache.getPublishedItemIds())
            if (!publishedItemIds.contains(itemId)) {
                publishedItemIds.add(itemId)
                var limitValue = 50
                try {
                    limitValue = SettingsManager.getInstance().getIntValue("social_upvote_publish_cache_limit", 50)
                } catch (unused: Throwable) {
                }
                // Keep only the most recent item ids once the cache limit is exceeded
                val overflow = publishedItemIds.size - limitValue
                PublishHistoryCache.savePublishedItemIds(
                    if (overflow >= 1 && overflow <= publishedItemIds.size - 1) {
                        publishedItemIds.subList(overflow, publishedItemIds.size)
                    } else {
                        publishedItemIds
                    }
                )
            }
        }

        val isNewSelfUpvote = if (carrierType != CarrierType.COMMENT) {
            true
        } else {
            val cachedList = UpvoteCacheManager.getFilteredUpvoteList(itemId)
            val alreadyUpvoted = cachedList?.upvotes?.any {
                it.user?.uid == AccountUtils.getCurrentUser().uid
            } == true
            !alreadyUpvoted
        }

        if (carrierType == CarrierType.COMMENT && carrierId != null && carrierId.length != 0) {
            if (carrierId.length != 0) {

                val currentUser = (AccountServiceProvider.get() as AccountService).curUser
                if (currentUser != null) {

                    val uid = currentUser.uid
                    val upvoteCache = UpvoteCacheManager.getUpvoteCache()
                    val cachedUpvoteList = upvoteCache.get(itemId)
                    val total: Long
                    var repostCount = 1L
                    val newUpvoteList: List<UpvoteStruct>
                    val existingCommentUpvotes: List<UpvoteStruct>

                    if (cachedUpvoteList == null) {
                        newUpvoteList = java.util.Collections.singletonList(UpvoteCacheManager.newUpvoteStruct(currentUser, itemId))
                        total = 1L
                        repostCount = 1L
                        existingCommentUpvotes = emptyList()
                    } else {
                        val alreadyInList = cachedUpvoteList.upvotes.any { it.user?.uid == uid }
                        if (alreadyInList) {
                            newUpvoteList = cachedUpvoteList.upvotes
                            total = cachedUpvoteList.total
                            repostCount = cachedUpvoteList.repostCount
                        } else {
                            val mutableList = ArrayList(cachedUpvoteList.upvotes)
                            ListProtector.add(mutableList, 0, UpvoteCacheManager.newUpvoteStruct(currentUser, itemId))
                            newUpvoteList = mutableList
                            total = cachedUpvoteList.total + 1
                            if (!cachedUpvoteList.upvotes.isEmpty()) {
                                repostCount = 1L + cachedUpvoteList.repostCount
                            }
                        }
                        existingCommentUpvotes = cachedUpvoteList.commentUpvotes ?: emptyList()
                    }

                    val target = existingCommentUpvotes.firstOrNull {
                        it.user?.uid == uid && it.carrierId == carrierId
                    }
                    val newCommentUpvotes: List<UpvoteStruct> = if (target != null) {
                        // Refresh the existing comment upvote with the new content and mark it as pending
                        existingCommentUpvotes.map { updated ->
                            if (updated === target) {
                                updated.copy(
                                    updated.upvoteId, updated.textId, updated.itemId,
                                    System.currentTimeMillis() / 1000,
                                    updated.status, updated.user, updated.upvoteLabelType, updated.userList,
                                    updated.total, updated.bubbleHidden, updated.likeCount, updated.isUserLiked,
                                    content, updated.unReadAids, textExtras, updated.aiMojiSticker,
                                    updated.isRecommendMaf, updated.replyInfo, updated.repostRelationType,
                                    updated.repostItemSource, updated.carrierType, updated.carrierId,
                                    updated.commentInfo, UpvoteCacheState.PRE_PUBLISH, updated.publishFrom
                                )
                            } else {
                                updated
                            }
                        }
                    } else if (existingCommentUpvotes.isNotEmpty() && existingCommentUpvotes.any { it.user?.uid == uid }) {
                        val mutableList3 = ArrayList(existingCommentUpvotes)
                        val syntheticUpvote = UpvoteCacheManager.newCommentUpvoteStruct(itemId, currentUser, carrierId, content, textExtras, comment)
                        ListProtector.add(mutableList3, 0, syntheticUpvote)
                        mutableList3
                    } else {
                        existingCommentUpvotes + listOf(
                            UpvoteCacheManager.newCommentUpvoteStruct(itemId, currentUser, carrierId, content, textExtras, comment)
                        )
                    }

                    val baseForbidList = cachedUpvoteList
                        ?: UpvoteList(timestamp = System.currentTimeMillis())

                    upvoteCache.put(itemId, baseForbidList.copy(
                        newUpvoteList, baseForbidList.cursor, baseForbidList.hasMore, total,
                        baseForbidList.itemId, baseForbidList.emojis, repostCount,
                        baseForbidList.carrierUpvotes, baseForbidList.mafUpvotes,
                        baseForbidList.insertUid, baseForbidList.forceInsertRepostUids,
                        baseForbidList.timestamp
                    ).withCommentUpvotes(newCommentUpvotes))
                }

            }

            ExposeManager.setExposed(itemId, "fake_publish", true)
            EventDispatcher.post(CommentRepostNoteEvent(itemId, carrierId, UpvoteCacheState.PRE_PUBLISH, carrierType))
        } else {
            ExposeManager.exposeUpvote(itemId, content, textExtras, callback)
        }

        val currentCommentUpvote: UpvoteStruct? = if (carrierType == CarrierType.COMMENT && carrierId != null && carrierId.length != 0) {
            UpvoteCacheManager.getFilteredUpvoteList(itemId)?.commentUpvotes?.firstOrNull {
                AccountUtils.isCurrentUser(it.user) && it.carrierId == carrierId
            }
        } else null

        prevVm.setStateImmediate(AwS5S1310000_19(itemId, carrierType, isNewSelfUpvote, currentCommentUpvote, extraCount, 0))

        val vm = vmAssembly.value as UpvotePublishVM
        val commentId = if (callback != null) callback.commentId else null
        vm.apiMonitor.reset()
        val apiMonitor = vm.apiMonitor
        apiMonitor.eventName = "ttk_upvote_publish_api_monitor"
        apiMonitor.putCategory("1", "is_empty")
        vm.apiMonitor.putExtra(itemId, "gid")
        val startTime = System.currentTimeMillis()
        val publishDisposables = DisposableBag()
        val publishCounter = PublishCounter()
        if (mobParam.isFirst == "0") {
            val topActivity = ActivityStack.getValidTopActivity()
            if (!CommentServiceProvider.get().isCommentPanelShowing(topActivity)) {
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(DispatcherHolder.dispatcher),
                    null, null,
                    RepostGuideTask(topActivity, vm, null),
                    3
                )
            } else {
                EventBus.getDefault().register(vm)
            }
        }

        val fullUpvoteList = UpvoteCacheManager.getFilteredUpvoteList(itemId)
        val tryAgain = if (fullUpvoteList != null) {
            UpvoteUserChecks.hasAnyValidUser(fullUpvoteList)
        } else {
            false
        }

        // Send the request; the consumers below handle success and failure
        val publishSingle = (vm.repository.value.operator as UpvoteApiService)
            .publishUpvote(
                itemId, content, textExtras, null, commentId,
                carrierType?.value, carrierId, repostSource, tryAgain
            )
            .observeOnScheduler(MainScheduler.get())
        val counterHook = AkS467S0100000_19(publishCounter, 11)
        val upstream = if ((publishSingle as Any) is FusibleToObservable) {
            (publishSingle as FusibleToObservable).fuse()
        } else {
            SingleObservableAdapter(publishSingle)
        }
        val hookedObservable = ObservableWithHook(upstream, counterHook)
        publishDisposables.add(
            ObservableToSingleAdapter(hookedObservable)
                .doOnEventWith(PublishSubscribeHook(mobParam, vm))
                .subscribeOnScheduler(BackgroundSchedulers.io())
                .subscribeBoth(
                    UpvotePublishSuccessConsumer(
                        mobParam, startTime, content, itemId, extraData, carrierType, selfUpvote,
                        carrierId, vm, isRepost, commentId, publishDisposables
                    ),
                    UpvotePublishConsumer(
                        mobParam, startTime, content, itemId, vm, carrierType, carrierId,
                        previousCommentUpvote, selfUpvote, publishDisposables
                    )
                )
        )

        if (!RepostQuickHeartCache.getStore().getBoolean(RepostQuickHeartCache.userKey("has_show_repost_public_tips_"), false)) {
            val builder = ToastBuilder(host)
            builder.setText(com.ss.android.ugc.tiktok.lite.R.string.iqv)
            builder.show()
            RepostQuickHeartCache.getStore().storeBoolean(RepostQuickHeartCache.userKey("has_show_repost_public_tips_"), true)
        }
        if ((ShareModeProvider.getShareMode() == 5 || ShareModeProvider.getShareMode() == 6) && !ShareLegalChecker.isRestricted()) {
            val shareEvent = ShareEvent(78)
            val bundle = Bundle()
            bundle.putBoolean("show_tooltip_after_resume", false)
            BundleUtils.putString("quick_share_aid", itemId, bundle)
            shareEvent.extras = bundle
            EventDispatcher.post(shareEvent)
        }
    }
}
