/*
 * Runs one of five favorites click actions, chosen by kind, once the base listener's 500 ms
 * debounce lets the click through: inviting a collaborator to a collection, sending a manage
 * request for a list of videos, routing to the add-collection page, querying collections from a
 * favorites toast, or inviting from that toast. The three untyped slots target, extra1 and extra2
 * hold different objects for each kind and are cast back on every click. If the constructor used
 * and the kind do not agree, a cast throws ClassCastException at click time. Network calls run on
 * MainScheduler, deliver on MainScheduler2, and go to consumer objects built from the same slots.
 */
package app.ui

import android.app.Activity
import android.view.View
import Y.CallbackDispatcher3
import Y.CollectionSyncConsumer
import Y.DispatchingConsumer5
import com.ss.android.ugc.aweme.favorites.business.collection.CollaborativeUser
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.Pair

/**
 * Debounced click listener shared by the favorites screens; [kind] selects which action runs.
 */
open class CollectionClickListener : DebouncedClickListener2 {
    /**
     * Fixed at construction. Any value outside 0 to 4 falls through to the base listener's click
     * handling.
     */
    val kind: Int
    var target: Any?
    var extra1: Any?
    var extra2: Any?

    constructor(fragment: CollectionContentFragment?, list: List<*>?, activity: HostActivity?, kind: Int) : super(500L) {
        this.kind = kind
        // kind 0 keeps the list first, the other kinds keep the fragment first
        if (kind != 0) {
            // For kinds 1 to 4 this gives target=fragment, extra1=list and extra2=activity, which
            // matches the casts kind 1 makes. Kinds 2 to 4 cast target to other types, so they
            // need the second constructor.
            target = fragment
            extra1 = list
            extra2 = activity
        } else {
            target = list
            extra1 = fragment
            extra2 = activity
        }
    }

    /**
     * Stores the slots exactly as given, so callers must place the types the chosen kind casts to.
     * For example, kind 4 expects a list of ids in target, a HostActivity in extra1 and
     * FavoriteRequestParams in extra2.
     */
    constructor(target: Any?, extra1: Any?, extra2: Any?, kind: Int) : super(500L) {
        this.kind = kind
        this.target = target
        this.extra1 = extra1
        this.extra2 = extra2
    }

    final override fun onDebouncedClick(v: View?) {
        when (kind) {
            0 -> {
                // A null list falls back to the collaborators in the fragment's collection detail.
                // If that is null too, receiverId stays null and the share call still runs.
                var users = target as List<*>?
                if (users == null) {
                    users = (extra1 as CollectionContentFragment).getCollectionDetail()?.collaborativeUserList
                }
                var receiverId: String? = null
                if (users != null) {
                    val invitedUserIds = ArrayList<Any?>(CollectionSizeUtils.sizeOrDefault(users, 10))
                    for (user in users) {
                        invitedUserIds.add((user as CollaborativeUser).uid)
                    }
                    val filteredIds = ArrayList<Any?>()
                    // Drops the current user's id, and compares against an empty string when no
                    // IUserService is plugged in. Example: uids [me, "42", "7"] leave ["42", "7"],
                    // and the entry at index 0, "42", becomes the receiver.
                    for (userId in invitedUserIds) {
                        val iUserService = pluggableSpi(IUserService::class.java)
                        val myUserId = iUserService?.currentUserID ?: ""
                        if (userId != myUserId) {
                            filteredIds.add(userId)
                        }
                    }
                    receiverId = CollectionUtils.getOrNull(0, filteredIds) as String?
                }
                // The share callback takes the activity from extra2 and the fragment from extra1,
                // which is the slot order the first constructor gives kind 0.
                ContactApiLocator.get().contactService().share(InviteToCollectionCallback(extra2 as HostActivity, extra1 as CollectionContentFragment), receiverId, null, "", false)
            }
            1 -> {
                val fragment = target as CollectionContentFragment
                val collectionId = fragment.collectionId
                val items = extra1 as List<*>
                // Collects the aid of each item's aweme, so every element must be a
                // CollectionAwemeItem.
                val awemeList = ArrayList<String>(CollectionSizeUtils.sizeOrDefault(items, 10))
                for (item in items) {
                    awemeList.add((item as CollectionAwemeItem).aweme.aid)
                }
                val collectionManageRequest = CollectionManageRequest(11, collectionId, null, null, null, null, awemeList, null, null, null, null, null)
                val activity = extra2 as HostActivity
                // CollectionSyncConsumer is built from the same fragment, item list, request and
                // activity, and DispatchingConsumer5 from the activity. Both are handed to consume
                // as the subscription's consumers.
                val disposable = CollectionApiBuilder().api.manageCollection(collectionManageRequest, false).runOn(MainScheduler.get()).deliverOn(MainScheduler2.get()).consume(CollectionSyncConsumer(target as CollectionContentFragment, extra1 as List<*>, collectionManageRequest, activity, 0), DispatchingConsumer5(activity, 8))
                val contentFragment = target as CollectionContentFragment
                // Adding the disposable to the fragment's container ties the pending request to
                // that fragment.
                contentFragment.disposables().add(disposable)
            }
            2 -> {
                val favoriteParams = target as FavoriteParams
                val component = extra1 as Activity
                // Builds the route from the favorite params with 1038 and a click source label,
                // then tags it with the collection tab name before opening it.
                val route = favoriteParams.buildRoute(component, 1038, "click_add_collection")
                route.withParam("extra_mob_tab_name", "collection")
                route.open()
                // Logged after the route opens, using the same params and the CollectionDetail
                // held in extra2.
                EventSender2.send(AddCollectionLogParams(target as FavoriteParams, extra2 as CollectionDetail), "favourite_notice_click")
            }
            3 -> {
                val requestParams = target as FavoriteRequestParams
                requestParams.getLogger().info("FeedAddToFavoritesPopToast doClick isCacheEmpty true")
                (extra1 as BooleanFlag).element = true
                NetworkLogger.log("click favorite toast")
                val favoriteRequestParams = target as FavoriteRequestParams
                val enterFrom = favoriteRequestParams.enterFrom
                val str = "enter_method"
                val pair2 = Pair("click_fav_button", str)
                val target2 = target as FavoriteRequestParams
                // Each Pair puts the value first and the parameter name second.
                EventLogger13.logEvent("click_collection_banner", Pair(enterFrom, "enter_from"), pair2, Pair(target2.groupId, "group_id"))
                val collectionApi = CollectionApiBuilder().api
                val l2 = target as FavoriteRequestParams
                val includeCollaborative = l2.includeCollaborative
                // True whenever the params carry a group id. It is passed to the query together
                // with the collaborative flag.
                val hasGroupId = l2.groupId != null
                val collectionsRequest = collectionApi.queryCollections(0L, null, true, null, null, CollaborativeCollectionFlags.get(), includeCollaborative, hasGroupId).runOn(MainScheduler.get()).deliverOn(MainScheduler2.get())
                val toastParams = target as FavoriteRequestParams
                val activity = extra2 as HostActivity
                
                // CallbackDispatcher3 receives the activity and the params, and
                // ShowAtConsumer.INSTANCE is the second consumer.
                collectionsRequest.consume(CallbackDispatcher3(activity, toastParams, 13), ShowAtConsumer.INSTANCE)
            }
            4 -> {
                // Unlike kind 0, target already holds user ids and has no fallback when null. The
                // activity and params also sit in extra1 and extra2, the reverse of kind 0's slot
                // order.
                val userIds = target as List<*>?
                val receiverId: String?
                if (userIds != null) {
                    val filteredIds = ArrayList<Any?>()
                    for (userId in userIds) {
                        val iUserService = pluggableSpi(IUserService::class.java)
                        val myUserId = iUserService?.currentUserID ?: ""
                        if (userId != myUserId) {
                            filteredIds.add(userId)
                        }
                    }
                    receiverId = CollectionUtils.getOrNull(0, filteredIds) as String?
                } else {
                    receiverId = null
                }
                ContactApiLocator.get().contactService().share(InviteFromToastCallback(extra1 as HostActivity, extra2 as FavoriteRequestParams), receiverId, null, "", false)
            }
            else -> super.onDebouncedClick(v)
        }
    }
}
