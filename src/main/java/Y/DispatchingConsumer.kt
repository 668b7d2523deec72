/*
 * Routes each result handed to accept to one of thirty handlers, chosen by the integer kind fixed
 * at construction. The two slots, first and second, hold callbacks, continuations, view models or
 * hosts, and what each slot holds depends on the kind. The constructor used must put values in the
 * order that the chosen branch casts them. Many branches resume a paging Continuation with
 * HasMoreResult, NoMoreResult or ErrorResult, wrapped in Result.success, so a failed request
 * reaches the pager as a value and not as a thrown exception. Each branch is wrapped in
 * TraceLogger.begin and end calls with a matching label, and a kind outside 0 to 29 matches no
 * branch, so accept does nothing.
 */
package Y

import X.ApiServerException
import X.BanAppealCallback
import X.CourseActionCallback
import X.CourseManageVMState
import X.CoroutineDispatchers
import X.CoroutineLauncher
import X.ErrorResult
import X.EventDispatcher
import X.HasMoreResult
import X.IoDispatcher
import X.KeywordsUploadRoutine
import X.ListUtils
import X.LoadState
import X.LoadingTextState
import X.MapUtils
import X.MixIdEvent
import X.MixListHelper
import X.MixListViewHolder
import X.MixPageState
import X.NoMoreResult
import X.PermissionCheckReporter
import X.PinNoticeTextResolver
import X.PlaylistEditCacheRepo
import X.PlaylistLaunchTracker
import X.ResultConsumer
import X.ScenePageHost
import X.ScopeFactory
import X.SettingsHolder
import X.StartupTimestamps
import X.StringBuilderUtils
import X.TaskHandle
import X.ToastBuilder
import X.TraceLogger
import X.TuxDialogHelper
import X.ValueBox

import android.app.Activity
import android.content.Context

import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerPagerAssem
import com.ss.android.ugc.aweme.comment.safety.api.ICommentSafetyDepService
import com.ss.android.ugc.aweme.commentfilter.keywords.CommentKeywordsVM
import com.ss.android.ugc.aweme.compliance.business.banappeal.UserBanDepServiceImpl
import com.ss.android.ugc.aweme.compliance.protection.serviceimpl.FamilyPairingServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mix.addfeed.viewmodel.GetMixListViewModel
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse
import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.mix.model.MixCandidateVideosResponse
import com.ss.android.ugc.aweme.mix.model.MixListResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import com.ss.android.ugc.aweme.mix.pickcandidate.MultiVideoViewModel
import com.ss.android.ugc.aweme.mix.viewallplaylist.ViewAllPlaylistFragment
import com.ss.android.ugc.aweme.network.model.BaseResponse
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.serviceplugin.entity.ServicePluginPlatformBindingResponse
import com.ss.android.ugc.aweme.setting.ui.vm.VideoAuthorizationViewModel
import com.ss.android.ugc.aweme.share.OpenPlatformServiceImpl
import com.ss.android.ugc.gamora.editor.music.mutestrip.MuteStripApiServiceImpl
import com.ss.android.ugc.tiktok.lite.R

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS213S0300000_2
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS67S0500000_27

/**
 * Consumer whose behaviour is selected by [kind]; [first] and [second] hold the captured values.
 */
open class DispatchingConsumer : ResultConsumer<Any?> {
    /**
     * Set once in the constructor and read on every accept call to pick the branch; the same
     * instance can never switch handlers.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable JvmFields, so other code can replace the captured values after construction; the
     * next accept call casts whatever they hold at that moment.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?

    constructor(impl: UserBanDepServiceImpl, onActivity: AwS67S0500000_27, onError: BanAppealCallback, kind: Int) {
        // The impl argument is not stored. Only the two callbacks are kept, and branch 17 casts
        // them as one-argument functions: first takes the host context on success and second takes
        // an error message.
        this.kind = kind
        this.first = onActivity
        this.second = onError
    }

    /**
     * The impl argument is not stored. Branch 29 reads first as the success function and second as
     * the error function; both take a String.
     */
    constructor(impl: FamilyPairingServiceImpl, onSuccess: AwS370S0200000_11, onError: AwS564S0100000_2, kind: Int) {
        this.kind = kind
        this.first = onSuccess
        this.second = onError
    }

    /**
     * Values are stored exactly as given, so the caller must match the order the branch expects.
     * For example, kind 3 needs the continuation in first and the CommentInnerPagerAssem in
     * second.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Only kind 4 stores the view model first; the others store the continuation first.
    constructor(viewModel: GetMixListViewModel, continuation: Continuation<Any?>, i: Int) {
        // 4 - i == 0 holds only when i is 4. For i = 5, first gets the continuation and second the
        // view model, which is the order branch 5 casts.
        this.kind = i
        this.first = if (4 - i == 0) viewModel else continuation
        this.second = if (4 - i == 0) continuation else viewModel
    }

    // Kinds 6 to 8 store the view model first; the others store the continuation first.
    constructor(viewModel: MultiVideoViewModel, continuation: Continuation<Any?>, kind: Int) {
        // For kind 9 the continuation goes into first and the view model into second, which
        // matches the casts in the onRefresh error branch.
        this.kind = kind
        this.first = if (kind in 6..8) viewModel else continuation
        this.second = if (kind in 6..8) continuation else viewModel
    }

    /**
     * Every branch casts t and the slots without checks, so a kind paired with the wrong values or
     * the wrong result type throws ClassCastException out of accept.
     */
    final override fun accept(t: Any?) {
        when (kind) {
            // The repo is flagged committed before the optional success callback runs, so that
            // callback already sees committed = true; a null callback only skips the call.
            0 -> { // commitPlaylistEdit$5
                TraceLogger.begin("PlaylistEditCacheRepo@c1c4.commitPlaylistEdit\$5")
                val self = first as PlaylistEditCacheRepo
                self.committed = true
                @Suppress("UNCHECKED_CAST")
                val onSuccess = second as Function1<Any?, Any?>?
                onSuccess?.invoke(t)
                TraceLogger.end("PlaylistEditCacheRepo@c1c4.commitPlaylistEdit\$5")
            }
            // Sets isLast on the captured page state and then passes the raw result to the
            // optional callback.
            1 -> { // commitPlaylistReorder$2
                TraceLogger.begin("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$2")
                val self = first as MixPageState
                self.isLast = true
                @Suppress("UNCHECKED_CAST")
                val onSuccess = second as Function1<Any?, Any?>?
                onSuccess?.invoke(t)
                TraceLogger.end("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$2")
            }
            // t must be a Throwable. The fragment handles the error first and then clears
            // isLoadingMore. After that the pager is resumed with an ErrorResult that carries a
            // fixed message, so the original throwable reaches only handleError.
            2 -> { // onLoadMore error handler
                TraceLogger.begin("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$3")
                val r = first as RavenFragment
                r.handleError(t as Throwable, false)
                r.isLoadingMore = false
                @Suppress("UNCHECKED_CAST")
                val cont = second as Continuation<Any?>
                val error = ErrorResult<Any>(Exception("Raven Request Error"))
                cont.resumeWith(Result.success(error))
                TraceLogger.end("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$3")
            }
            // The continuation is resumed before the requesting flag is cleared. If
            // sourceContext() returns null, the flag is left as it was.
            3 -> { // CommentInnerPagerAssem onLoadMore error
                TraceLogger.begin("CommentInnerPagerAssem@d4d7.listConfig\$1\$onLoadMore\$disposable\$2")
                @Suppress("UNCHECKED_CAST")
                val cont = first as Continuation<Any?>
                val error = ErrorResult<Any>(Exception("comment load error"))
                cont.resumeWith(Result.success(error))
                (second as CommentInnerPagerAssem).sourceContext()?.setRequesting(false)
                TraceLogger.end("CommentInnerPagerAssem@d4d7.listConfig\$1\$onLoadMore\$disposable\$2")
            }
            // A null response goes past the whole block, so this consumer never resumes the
            // continuation for it.
            4 -> { // GetMixListViewModel onLoadMore success
                TraceLogger.begin("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$1")
                val r = t as MixListResponse?
                if (r != null) {
                    val viewModel = first as GetMixListViewModel
                    @Suppress("UNCHECKED_CAST")
                    val cont = second as Continuation<Any?>
                    val builtItems = viewModel.buildItems(r.mixList, true)
                    val extraItems = viewModel.addFeedItems
                    val combined = java.util.ArrayList<Any?>()
                    if (extraItems != null) {
                        combined.addAll(extraItems)
                    }
                    combined.addAll(builtItems)

                    // hasMore chooses the result type: HasMoreResult also carries the response r,
                    // and NoMoreResult carries only the built items. Load-more passes true to
                    // buildItems, while the refresh branch passes false.
                    if (r.hasMore) {
                        val buildItems = viewModel.buildItems(r.mixList, true)
                        val success = HasMoreResult<Any>(null, r, buildItems)
                        cont.resumeWith(Result.success(success))
                    } else {
                        val buildItems = viewModel.buildItems(r.mixList, true)
                        val success = NoMoreResult<Any>(buildItems)
                        cont.resumeWith(Result.success(success))
                    }
                }
                TraceLogger.end("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$1")
            }
            // The slots are in the opposite order from kind 4: the continuation is in first and
            // the view model in second.
            5 -> { // GetMixListViewModel onRefresh success
                TraceLogger.begin("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$1")
                val r = t as MixListResponse?
                if (r != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cont = first as Continuation<Any?>
                    val viewModel = second as GetMixListViewModel
                    // An empty list ends paging even if hasMore is true. A null list fails this
                    // test and falls through to hasMore. For example, mixList = [] with hasMore =
                    // true gives NoMoreResult, while mixList = null with hasMore = true gives
                    // HasMoreResult.
                    if (r.mixList?.isEmpty() == true) {
                        val emptyItems = viewModel.buildItems(r.mixList, false)
                        val success = NoMoreResult<Any>(emptyItems)
                        cont.resumeWith(Result.success(success))
                    } else if (r.hasMore) {
                        val buildItems = viewModel.buildItems(r.mixList, false)
                        val success = HasMoreResult<Any>(null, r, buildItems)
                        cont.resumeWith(Result.success(success))
                    } else {
                        val buildItems = viewModel.buildItems(r.mixList, false)
                        val success = NoMoreResult<Any>(buildItems)
                        cont.resumeWith(Result.success(success))
                    }
                }
                TraceLogger.end("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$1")
            }
            // Clears isLoadingMore, then appends the raw videos to backgroundTasks and the built
            // items to foregroundTasks. Both lists are cast to ArrayList, so any other list type
            // throws. hasMore is copied onto the view model before the continuation resumes.
            6 -> { // MultiVideoViewModel onLoadMore success
                TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$1")
                val r = t as MixCandidateVideosResponse
                val viewModel = first as MultiVideoViewModel
                viewModel.isLoadingMore = false
                // A null mixVideos skips the append, but buildItems is still called with null.
                r.mixVideos?.forEach { video ->
                    (viewModel.backgroundTasks as java.util.ArrayList<Aweme>).add(video)
                }
                val newItems = viewModel.buildItems(r.mixVideos)
                @Suppress("UNCHECKED_CAST")
                (viewModel.foregroundTasks as java.util.ArrayList<Any?>).addAll(newItems)
                viewModel.hasMore = r.hasMore
                @Suppress("UNCHECKED_CAST")
                val cont = second as Continuation<Any?>
                if (r.hasMore) {
                    val allItems = viewModel.buildItems(r.mixVideos)
                    val success = HasMoreResult<Any>(null, r, allItems)
                    cont.resumeWith(Result.success(success))
                } else {
                    val allItems = viewModel.buildItems(r.mixVideos)
                    val success = NoMoreResult<Any>(allItems)
                    cont.resumeWith(Result.success(success))
                }
                TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$1")
            }
            // Only the message of t is kept: the new Exception loses the original type, stack and
            // cause, and a null message gives an Exception with no message.
            7 -> { // MultiVideoViewModel onLoadMore error
                TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$2")
                val throwable = t as Throwable
                val viewModel = first as MultiVideoViewModel
                viewModel.isLoadingMore = false
                @Suppress("UNCHECKED_CAST")
                val cont = second as Continuation<Any?>
                val error = Exception(throwable.message)
                val errorResult = ErrorResult<Any>(error)
                cont.resumeWith(Result.success(errorResult))
                TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onLoadMore\$result\$2")
            }
            // Appends to backgroundTasks and foregroundTasks like kind 6, but does not touch
            // isLoadingMore. It posts a load status and resumes with the same newItems list that
            // was added to foregroundTasks.
            8 -> { // MultiVideoViewModel onRefresh success
                TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$1")
                val r = t as MixCandidateVideosResponse
                val viewModel = first as MultiVideoViewModel
                r.mixVideos?.forEach { video ->
                    (viewModel.backgroundTasks as java.util.ArrayList<Aweme>).add(video)
                }
                val newItems = viewModel.buildItems(r.mixVideos)
                @Suppress("UNCHECKED_CAST")
                (viewModel.foregroundTasks as java.util.ArrayList<Any?>).addAll(newItems)
                viewModel.hasMore = r.hasMore
                @Suppress("UNCHECKED_CAST")
                val cont = second as Continuation<Any?>
                if (r.hasMore) {
                    viewModel.loadStatus.postValue(LoadState.SUCCESS.status)
                    val success = HasMoreResult<Any>(null, r, newItems)
                    cont.resumeWith(Result.success(success))
                } else {
                    // When paging ends, the posted status depends on the final batch. For example,
                    // three videos give SUCCESS, while an empty or null list gives EMPTY.
                    val isSuccess = !r.mixVideos.isNullOrEmpty()
                    val state = if (isSuccess) LoadState.SUCCESS.status else LoadState.EMPTY.status
                    viewModel.loadStatus.postValue(state)
                    val success = NoMoreResult<Any>(newItems)
                    cont.resumeWith(Result.success(success))
                }
                TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$1")
            }
            // The continuation sits in first here. It is resumed with an ErrorResult that keeps
            // only the message, and ERROR is then posted on the second slot's view model.
            9 -> { // MultiVideoViewModel onRefresh error
                TraceLogger.begin("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$2")
                val throwable = t as Throwable
                @Suppress("UNCHECKED_CAST")
                val cont = first as Continuation<Any?>
                val error = Exception(throwable.message)
                val errorResult = ErrorResult<Any>(error)
                cont.resumeWith(Result.success(errorResult))
                (second as MultiVideoViewModel).loadStatus.postValue(LoadState.ERROR.status)
                TraceLogger.end("MultiVideoViewModel@bf62.config\$2\$1\$onRefresh\$result\$2")
            }
            // Paging ends when buildPlaylistItems returns nothing or the server reports no more.
            // For example, five items with hasMore = true give HasMoreResult, while zero items
            // with hasMore = true give NoMoreResult.
            10 -> { // ViewAllPlaylistFragment onLoadMore
                TraceLogger.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$1")
                val r = t as MixListResponse
                val fragment = first as ViewAllPlaylistFragment
                val items = fragment.buildPlaylistItems(r)

                @Suppress("UNCHECKED_CAST")
                val cont = second as Continuation<Any?>
                if (items.isEmpty() || !r.hasMore) {
                    val success = NoMoreResult<Any>(items)
                    cont.resumeWith(Result.success(success))
                } else {
                    val success = HasMoreResult<Any>(null, r, items)
                    cont.resumeWith(Result.success(success))
                }
                fragment.pageIndex = 0
                TraceLogger.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$1")
            }
            // Uses the same end-of-paging rule as the load-more branch, but leaves pageIndex
            // unchanged.
            11 -> { // ViewAllPlaylistFragment onRefresh
                TraceLogger.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$1")
                val r = t as MixListResponse
                val fragment = first as ViewAllPlaylistFragment
                val items = fragment.buildPlaylistItems(r)

                @Suppress("UNCHECKED_CAST")
                val cont = second as Continuation<Any?>
                if (items.isEmpty() || !r.hasMore) {
                    val success = NoMoreResult<Any>(items)
                    cont.resumeWith(Result.success(success))
                } else {
                    val success = HasMoreResult<Any>(null, r, items)
                    cont.resumeWith(Result.success(success))
                }
                TraceLogger.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$1")
            }
            // For each of the course name, description and pin text, if the value has changed,
            // this marks the author in a settings-held map of String to Boolean. The success
            // callback in second runs even when source() or authorId is null, in which case no map
            // is touched.
            12 -> { // PcsCourseManageVM postCourseDetail$2
                TraceLogger.begin("PcsCourseManageVM@778d.postCourseDetail\$2")
                val viewModel = first as PcsCourseManageVM

                viewModel.source()?.authorId?.let { authorId ->
                    if (viewModel.isNameChanged()) {
                        // Copy-on-write: the current map is copied into a new LinkedHashMap, the
                        // author id is set to true, and the copy is written back. For example,
                        // {"7": true} with author 9 becomes {"7": true, "9": true}. A null current
                        // map starts from empty.
                        val nameKeys = SettingsHolder.courseNameKeys
                        @Suppress("UNCHECKED_CAST")
                        val current = nameKeys.current() as Map<String, Boolean>?
                        val newKeys = if (current != null) LinkedHashMap(current) else LinkedHashMap<String, Boolean>()
                        newKeys[authorId.toString()] = true
                        nameKeys.update(newKeys)
                    }

                    // A missing local description becomes "", but the stored content is not
                    // defaulted. So an empty local value compared with a null stored value counts
                    // as a change: "" != null is true.
                    val courseDesc = viewModel.descAbility()?.description() ?: ""
                    val courseDesc2 = (viewModel.state as CourseManageVMState).courseDetail?.course?.description?.content
                    if (courseDesc != courseDesc2) {
                        val descKeys = SettingsHolder.courseDescKeys
                        @Suppress("UNCHECKED_CAST")
                        val current = descKeys.current() as Map<String, Boolean>?
                        val newKeys = if (current != null) LinkedHashMap(current) else LinkedHashMap<String, Boolean>()
                        newKeys[authorId.toString()] = true
                        descKeys.update(newKeys)
                    }

                    // Unlike the description, neither side is defaulted, so a null from both sides
                    // counts as unchanged and a null on one side only counts as changed.
                    val pinText = PinNoticeTextResolver.resolvePinText(viewModel.state as CourseManageVMState)
                    val pinText2 = (viewModel.state as CourseManageVMState).courseDetail?.course?.pinText?.content
                    if (pinText != pinText2) {
                        val pinKeys = SettingsHolder.coursePinKeys
                        @Suppress("UNCHECKED_CAST")
                        val current = pinKeys.current() as Map<String, Boolean>?
                        val newKeys = if (current != null) LinkedHashMap(current) else LinkedHashMap<String, Boolean>()
                        newKeys[authorId.toString()] = true
                        pinKeys.update(newKeys)
                    }
                }
                (second as CourseActionCallback).onSuccess()
                TraceLogger.end("PcsCourseManageVM@778d.postCourseDetail\$2")
            }
            // The result t is ignored. The branch reports status 0 with a fixed message and the
            // first element of the captured list, then calls the callback with true.
            13 -> { // musicPermissionCheck$2
                TraceLogger.begin("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck\$2")
                val values = first as List<*>
                PermissionCheckReporter.report(0, "response is null", ListUtils.firstOrNull(values) as String?)
                @Suppress("UNCHECKED_CAST")
                val callback = second as Function1<Any?, Any?>
                callback.invoke(true)
                TraceLogger.end("VideoPublishEditModelExtAPIKt@36de.musicPermissionCheck\$2")
            }
            // Slot order is error first, success second, the reverse of kind 19. A non-zero
            // status_code sends status_msg to first. Zero sends canEnterPreview to second, and
            // that value is null when data is null.
            14 -> { // startMuteStrip$1
                TraceLogger.begin("MuteStripApiServiceImpl@f239.startMuteStrip\$1")
                val response = t as MuteStripApiServiceImpl.MuteStripResponse
                if (response.status_code != 0) {
                    @Suppress("UNCHECKED_CAST")
                    val onError = first as Function1<Any?, Any?>?
                    onError?.invoke(response.status_msg)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onSuccess = second as Function1<Any?, Any?>?
                    onSuccess?.invoke(response.data?.canEnterPreview)
                }
                TraceLogger.end("MuteStripApiServiceImpl@f239.startMuteStrip\$1")
            }
            // Runs the captured action, then disposes the TaskHandle held in the box. The box
            // element is read at this point, so a handle stored after subscription is still seen;
            // a null element skips dispose.
            15 -> { // executeWhenStackTopActivityResume$acResumeSubscriber$1
                TraceLogger.begin("ActivityUtils\$Companion@70ea.executeWhenStackTopActivityResume\$acResumeSubscriber\$1")
                val action = first as Function0<*>
                action.invoke()
                ((second as ValueBox<*>).element as TaskHandle?)?.dispose()
                TraceLogger.end("ActivityUtils\$Companion@70ea.executeWhenStackTopActivityResume\$acResumeSubscriber\$1")
            }
            16 -> { // doLoadMoreOnPowerList$1
                TraceLogger.begin("MixVideosViewModel@67cc.doLoadMoreOnPowerList\$1")
                val r = t as MixVideosResponse
                // The duration is the current wall-clock time minus the startup timestamp, sent as
                // a string. For example, a timestamp of 1000 and a current time of 4500 report
                // "3500".
                val tracker = PlaylistLaunchTracker
                val map = MapUtils.mapOfPairs(
                    Pair("duration_ms", (System.currentTimeMillis() - StartupTimestamps.AppClickAutoLaunchSuccess).toString()),
                    Pair("reason", "success"),
                    Pair("scene", "detail_page")
                )
                tracker.reportSuccess(map)
                // The response, the view model and the continuation in second are handed on
                // through withState; this branch does not resume the continuation itself.
                val viewModel = first as MixVideosViewModel
                @Suppress("UNCHECKED_CAST")
                viewModel.withState(AwS213S0300000_2(r, viewModel, second as Continuation<Any?>, 30))
                TraceLogger.end("MixVideosViewModel@67cc.doLoadMoreOnPowerList\$1")
            }
            // Success needs both a non-null activity and a non-null result from
            // TuxDialogHelper.hostActivityOf. If either is missing, the error callback in second
            // gets a fixed message; otherwise the callback in first gets the host activity.
            17 -> { // tryShowOnTopActivity$2$1
                TraceLogger.begin("UserBanDepServiceImpl@c97f.tryShowOnTopActivity\$2\$1")
                val page = t as ScenePageHost
                val activity = page.activity()
                val context = activity?.let { TuxDialogHelper.hostActivityOf(it) }
                if (activity == null || context == null) {
                    @Suppress("UNCHECKED_CAST")
                    val error = second as Function1<Any?, Any?>
                    error.invoke("Context of a RootPage is not a FragmentActivity!")
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onSuccess = first as Function1<Any?, Any?>
                    onSuccess.invoke(context)
                }
                TraceLogger.end("UserBanDepServiceImpl@c97f.tryShowOnTopActivity\$2\$1")
            }
            // New playlists go into pendingItems, and into the stored response's mixList only when
            // that list is an ArrayList, because the cast for addAll would fail on any other list
            // type.
            18 -> { // searchScenarioLoadMore$result$1
                TraceLogger.begin("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$1")
                val r = t as MixListResponse?
                if (r != null) {
                    val mixList = r.mixList
                    if (mixList != null) {
                        val adapter = second as MixListViewHolder
                        adapter.pendingItems.addAll(mixList)
                        if (adapter.response?.mixList is java.util.ArrayList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            (adapter.response?.mixList as java.util.ArrayList<MixStruct>).addAll(mixList)
                        }
                    }
                }
                // The continuation is resumed with HasMoreResult whatever r.hasMore is, and also
                // when r is null, in which case buildItems gets null. Item decorations are
                // invalidated after the resume.
                @Suppress("UNCHECKED_CAST")
                val cont = first as Continuation<Any?>
                val items = (second as MixListViewHolder).buildItems(r?.mixList)
                val success = HasMoreResult<Any>(null, r, items)
                cont.resumeWith(Result.success(success))
                (second as MixListViewHolder).recyclerView.invalidateItemDecorations()
                TraceLogger.end("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$1")
            }
            // A status_code of 0 counts as created. The success callback runs first, then the
            // stored playlist count goes up by one and a MixIdEvent with the new id is posted. Any
            // other status sends an Exception built from r.message to the error callback.
            19 -> { // createPlaylist$1
                TraceLogger.begin("PlaylistCreateRepo@1760.createPlaylist\$1")
                val r = t as ManageResponse
                if (r.status_code == 0) {
                    @Suppress("UNCHECKED_CAST")
                    val onSuccess = first as Function1<Any?, Any?>?
                    onSuccess?.invoke(r)
                    val repo = Keva.getRepo("keva_mixlist_repo_name")
                    // The count is read with a default of 0 and saved plus one. For example, a
                    // stored 4 becomes 5, and a missing key becomes 1.
                    val currentNum = repo.getInt(MixListHelper.mixNumKey(), 0)
                    MixListHelper.saveMixNum(currentNum + 1)
                    EventDispatcher.post(MixIdEvent(r.mixId))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val onError = second as Function1<Any?, Any?>?
                    onError?.invoke(Exception(r.message))
                }
                TraceLogger.end("PlaylistCreateRepo@1760.createPlaylist\$1")
            }
            // Passes mixDetail, which may be null, to the optional success callback, then disposes
            // the TaskHandle currently in the box so the request handle is released after
            // delivery.
            20 -> { // getPlaylistDetail$1
                TraceLogger.begin("PlaylistManageRepo@fa57.getPlaylistDetail\$1")
                val r = t as MixDetailResponse
                @Suppress("UNCHECKED_CAST")
                val onSuccess = first as Function1<Any?, Any?>?
                onSuccess?.invoke(r.mixDetail)
                ((second as ValueBox<*>).element as TaskHandle?)?.dispose()
                TraceLogger.end("PlaylistManageRepo@fa57.getPlaylistDetail\$1")
            }
            // The throwable is wrapped as the cause of a new Exception, so its type and stack stay
            // reachable, unlike kind 7, which keeps only the message. The boxed handle is then
            // disposed.
            21 -> { // getPlaylistDetail$2 (error)
                TraceLogger.begin("PlaylistManageRepo@fa57.getPlaylistDetail\$2")
                val throwable = t as Throwable
                @Suppress("UNCHECKED_CAST")
                val onError = first as Function1<Any?, Any?>?
                onError?.invoke(Exception(throwable))
                ((second as ValueBox<*>).element as TaskHandle?)?.dispose()
                TraceLogger.end("PlaylistManageRepo@fa57.getPlaylistDetail\$2")
            }
            // A failed lookup is reported as not bound (false) before the service's pending
            // platformRequest is disposed; a null request skips dispose.
            22 -> { // servicePluginAnchorHasBoundPlatform$2 (error)
                TraceLogger.begin("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$2")
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function1<Any?, Any?>
                callback.invoke(false)
                val serviceImpl = second as OpenPlatformServiceImpl
                serviceImpl.platformRequest?.dispose()
                TraceLogger.end("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$2")
            }
            23 -> { // servicePluginAnchorHasBoundPlatform$1
                TraceLogger.begin("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$1")
                val response = t as ServicePluginPlatformBindingResponse
                // Only entries with isBound exactly true count, so null is treated as unbound. For
                // example, [true, null, false] gives true, [null, false] gives false, and a null
                // platformDetails gives false.
                val items = response.platformDetails?.filter {
                    it.isBound == true
                }
                val hasBound = !items.isNullOrEmpty()
                @Suppress("UNCHECKED_CAST")
                val callback = first as Function1<Any?, Any?>
                callback.invoke(hasBound)
                val serviceImpl = second as OpenPlatformServiceImpl
                serviceImpl.platformRequest?.dispose()
                TraceLogger.end("OpenPlatformServiceImpl@bf65.servicePluginAnchorHasBoundPlatform\$1")
            }
            // Shows the error message in a toast on the captured activity, then sets loading to
            // false so the view model leaves its loading state.
            24 -> { // fetchPageInfo$2 (error)
                TraceLogger.begin("VideoAuthorizationViewModel@114.fetchPageInfo\$2")
                val error = t as Throwable
                val act = first as Activity
                val toast = ToastBuilder(act)
                toast.setMessage(error.message)
                toast.show()
                val viewModel = second as VideoAuthorizationViewModel
                viewModel.loading.setValue(false)
                TraceLogger.end("VideoAuthorizationViewModel@114.fetchPageInfo\$2")
            }
            // Same handling as fetchPageInfo's error branch: a toast with the message, then
            // loading set to false.
            25 -> { // updatePageInfo$2 (error)
                TraceLogger.begin("VideoAuthorizationViewModel@114.updatePageInfo\$2")
                val error = t as Throwable
                val act = first as Activity
                val toast = ToastBuilder(act)
                toast.setMessage(error.message)
                toast.show()
                val viewModel = second as VideoAuthorizationViewModel
                viewModel.loading.setValue(false)
                TraceLogger.end("VideoAuthorizationViewModel@114.updatePageInfo\$2")
            }
            // A statusCode of 0 passes the whole response to the one-argument callback in first.
            // Any other code calls the no-argument callback in second and passes no details.
            26 -> { // getVideoPrivacySettingRestriction$1
                TraceLogger.begin("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction\$1")
                val r = t as BaseResponse
                if (r.statusCode == 0) {
                    @Suppress("UNCHECKED_CAST")
                    val onSuccess = first as Function1<Any?, Any?>
                    onSuccess.invoke(r)
                } else {
                    val onError = second as Function0<*>
                    onError.invoke()
                }
                TraceLogger.end("VideoPrivacySettingManager@a1d1.getVideoPrivacySettingRestriction\$1")
            }
            // A toast is shown only when loadingView is non-null. An ApiServerException supplies
            // its own server message; any other error uses a string resource looked up through the
            // context in second.
            27 -> { // showFilterAllExpiredSheet$3$2 (error)
                TraceLogger.begin("CreatorCareModeSheetUtil@c925.showFilterAllExpiredSheet\$3\$2")
                val error = t as Throwable
                val component = first as LoadingTextState
                component.loadingView?.let { v ->
                    val act = second as Context
                    val msgToShow = if (error is ApiServerException) {
                        error.errorMsg
                    } else {
                        act.getString(R.string.jaf)
                    }
                    val toast = ToastBuilder(v)
                    toast.setMessage(msgToShow)
                    toast.show()
                }
                TraceLogger.end("CreatorCareModeSheetUtil@c925.showFilterAllExpiredSheet\$3\$2")
            }
            // An upload starts unless the count is exactly 1 and the captured list is non-empty;
            // in that case a toast is shown if there is a top activity. For example, count 1 with
            // [] uploads, count 1 with one keyword shows the toast, and count 3 or null uploads.
            28 -> { // upload$1
                TraceLogger.begin("CommentKeywordsVM@ca38.upload\$1")
                val service = pluggableSpi(ICommentSafetyDepService::class.java)
                val activity = service?.topActivity
                val keywordCount = (first as CommentKeywordsVM).keywordCount.value
                val isEnableKeywordFilter = if (keywordCount == 1) {
                    (second as List<*>).isEmpty()
                } else {
                    false
                }
                if (isEnableKeywordFilter || (first as CommentKeywordsVM).keywordCount.value != 1) {
                    val dispatchers = CoroutineDispatchers.INSTANCE
                    val scopeType = IoDispatcher.INSTANCE
                    // The upload routine gets the top activity, which may be null, and runs in a
                    // scope created from the IO dispatcher.
                    val scope = ScopeFactory.create(scopeType)
                    val routine = KeywordsUploadRoutine(activity, null)
                    CoroutineLauncher.launch(
                        scope,
                        null, null,
                        routine,
                        3
                    )
                } else if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setCancelable(true)
                    toast.setTitleRes(R.string.f6x)
                    toast.show()
                }
                TraceLogger.end("CommentKeywordsVM@ca38.upload\$1")
            }
            // This response type is the base API BaseResponse, not the network model used by kind
            // 26. A null response calls neither callback.
            29 -> { // requestEngagementCount$3
                TraceLogger.begin("FamilyPairingServiceImpl@16fd.requestEngagementCount\$3")
                val r = t as com.ss.android.ugc.aweme.base.api.BaseResponse?
                if (r != null) {
                    @Suppress("UNCHECKED_CAST")
                    val success = first as Function1<String, Unit>?
                    @Suppress("UNCHECKED_CAST")
                    val error = second as Function1<String, Unit>?
                    if (r.status_code == 0) {
                        // On success a null status_msg is replaced with "Success", and a null
                        // success callback is skipped.
                        success?.invoke(r.status_msg ?: "Success")
                    } else if (error != null) {
                        // Without a status_msg, the error text is built from the code. For
                        // example, status_code 5 gives "Failed with status code 5". The builder
                        // comes from StringBuilderUtils.obtain and goes back through release.
                        val msg = r.status_msg ?: StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("Failed with status code ").append(r.status_code)
                        )
                        error.invoke(msg)
                    }
                }
                TraceLogger.end("FamilyPairingServiceImpl@16fd.requestEngagementCount\$3")
            }
        }
    }
}
