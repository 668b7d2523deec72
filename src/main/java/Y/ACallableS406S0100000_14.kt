/*
 * Runs one of three background tasks, chosen by dispatchIndex in call(), against the object held
 * in target, which must have the type the chosen task casts it to. Task 0 builds the grouped
 * friend list for video tagging: it reads IM contacts, gathers up to ten recommended users from a
 * recent-contacts request and local recents, splits the remaining contacts by follow status, and
 * stores the groups on the view model. Task 1 computes a boolean from a lazy flag and the drama
 * feed red dot, and task 2 loads a cover for a publish model. Each task wraps its work in matching
 * TraceLogger begin and end calls.
 */
package Y

import app.ui.AIRewriteCoverUtils
import app.ui.ApiConfig2
import app.ui.DefaultUserList
import app.ui.DramaFeedRecommendProvider
import app.ui.ExperimentGate8
import app.ui.IMUserConverter2
import app.ui.LazyString4002
import app.ui.MentionApi2
import app.ui.MentionType
import app.ui.OptimizerHelper
import app.ui.RetrofitFactory2
import app.ui.StringBuilderUtils
import app.ui.TagItem5
import app.ui.TraceLogger
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import java.util.concurrent.Callable

// dispatchIndex selects which task call() runs on target
open class ACallableS406S0100000_14(@JvmField var target: Any?, @JvmField val dispatchIndex: Int) : Callable<Any?> {

    companion object {

        /**
         * Returns the TagItem5 that it also assigns to viewModel.userGroups; the recommended group
         * is capped at ten entries before any default users are prepended.
         */
        @JvmStatic
        fun loadAllFriends(callable: ACallableS406S0100000_14): Any? {
            TraceLogger.begin("VideoTagFriendsListViewModel@4d0b.loadAllFriends${'$'}1")
            val viewModel = callable.target as VideoTagFriendsListViewModel
            val imService = viewModel.imService.value
            val allContacts = imService.imUserService.contactList
            val filteredList = ArrayList<com.ss.android.ugc.aweme.im.contacts.api.model.IMUser>()
            // Drops the current contact from the full contact list; when currentContact is null,
            // only contacts whose uid is non-null are kept.
            for (user in allContacts) {
                val uid = user.uid
                val currentContact = viewModel.currentContact
                if (uid != currentContact?.uid) {
                    filteredList.add(user)
                }
            }
            val mutableFriends = ArrayList<com.ss.android.ugc.aweme.im.contacts.api.model.IMUser>(filteredList)
            val recLabeledXList = ArrayList<com.ss.android.ugc.aweme.im.contacts.api.model.IMUser>()
            try {
                val apiUrl = ApiConfig2.baseUrl
                val factory = RetrofitFactory2.defaultFactory()
                val retrofit = factory.createClient(apiUrl)
                val service = retrofit!!.create(MentionApi2::class.java)
                val response = service.queryRecentContacts(MentionType.VIDEO_TAG.type, 0L, false).execute().body
                // Maps each uid string to a block type, recording only statuses whose mention type
                // is VIDEO_TAG, so each recommended user can carry its video tag block status.
                val blockStatusMap = HashMap<String, Long>()
                response.blockResults?.let { blockResults ->
                    for (blockResult in blockResults) {
                        blockResult.getTagUpdateStatus()?.let { statusList ->
                            for (status in statusList) {
                                if (status.mentionType == MentionType.VIDEO_TAG.type) {
                                    blockStatusMap[blockResult.getUid().toString()] = status.blockType.toLong()
                                }
                            }
                        }
                    }
                }
                response.userList?.let { userList ->
                    for (apiUser in userList) {
                        // Stops adding once ten recommended users exist; users the converter
                        // returns null for are skipped, and users with no block entry get status
                        // 0.
                        if (recLabeledXList.size < 10) {
                            val user = IMUserConverter2.fromUser(apiUser)
                            user?.let {
                                val uid = it.uid
                                val key = blockStatusMap[uid] ?: 0L
                                it.videoTagBlockStatus = key
                                recLabeledXList.add(user)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ViewUtils5.reportError(e)
            }
            // Tops up from local recent contacts; for example, 7 users from the request leave room
            // for 3 recents that are not already listed and are not the current contact.
            if (recLabeledXList.size < 10) {
                val recentContacts = viewModel.imService.value.imUserService.recentContactList
                val viewModelRef = callable.target as VideoTagFriendsListViewModel
                for (recentUser in recentContacts) {
                    if (recLabeledXList.size < 10 && !recLabeledXList.contains(recentUser)) {
                        val uid = recentUser.uid
                        val currentContact = viewModelRef.currentContact
                        if (uid != currentContact?.uid) {
                            recLabeledXList.add(recentUser)
                        }
                    }
                }
            }
            val following = ArrayList<com.ss.android.ugc.aweme.im.contacts.api.model.IMUser>()
            val unfollowing = ArrayList<com.ss.android.ugc.aweme.im.contacts.api.model.IMUser>()
            // Each contact not already recommended goes to following when its follow status is 2
            // and to unfollowing otherwise, so no contact lands in two groups.
            for (user in mutableFriends) {
                if (recLabeledXList.contains(user)) continue
                if (user.getFollowStatus() == 2) {
                    following.add(user)
                } else {
                    unfollowing.add(user)
                }
            }
            // When the experiment is on, each default user is removed from the first group that
            // holds it, and then all default users are inserted at the head of the recommended
            // list, which can push that list past ten.
            if (ExperimentGate8.isEnabled()) {
                val defaultUsers = DefaultUserList.users
                for (defaultUser in defaultUsers) {
                    if (recLabeledXList.contains(defaultUser)) {
                        recLabeledXList.remove(defaultUser)
                        continue
                    }
                    if (following.contains(defaultUser)) {
                        following.remove(defaultUser)
                        continue
                    }
                    if (unfollowing.contains(defaultUser)) {
                        unfollowing.remove(defaultUser)
                    }
                }
                recLabeledXList.addAll(0, defaultUsers)
            }
            // The merged list keeps group order: recommended users first, then following, then
            // unfollowing.
            val merged = ArrayList<IMUser>()
            merged.addAll(recLabeledXList)
            merged.addAll(following)
            merged.addAll(unfollowing)
            val groups = TagItem5(recLabeledXList, following, unfollowing, merged)
            viewModel.userGroups = groups
            TraceLogger.end("VideoTagFriendsListViewModel@4d0b.loadAllFriends${'$'}1")
            return groups
        }

        /**
         * Returns true only when the lazy flag is true and the red dot is not visible; the red dot
         * state is also logged.
         */
        @JvmStatic
        fun handleInit(callable: ACallableS406S0100000_14): Any? {
            TraceLogger.begin("SeriesTopTabVM@c168.handleInit${'$'}1")
            val vm = callable.target as SeriesTopTabVM
            vm.scopeLazy.value
            val isRedDotVisible = DramaFeedRecommendProvider.getService().isRedDotVisible()
            val blackDenseRegion = OptimizerHelper.blackDenseRegionValue
            StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder()
                    .append("handleInit, red dot canShow: ")
                    .append(isRedDotVisible)
            )
            // The cast throws if the lazy flag's value is not a Boolean.
            val result: Any = (LazyString4002.lazyFlag.value as Boolean) && !isRedDotVisible
            TraceLogger.end("SeriesTopTabVM@c168.handleInit${'$'}1")
            return result
        }

        /**
         * Returns whatever AIRewriteCoverUtils.loadCover produces for the publish model held in
         * target.
         */
        @JvmStatic
        fun loadImageCover(callable: ACallableS406S0100000_14): Any? {
            TraceLogger.begin("ImageCoverHelperKt@2181.loadImageCover${'$'}1")
            val model = callable.target as VideoPublishEditModel
            val cover = AIRewriteCoverUtils.loadCover(model)
            TraceLogger.end("ImageCoverHelperKt@2181.loadImageCover${'$'}1")
            return cover
        }
    }

    /**
     * An unknown index returns null without touching target, while a target of the wrong type
     * makes the chosen task throw ClassCastException.
     */
    final override fun call(): Any? {
        return when (dispatchIndex) {
            0 -> loadAllFriends(this)
            1 -> handleInit(this)
            2 -> loadImageCover(this)
            else -> null
        }
    }
}
