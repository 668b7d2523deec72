package app.ui

import com.bytedance.android.live.base.model.user.User
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlin.jvm.internal.AFwS190S0000000_14

class ContactLoader(context: LiveInviteGuestContentTabConfig) : NoOpPagedDataSource(context) {

    private var loadJob : Deferred4 ?= null
    private var items : List<SelectorItem>? = null
    private val loaderContext = context
    private val lazyValue: LazyValue by LazyFactory.create(AFwS190S0000000_14.`get$arr$`(39))

    override fun startLoading() {

        loadJob = CoroutineLauncher6.launchAsync(
            CoroutineScopeFactory2.createScope(
                CoroutineContexts.combine(
                    JobFactory.create(),
                    CoroutineDispatchers.background
                )
            ),
            null, null,
            InviteGuestRealRefresh(this, null),
            3
        )
    }

    override suspend fun loadItems(): SearchResult3 = CoroutineScopeFactory2.withScope(
        InviteGuestRefresh(this, null)
    )

    fun buildItem(user : IMUser, isMultiGuest : Boolean) =
            SelectorContactItem(
                pageInfo = PageInfo5(ContentPageType.TYPE_CONTENT_PAGE, TabKey.TAB_KEY_FRIENDS_FOR_PRE_LIVE.value),
                variant = ContactVariant.NORMAL,
                chatType = "private",
                avatarUrl = user.displayAvatar,
                name = user.resolveDisplayName(),
                description = user.uid.orEmpty(),
                message = user.uniqueId,
                isIMUser = true,
                isClickable = true,
                customFields = mapOf(
                    "contact" to user,
                    "is_multi_guest_friend" to isMultiGuest
                ),
                isDefaultSelected = loaderContext.defaultSelectedIdList?.contains(user.uid) ?: false
            )

    companion object {
        fun User.toIMUser() = IMUser().also {
            it.uid = id.toString()
            it.nickName = nickName
            it.uniqueId = displayId
            it.avatarThumb =
                UrlModel().also { url -> url.uri = this.avatarThumb?.uri;url.urlList = this.avatarThumb?.urls }
            it.avatarMedium =
                UrlModel().also { url -> url.uri = this.avatarMedium?.uri;url.urlList = this.avatarMedium?.urls }
            it.followStatus = (this.followStatus ?: 0).toInt()
            it.followerCount = (this.followInfo?.followerCount ?: 0).toInt()
            it.followingCount = (this.followInfo?.followingCount ?: 0).toInt()
            it.followerStatus = (this.followInfo?.followStatus ?: 0).toInt()
            it.blockStatus = (if (this.isBlock) 1 else 0)
            it.enterpriseVerifyReason = this.verifiedReason
            it.customVerify = this.verifiedReason
            it.updateTime = this.modifyTime
            it.signature = this.autoGraph
        }
    }
}
