/*
 * Builds the ordered list of privilege entries for the privilege page from the detail response
 * held by the presenter. Fixed entries are appended in order when their conditions hold: sub-only
 * videos, sub-only space, sub-only live, creator chat rooms, sub note and sub-only chat. After
 * them comes one entry per customized benefit. Count texts come from plural resources joined with
 * " • ". Click actions are attached only when the underlying content warrants it. A final pass
 * sets every entry's dark flag from the fragment's landscape mode.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.api.PerkTag;
import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo;
import com.bytedance.android.livesdk.chatroom.api.SubCustomizedBenefit;
import com.bytedance.android.livesdk.chatroom.api.SubCustomizedBenefitMedia;
import com.bytedance.android.livesdk.chatroom.api.SubOnlyVideosBriefInfo;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;
import com.bytedance.android.livesdk.comp.api.subscription.setting.PrivilegePageVideoListSetting;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.ExclusiveContent;
import webcast.api.sub.GetSubPrivilegeDetailResponse;
import webcast.api.sub.SubSpaceInfo;

public final class PrivilegeItemsBuilder {
    /**
     * presenter.data is dereferenced directly in several places, so it must be non-null. The two
     * callbacks are handed to the click actions. openPlan goes to the space, chat room and Discord
     * entries, and openSubOnlyVideos goes to the video entry.
     */
    public static final List<PrivilegeItem2> buildPrivilegeItems(
            SubCombinedPerkItem presenter,
            Context context,
            FragmentManager fragmentManager,
            Function0<Unit> openPlan,
            Function0<Unit> openSubOnlyVideos
    ) {
        ArrayList<PrivilegeItem2> items = new ArrayList<>();
        GetSubPrivilegeDetailResponse.Data data = presenter.data;

        SubscriptionPrivilegeDetailFragment fragment = presenter.fragment;
        PrivilegeDetailViewModel viewModel = fragment != null ? fragment.getViewModel() : null;
        // A missing fragment, view model or user id falls back to "" before the visibility check.
        String userId = viewModel != null ? viewModel.userId : null;
        if (userId == null) {
            userId = "";
        }
        if (SubOnlyVideoVisibilityV2.isVisible(userId, data)) {
            String title;
            String previewMessage;
            LiveSubOnlySpacePreviewSetting setting = LiveSubOnlySpacePreviewSetting.INSTANCE;
            // The preview message is built only when the preview page is enabled; otherwise it
            // stays "".
            if (setting.displaySubOnlyPreviewPage()) {
                int totalCount;
                int newCount;
                previewMessage = "";
                SubOnlyVideosBriefInfo videoInfo = presenter.data.subOnlyVideosBriefInfo;
                if (videoInfo != null) {
                    totalCount = videoInfo.totalCount;
                } else {
                    totalCount = 0;
                }
                if (videoInfo != null) {
                    newCount = videoInfo.newSovCount;
                } else {
                    newCount = 0;
                }
                String totalCountStr = ResourceUtils4.getQuantityStringFormatted(R.plurals.rm, totalCount, Integer.valueOf(totalCount));
                String newCountStr = ResourceUtils4.getQuantityStringFormatted(R.plurals.rl, newCount, Integer.valueOf(newCount));
                // Only positive counts are joined. For example, total 12 and new 0 gives just the
                // total text; total 4 and new 2 gives "total • new". When both are 0 the message
                // stays "".
                if (totalCount != 0 || newCount != 0) {
                    ArrayList parts = new ArrayList();
                    if (totalCount > 0) {
                        parts.add(totalCountStr);
                    }
                    if (newCount > 0) {
                        parts.add(newCountStr);
                    }
                    previewMessage = ListUtils17.joinToString(parts, " • ", null, null, null, 62);
                }
            } else {
                previewMessage = "";
            }

            GetSubPrivilegeDetailResponse.Data data2 = presenter.data;
            // With the preview tab enabled and at least one video, the title is a plural carrying
            // the total count. Otherwise it is the generic string.
            boolean isPreviewEnabled = setting.displaySubOnlyPreviewTab();
            if (isPreviewEnabled) {
                SubOnlyVideosBriefInfo videoInfo = presenter.data.subOnlyVideosBriefInfo;
                int totalCount = videoInfo != null ? videoInfo.totalCount : 0;
                if (totalCount > 0) {
                    title = ResourceUtils4.getQuantityStringFormatted(R.plurals.rn, videoInfo != null ? videoInfo.totalCount : 0, Integer.valueOf(videoInfo != null ? videoInfo.totalCount : 0));
                } else {
                    title = ResourceUtils4.getStringResource(R.string.ptp);
                }
            } else {
                title = ResourceUtils4.getStringResource(R.string.ptp);
            }
            String detailKey;
            // With the preview page off, the detail key is set only when the brief info exists and
            // reports zero videos. A missing info or a nonzero total leaves it "".
            if (setting.displaySubOnlyPreviewPage()) {
                detailKey = "sub_only_videos";
            } else {
                SubOnlyVideosBriefInfo currentVideoInfo = presenter.data.subOnlyVideosBriefInfo;
                if (currentVideoInfo == null || currentVideoInfo.totalCount != 0) {
                    detailKey = "";
                } else {
                    detailKey = "sub_only_videos";
                }
            }
            // The second argument runs from 1 to 6 in the order the fixed entries are appended.
            PrivilegeItem2 videoItem = new ExclusivePrivilegeItem("sub_only_video", 1, data2, title, previewMessage, "", detailKey);
            SubOnlyVideosBriefInfo videoInfo2 = presenter.data.subOnlyVideosBriefInfo;

            // The video entry is clickable only when the list is enabled and some video has lock info 1 or 2.
            boolean hasLockedVideo = false;
            // Both the list setting and the host subscription service must allow the list before
            // any lock info is scanned. The scan stops at the first match.
            if (!PrivilegePageVideoListSetting.INSTANCE.isDisabled() && ServiceLocator26.getService(IHostSubscription.class).isSubOnlyVideoListEnabled()) {
                List<SOVBriefInfo> sovBriefInfo = videoInfo2 != null ? videoInfo2.sovBriefInfo : null;
                if (sovBriefInfo != null) {
                    Iterator<SOVBriefInfo> iterator = sovBriefInfo.iterator();
                    while (iterator.hasNext()) {
                        int lockInfo = iterator.next().lockInfo;
                        if (lockInfo == 1 || lockInfo == 2) {
                            hasLockedVideo = true;
                            break;
                        }
                    }
                }
            }
            if (hasLockedVideo) {
                SubOnlyVideosBriefInfo currentVideoInfo = presenter.data.subOnlyVideosBriefInfo;
                int clickCount = currentVideoInfo != null ? currentVideoInfo.totalCount : 0;
                // The click action receives the total video count, which is 0 when the brief info
                // is missing.
                videoItem.onClickAction = new SubOnlyVideoOpenActionAlt(context, fragmentManager, clickCount, presenter, openSubOnlyVideos);
            }
            items.add(videoItem);
        }

        // The space entry needs both SubOnlySpaceCheck.hasGift and the preview page setting.
        if (SubOnlySpaceCheck.hasGift(presenter.data) && LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewPage()) {
            SubSpaceInfo spaceInfo = presenter.data.spaceInfo;
            int postCount;
            int newPostCount;
            String postCountStr;
            String postCountText;
            if (spaceInfo != null) {
                // The long counts are narrowed to int for the plural lookups.
                postCount = (int) spaceInfo.postCount;
            } else {
                postCount = 0;
            }
            if (spaceInfo != null) {
                newPostCount = (int) spaceInfo.newPostCount;
            } else {
                newPostCount = 0;
            }

            postCountStr = ResourceUtils4.getQuantityStringFormatted(R.plurals.rp, postCount, Integer.valueOf(postCount));
            postCountText = ResourceUtils4.getQuantityStringFormatted(R.plurals.ro, newPostCount, Integer.valueOf(newPostCount));
            // Same joining rule as the video preview. For example, 0 posts and 3 new posts gives
            // only the new-post text, and 0 and 0 gives "".
            if (postCount == 0 && newPostCount == 0) {
                postCountText = "";
            } else {
                ArrayList parts = new ArrayList();
                if (postCount > 0) {
                    parts.add(postCountStr);
                }
                if (newPostCount > 0) {
                    parts.add(postCountText);
                }
                postCountText = ListUtils17.joinToString(parts, " • ", null, null, null, 62);
            }

            GetSubPrivilegeDetailResponse.Data data3 = presenter.data;
            String displayTitle = ResourceUtils4.getStringResource(R.string.t8e);
            ExclusivePrivilegeItem spaceItem = new ExclusivePrivilegeItem("sub_only_space", 2, data3, displayTitle, postCountText, "", "sub_only_space");
            SubSpaceInfo spaceInfo2 = presenter.data.spaceInfo;
            // The comparison uses the long post count, so the entry is clickable only when at
            // least one post exists.
            boolean hasPosts = (spaceInfo2 != null ? spaceInfo2.postCount : 0L) > 0L;
            if (hasPosts) {
                spaceItem.onClickAction = new SpaceClickListener(presenter, spaceItem, fragmentManager, openPlan);
            }
            items.add(spaceItem);
        }

        GetSubPrivilegeDetailResponse.Data data4 = presenter.data;
        // The live entry's tag shows the live count only when it is positive; otherwise the tag is
        // "".
        if (ExclusiveContentCheck.hasExclusiveContent(data4)) {
            ExclusiveContent exclusiveContent = data4.exclusiveContent;
            int liveCount = exclusiveContent != null ? (int) exclusiveContent.subOnlyLiveCnt : 0;
            String liveTitle = ResourceUtils4.getStringResource(R.string.pw4);
            String liveTag = "";
            if (liveCount > 0) {
                liveTag = ResourceUtils4.getQuantityStringFormatted(R.plurals.rq, liveCount, Integer.valueOf(liveCount));
            }
            PrivilegeItem2 liveItem = new ExclusivePrivilegeItem("limited_content", 3, data4, liveTitle, liveTag, "", "sub_only_live");
            items.add(liveItem);
        }

        GetSubPrivilegeDetailResponse.Data data5 = presenter.data;
        ExclusiveContent exclusiveContent2 = data5.exclusiveContent;
        // Creator chat rooms appear only when the flag is set. The inner null check always takes
        // the first branch here.
        if (exclusiveContent2 != null && exclusiveContent2.shouldShowCreatorChatRoom) {
            long roomCount;
            int intCount;
            String roomTitle;
            String roomTag;
            if (exclusiveContent2 != null) {
                roomCount = exclusiveContent2.creatorChatRoomNum;
            } else {
                roomCount = 0;
            }
            roomTitle = ResourceUtils4.getStringResource(R.string.fx3);
            // A zero room count gives an empty tag and no click action. Any other count produces
            // both.
            if (roomCount == 0) {
                roomTag = "";
            } else {
                intCount = (int) roomCount;
                roomTag = context.getResources().getQuantityString(R.plurals.rk, intCount, Integer.valueOf(intCount));
            }
            ExclusivePrivilegeItem roomItem = new ExclusivePrivilegeItem("chatroom", 4, data5, roomTitle, roomTag, "", "creator_chat_rooms");
            if (roomCount != 0) {
                roomItem.onClickAction = new ShowSubCreatorRoomDetailLambda(fragmentManager, presenter, roomItem, openPlan, data5);
            }
            items.add(roomItem);
        }

        GetSubPrivilegeDetailResponse.Data data6 = presenter.data;
        GetSubPrivilegeDetailResponse.Data.SubNoteInfo noteInfo = data6.subNoteInfo;
        // The note entry has a title but no tag.
        if (noteInfo != null && noteInfo.showNoteDetail) {
            String noteTitle = ResourceUtils4.getStringResource(R.string.puf);
            PrivilegeItem2 noteItem = new ExclusivePrivilegeItem("limited_content", 5, data6, noteTitle, "", "", "sub_only_note");
            items.add(noteItem);
        }

        GetSubPrivilegeDetailResponse.Data data7 = presenter.data;
        // The chat entry is gated by the same exclusive-content check as the live entry. Its tag
        // falls back to "" when there is no description.
        if (ExclusiveContentCheck.hasExclusiveContent(data7)) {
            String chatTitle = ResourceUtils4.getStringResource(R.string.puc);
            ExclusiveContent exclusiveContent3 = data7.exclusiveContent;
            String chatDesc = "";
            if (exclusiveContent3 != null) {
                String subOnlyDesc = exclusiveContent3.subOnlyChatDescContent;
                if (subOnlyDesc != null) {
                    chatDesc = subOnlyDesc;
                }
            }
            PrivilegeItem2 chatItem = new ExclusivePrivilegeItem("limited_content", 6, data7, chatTitle, chatDesc, "", "sub_only_live_chat");
            items.add(chatItem);
        }

        GetSubPrivilegeDetailResponse.Data data8 = presenter.data;
        SubscriptionPrivilegeDetailFragment fragment2 = presenter.fragment;
        // Benefits of the selected sub package take precedence over the response's own benefits.
        List<SubCustomizedBenefit> benefits;
        if ((fragment2 != null ? fragment2.getSubPackage() : null) == null) {
            benefits = data8.customizedBenefits;
        } else {
            SubscriptionPrivilegeDetailFragment packageFragment = presenter.fragment;
            SubPackagePrivilege subPackage = packageFragment != null ? packageFragment.getSubPackage() : null;
            benefits = subPackage != null ? subPackage.customizedBenefits : null;
        }
        if (benefits != null) {
            for (SubCustomizedBenefit benefit : benefits) {
                ImageModel icon;
                SubscriptionPrivilegeDetailFragment currentFragment = presenter.fragment;
                // In landscape mode the dark icon is preferred, falling back to the normal icon.
                // With no media at all the icon is null.
                if (currentFragment != null && currentFragment.isLandscapeMode()) {
                    SubCustomizedBenefitMedia media = benefit.benefitMedia;
                    if (media == null || (icon = media.iconImgDark) == null) {
                        if (media != null) {
                            icon = media.iconImg;
                        } else {
                            icon = null;
                        }
                    }
                } else {
                    SubCustomizedBenefitMedia media2 = benefit.benefitMedia;
                    if (media2 != null) {
                        icon = media2.iconImg;
                    } else {
                        icon = null;
                    }
                }
                // Benefit type 2 is labelled "discord" and any other type "perks". Only type 2
                // gets a click action below.
                String type = benefit.benefitType == 2 ? "discord" : "perks";
                Fragment fragment3 = presenter.fragment;
                // The tag click spans use the fragment's parent manager. The Discord click uses
                // the fragmentManager passed in.
                FragmentManager fm = fragment3 != null ? fragment3.getParentFragmentManager() : null;
                // One report action is shared by every clickable tag span of this benefit.
                PerkReportAction perkReportAction = new PerkReportAction(presenter, type);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                SubCustomizedBenefitMedia benefitMedia = benefit.benefitMedia;
                String title = benefitMedia != null ? benefitMedia.title : null;
                if (title == null) {
                    title = "";
                }
                builder.append(title);
                builder.append(" ");
                SubCustomizedBenefitMedia benefitMedia2 = benefit.benefitMedia;
                String title2 = benefitMedia2 != null ? benefitMedia2.title : null;
                // Starts right after the title and its trailing space. For example, a title
                // "Perks" gives "Perks " and cursor 6. A null title counts as length 0, which
                // matches the "" that was appended.
                int cursor = 1 + (title2 != null ? title2.length() : 0);
                List<PerkTag> perkTags = benefit.perkTags;
                Iterator<PerkTag> tagIterator = perkTags.iterator();
                while (tagIterator.hasNext()) {
                    PerkTag tag = tagIterator.next();
                    builder.append(" ");
                    builder.append(tag.text);
                    // Each tag span covers its leading space plus the text. For example, tag "VIP"
                    // at cursor 6 ends at 10, covering " VIP" in "Perks  VIP".
                    int end = cursor + tag.text.length() + 1;
                    int bgColor = ThemeUtils2.resolveThemeColor(R.attr.er9, context);
                    int textColor = ThemeUtils2.resolveThemeColor(R.attr.esq, context);
                    int strokeColor = ThemeUtils2.resolveThemeColor(R.attr.erb, context);
                    float cornerRadius = ResourceUtils4.dpToPx(5.0F);
                    float strokeWidth = ResourceUtils4.dpToPx(0.5F);
                    float iconSize = ResourceUtils4.dpToPx(10.0F);
                    StatefulShapeDrawable initBg = ThemeUtils2.resolveThemeDrawable(R.attr.ecy, context);
                    int iconPadding = (int) ResourceUtils4.dpToPx(10.0F);
                    int iconTint = ThemeUtils2.resolveThemeColor(R.attr.esq, context);
                    IconBadgeSpan iconBadgeSpan = new IconBadgeSpan(bgColor, textColor, strokeColor, cornerRadius, strokeWidth, iconSize, initBg, iconPadding, iconTint);
                    try {
                        // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
                        builder.setSpan(iconBadgeSpan, cursor, end, 34);
                    } catch (Throwable ignored) {
                        // Do not fail item rendering if badge decoration cannot be applied.
                    }
                    if (tag.clickable) {
                        PerkTagClickableSpan perkTagClickableSpan = new PerkTagClickableSpan(perkReportAction, fm, tag);
                        try {
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and covers the same range as
                            // the badge.
                            builder.setSpan(perkTagClickableSpan, cursor, end, 33);
                        } catch (Throwable ignored) {
                            // Do not fail item rendering if clickable decoration cannot be applied.
                        }
                    }
                    // The next tag starts where this one ended. Tag ranges therefore tile the text
                    // after the title without overlap.
                    cursor = end;
                }
                CustomizedBenefitItem privilegeItem = new CustomizedBenefitItem(type, data8, builder, icon);
                if (benefit.benefitType == 2) {
                    privilegeItem.onClickAction = new DiscordClickListener(presenter, privilegeItem, fragmentManager, openPlan, data8);
                }
                items.add(privilegeItem);
            }
        }
        // Runs after all entries exist, so fixed and benefit entries alike get the same
        // landscape-based dark flag.
        for (PrivilegeItem2 item : items) {
            SubscriptionPrivilegeDetailFragment currentFragment = presenter.fragment;
            item.dark = currentFragment != null && currentFragment.isLandscapeMode();
        }
        return items;
    }
}
