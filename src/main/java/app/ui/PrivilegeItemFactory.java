/*
 * Builds the ordered list of subscription privilege rows for a perk detail screen from a
 * PgcCombinedPerkItem, which carries the privilege detail response data and, optionally, the
 * detail fragment. The single static method adds rows in a fixed order: sub-only videos or posts,
 * the sub-only space, story, creator chat rooms, notes, then one row per customized benefit. Each
 * row has its own checks on the data and on the preview settings. Click actions are attached only
 * where there is content to open, and they receive the caller's FragmentManager and callbacks. A
 * final pass sets every row's dark flag from the fragment's isTablet result.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.api.PerkTag;
import com.bytedance.android.livesdk.chatroom.api.SubCustomizedBenefit;
import com.bytedance.android.livesdk.chatroom.api.SubCustomizedBenefitMedia;
import com.bytedance.android.livesdk.chatroom.api.SubOnlyVideosBriefInfo;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePrivilege;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;
import com.bytedance.android.pgcsdk.subscribe.model.SubOnlyPostsBriefInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCExclusiveContent;
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;
import webcast.api.pgc_sub.PGCSubOnlyStoryInfo;
import webcast.api.pgc_sub.PGCSubSpaceInfo;

public final class PrivilegeItemFactory {
    /**
     * Returns a new mutable list. The function0 callback goes to the space, chat room and discord
     * actions, while function02 goes only to the video action. combinedPerkItem and its data are
     * dereferenced without checks. The context null check covers only the photo count string.
     */
    public static final List<PgcPrivilegeItem> buildPrivilegeItems(PgcCombinedPerkItem combinedPerkItem, Context context, FragmentManager fragmentManager, Function0<Unit> function0, Function0<Unit> function02) {
        ArrayList<PgcPrivilegeItem> result = new ArrayList<>();
        PGCGetSubPrivilegeDetailResponse.Data data = combinedPerkItem.data;
        SubscriptionPrivilegeDetailFragment fragment = combinedPerkItem.fragment;
        PrivilegeDetailViewModel viewModel;
        String str;
        // sourceId stays empty unless the fragment, its view model and that view model's sourceId
        // are all present; it is used only by the video visibility check.
        String sourceId = "";
        if (fragment != null && (viewModel = fragment.getViewModel()) != null && (str = viewModel.sourceId) != null) {
            sourceId = str;
        }
        // Check if the video entry should be visible
        boolean videoVisible = SubOnlyVideoVisibility.isVisible(sourceId, combinedPerkItem.data);
        if (videoVisible) {
            // The description stays empty when no count is positive, or when there is no posts
            // brief and the preview page setting is off.
            String description = "";
            // SubOnlyPostsBriefInfo
            if (combinedPerkItem.data.subOnlyPostsBriefInfo != null) {
                SubOnlyPostsBriefInfo brief = combinedPerkItem.data.subOnlyPostsBriefInfo;
                int totalCount = brief.totalVideoCount;
                int imageCount = brief.totalPhotoCount;
                int newSovCount = brief.newSovCount;
                // All three strings are built before the count checks, but each is used only when
                // its own count is positive.
                String videoStr = DisplayUtils.getQuantityStringFormatted(R.plurals.rm, totalCount, totalCount);
                String imageStr = context == null ? null : context.getString(R.string.mhp, imageCount);
                String newPostStr = DisplayUtils.getQuantityStringFormatted(R.plurals.rl, newSovCount, newSovCount);
                // When all three counts are zero or below, the join is skipped and the row gets an
                // empty description.
                if (totalCount <= 0 && newSovCount <= 0 && imageCount <= 0) {
                    description = "";
                } else {
                    // The slots keep a fixed order of videos, photos, then new posts, and a slot
                    // holds null when its count is not positive. For example, 3 videos, 0 photos
                    // and 2 new gives [videoStr, null, newPostStr].
                    String[] descriptionItems = new String[3];
                    String str2;
                    String str3;
                    String str4;
                    if (totalCount <= 0) {
                        str2 = null;
                    } else {
                        str2 = videoStr;
                    }
                    descriptionItems[0] = str2;
                    if (imageCount <= 0) {
                        str3 = null;
                    } else {
                        str3 = imageStr;
                    }
                    descriptionItems[1] = str3;
                    if (newSovCount <= 0) {
                        str4 = null;
                    } else {
                        str4 = newPostStr;
                    }
                    descriptionItems[2] = str4;
                    List descItems = ArrayUtils.asList(descriptionItems);
                    String separator = " · ";
                    description = ListUtils.joinStrings(descItems, separator, null, null, null, 62);
                }
            } else {
                // Fall back to the sub-only videos brief info
                boolean express = LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewPage();
                // The fallback builds a description only when the preview page setting is on;
                // otherwise the description stays empty.
                if (express) {
                    SubOnlyVideosBriefInfo brief1 = combinedPerkItem.data.subOnlyVideosBriefInfo;
                    int totalCount1 = brief1 == null ? 0 : brief1.totalCount;
                    int newSovCount1 = brief1 == null ? 0 : brief1.newSovCount;
                    String str11 = DisplayUtils.getQuantityStringFormatted(R.plurals.rm, totalCount1, new Object[]{Integer.valueOf(totalCount1)});
                    String str12 = DisplayUtils.getQuantityStringFormatted(R.plurals.rl, newSovCount1, new Object[]{Integer.valueOf(newSovCount1)});
                    int presentCount = totalCount1;
                    // A missing videos brief counts as zero on both fields, so the description
                    // stays empty. Only positive parts are added to the list, so 4 total and 0 new
                    // yields just the total string.
                    if (presentCount != 0 || newSovCount1 != 0) {
                        ArrayList arrayList2 = new ArrayList();
                        if (presentCount > 0) {
                            arrayList2.add(str11);
                        }
                        if (newSovCount1 > 0) {
                            arrayList2.add(str12);
                        }
                        description = ListUtils.joinStrings(arrayList2, " • ", null, null, null, 62);
                    }
                }
            }
            // title
            String title = "";
            // A posts brief always picks the mho title. Otherwise the fixed ptp string is used
            // when the preview tab setting is off or the videos total is zero or less. Only a
            // positive total gives the rn plural formatted with that total.
            if (combinedPerkItem.data.subOnlyPostsBriefInfo != null) {
                title = context.getString(R.string.mho);
            } else {
                boolean featureCheck = LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewTab();
                if (!featureCheck) {
                    title = DisplayUtils.getStringResource(R.string.ptp);
                } else {
                    SubOnlyVideosBriefInfo brief2 = combinedPerkItem.data.subOnlyVideosBriefInfo;
                    boolean positiveCountExists = (brief2 == null ? 0 : brief2.totalCount) > 0;
                    if (positiveCountExists) {
                        SubOnlyVideosBriefInfo ref = combinedPerkItem.data.subOnlyVideosBriefInfo;
                        int totalCnt = ref == null ? 0 : ref.totalCount;

                        SubOnlyVideosBriefInfo ref2 = combinedPerkItem.data.subOnlyVideosBriefInfo;
                        int plural = ref2 == null ? 0 : ref2.totalCount;
                        title = DisplayUtils.getQuantityStringFormatted(R.plurals.rn, plural, new Object[]{Integer.valueOf(totalCnt)});
                    } else {
                        title = DisplayUtils.getStringResource(R.string.ptp);
                    }
                }
            }
            String indexLabel = "";
            // With the preview page setting on, the label is always sub_only_videos. With it off,
            // the label is set only when a videos brief exists and reports a total of exactly
            // zero; it is empty when the brief is missing or its total is nonzero.
            if (!LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewPage()) {
                SubOnlyVideosBriefInfo videosRef = combinedPerkItem.data.subOnlyVideosBriefInfo;
                boolean flag = videosRef == null ? false : videosRef.totalCount == 0;
                if (flag) {
                    indexLabel = "sub_only_videos";
                } else {
                    indexLabel = "";
                }
            } else {
                indexLabel = "sub_only_videos";
            }
            PgcPrivilegeItem videoItem = new PgcExclusivePrivilegeItem("sub_only_video", 1, combinedPerkItem.data, title, description, "", indexLabel);
            PGCGetSubPrivilegeDetailResponse.Data dataRef = combinedPerkItem.data;
            SubOnlyPostsBriefInfo targetPost = dataRef.subOnlyPostsBriefInfo;
            // The count passed to the open action prefers the posts brief's totalCount over the
            // videos brief's totalCount, and falls back to zero when neither brief exists.
            int targetCount;
            if (targetPost != null) {
                targetCount = targetPost.totalCount;
            } else {
                SubOnlyVideosBriefInfo vidRef = dataRef.subOnlyVideosBriefInfo;
                targetCount = vidRef == null ? 0 : vidRef.totalCount;
            }
            ((PgcExclusivePrivilegeItem)videoItem).onClickAction = new SubOnlyVideoOpenAction(context, fragmentManager, targetCount, combinedPerkItem, function02);
            result.add(videoItem);
        }
        // Space check
        boolean enabledPreview = PGCPreviewPageCheck.isEnabled(combinedPerkItem.data);
        // The space row needs both the data-driven preview check and the preview page setting; if
        // either one fails, no space row is added.
        if (enabledPreview) {
            boolean displayPreview = LiveSubOnlySpacePreviewSetting.INSTANCE.displaySubOnlyPreviewPage();
            if (displayPreview) {
                PGCSubSpaceInfo spaceInfo = combinedPerkItem.data.spaceInfo;
                // Post counts are narrowed to int for the plural lookups. Missing space info
                // counts as zero on both fields, which gives an empty description.
                int postCount = spaceInfo == null ? 0 : (int)spaceInfo.postCount;
                int newPostCount = spaceInfo == null ? 0 : (int)spaceInfo.newPostCount;
                String postLabel = DisplayUtils.getQuantityStringFormatted(R.plurals.rp, postCount, new Object[]{Integer.valueOf(postCount)});
                String newLabel = DisplayUtils.getQuantityStringFormatted(R.plurals.ro, newPostCount, new Object[]{Integer.valueOf(newPostCount)});
                String label;
                if (postCount == 0 && newPostCount == 0) {
                    label = "";
                } else {
                    ArrayList labelParts = new ArrayList();
                    if (postCount > 0) {
                        labelParts.add(postLabel);
                    }
                    if (newPostCount > 0) {
                        labelParts.add(newLabel);
                    }
                    label = ListUtils.joinStrings(labelParts, " • ", null, null, null, 62);
                }
                String spaceTitle = DisplayUtils.getStringResource(R.string.t8e);
                PgcExclusivePrivilegeItem spaceItem = new PgcExclusivePrivilegeItem("sub_only_space", 2, combinedPerkItem.data, spaceTitle, label, "", "sub_only_space");
                PGCSubSpaceInfo spaceInfo2 = combinedPerkItem.data.spaceInfo;
                // The feed action is attached only when posts exist. The check compares the
                // original long value, so a space with zero posts is still listed but is not
                // clickable.
                if ((spaceInfo2 == null ? 0L : spaceInfo2.postCount) > 0) {
                    ((PgcExclusivePrivilegeItem)spaceItem).onClickAction = new ShowSubSpaceFeedLambda(combinedPerkItem, spaceItem, fragmentManager, function0);
                }
                result.add(spaceItem);
            }
        }
        // story check
        boolean hasStory = combinedPerkItem.data.subOnlyStoryInfo != null;
        if (hasStory) {
            ImageModel icon = null;
            SubscriptionPrivilegeDetailFragment frag = combinedPerkItem.fragment;
            // On the isTablet path the dark icon is preferred, with the light icon as the fallback
            // when the dark one is null. Otherwise only the light icon is used, and it may itself
            // be null.
            if (frag != null && frag.isTablet()) {
                if (combinedPerkItem.data.subOnlyStoryInfo != null) {
                    PGCSubOnlyStoryInfo story = combinedPerkItem.data.subOnlyStoryInfo;
                    if (story.iconDark != null) {
                        icon = story.iconDark;
                    } else {
                        icon = story.iconLight;
                    }
                }
            } else {
                if (combinedPerkItem.data.subOnlyStoryInfo != null) {
                    PGCSubOnlyStoryInfo story = combinedPerkItem.data.subOnlyStoryInfo;
                    icon = story.iconLight;
                } else {
                    icon = null;
                }
            }
            String storyTitle = DisplayUtils.getStringResource(R.string.mk0);
            // The story row carries only a title and an icon; it gets no description and no click
            // action.
            PgcImagePrivilegeItem storyItem = new PgcImagePrivilegeItem("sub_only_story", combinedPerkItem.data, storyTitle, icon);
            result.add(storyItem);
        }
        // Chatroom check
        PGCExclusiveContent contentRef = combinedPerkItem.data.exclusiveContent;
        boolean show = contentRef == null ? false : contentRef.shouldShowCreatorChatRoom;
        if (show) {
            PGCExclusiveContent contentInfo = combinedPerkItem.data.exclusiveContent;
            // The room count is cast to int for the plural lookup. With zero rooms the row is
            // still added, but with an empty description and no click action.
            long creatorRoomsCount = contentInfo == null ? 0L : contentInfo.creatorChatRoomNum;
            String roomTitle = DisplayUtils.getStringResource(R.string.fx3);

            String roomsDesc = creatorRoomsCount == 0L ? "" : context.getResources().getQuantityString(R.plurals.rk, (int)creatorRoomsCount, new Object[]{Integer.valueOf((int)creatorRoomsCount)});
            PgcExclusivePrivilegeItem chatRoomItem = new PgcExclusivePrivilegeItem("chatroom", 4, combinedPerkItem.data, roomTitle, roomsDesc, "", "creator_chat_rooms");
            if (creatorRoomsCount != 0L) {
                ((PgcExclusivePrivilegeItem)chatRoomItem).onClickAction = new ShowCreatorRoomDetailLambda(fragmentManager, combinedPerkItem, chatRoomItem, function0, combinedPerkItem.data);
            }
            result.add(chatRoomItem);
        }
        // Note check
        PGCGetSubPrivilegeDetailResponse.Data.SubNoteInfo noteInfo = combinedPerkItem.data.subNoteInfo;
        boolean noteActive = noteInfo == null ? false : noteInfo.showNoteDetail;
        // The note row appears only when note info exists and its showNoteDetail flag is set. It
        // has a title but no description and no click action.
        if (noteActive) {
            String noteTitle = DisplayUtils.getStringResource(R.string.puf);
            PgcPrivilegeItem noteItem = new PgcExclusivePrivilegeItem("limited_content", 5, combinedPerkItem.data, noteTitle, "", "", "sub_only_note");
            result.add(noteItem);
        }
        // Customized benefits
        PGCGetSubPrivilegeDetailResponse.Data benefitData = combinedPerkItem.data;
        SubscriptionPrivilegeDetailFragment fragRef = combinedPerkItem.fragment;
        List<SubCustomizedBenefit> benefitsList;
        // Benefits come from the fragment's privilege info whenever that is available, and the
        // response data's list is then ignored. The response list applies only when there is no
        // fragment or no privilege info. A null list adds no benefit rows.
        if ((fragRef == null ? null : fragRef.getPrivilegeInfo()) == null) {
            benefitsList = benefitData.customizedBenefits;
        } else {
            SubPackagePrivilege actualPrivilege = combinedPerkItem.fragment == null ? null : combinedPerkItem.fragment.getPrivilegeInfo();
            benefitsList = actualPrivilege == null ? null : actualPrivilege.customizedBenefits;
        }
        if (benefitsList != null) {
            Iterator iterator = benefitsList.iterator();
            while (iterator.hasNext()) {
                SubCustomizedBenefit benefit = (SubCustomizedBenefit)iterator.next();
                ImageModel benefitIcon = null;
                SubscriptionPrivilegeDetailFragment detailRef = combinedPerkItem.fragment;
                // Icon choice follows the story rule but reads the benefit media: on the isTablet
                // path the dark icon comes first, then the plain icon. Missing media leaves the
                // row without an icon.
                if (detailRef != null && detailRef.isTablet()) {
                    if (benefit.benefitMedia != null) {
                        if (benefit.benefitMedia.iconImgDark != null) {
                            benefitIcon = benefit.benefitMedia.iconImgDark;
                        } else {
                            benefitIcon = benefit.benefitMedia == null ? null : benefit.benefitMedia.iconImg;
                        }
                    }
                } else {
                    if (benefit.benefitMedia != null) {
                        SubCustomizedBenefitMedia media = benefit.benefitMedia;
                        benefitIcon = media.iconImg;
                    } else {
                        benefitIcon = null;
                    }
                }
                // Benefits of type 2 become discord rows, which get a detail click action further
                // down. Every other type becomes a perks row with no click action.
                String benefitId = benefit.benefitType == 2 ? "discord" : "perks";
                // Tag popups use the fragment's parent FragmentManager instead of the one passed
                // in, and they get null when no fragment is present.
                FragmentManager normalFm = combinedPerkItem.fragment != null ? combinedPerkItem.fragment.getParentFragmentManager() : null;
                RarePerkTrackAction trackAction = new RarePerkTrackAction(combinedPerkItem, benefitId);
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                SubCustomizedBenefitMedia mediaRef = benefit.benefitMedia;
                String titleStr = (mediaRef == null || mediaRef.title == null) ? "" : mediaRef.title;
                spannableBuilder.append((CharSequence)titleStr);
                spannableBuilder.append(" ");
                SubCustomizedBenefitMedia lengthMedia = benefit.benefitMedia;
                // startIdx points just past the title's trailing space, which matches the
                // builder's length at this point. A null title becomes "", so startIdx is 1.
                int startIdx = (lengthMedia == null || lengthMedia.title == null ? 0 : lengthMedia.title.length()) + 1;
                // perkTags and each tag's text are read without null checks.
                Iterator tagsIter = benefit.perkTags.iterator();
                while (tagsIter.hasNext()) {
                    PerkTag perkTag = (PerkTag)tagsIter.next();
                    spannableBuilder.append(" ");
                    spannableBuilder.append((CharSequence)perkTag.text);
                    int tagLen = perkTag.text.length();
                    // Each span covers the separating space plus the tag text. For title "Abc" the
                    // builder is "Abc " (length 4), so startIdx is 4. Tag "New" turns it into "Abc
                    // New", and endIdx is 4+3+1 = 8, so the span covers " New".
                    int endIdx = startIdx + tagLen + 1;
                    // Colors, sizes and the badge drawable are resolved from the theme again for
                    // every tag.
                    int bgColor = ThemeUtils.resolveAttrValue(R.attr.er9, context);
                    int textColor = ThemeUtils.resolveAttrValue(R.attr.esq, context);
                    int lineColor = ThemeUtils.resolveAttrValue(R.attr.erb, context);
                    float radius = DisplayUtils.dpToPx(5.0f);
                    float padding = DisplayUtils.dpToPx(0.5f);
                    float textPadding = DisplayUtils.dpToPx(10.0f);
                    IconBadgeSpan iconBadgeSpan = new IconBadgeSpan(bgColor, textColor, lineColor, radius, padding, textPadding, ThemeUtils.resolveAttrDrawable(R.attr.ecy, context), (int)DisplayUtils.dpToPx(10.0f), ThemeUtils.resolveAttrValue(R.attr.esq, context));
                    try {
                        // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. An exception from setSpan
                        // is swallowed, which leaves that tag as plain text while the row is still
                        // built.
                        spannableBuilder.setSpan(iconBadgeSpan, startIdx, endIdx, 34);
                    } catch (Throwable t) {}
                    if (perkTag.clickable) {
                        RarePerkPopupSpan popupSpan = new RarePerkPopupSpan(trackAction, normalFm, perkTag);
                        try {
                            // Only clickable tags get the popup span, set over the same range with
                            // flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. An exception here is also
                            // ignored.
                            spannableBuilder.setSpan(popupSpan, startIdx, endIdx, 33);
                        } catch (Throwable t) {}
                    }
                    // The next span starts at this span's end, which is where the space before
                    // the next tag is appended.
                    startIdx = endIdx;
                }
                // The title is passed as the spannable itself, so the badge and popup spans travel
                // with the row.
                PgcPrivilegeItem privItem = new PgcImagePrivilegeItem(benefitId, combinedPerkItem.data, spannableBuilder, benefitIcon);
                if (benefit.benefitType == 2) {
                    ((PgcImagePrivilegeItem)privItem).onClickAction = new ShowDiscordItemDetailLambda(combinedPerkItem, privItem, fragmentManager, function0, combinedPerkItem.data);
                }
                result.add(privItem);
            }
        }
        // Set dark mode
        Iterator darkIter = result.iterator();
        while (darkIter.hasNext()) {
            PgcPrivilegeItem item2 = (PgcPrivilegeItem)darkIter.next();
            SubscriptionPrivilegeDetailFragment fragState = combinedPerkItem.fragment;
            item2.dark = fragState != null && fragState.isTablet();
        }
        return result;
    }
}
