/*
 * Extension helpers on SelectorContactItem that read the IMUser and the search-page flag from its
 * extras map. They also split a list of items into the uids of followed and not-followed users.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

fun SelectorContactItem.getContactUser(): IMUser? {
    return extras["contact"] as? IMUser
}

fun SelectorContactItem.isSearchPageItem(): Boolean {
    return extras["is_search_page_item"] == "1"
}

fun List<SelectorContactItem>.splitContactUids(): Pair<List<String>, List<String>> {
    // Items without an IMUser under "contact" are skipped. Users whose uid is null are dropped
    // from both returned lists.
    val imUserList = mapNotNull { it.extras["contact"] as? IMUser }
    val followingList = mutableListOf<IMUser>()
    val followerList = mutableListOf<IMUser>()
    imUserList.forEach {
        if(IMUser.isFollowed(it.followStatus)){
            followingList.add(it)
        } else {
            followerList.add(it)
        }
    }
    return Pair(
        followingList.mapNotNull { it.uid },
        followerList.mapNotNull { it.uid }
    )
}
