/*
 * Decides whether a matched-friend follow prompt may appear in a single or business chat, then
 * fills in and shows it, or hides it. checkCondition runs the eligibility checks in order and
 * returns the first failure. showPopup fills a FollowPopupView, and hidePopup resets that view.
 * Both checkCondition and showPopup get the chat partner from getTargetUser. showPopup inflates
 * and binds the layout only the first time; later calls only make the view visible again.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sdk.chat.feature.matchedfriends.data.MatchedFriendsKeva
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS91S1000000_12
import listeners.PopupButtonListener
import listeners.UserClickListener

class MatchedFriendsPopupTask(session: ChatNoticeParams) :
    AbstractNoticeHandler<ChatNoticeTaskWrapper>(session) {

    val params: ChatNoticeParams = session
    /**
     * This is an unchecked cast, so the constructor throws if the session's viewModels is of any
     * other type.
     */
    val viewModelHolder = (session.viewModels as ChatNoticeViewModelHolder)
    private val _handlerType = ChatNoticeCodeEvent(R.layout.ctd)
    override val handlerType: ChatNoticeReservedThree = _handlerType
    
    override val cardTypes: Set<ChatNoticeType> = setOf(ChatNoticeType.MATCHED_FRIEND)
    
    override val actions: Set<ChatMode> = ArrayUtils.toSet(
        arrayOf(
            ChatMode.SINGLE,
            ChatMode.BUSINESS
        )
    )

    override val isEnabled: Boolean = true

    /**
     * Debug tasks return Ok before every other check, so no session, user, message or frequency
     * rule applies to them.
     */
    override suspend fun checkCondition(notice: ChatNoticeTaskWrapper): NoticeResult {
        if (notice.task.isDebugMode) return NoticeResultOk

        val sessionInfo = params.sessionInfo 
        // Only ChatInfo sessions get past this point; any other session info fails here.
        if (sessionInfo !is ChatInfo) return NoticeResultFail("Not single session info")

        val chatInfo = sessionInfo 
        // A chat counts as TCM if either the conversation-id lookup or the chat's own flag says
        // so.
        if (ChatInfoUtils.isSingleChatTcmById(chatInfo.getConversationId()) || chatInfo.isTCM) {
            return NoticeResultFail("Is TCM chat")
        }

        val targetUser = getTargetUser() ?: return NoticeResultFail("MaF user not found")

        // Only a follow status of exactly 0 passes; every other value fails.
        if (targetUser.getFollowStatus() != 0) {
            return NoticeResultFail("Status not unfollowed")
        }
        if (targetUser.isDeleted()) {
            return NoticeResultFail("User is deleted")
        }
        if (targetUser.isBlocked()) {
            return NoticeResultFail("Blocked by others")
        }

        val scope = ScopeChecker.findScope(params.chatRepository, ChatRoomScope::class.java)
        val ability = scope?.getAbility(MessagePowerListAbility::class.java) as? MessagePowerListAbility
        val messageList = ability?.getMessages()
        // A missing scope, ability or list counts the same as too few messages. A chat needs at
        // least six messages: 5 fails and 6 passes.
        if (messageList == null || messageList.size <= 5) {
            return NoticeResultFail("5 or less messages")
        }

        val uid = targetUser.getUid()
        // A null uid skips this block and ends in the frequency failure.
        if (uid != null) {
            val now = System.currentTimeMillis()
            // The popup passes if it has never been shown, or if the current time is later than
            // the stored timestamp. The read defaults to now, so a nonzero count with no stored
            // timestamp fails, because now > now is false.
            if (MatchedFriendsKeva.getShowCount(uid) == 0 ||
                now > MatchedFriendsKeva.getKeva().getLong(
                    "key_maf_follow_popup_timestamp" + MatchedFriendsKeva.getKeySuffix() + uid,
                    now
                )) {
                return NoticeResultOk
            }
        }
        return NoticeResultFail("Frequency control")
    }

    /**
     * Looks for the user in the session view model's state first and falls back to the history
     * view model's single-chat state; returns null if neither has one.
     */
    fun getTargetUser(): IMUser? {
        val sv = viewModelHolder.sessionViewModel.value
        if (sv != null) {
            val state = sv.getState() as UnreadDataState?
            if (state?.user != null) return state.user
        }
        val hv = viewModelHolder.historyViewModel.value
        if (hv != null) {
            val s = hv.getSingleChatState()
            if (s?.user != null) return s.user
        }
        return null
    }

    override suspend fun showPopup(notice: ChatNoticeTaskWrapper) {
        // Returns without doing anything if the notice view is missing or is not a
        // FollowPopupView.
        val view = noticeView as? FollowPopupView ?: return
        
        val user = getTargetUser() ?: return
        val uid = user.getUid()
        if (uid == null || user.isDeleted()) {
            return
        }

        view.popupUser = user
        
        // The popup type is recorded for this uid before any drawing happens.
        FollowPopupView.updatePopupType(
            FollowPopupView.getPopupType(uid, false),
            uid,
            true
        )

        // A follower status of 1 picks the follow-back wording here and again for the title and
        // the button tracker; any other value uses the plain follow wording.
        val action = if (user.getFollowerStatus() == 1) "follow_back" else "follow"

        // When the analytics value is null, the shown event is not tracked.
        MatchedFriendsAnalyticsHolder.analytics.value?.trackPopupShown(
            user.getUid().orEmpty(), 
            action, 
            user.getRecType(), 
            ServiceLocator15.instance.getCurrentUserId()
        )

        // Only this else branch sets the avatar, title, listeners and relation button. So on later
        // calls the popup is only made visible again and keeps whatever was bound the first time.
        if (view.getInflated()) {
            val vis = view.getVisibility()
            view.setVisibility(View.VISIBLE)
            // The helper is passed both the old and the new visibility so it can react to the
            // change.
            AttachInfoRecomputeHelper.updateVisibility(vis, View.VISIBLE, view)
        } else {
            view.setInflated(true)
            View.inflate(view.getContext(), R.layout.cte, view)

            val vis = view.getVisibility()
            view.setVisibility(View.VISIBLE)
            AttachInfoRecomputeHelper.updateVisibility(vis, View.VISIBLE, view)

            view.onHostEvent()

            val request = ImageRequestFactory4.createRequest(user.getAvatarThumb().toImageUrlModel())
            request.target = view.getAvatarFromXml()
            
            val config = CircleOptionsBuilder().apply {
                showBorder = true
                borderWidth = (0.5).toPx()
                
                val resolved = ThemeAttrResolver2.resolve(R.attr.mt, view.getContext())
                // When the theme attribute does not resolve, the border colour falls back to 0.
                borderColor = resolved ?: 0
            }
            request.processor = CircleOptions2(config)
            ViewUtils5.loadImage(request)
            ViewUtils5.bindClickListener(view.getAvatarFromXml(), UserClickListener(user, 95))

            val titleStr = if (user.getFollowerStatus() == 1) {
                view.getContext().getResources().getString(R.string.gve, user.displayName.orEmpty())
            } else {
                view.getContext().getResources().getString(R.string.gvd, user.displayName.orEmpty())
            }

            ViewUtils5.setViewVisibility(View.GONE, view.getPopupTopSeparatorFromXml())
            val container = view.getPopupContainerFromXml()
            val bg = BackgroundBuilder().apply {
                // The same feature flag sets the corner radius, the background colour attribute
                // and the button variant listener below.
                cornerRadius = if (FeatureFlags89.isEnabled) {
                    Dimens2.cornerSpacing
                } else {
                    10.toPx()
                }
                colorAttr = if (FeatureFlags89.isEnabled) {
                    BubbleAttrs.bgColor
                } else {
                    R.attr.c2
                }
            }
            container.setBackground(bg.build(view.getContext()))
            container.setPadding(0, 0, 0, (12.toPx()).toDimenPx())
            
            val marginParams = container.getLayoutParams()
            // The relative margins are applied only when the container has margin layout params;
            // otherwise they are left as they are.
            if (marginParams is ViewGroup.MarginLayoutParams) {
                (marginParams as ViewGroup.MarginLayoutParams).setMarginsRelative(
                    container.getContext(),
                    12.toPx().toDimenPx(),
                    0,
                    12.toPx().toDimenPx(),
                    2.toPx().toDimenPx(),
                    true
                )
                ViewUtils5.applyMarginParams(container, marginParams as ViewGroup.MarginLayoutParams)
            }

            val btn = view.getFirstButtonFromXml()
            btn.setButtonVariant(1)
            if (FeatureFlags89.isEnabled) {
                btn.setOnVariantChangedListener(AwS564S0100000_2(btn, 819))
            }

            val titleView = view.getTitleFromXml()
            val titleBuilder = TextBuilder3()
            titleBuilder.spannable.append(titleStr)
            titleView.setText(titleBuilder.spannable)
            ViewUtils5.bindTitleClickListener(titleView, UserClickListener(user, 96))
            
            // The close button and the first button share one listener class and differ only in
            // the last argument, 2 or 3.
            ViewUtils5.bindCloseClickListener(view.getCloseButtonFromXml(), PopupButtonListener(view, user, uid, 2))
            ViewUtils5.bindFirstButtonClickListener(view.getFirstButtonFromXml(), PopupButtonListener(view, user, uid, 3))

            val relationBtn = view.getRelationBtnFromXml()
            val convertedUser = IMUserConverter2.convertToUser(user)
            // The relation button shows the follow action and hides the message action.
            val btnState = UserCardViewState(convertedUser).apply {
                showFollowButton = true
                showMessageButton = false
            }
            relationBtn.bindCallback(btnState.build())
            
            val btnType = if (user.getFollowerStatus() == 1) "follow_back_banner" else "follow_banner"
            relationBtn.setTracker(AwS91S1000000_12(btnType, 3))
            relationBtn.setFollowClickInterceptor(FollowClickInterceptor(view, null))
        }
    }

    /**
     * Does nothing when the view is missing or already GONE. Otherwise it resets the animation and
     * updates the user state with 0 for the user shown last.
     */
    override fun hidePopup(notice: ChatNoticeTaskWrapper) {
        val view = noticeView as? FollowPopupView
        if (view != null && view.getVisibility() != View.GONE) {
            view.animationHelper.reset(view)
            FollowPopupView.updateUserState(view.popupUser, 0)
        }
    }
}
