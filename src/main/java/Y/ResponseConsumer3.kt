package Y

import X.MultiFollowerChecker
import X.CoroutineScopeFactory
import X.FollowStatusRemoveCoroutine
import X.CampusReporter
import X.EnterFrom
import X.SearchResultStatus
import X.HomepageType
import X.TraceLogger
import X.Consumer2
import X.Dispatchers2
import X.CollectionErrorHandler
import X.CollectionTypeMapper
import X.ProfilePopupAction
import X.FollowerCountGetter
import X.FollowerCountSetter
import X.MultiFollowerCountGetter
import X.MultiFollowerCountSetter
import X.SearchFollowerCountGetter
import X.SearchFollowerCountSetter
import X.SearchMultiFollowerCountGetter
import X.SearchMultiFollowerCountSetter
import X.SchoolUserItem
import X.CoroutineLauncher4
import X.ServiceLocator14
import X.AccountService
import X.ToastBuilder3
import X.HostActivity

import com.ss.android.ugc.aweme.following.model.RelationSearchResponse
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.profile.business.ur.follow.UserProfileFollowVM
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SearchSchoolMembersViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS277S0000000_1
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS57S1000000_12

/**
 * Consumer shared by several callbacks; [type] selects which one runs.
 */
open class ResponseConsumer3(
    @JvmField var target: Any?,
    @JvmField var key: String?,
    @JvmField val type: Int
) : Consumer2 {
    final override fun accept(value: Any?) {
        when (type) {
            0 -> {
                TraceLogger.begin("CollectionListFragmentForMineProfile@346.onClickViewHolderToCreateCollection\$createCollection\$1\$2")
                val e = value as Throwable
                if (!CollectionErrorHandler.handle(e, target as HostActivity, false)) {
                    val toast = ToastBuilder3(target as HostActivity)
                    toast.setMessage(R.string.ip_)
                    toast.show()
                }
                CollectionTypeMapper.reportError(key, e)
                TraceLogger.end("CollectionListFragmentForMineProfile@346.onClickViewHolderToCreateCollection\$createCollection\$1\$2")
            }

            1 -> {
                TraceLogger.begin("SearchSchoolMembersViewModel@81bb.search\$4")
                val client = value as RelationSearchResponse
                client.checkValid()
                var userList = client.searchUser
                if (userList == null) {
                    userList = emptyList()
                }
                if (userList.isEmpty()) {
                    CampusReporter.reportSearch(
                        EnterFrom(HomepageType.SCHOOL_COMMUNITY_PAGE, null),
                        key,
                        SearchResultStatus.NO_RESULT,
                        userList.size
                    )
                } else {
                    CampusReporter.reportSearch(
                        EnterFrom(HomepageType.SCHOOL_COMMUNITY_PAGE, null),
                        key,
                        SearchResultStatus.SUCCESS,
                        userList.size
                    )
                }
                val vm = target as SearchSchoolMembersViewModel
                val items = userList.map { user ->
                    SchoolUserItem(
                        user.getNickname(),
                        user,
                        false,
                        true,
                        vm.followStatusMapper.invoke(user.getFollowStatus(), user.getFollowerStatus()) as Int?
                    )
                }
                (target as SearchSchoolMembersViewModel).setState(AwS574S0100000_12(items, 344))
                TraceLogger.end("SearchSchoolMembersViewModel@81bb.search\$4")
            }

            2 -> {
                TraceLogger.begin("SearchSchoolMembersViewModel@81bb.search\$5")
                val e = value as Throwable
                CampusReporter.reportSearch(
                    EnterFrom(HomepageType.SCHOOL_COMMUNITY_PAGE, null),
                    key,
                    SearchResultStatus.FAIL,
                    0
                )
                (target as SearchSchoolMembersViewModel).setState(AwS574S0100000_12(e, 345))
                TraceLogger.end("SearchSchoolMembersViewModel@81bb.search\$5")
            }

            3 -> {
                TraceLogger.begin("ProfileViewerAuthDialogTask@1c23.onDialogDismiss\$1\$disposable\$1")
                val result = value as BaseResponse
                (target as ProfilePopupAction).logAuthAction(1, key)
                (target as ProfilePopupAction).logAuthResult(1, 1, result.statusCode)
                TraceLogger.end("ProfileViewerAuthDialogTask@1c23.onDialogDismiss\$1\$disposable\$1")
            }

            4 -> {
                TraceLogger.begin("QuickFavoriteManager@2914.collectionDetailClick\$2\$ignore\$2")
                val e = value as Throwable
                val toast = ToastBuilder3(target as HostActivity)
                toast.setMessage(R.string.ip_)
                toast.show()
                CollectionTypeMapper.reportError(key, e)
                TraceLogger.end("QuickFavoriteManager@2914.collectionDetailClick\$2\$ignore\$2")
            }

            5 -> {
                TraceLogger.begin("UserProfileFollowVM@2122.remove\$1")
                val result = value as com.ss.android.ugc.aweme.base.api.BaseResponse
                val curUser = (ServiceLocator14.getAccountService() as AccountService).getCurUser()
                val countUpdater = AFwS277S0000000_1.`get$arr$`(21)
                if (MultiFollowerChecker.hasMultipleValidFollowers(curUser)) {
                    countUpdater.invoke(MultiFollowerCountGetter(curUser), MultiFollowerCountSetter(curUser))
                } else {
                    countUpdater.invoke(FollowerCountGetter(curUser), FollowerCountSetter(curUser))
                }
                (target as UserProfileFollowVM).setState(AwS574S0100000_12(result, 511))
                CoroutineLauncher4.launch(
                    CoroutineScopeFactory.create(Dispatchers2.background), null, null,
                    FollowStatusRemoveCoroutine(curUser, key, null), 3
                )
                TraceLogger.end("UserProfileFollowVM@2122.remove\$1")
            }

            6 -> {
                TraceLogger.begin("RelationSearchVM@d9b7.removeFollower\$1")
                val curUser = (ServiceLocator14.getAccountService() as AccountService).getCurUser()
                val countUpdater = AFwS277S0000000_1.`get$arr$`(50)
                if (MultiFollowerChecker.hasMultipleValidFollowers(curUser)) {
                    countUpdater.invoke(SearchMultiFollowerCountGetter(curUser), SearchMultiFollowerCountSetter(curUser))
                } else {
                    countUpdater.invoke(SearchFollowerCountGetter(curUser), SearchFollowerCountSetter(curUser))
                }
                (target as RelationSearchVM).setState(AwS57S1000000_12(key, 25))
                TraceLogger.end("RelationSearchVM@d9b7.removeFollower\$1")
            }
        }
    }
}
