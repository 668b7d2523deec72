/*
 * Fills a multi-host invite row from an InviteItem. Every item gets its avatar click, host name,
 * verified badge and gift badge. A LinkMicInviteItem also gets its action button, play type,
 * follow label, viewer count, a rival tag with related-user avatars, linked users and either a
 * reserve countdown or reserve education. Right-side status entries share one slot through
 * shownCount: block reason, offline invite, rival tag and linked users are tried in that order,
 * and each later entry is allowed only while nothing has taken the slot.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveEnablePymk2ndDegreeRelation
import com.ss.android.ugc.tiktok.lite.R

object RivalUserBinder : BaseMultiHostUserInfoViewHolderDelegate<InviteItem>() {
    override fun bindUserInfo(
        v: MultiHostUserInfoView,
        item: InviteItem,
        isClickable: Boolean,
    ) {
        val host = item.room.owner
        bindAvatarClick(v, item, isClickable)
        val current = v.userNameView?.text
        val formatted = UserNameFormatter.formatName(host)
        // The name is reassigned only when its text differs from the current text, so identical
        // text is not set again.
        if (!TextUtils.equals(current, formatted)) {
            v.userNameView?.text = formatted
        }
        v.getVerifiedBadge(true)?.apply {
            val hasAuth = host.authenticationInfo != null
            // takeIf returns GONE only when the host has no authentication info. Otherwise the
            // elvis operator gives VISIBLE.
            ViewUtils.setVisibility(View.GONE.takeIf { !hasAuth }
                ?: View.VISIBLE, this)
        }
        // The badge image is always hidden for invite rows.
        v.mBadgeImage?.let { ViewUtils.setVisibility(View.GONE, it) }
        // hasGift is false when the badge style view is missing or the gift badge binding returns
        // null or false. It later decides, together with the viewer count, whether the card
        // container shows.
        val hasGift = v.getBadgeStyle(true)?.bindGiftBadge(item.extraInfo?.giftGalleryBadgeInfo)
            ?: false
        // Only LinkMicInviteItem rows get the rest of the binding. Any other InviteItem keeps just
        // its name and badges.
        if (item is LinkMicInviteItem) {
            // This only hides the layout info. Nothing in this method makes it visible again.
            if (item.hideActionButton) {
                v.mLayoutInfo?.let { ViewUtils.setViewVisibility(it, View.GONE) }
            }
            bindPlayTypeViews(
                v,
                item,
                !item.hidePlayType
            )
            // The status is 0 when the owner or its follow info is null, and 0 falls to the else
            // branch, which hides the follow label.
            val followInfo = item.room.owner?.followInfo
            val status = if (item.room.owner != null && followInfo != null)
                followInfo.followStatus else 0L
            // Status 2 always shows the action container with string pxl. Statuses 1 and 3 show
            // pxk and pxj, but both are hidden when LiveEnablePymk2ndDegreeRelation is enabled.
            // Any other value hides the container and label.
            when (status) {
                1L -> {
                    if (LiveEnablePymk2ndDegreeRelation.isEnable) {
                        v.getActionContainer(true)?.hide()
                        v.getFollowTextView(true)?.hide()
                    } else {
                        v.getActionContainer(true)?.let {
                            ViewVisibility.setVisibility(
                                View.VISIBLE,
                                it
                            )
                        }
                        v.getFollowTextView(true)?.text =
                            DisplayUtils.getStringResource(R.string.pxk)
                        v.getFollowTextView(true)?.let {
                            ViewVisibility.setVisibility(
                                View.VISIBLE,
                                it
                            )
                        }
                    }
                }
                2L -> {
                    v.getActionContainer(true)?.let {
                        ViewVisibility.setVisibility(
                            View.VISIBLE,
                            it
                        )
                    }
                    v.getFollowTextView(true)?.text =
                        DisplayUtils.getStringResource(R.string.pxl)
                    v.getFollowTextView(true)?.let {
                        ViewVisibility.setVisibility(
                            View.VISIBLE,
                            it
                        )
                    }
                }
                3L -> {
                    if (LiveEnablePymk2ndDegreeRelation.isEnable) {
                        v.getActionContainer(true)?.hide()
                        v.getFollowTextView(true)?.hide()
                    } else {
                        v.getActionContainer(true)?.let {
                            ViewVisibility.setVisibility(
                                View.VISIBLE,
                                it
                            )
                        }
                        v.getFollowTextView(true)?.text =
                            DisplayUtils.getStringResource(R.string.pxj)
                        v.getFollowTextView(true)?.let {
                            ViewVisibility.setVisibility(
                                View.VISIBLE,
                                it
                            )
                        }
                    }
                }
                else -> {
                    v.getActionContainer(true)?.hide()
                    v.getFollowTextView(true)?.hide()
                }
            }
            bindAvatarAndFollow(v, item)
            val count = item.room.userCount
            // A positive user count shows the menu container and the formatted count. Zero or a
            // negative count hides the menu group and records that no count was shown.
            val hasViewerCount = if (count > 0) {
                v.getMenuContainer(true)?.setVisible()
                v.getDescriptionView(true)?.setVisible()
                v.getDescriptionView(true)?.text = NumberFormatter.formatCount(count)
                true
            } else {
                v.getMenuContainer(false)?.let {
                    ViewUtils.setGroupVisibility(
                        View.GONE, it
                    )
                }
                false
            }
            v.getCardContainer(true).apply {
                // The card container hides only when there is neither a gift badge nor a viewer
                // count. For example, no badge and a count of 0 hide it.
                if (!hasGift && !hasViewerCount) setGone() else setVisible()
            }
            // Number of right-side status entries already shown
            var shownCount = if (bindBlockReasonStatus(v, item, true)) 1 else 0
            // The offline invite may show only if the block reason did not. If the block reason
            // took the slot and bindOfflineInvite still returns true, shownCount becomes 2.
            if (bindOfflineInvite(v, item, shownCount < 1)) {
                shownCount++
            }
            /* Rival status resolution block */
            if (item.inviteType == InviteType.RIVAL) {
                // All three related-user avatars start hidden, so only avatars bound below for
                // this item become visible.
                v.firstAvatar()?.visibilityOf(View.GONE)
                v.secondAvatar()?.visibilityOf(View.GONE)
                v.thirdAvatar()?.visibilityOf(View.GONE)

                val nameService = CardNameResolver.instance()
                val starlingKey =
                    nameService.resolveName(item.extraInfo?.tagV2?.starlingKey)
                val relation = item.extraInfo?.tagV2
                // Only tag classifications 2 and 3 render the rival status. Any other
                // classification, a missing tag, an empty resolved key or a tagType of 0 or less
                // hides the status text and the right container.
                if (relation?.tagClassification == 2 || relation?.tagClassification == 3) {
                    if (starlingKey.hasContent()) {
                        val tagV2 = item.extraInfo?.tagV2
                        if (tagV2 != null && tagV2.tagType > 0) {
                            val tagValue = tagV2.tagValue
                            // The tag value is used only if it parses as a non-negative integer.
                            // "5" is substituted into the key, while "-1" or "abc" leaves the
                            // resolved key unchanged.
                            val number = tagValue?.toIntOrNull()
                            val displayName =
                                if (tagValue != null && number != null && number >= 0) {
                                    // A "{s_number}" placeholder is replaced with the raw value
                                    // text, so "x {s_number} y" with "5" becomes "x 5 y". Failing
                                    // that, a key containing "%" is formatted with the value, and
                                    // if the format throws, runCatching falls back to the
                                    // unformatted key.
                                    if (starlingKey.contains("{s_number}")) {
                                        starlingKey.replace("{s_number}", tagValue)
                                    } else if (starlingKey.contains("%")) {
                                        runCatching {
                                            ViewUtils.formatString(starlingKey, *arrayOf<Any>(tagValue))
                                        }.getOrDefault(starlingKey)
                                    } else {
                                        starlingKey
                                    }
                                } else {
                                    starlingKey
                                }

                            // An empty display name hides the status text instead of showing a
                            // blank label.
                            if (displayName.hasContent()) {
                                v.getStatusText(true).setVisible()
                                v.getStatusText(true)?.text = displayName
                            } else {
                                v.getStatusText(true)?.let {
                                    ViewUtils.setTextViewVisibility(it, View.GONE)
                                }
                            }
                            /* Rival icon section */
                            run {
                                val users = item.extraInfo
                                    ?.tagV2
                                    ?.secondDegreeRelationContent
                                    ?.relatedUsers
                                val total = item.extraInfo
                                    ?.tagV2
                                    ?.secondDegreeRelationContent
                                    ?.totalRelatedUserCnt ?: 0L

                                // Users are placed by index: the first, second and third avatars
                                // take indexes 0, 1 and 2, and any user after index 2 is ignored.
                                // Each step hides the later slots, so two users show exactly two
                                // avatars.
                                users?.forEachIndexed { idx, user ->
                                    when (idx) {
                                        0 -> {
                                            v.firstAvatar()?.setAvatar(user.avatarThumb)
                                            v.firstAvatar()?.visibilityOf(View.VISIBLE)
                                            v.secondAvatar()?.visibilityOf(View.GONE)
                                            v.thirdAvatar()?.visibilityOf(View.GONE)
                                        }
                                        1 -> {
                                            v.secondAvatar()?.setAvatar(user.avatarThumb)
                                            v.secondAvatar()?.visibilityOf(View.VISIBLE)
                                            v.thirdAvatar()?.visibilityOf(View.GONE)
                                        }
                                        2 -> {
                                            v.thirdAvatar()?.setAvatar(user.avatarThumb)
                                            v.thirdAvatar()?.visibilityOf(View.VISIBLE)
                                        }
                                    }
                                }
                                // The overflow count uses the total related count, not the list
                                // size. Above 3, the label shows total minus 2, capped at 99, and
                                // the third avatar is hidden to make room. A total of 10 gives
                                // "+8", and 150 gives "+99".
                                if (total > 3) {
                                    v.plusCountView()?.text = """+${
                                        Math.min(total - 2L, 99L).toString()
                                    }"""
                                    v.thirdAvatar()?.visibilityOf(View.GONE)
                                    v.plusCountView()?.setVisible()
                                } else {
                                    v.plusCountView()?.let {
                                        ViewUtils.setTextViewVisibility(it, View.GONE)
                                    }
                                }
                            }
                            // The rival tag's right container shows only if the slot is still
                            // free. Taking the slot here keeps bindLinkedUsers from showing as
                            // well.
                            if (shownCount < 1) {
                                shownCount++
                                v.getRightContainer(true).setVisible()
                            } else {
                                v.getRightContainer(true).setGone()
                            }
                        } else {
                            v.getStatusText(true)?.let {
                                ViewUtils.setTextViewVisibility(it, View.GONE)
                            }
                            v.getRightContainer(true).setGone()
                        }
                    } else {
                        v.getStatusText(true)?.let {
                            ViewUtils.setTextViewVisibility(it, View.GONE)
                        }
                        v.getRightContainer(true).setGone()
                    }
                } else {
                    v.getStatusText(true)?.let {
                        ViewUtils.setTextViewVisibility(it, View.GONE)
                    }
                    v.getRightContainer(true).setGone()
                }
            } else {
                v.getRightContainer(true).setGone()
            }
            // Linked users may show only when no block reason, offline invite or rival tag has
            // taken the slot.
            bindLinkedUsers(shownCount < 1, v, item, false)
            // The panel container is hidden on every LinkMicInviteItem bind.
            v.getPanelContainer(false)?.let {
                ViewUtils.setGroupVisibility(
                    View.GONE,
                    it
                )
            }
            // A missing reserve creation time becomes 0, which forces the education path below.
            val reservedTime = item.extraInfo
                ?.reserveInfo
                ?.createdTimestamp ?: 0L

            val ownerId = item.room.ownerUserId
            val countdown = CachedDataStore.countDownTasks[ownerId]
            // The countdown is read by owner id from CachedDataStore. A missing or non-positive
            // countdown, or a non-positive reserve time, shows reserve education. Otherwise the
            // countdown is bound, but only if the row container and its context exist; if either
            // is null, neither is bound.
            if (countdown == null || countdown <= 0 || reservedTime <= 0) {
                bindReserveEducation(v, item)
            } else {
                v.getRowContainer(true)?.context?.let {
                    bindCountdown(
                        v,
                        reservedTime,
                        item.room.getOwnerUserId(),
                        it
                    )
                }
            }
        }
    }
}
