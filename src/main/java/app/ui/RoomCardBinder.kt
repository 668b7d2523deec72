/*
 * Fills a multi-host user-info card from a CohostRoomInfo, deciding which of many optional badges,
 * tag rows and labels show on each bind. bindInfo runs top to bottom: debug markers, avatar and
 * play-type views, level badge, verification badge, follow action, user name, viewer count, then a
 * chain of tag sections gated by an integer budget (maxTagsCount) that each shown section spends.
 * State is shared outside the card too: a stored last-tag-show timestamp in InteractSettings, and
 * a per-mode owner-to-content map in the live match helper cache. Every section either fills and
 * shows its views or hides them, so a reused holder does not keep content from an earlier bind.
 */
package app.ui

import Y.ARunnableS79S0200000_13
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.interact.model.UserInfo
import com.bytedance.android.livesdk.chatroom.model.interact.TagV2
import com.bytedance.android.livesdk.chatroom.model.interact.UserSuggestionInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

/**
 * Stateless singleton delegate; everything it changes lives in the holder's views, the shared
 * settings value or the match helper cache, so one instance can serve every card.
 */
object RoomCardBinder : BaseMultiHostUserInfoViewHolderDelegate<CohostRoomInfo>() {
    /**
     * Expects data.room to be non-null, since room is read with !! in several places and a null
     * room throws NullPointerException. The tag budget starts at 1 when no level badge shows and
     * is reset after the voter suggestion section, so usually at most one of the later tag
     * sections appears.
     */
    public override fun bindInfo(holder: MultiHostUserInfoView, data: CohostRoomInfo, isHost: Boolean) {
        val owner: User? = data.room!!.owner

        // Debug-only markers: the name view gets "I" when the room has a nonzero inner channel id,
        // and the count view gets "G" when it has a nonzero group channel id; otherwise both are
        // cleared.
        if (DebugFlags.isInteractDebug()) {
            var debugView: TextView? = holder.getNameView()
            if (debugView != null) {
                ViewUtils.setVisible(debugView)
            }
            debugView = holder.getCountView()
            if (debugView != null) {
                ViewUtils.setVisible(debugView)
            }
            val room: Room? = data.room
            if (room != null && CohostUtils.getInnerChannelId(room) != 0L) {
                val nameView: TextView? = holder.getNameView()
                if (nameView != null) {
                    nameView.setText("I")
                }
            } else {
                val nameView: TextView? = holder.getNameView()
                if (nameView != null) {
                    nameView.setText("")
                }
            }
            val groupRoom: Room? = data.room
            if (groupRoom != null && CohostUtils.getGroupChannelId(groupRoom) != 0L) {
                val countView: TextView? = holder.getCountView()
                if (countView != null) {
                    countView.setText("G")
                }
            } else {
                val countView: TextView? = holder.getCountView()
                if (countView != null) {
                    countView.setText("")
                }
            }
        }

        // Both helpers come from the base delegate; the false passed to bindPlayTypeViews is
        // forwarded unchanged.
        bindAvatarClick(holder, data, isHost)
        bindPlayTypeViews(holder, data, false)

        val rivalExtraInfo: RivalExtraInfo? = data.rivalExtraInfo
        val eoyLevel: Long? = rivalExtraInfo?.eoyLevel
        // Levels 1 and 2 show the level text; level 3 also sets a drawable background and a themed
        // text colour. Any other value, including a missing rivalExtraInfo, hides the view and
        // yields 0, which leaves the tag budget open.
        val isEoyLevel: Int = if (eoyLevel == 1L || eoyLevel == 2L) {
            val levelView: TextView? = holder.getEoyLevelView(true)
            if (levelView != null) ViewVisibility.setVisibility(View.VISIBLE, levelView)
            holder.getEoyLevelView(true)?.text = UiHelper.formatString(
                ResourceHelper.getStringResource(R.string.nvv),
                data.rivalExtraInfo?.eoyLevel
            )
            1
        } else if (eoyLevel == 3L) {
            val levelView: TextView? = holder.getEoyLevelView(true)
            if (levelView != null) ViewVisibility.setVisibility(View.VISIBLE, levelView)
            holder.getEoyLevelView(true)
                ?.setBackgroundResource(R.drawable.doz)
            holder.getEoyLevelView(true)?.setTextColor(
                ColorResolver.resolveColor(
                    R.attr.c6c,
                    holder.getEoyLevelView(true)
                )
            )
            holder.getEoyLevelView(true)?.text =
                UiHelper.formatString(
                    ResourceHelper.getStringResource(R.string.nvv),
                    data.rivalExtraInfo?.eoyLevel
                )
            1
        } else {
            val textView: TextView? = holder.getEoyLevelView(false)
            if (textView != null) ViewHider.hide(textView)
            0
        }

        // 已展示 eoyLevel 时不再展示认证和关注标签
        var maxTagsCount: Int = 1 xor isEoyLevel

        //认证标签展示
        if (maxTagsCount > 0 && owner!!.getAuthenticationInfo() != null) {
            val verifiedBadge: ImageView? = holder.getVerifiedBadge(true)
            if (verifiedBadge != null) {
                UiHelper.setImageVisibility(View.VISIBLE, verifiedBadge)
            }
            maxTagsCount--
        } else {
            val verifiedBadge: ImageView? = holder.getVerifiedBadge(false)
            if (verifiedBadge != null) {
                UiHelper.setImageVisibility(View.GONE, verifiedBadge)
            }
        }

        //关注状态标签
        if (maxTagsCount > 0 && data is MultiHostRivalItem && data.nudgeFlag) {
            val followStatus: Long? = data.room!!.owner?.followInfo?.followStatus
            when (followStatus) {
                1L -> {
                    // FOLLOW
                    val actionContainer: View? = holder.getActionContainer(true)
                    if (actionContainer != null) {
                        ViewVisibility.setVisibility(View.VISIBLE, actionContainer)
                    }
                    holder.getFollowTextView(true)?.text = ResourceHelper.getStringResource(R.string.pxk)
                    val followText: TextView? = holder.getFollowTextView(true)
                    if (followText != null) {
                        ViewVisibility.setVisibility(View.VISIBLE, followText)
                    }
                }
                2L -> {
                    // FOLLOW_BACK
                    val actionContainer: View? = holder.getActionContainer(true)
                    if (actionContainer != null) {
                        ViewVisibility.setVisibility(View.VISIBLE, actionContainer)
                    }
                    holder.getFollowTextView(true)?.text = ResourceHelper.getStringResource(R.string.pxl)
                    val followText: TextView? = holder.getFollowTextView(true)
                    if (followText != null) {
                        ViewVisibility.setVisibility(View.VISIBLE, followText)
                    }
                }
                3L -> {
                    // FOLLOW_FRIEND
                    val actionContainer: View? = holder.getActionContainer(true)
                    if (actionContainer != null) {
                        ViewVisibility.setVisibility(View.VISIBLE, actionContainer)
                    }
                    holder.getFollowTextView(true)?.text = ResourceHelper.getStringResource(R.string.pxj)
                    val followText: TextView? = holder.getFollowTextView(true)
                    if (followText != null) {
                        ViewVisibility.setVisibility(View.VISIBLE, followText)
                    }
                }
                else -> {
                    val actionContainer: View? = holder.getActionContainer(false)
                    if (actionContainer != null) ViewHider.hide(actionContainer)
                    val textView: TextView? = holder.getFollowTextView(false)
                    if (textView != null) ViewHider.hide(textView)
                }
            }
        } else {
            val actionContainer: View? = holder.getActionContainer(false)
            if (actionContainer != null) ViewHider.hide(actionContainer)
            val textView: TextView? = holder.getFollowTextView(false)
            if (textView != null) ViewHider.hide(textView)
        }

        // The name is rewritten only when the formatted text differs from what is shown, which
        // skips the follow-up layout work on repeated binds of the same owner.
        val currentName: CharSequence? = holder.getUserNameView()?.getText()
        val formattedName = UserNameFormatter.format(owner)
        if (!TextUtils.equals(currentName, formattedName)) {
            holder.getUserNameView()?.text = formattedName

            val view: View? = holder.getBottomContainer()
            if (view != null) {
                val layoutRunnable = ARunnableS79S0200000_13(view, holder, 4)
                // A measured width of 0 or less means the container has not been laid out yet, so
                // the runnable is posted to run after layout; otherwise it runs at once.
                if (view.getMeasuredWidth() <= 0) {
                    HandlerHook.viewPost(view, layoutRunnable)
                } else {
                    layoutRunnable.run()
                }
            }
        }

        // 处理画廊标签
        val isShowGallery: Boolean =
            holder.getGiftBadgeView(true)?.updateGiftBadge(data.rivalExtraInfo?.giftGalleryBadgeInfo) ?: false

        // 处理观看人数显示
        val isShowUserCount: Boolean
        // The viewer count shows only when userCount is positive and the menu container exists;
        // this flag and the gallery result decide whether the shared group container is shown.
        if (data.room!!.userCount > 0 && holder.getMenuContainer(true) != null) {
            holder.getUserCountView(true)?.text =
                CountDisplayUtil.formatCount(data.room!!.userCount)
            ViewUtils.setVisible(holder.getMenuContainer(true))
            isShowUserCount = true  // 是否展示过观看人数
        } else {
            ViewUtils.setGone(holder.getMenuContainer(false))
            isShowUserCount = false
        }

        val groupContainer: ViewGroup? = holder.getGroupContainer(true)
        if (isShowGallery || isShowUserCount) {
            ViewUtils.setVisible(groupContainer)
        } else {
            ViewUtils.setGone(groupContainer)
        }

        // 处理观众推荐
        val userSuggestionInfo: UserSuggestionInfo? = data.rivalExtraInfo?.userSuggestionInfo
        val voterInfoList: List<UserSuggestionInfo.UserInfo>? = userSuggestionInfo?.voterInfoList

        // The voter suggestion needs a non-empty voter list and VOTE_SUGGESTION mode; when
        // detailBlockReason is 314 the left container is hidden instead.
        val isShowSuggestion: Boolean = if (voterInfoList != null && !voterInfoList.isEmpty() &&
            data.interactMode == InteractMode.VOTE_SUGGESTION
        ) {
            val suggestionExtraInfo: RivalExtraInfo? = data.rivalExtraInfo
            if (suggestionExtraInfo != null && suggestionExtraInfo.detailBlockReason == 314) {
                holder.getLeftContainer(true)?.let { UiHelper.setVisibility(View.GONE, it) }
                false
            } else {
                val voteCount: Long = suggestionExtraInfo?.userSuggestionInfo?.voteCount ?: 0L

                // size is how many votes have no avatar shown: a voteCount of 5 with 2 voters
                // gives 3. A negative size, such as a missing voteCount read as 0 with voters
                // present, makes the suggestion count as not shown.
                val size = voteCount - voterInfoList.size
                if (size >= 0) {
                    val highlightType = data.highlightType == HighlightType.TOP_LIVING_VIEWER_SUGGESTION

                    holder.getLeftContainer(true)?.layoutParams?.height = ViewHider.dp(20)

                    // Both avatars are hidden first, so only the indices filled below become
                    // visible; with one voter only the first avatar shows.
                    holder.getFirstAvatar()?.let { UiHelper.setAvatarVisibility(it, View.GONE) }
                    holder.getSecondAvatar()?.let { UiHelper.setAvatarVisibility(it, View.GONE) }
                    holder.getAvatarGroup(true)?.let { UiHelper.setVisibility(View.VISIBLE, it) }

                    // Only the first two voters are drawn; later entries are ignored. The avatar
                    // background tint uses one theme attribute when the card is highlighted for
                    // TOP_LIVING_VIEWER_SUGGESTION and another otherwise, matching the root
                    // background choice at the end.
                    voterInfoList.forEachIndexed { index, voterInfo ->
                        if (index == 0) {
                            holder.getFirstAvatar()?.setAvatar(voterInfo.avatarThumb)
                            holder.getFirstAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.VISIBLE
                                )
                            }
                            val background: Drawable? =
                                holder.getFirstAvatar()?.background
                            if (background is GradientDrawable) {
                                if (highlightType) {
                                    background.setColor(
                                        ResourceHelper.getThemedColor(
                                            R.attr.er8, holder.getRootView()
                                                ?.context
                                        )
                                    )
                                } else {
                                    background.setColor(
                                        ResourceHelper.getThemedColor(
                                            R.attr.c62, holder.getRootView()
                                                ?.context
                                        )
                                    )
                                }
                            }
                            holder.getSecondAvatar()?.let { UiHelper.setAvatarVisibility(it, View.GONE) }
                        } else if (index == 1) {
                            holder.getSecondAvatar()?.setAvatar(voterInfo.avatarThumb)
                            holder.getSecondAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.VISIBLE
                                )
                            }
                            val secondBackground: Drawable? =
                                holder.getSecondAvatar()?.background
                            if (secondBackground is GradientDrawable) {
                                if (highlightType) {
                                    secondBackground.setColor(
                                        ResourceHelper.getThemedColor(
                                            R.attr.er8, holder.getRootView()
                                                ?.context
                                        )
                                    )
                                } else {
                                    secondBackground.setColor(
                                        ResourceHelper.getThemedColor(
                                            R.attr.c62, holder.getRootView()
                                                ?.context
                                        )
                                    )
                                }
                            }
                        }
                    }

                    ViewUtils.setVisible(holder.getTitleView(true))
                    holder.getTitleView(true)?.text = ResourceHelper.getStringResource(R.string.xmb)

                    // The extra-vote label is capped at 99: size 3 shows "+3", size 148 shows
                    // "+99". Its stroke is 1dp in the same highlight or default colour.
                    if (size > 0) {
                        holder.getLabelView()?.text = "+" + Math.min(size, 99L).toString()
                        val labelView: TextView? = holder.getLabelView()
                        if (labelView != null) {
                            ViewUtils.setVisible(labelView)
                        }
                        val labelBackground: Drawable? = holder.getLabelView()?.background
                        if (labelBackground is GradientDrawable) {
                            if (highlightType) {
                                labelBackground.setStroke(
                                    ViewHider.dp(1), ResourceHelper.getThemedColor(
                                        R.attr.er8,
                                        holder.getRootView()?.context
                                    )
                                )
                            } else {
                                labelBackground.setStroke(
                                    ViewHider.dp(1), ResourceHelper.getThemedColor(
                                        R.attr.c62,
                                        holder.getRootView()?.context
                                    )
                                )
                            }
                        }
                    } else {
                        ViewUtils.setGone(holder.getLabelView())
                    }

                    ViewUtils.setVisible(holder.getLeftContainer(true))

                    true
                } else {
                    false
                }
            }
        } else {
            holder.getLeftContainer(true)?.let { UiHelper.setVisibility(View.GONE, it) }
            false
        }
        // 之后的标签只在未展示观众推荐时展示
        maxTagsCount = 1 xor (if (isShowSuggestion) 1 else 0)

        // 连线头像标签
        val linkedUsers: List<UserInfo>? = data.rivalExtraInfo?.linkerInfo?.linkedUsers
        // Linked avatars need budget, a non-empty linked user list and a detailBlockReason of 116
        // or 117. Budget is spent only when showLinkedAvatars reports that it showed them.
        val isShowLinkedAvatars: Boolean = if (maxTagsCount > 0 && linkedUsers != null && !linkedUsers.isEmpty() &&
            (data.rivalExtraInfo?.detailBlockReason == 116 || data.rivalExtraInfo?.detailBlockReason == 117)
        ) {
            val linkedTitle = ResourceHelper.getStringResource(R.string.nid)
            val avatarList: List<String?> = linkedUsers.map { it.anchorAvatar }
            val shown: Boolean = showLinkedAvatars(holder, data, linkedTitle, avatarList)
            if (shown) {
                maxTagsCount--
            }
            shown
        } else {
            false
        }

        // 封禁标签
        if (bindBlockReasonStatus(holder, data, maxTagsCount > 0)) {
            maxTagsCount--
        }
        if (bindOfflineInvite(holder, data, maxTagsCount > 0)) {
            maxTagsCount--
        }

        // The second tag row applies only in TAG_ROW or TAG_ROW_SECONDARY mode.
        val interactEnable: Boolean = data.interactMode == InteractMode.TAG_ROW || data.interactMode == InteractMode.TAG_ROW_SECONDARY

        //第二个tag 行处理
        if (maxTagsCount > 0 && interactEnable) {
            // The row is reset to zero side padding and 20dp height, and all three avatars are
            // hidden before the related users below are filled in.
            holder.getSecondRowContainer(true)?.setPadding(ViewHider.dp(0), 0, ViewHider.dp(0), 0)
            holder.getSecondRowContainer(true)?.layoutParams?.height = ViewHider.dp(20)
            holder.getTagFirstAvatar()
                ?.let { UiHelper.setAvatarVisibility(it, View.GONE) }
            holder.getTagSecondAvatar()
                ?.let { UiHelper.setAvatarVisibility(it, View.GONE) }
            holder.getTagThirdAvatar()
                ?.let { UiHelper.setAvatarVisibility(it, View.GONE) }

            CardNameResolver.getInstance()
            // resolveName turns tagV2.starlingKey into the tag text; the row continues only for
            // tagClassification 2 or 3 with non-blank text.
            var tag = CardNameResolver.resolveName(data.rivalExtraInfo?.tagV2?.starlingKey)
            val classificationInfo: RivalExtraInfo? = data.rivalExtraInfo
            val tagClassification = classificationInfo?.tagV2?.tagClassification
            if (classificationInfo != null && (tagClassification == 2 || tagClassification == 3) &&
                StringUtils.isNotBlank(tag)
            ) {
                val tagInfo: RivalExtraInfo? = data.rivalExtraInfo
                val cardTag: TagV2? = tagInfo?.tagV2
                // A tagType of 0 or less, or a missing tagV2, hides the whole second row.
                if (cardTag != null && cardTag.tagType > 0) {
                    val tagValue: String? = tagInfo.tagV2?.tagValue
                    if (tagValue != null) {
                        // tagValue is substituted only when it parses to a non-negative Int. A
                        // "{s_number}" placeholder is checked before "%": "{s_number} friends"
                        // with "12" becomes "12 friends". A value such as "abc" or "-1" leaves the
                        // text unchanged.
                        val number: Int? = LongParser.parseIntOrNull(tagValue)
                        if (number != null && number >= 0) {
                            if (tag.contains("{s_number}")) {
                                tag = tag.replace("{s_number}", tagValue)
                            } else if (tag.contains("%")) {
                                // 格式化失败时保留原文
                                tag = runCatching { UiHelper.formatString(tag, tagValue) }.getOrDefault(tag)
                            }
                        }
                    }
                    // Text left blank after resolution hides the tag text but still shows the row
                    // container and avatars.
                    if (StringUtils.isNotBlank(tag)) {
                        ViewUtils.setVisible(holder.getTagTextView(true))
                        holder.getTagTextView(true)?.setText(tag)
                    } else {
                        ViewUtils.setGone(holder.getTagTextView(false))
                    }

                    val relationInfo: RivalExtraInfo? = data.rivalExtraInfo
                    val relatedUsers: List<TagV2.SecondDegreeRelationContent.UserInfo>? =
                        relationInfo?.tagV2?.secondDegreeRelationContent?.relatedUsers
                    val totalRelatedCount: Long =
                        relationInfo?.tagV2?.secondDegreeRelationContent?.totalRelatedUserCnt ?: 0L

                    ViewUtils.setVisible(holder.getTagRowContainer(true))
                    // Up to three related-user avatars are drawn; filling index 0 hides the second
                    // and third, and index 1 hides the third, so exactly the filled slots stay
                    // visible.
                    relatedUsers?.forEachIndexed { index, relatedUser ->
                        if (index == 0) {
                            holder.getTagFirstAvatar()?.setAvatar(relatedUser.avatarThumb)
                            holder.getTagFirstAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.VISIBLE
                                )
                            }
                            holder.getTagSecondAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.GONE
                                )
                            }
                            holder.getTagThirdAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.GONE
                                )
                            }
                        } else if (index == 1) {
                            holder.getTagSecondAvatar()?.setAvatar(relatedUser.avatarThumb)
                            holder.getTagSecondAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.VISIBLE
                                )
                            }
                            holder.getTagThirdAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.GONE
                                )
                            }
                        } else if (index == 2) {
                            holder.getTagThirdAvatar()?.setAvatar(relatedUser.avatarThumb)
                            holder.getTagThirdAvatar()?.let {
                                UiHelper.setAvatarVisibility(
                                    it,
                                    View.VISIBLE
                                )
                            }
                        }
                    }
                    // Above three related users, two avatars plus a counter show and the third
                    // avatar is hidden: a total of 5 gives "+3", a total of 150 gives "+99". With
                    // a total of 3 or less the counter is hidden.
                    if (totalRelatedCount > 3L) {
                        holder.getMoreCountView()?.text = "+" + Math.min(
                            totalRelatedCount - 2,
                            99L
                        ).toString()
                        val moreCountView: TextView? = holder.getMoreCountView()
                        if (moreCountView != null) {
                            ViewUtils.setVisible(moreCountView)
                        }
                        holder.getTagThirdAvatar()?.let { ViewUtils.setGone(it) }
                    } else {
                        val moreCountView: TextView? = holder.getMoreCountView()
                        if (moreCountView != null) {
                            ViewUtils.setGone(moreCountView)
                        }
                    }
                    val tagContainer: ViewGroup? = holder.getSecondRowContainer(true)
                    if (tagContainer != null) {
                        ViewUtils.setVisible(tagContainer)
                    }
                    maxTagsCount--
                } else {
                    ViewUtils.setGone(holder.getSecondRowContainer(false))
                }
            } else {
                // Reached when tagClassification is not 2 or 3 or the resolved tag text is blank.
                val tagContainer: ViewGroup? = holder.getSecondRowContainer(false)
                if (tagContainer != null) {
                    ViewUtils.setGone(tagContainer)
                }
            }
        } else {
            ViewUtils.setGone(holder.getSecondRowContainer(false))
        }
        //第二个tag 行处理 end

        // 标签文字处理
        if (maxTagsCount > 0 && !TextChecks.isBlank(data.rivalExtraInfo?.tag?.tagText) &&
            data.interactMode != InteractMode.TOPIC_TAG_HIDDEN
        ) {
            if (holder.getInfoContainer(true) != null) {
                holder.getInfoContainer(true)?.setPadding(ViewHider.dp(0), 0, ViewHider.dp(0), 0)
                holder.getInfoContainer(true)?.let { ViewUtils.setHeight(ViewHider.dp(20), it) }
                holder.getTagLabelView(true)?.text = data.rivalExtraInfo?.tag?.tagText

                val lastShowTime = InteractSettings.LAST_TAG_SHOW_TIME
                // InteractSettings.LAST_TAG_SHOW_TIME is shared by all cards. The row shows at
                // once only when more than 300 ms have passed since the stored time and the stored
                // value is not 0. Otherwise the time is stored, the row is hidden and a runnable
                // is posted on the item view with a 300 ms delay. Example: binds 100 ms apart both
                // take the delayed path and each refreshes the stored time, while a bind 500 ms
                // later shows at once and leaves the time unchanged.
                if (System.currentTimeMillis() - (lastShowTime.get() as Number).toLong() > 300L &&
                    lastShowTime.get().let { it == null || it != 0L }
                ) {
                    ViewUtils.setVisible(holder.getTagLabelView(true))
                    ViewUtils.setVisible(holder.getInfoContainer(true))
                } else {
                    // 短时间内重复绑定时延迟展示
                    lastShowTime.set(System.currentTimeMillis())
                    holder.getTagLabelView(true)?.let { UiHelper.setVisibilityGoneFast(it, View.GONE) }
                    holder.getInfoContainer(true)?.let { UiHelper.setVisibility(View.GONE, it) }
                    HandlerHook.viewPostDelay(holder.getItemView(), ARunnableS79S0200000_13(this, holder, 3), 300L)
                }
                // Budget is spent in the delayed case as well, since the row is expected to appear
                // after the delay.
                maxTagsCount--
            } else {
                // Reached when the info container is missing; the label and container are hidden
                // as in the no-budget case.
                holder.getTagLabelView(false)?.let { UiHelper.setVisibilityGoneFast(it, View.GONE) }
                holder.getInfoContainer(false)?.let { UiHelper.setVisibility(View.GONE, it) }
            }
        } else {
            holder.getTagLabelView(false)?.let { UiHelper.setVisibilityGoneFast(it, View.GONE) }
            holder.getInfoContainer(false)?.let { UiHelper.setVisibility(View.GONE, it) }
        }

        // 相似兴趣标签
        val interestText: String? = data.rivalExtraInfo?.tagV2?.similarInterestContent?.displayText
        // The similar-interest text shows only with budget, non-empty display text and an existing
        // description view.
        if (maxTagsCount > 0 && !interestText.isNullOrEmpty() && holder.getDescriptionView(true) != null) {
            holder.getDescriptionView(true)?.text =
                data.rivalExtraInfo?.tagV2?.similarInterestContent?.displayText ?: ""
            ViewUtils.setVisible(holder.getDescriptionView(true))
            val cache = LiveInteractServices.getLiveMatchHelper().getCache()
            // The cache keeps one map per interactMode from owner user id to content id. A missing
            // map is created as a LinkedHashMap and stored back, a repeat owner overwrites its
            // earlier entry, and a missing contentId is stored as -1.
            var cacheValueMap = cache.getUserContentMap().get(data.interactMode) as MutableMap<Long?, Long>?
            cacheValueMap = cacheValueMap ?: LinkedHashMap()
            LiveInteractServices.getLiveMatchHelper().getCache().getUserContentMap().put(data.interactMode, cacheValueMap)

            val ownerUserId: Long? = data.room!!.ownerUserId
            val contentId: Long = data.rivalExtraInfo?.tagV2?.similarInterestContent?.contentId ?: -1L
            cacheValueMap.put(ownerUserId, contentId)

            maxTagsCount--
        } else {
            ViewUtils.setGone(holder.getDescriptionView(false))
        }

        //预约标签
        val isShowReserve: Boolean = bindReserveEducation2(maxTagsCount > 0, holder, data, isShowLinkedAvatars)
        val remainingTags: Int = if (isShowReserve) maxTagsCount - 1 else maxTagsCount

        // The body gets a 2dp bottom margin when the budget is used up or the room has viewers,
        // otherwise none. Example: budget 1, no tag shown and userCount 0 leaves remainingTags at
        // 1 and gives a 0dp margin.
        val hasBottomMargin: Boolean = remainingTags == 0 || data.room!!.userCount > 0
        val bodyContainer: ViewGroup? = holder.getBodyContainer()
        if (bodyContainer != null) {
            ViewUtils.setBottomMargin(
                ViewHider.dp(if (hasBottomMargin) 2 else 0),
                bodyContainer
            )
        }

        // The trailing container and subtitle are hidden on every bind; only the reserve helpers
        // below can change the card further.
        val trailingContainer: ViewGroup? = holder.getTrailingContainer(false)
        if (trailingContainer != null) {
            UiHelper.setVisibility(View.GONE, trailingContainer)
        }
        val subtitleView: TextView? = holder.getSubtitleView(false)
        if (subtitleView != null) {
            UiHelper.setVisibilityGoneFast(subtitleView, View.GONE)
        }

        // Reserve cards hide the reserve container and start a countdown from
        // reserveInfo.createdTimestamp, which is 0 when absent, the owner id and reserveFlag;
        // other cards go through bindReserveEducation.
        if (data is ReserveRoomCardData) {
            val reserveContainer: ViewGroup? = holder.getReserveContainer(false)
            if (reserveContainer != null) {
                UiHelper.setVisibility(View.GONE, reserveContainer)
            }

            val realCreateTime: Long = data.rivalExtraInfo?.reserveInfo?.createdTimestamp ?: 0L

            bindCountdown(
                holder, realCreateTime, data.room!!.ownerUserId, data.reserveFlag
            )
        } else {
            bindReserveEducation(
                holder, data
            )
        }

        // The whole card gets the highlight background only for TOP_LIVING_VIEWER_SUGGESTION in
        // VOTE_SUGGESTION mode; every other card is set back to the default colour, so a reused
        // root does not keep the highlight.
        if (data.highlightType === HighlightType.TOP_LIVING_VIEWER_SUGGESTION && data.interactMode == InteractMode.VOTE_SUGGESTION) {
            val rootView: View? = holder.getRootView()
            if (rootView != null) {
                rootView.setBackgroundColor(
                    ResourceHelper.getThemedColor(
                        R.attr.er8, holder.getRootView()?.context
                    )
                )
            }
        } else {
            val rootView: View? = holder.getRootView()
            if (rootView != null) {
                rootView.setBackgroundColor(
                    ResourceHelper.getThemedColor(
                        R.attr.c62, holder.getRootView()?.context
                    )
                )
            }
        }
    }

}
