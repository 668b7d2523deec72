package Y

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionRecommendResponse
import com.ss.android.ugc.aweme.favorites.business.collection.InputNameSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.EditCollectionFragment
import com.ss.android.ugc.aweme.following.model.AliasPermissionUserData
import com.ss.android.ugc.aweme.following.model.RelationSearchResponse
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friends.model.DislikeRecommendParams
import com.ss.android.ugc.aweme.mixsearch.IMixSearchService
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestViewModel
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.DownloadedVideoSharePackage
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerCategoryListViewModel
import app.ui.AliasGenerator
import app.ui.AsyncLauncher
import common.AsyncUninitialized
import common.AuthType
import app.ui.BundleUrlResolver
import app.ui.CollectionRecommendNameData
import app.ui.CoroutineDispatchers
import app.ui.FeedItem7
import app.ui.FollowListFuzzySearch
import app.ui.FollowListPartialMatching
import common.FollowStatusStore
import app.ui.GiftListRequester
import common.INoClearSuper
import app.ui.IoScheduler2
import app.ui.LabelEmitter
import common.MapFunction
import app.ui.MixSearchPage
import app.ui.MixSearchResult
import common.ObservableFactory
import common.RankSocialService
import common.ReactiveStream
import common.RecommendVersion
import app.ui.RelationSearchApiProvider
import app.ui.RelationSearchPage
import app.ui.RelationSearchTracker
import app.ui.RemoteSearchAsyncBlock
import app.ui.RemoteSearchBlock
import common.RetryPolicy
import app.ui.RetryState0
import app.ui.RetryState1500
import app.ui.RetryState3000
import common.SearchMatchType
import app.ui.ShareInfoSingleSource
import app.ui.ShareValueEmitter
import app.ui.TextEmitter
import app.ui.TitleEmitter
import app.ui.UrlEmitter
import app.ui.VideoCaptionMentionBlock
import common.ViewUtils
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.text.a0

/**
 * Holds several mapping functions in one class; [kind] selects which one [apply] runs on [target].
 */
open class IndexedLambda(@JvmField var target: Any?, @JvmField val kind: Int) : MapFunction<Any?, Any?> {
    final override fun apply(t: Any?): Any? = when (kind) {
        0 -> (target as GiftListRequester).processResponse(t as BaseResponse<*>)
        1 -> (target as GiftListRequester).processResponse(t as BaseResponse<*>)
        2 -> (target as Function1<Any?, Any?>).invoke(t)
        3 -> (target as Function1<Any?, Any?>).invoke(t)
        4 -> (target as EditCollectionFragment).run {
            val response = t as CollectionRecommendResponse
            val logPb = arguments?.getString("enterFrom")
            val onEvent = AwS574S0100000_12(this, 122)
            val nameList = response.nameList
            selectedUserIds = nameList
            nameList?.map { name ->
                CollectionRecommendNameData(name, logPb, onEvent)
            }
        }
        5 -> (target as InputNameSheetFragment).run {
            val response = t as CollectionRecommendResponse
            val logPb = arguments?.getString("enterFrom")
            val onEvent = AwS574S0100000_12(this, 125)
            val nameList = response.nameList
            recommendNames = nameList
            nameList?.map { name ->
                CollectionRecommendNameData(name, logPb, onEvent)
            }
        }
        6 -> (target as RetryState3000).run {
            val error = t as Throwable
            when (retryCount++ < 3) {
                true -> ReactiveStream.timer(3000, TimeUnit.MILLISECONDS)
                else -> ReactiveStream.error(error)
            }
        }
        7 -> (target as DownloadedVideoSharePackage).run {
            val url = t as String
            ViewUtils.putStringExtra("share_url", url, extras)
            ObservableFactory.create(ShareInfoSingleSource(url))
        }
        8 -> (target as InfoStickerCategoryListViewModel).run {
            val p1: Function1<Any?, Boolean> = categoryFilter as Function1<Any?, Boolean>
            (t as List<Any?>).filter(p1)
        }
        9 -> (target as InfoStickerCategoryListViewModel).run {
            val p1: Function1<Any?, Boolean> = categoryFilter as Function1<Any?, Boolean>
            (t as List<Any?>).filter(p1)
        }
        10 -> (target as RetryPolicy).run {
            val error = t as Throwable
            when (retryCount++ < maxRetries) {
                true -> ReactiveStream.timer(500, TimeUnit.MILLISECONDS)
                else -> ReactiveStream.error(error)
            }
        }
        11 -> (target as RetryState0).run {
            val error = t as Throwable
            when (retryCount++ < 3) {
                true -> ReactiveStream.timer(0, TimeUnit.MILLISECONDS)
                else -> ReactiveStream.error(error)
            }
        }
        12 -> (target as BaseSharePackage).run {
            val url = t as String
            val a2 = BundleUrlResolver.resolve(extras.getBundle("short_link_params"), url) ?: ""
            val a3 = a2
            ObservableFactory.create(TextEmitter(a3))
        }
        13 -> (target as BaseSharePackage).run {
            val url = t as String
            val a2 = BundleUrlResolver.resolve(extras.getBundle("short_link_params"), url) ?: ""
            val a3 = a2
            ObservableFactory.create(TitleEmitter(a3))
        }
        14 -> (target as RetryState1500).run {
            val error = t as Throwable
            when (retryCount++ < 3) {
                true -> ReactiveStream.timer(1500, TimeUnit.MILLISECONDS)
                else -> ReactiveStream.error(error)
            }
        }
        15 -> (target as VideoCaptionMentionBlock).run {
            val keyword = t as String
            System.currentTimeMillis()
            searchKeyword = keyword
            keyword
        }
        16 -> (target as VideoCaptionMentionBlock).run {
            val keyword = t as String
            when {
                a0.LJJJ(keyword) -> ReactiveStream.just(MixSearchResult(0))
                else -> (mixSearchServiceLazy.value as IMixSearchService?)?.let { mixSearchService ->
                    AsyncLauncher.launch(CoroutineDispatchers.backgroundContext, RemoteSearchBlock(mixSearchService, keyword, null)).toObservable()
                } ?: ReactiveStream.just(MixSearchResult(0))
            }.flatMap(CapturingLambda(this, keyword, 0))
        }
        17 -> (target as SocialRecRequestViewModel).run {
            setState(AFwS236S0000000_12.`get$arr$`(506))
            RankSocialService.request(RecommendVersion.NEW_VERSION)
        }
        18 -> (target as AwemeSharePackage).run {
            val url = t as String
            val a2 = BundleUrlResolver.resolve(extras.getBundle("short_link_params"), url) ?: ""
            val a3 = a2
            ObservableFactory.create(ShareValueEmitter(a3))
        }
        19 -> (target as BaseSharePackage).run {
            val url = t as String
            val a2 = BundleUrlResolver.resolve(extras.getBundle("short_link_params"), url) ?: ""
            val a3 = a2
            ViewUtils.putStringExtra("share_url", a3, extras)
            ObservableFactory.create(LabelEmitter(a3))
        }
        20 -> (target as RelationSearchPage).run {
            val (key, response) = t as Pair<String, RelationSearchResponse>
            val aliasPermissions = response.aliasPermissions?.associate { data: AliasPermissionUserData ->
                (data.userId ?: "") to (data.aliasPermissionType ?: 0)
            } ?: emptyMap()
            response.checkValid()
            INoClearSuper.build(
                INoClearSuper.newBuilder()
                    .append("searchResult remote without dedup, keyword ")
                    .append(key)
                    .append(", latest searchKey: ")
                    .append(getSearchVM2().latestSearchKey)
                    .append(", count #")
                    .append(response.searchUser?.size)
                    .append(", ")
                    .append(System.currentTimeMillis() - searchStartTime)
                    .append(" ms")
            )
            val list = response.searchUser?.mapIndexed { index, obj ->
                val user = obj
                val method = SearchMatchType.fromValue(response.matchBy?.getOrNull(index))
                val authCode = aliasPermissions[user.uid] ?: 0
                //动态刷新AuthState
                getSearchVM2().follows?.filter { it.user.uid == user.uid }?.forEach { followListItem ->
                    followListItem.authType = AuthType.fromCode(authCode)
                }
                val aliasText = when (method) {
                    SearchMatchType.ALIAS -> AliasGenerator.getDisplayAlias(user)
                    SearchMatchType.USERNAME -> user.nickname
                    SearchMatchType.DEFAULT, SearchMatchType.NICKNAME -> user.nickname
                } ?: user.nickname
                FeedItem7(user, index, method, aliasText, AuthType.fromCode(authCode), 2, -1, -1.0)
            }?.filter { f ->
                f.user.uid !in (getSearchVM2().follows?.map { it.user.uid } ?: emptyList())
            } ?: emptyList()
            getSearchVM2().remoteResults = list
            key to list
        }
        21 -> (target as MixSearchPage).run {
            searchStartTime = System.currentTimeMillis()
            t
        }
        22 -> (target as MixSearchPage).run {
            val keyword = t as String
            val mixSearchService = mixSearchService
            when (mixSearchService != null) {
                true -> AsyncLauncher.launch(CoroutineDispatchers.backgroundContext, RemoteSearchAsyncBlock(mixSearchService, keyword, null)).toObservable()
                false -> null
            } ?: ReactiveStream.just(MixSearchResult(0))
        }
        23 -> (target as MixSearchPage).run {
            val result = t as MixSearchResult
            val items = result.items.distinctBy {
                it.user.uid
            }.mapIndexed { index, item ->
                val method = SearchMatchType.fromValue(item.matchBy)
                FeedItem7(item.user,
                          index,
                          method,
                          when (method) {
                              SearchMatchType.ALIAS -> AliasGenerator.getDisplayAlias(item.user)
                              SearchMatchType.USERNAME -> item.user.nickname
                              SearchMatchType.DEFAULT, SearchMatchType.NICKNAME -> item.user.nickname
                          } ?: item.user.nickname,
                          AuthType.FOLLOWER,
                          1,
                          item.rank,
                          item.affinityScore,
                          result.requestInfo,
                          result.logExtra)
            }
            getSearchVM2().follows = items
            result.keyword to items
        }
        24 -> (target as RelationSearchPage).run {
            searchStartTime = System.currentTimeMillis()
            RelationSearchTracker.trackSearch(getSearchVM2().getEnterFrom(), searchStartTime, AsyncUninitialized, loadCount)
            loadCount++
            t
        }
        25 -> (target as RelationSearchPage).run {
            val keyword = (t as String)
            val api = RelationSearchApiProvider.apiLazy.value
            val uid = getSearchVM2().SF2().user?.uid ?: ""
            api.queryRelationSearchList(
                getSearchVM2().SF2().searchCount.value,
                uid,
                keyword,
                FollowListFuzzySearch.getFollowListFuzzySearch(),
                FollowListPartialMatching.getFollowListPartialMatching(),
                "",
                null
            ).observeOn(IoScheduler2.get()).map { response ->
                keyword to response
            }
        }
        26 -> (target as FollowStatusStore).run {
            val followStatusList = ArrayList<FollowStatus>()
            for (uid in t as List<Pair<String, User?>>) {
                val oldUser = mFollowStatusMap[uid.first]
                val user = uid.second
                if (oldUser != null && user != null && oldUser.followStatus != user.followStatus) {
                    val followStatus = FollowStatus(user.uid, user.followStatus)
                    followStatus.setFollowChange(oldUser.followStatus == 0 || user.followStatus == 0)
                    followStatus.setPreStatus(oldUser.followStatus)
                    followStatusList.add(followStatus)

                    val iMainService = ServiceManager.get().getService(IMainService::class.java)
                    iMainService.updateIMUserFollowStatus(user)
                }
                mFollowStatusMap[uid.first] = uid.second?.clone()
            }
            followStatusList
        }
        27 -> (target as BaseSharePackage).run {
            val url = t as String
            val a2 = BundleUrlResolver.resolve(extras.getBundle("short_link_params"), url) ?: ""
            val a3 = a2
            ObservableFactory.create(UrlEmitter(a3))
        }
        28 -> (target as DislikeRecommendParams).uid
        29 -> (target as Function1<Any?, Any?>).invoke(t)
        30 -> (target as Function1<Any?, Any?>).invoke(t)
        31 -> JediViewModel.XF2(target as Function1<Any?, Any?>, t)
        32 -> JediViewModel.YF2(target as Function1<Any?, Any?>, t)
        else -> null
    }
}
