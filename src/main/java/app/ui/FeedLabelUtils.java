/*
 * Decides whether feed items show relation and mutual labels, and shortens label text.
 * shouldHideLabel is the shared gate: invokeHybridTagCallback and shouldShowMutualLabel return
 * false when it hides the item, before reading any label. The first hybrid label drives the rest:
 * its type picks the tag passed to the callback, and a privacy type stops showHybridLabel from
 * posting its click listener.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeHybridLabelModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.HybridLabelTagType;
import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FeedLabelUtils {
    public static final FeedLabelUtils INSTANCE = new FeedLabelUtils();

    public static final DeferredValue2 lazyFriendTag = LazyFactory2.lazyOf(new DefaultConfigIntD());
    public static final DeferredValue2 lazySchoolTag = LazyFactory2.lazyOf(new DefaultConfigIntE());
    public static final DeferredValue2 lazyFollowTag = LazyFactory2.lazyOf(new DefaultConfigIntC());
    public static final DeferredValue2 lazyAdTag = LazyFactory2.lazyOf(new DefaultConfigIntB());
    public static final DeferredValue2 lazyPrivacyTag = LazyFactory2.lazyOf(new DefaultConfigIntA());

    /**
     * Null gives an empty string, and text of up to 18 chars is returned as is. Longer text is cut
     * at the first character boundary after index 18, so the 26 letters a to z become the 19
     * letters a to s plus "...", 22 chars in all.
     */
    public static String truncateLabel(FeedLabelUtils instance, String text) {
        int limit = 18;
        if (text == null) {
            return "";
        }
        if (text.length() <= limit) {
            return text;
        }
        TextBuilder3 builder = new TextBuilder3();
        
        if (text.length() <= limit) {
            builder.buffer.append(text);
        } else {
            java.text.BreakIterator iterator = java.text.BreakIterator.getCharacterInstance();
            iterator.setText(text);
            // following returns -1 when there is no boundary after the offset, and the whole
            // length is then used.
            int end = iterator.following(limit);
            if (end == -1) {
                end = text.length();
            }
            // Drops a trailing high surrogate so the cut never leaves half a surrogate pair.
            if (Character.isHighSurrogate(text.charAt(end - 1))) {
                end--;
            }
            builder.buffer.append(text.substring(0, end));
        }
        builder.buffer.append("...");
        return builder.buffer.toString();
    }

    public static boolean invokeHybridTagCallback(Aweme aweme, Function1 callback) {
        if (aweme == null) {
            return false;
        }
        if (shouldHideLabel(aweme)) {
            return false;
        }

        boolean hasTag = false;
        List<AwemeHybridLabelModel> labels = aweme.getHybridLabels();
        if (ConversationIdUtils.hasItems(labels)) {
            String tagValue;
            int labelType = ListProtector.get(labels, 0).getLabelType();
            if (labelType == HybridLabelTagType.FRIEND.getValue()) {
                tagValue = "high_tag_friend";
            } else if (labelType == HybridLabelTagType.FOLLOWING.getValue()) {
                tagValue = "high_tag_following";
            } else {
                tagValue = labelType == HybridLabelTagType.UNKNOWN.getValue() ? "high_tag_relation_unknown" : "";
            }
            
            // Invoked whenever labels exist, even with an empty tag for other label types.
            callback.invoke(tagValue);

            // True only for a non-empty tag without repost replacement; for example, a first label
            // of FOLLOWING gives "high_tag_following" and true.
            boolean shouldShow = tagValue.length() > 0 && !AwemeBizExtKt.getReplaceRecTagByRepost(aweme);
            hasTag = shouldShow;
        }

        return hasTag;
    }

    /**
     * aweme must be non-null. An ad is hidden when its raw ad has tag position 1. A non-ad is
     * hidden when either experiment flag is on and its author is not followed.
     */
    public static boolean shouldHideLabel(Aweme aweme) {
        if (aweme.isAd()) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null && awemeRawAd.getAdTagPosition() == 1) {
                return true;
            }
        }
        if ((!aweme.isAd()) && (ExperimentFlagA.isEnabled() || ExperimentFlagB2.isEnabled()) && !UserUtils.isFollowing(aweme.getAuthor())) {
            return true;
        }
        return false;
    }

    public static void showHybridLabel(Aweme aweme, List labels, View container, String labelType, boolean shouldHide) {
        // A null first element makes isPrivacy false, so the listener is still posted; only a
        // PRIVACY first label suppresses it.
        AwemeHybridLabelModel model = (AwemeHybridLabelModel) ListUtils17.getOrNull(0, labels);
        boolean isPrivacy = model != null && model.getLabelType() == HybridLabelTagType.PRIVACY.getValue();

        if (!isPrivacy) {
            FriendTagClickListener listener = new FriendTagClickListener(container, aweme, labelType, shouldHide);
            ViewUtils5.postOnLayout(listener, container);
        }
    }

    /**
     * Once the hide and repost checks pass, this returns true on either of two paths. The first
     * needs FeatureFlags103 on, shouldShowFypAnchor true for the aid (null treated as empty) and a
     * non-empty school anchor on the author. The second needs a non-empty filter tag and a matched
     * friend struct whose social UI config is not 1.
     */
    public static boolean shouldShowMutualLabel(Aweme aweme) {
        if (aweme == null) {
            return false;
        }
        boolean hide = shouldHideLabel(aweme);
        if (hide || AwemeBizExtKt.getReplaceRecTagByRepost(aweme)) {
            return false;
        } else if (FeatureFlags103.isEnabled()) {
            String awemeId = aweme.getAid();
            if (awemeId == null) {
                awemeId = "";
            }
            if (SchoolAnchorHelper.shouldShowFypAnchor(awemeId)) {
                User author = aweme.getAuthor();
                String schoolAnchor = null;
                if (author != null) {
                    MatchedFriendStruct matched = author.getMatchedFriendStruct();
                    if (matched != null) {
                        SchoolMutualStruct school = matched.getSchoolMutualStruct();
                        if (school != null) {
                            schoolAnchor = school.getAnchor();
                        }
                    }
                }
                if (StringParser.isNotEmpty(schoolAnchor)) {
                    return true;
                }
            }
        }

        // Reached when the feature flag is off or no school anchor applies.
        if (StringParser.isNotEmpty(AwemeFilter4.getFilterTag(aweme))) {
            User author = aweme.getAuthor();
            if (author != null) {
                MatchedFriendStruct matched = author.getMatchedFriendStruct();
                if (matched != null) {
                    if (matched.getSocialUIConfig() != 1) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
