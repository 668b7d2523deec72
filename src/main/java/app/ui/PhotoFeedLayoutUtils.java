/*
 * Decides, per feed item and entry scene, whether the photo post layout, its text, its background
 * and its scaling apply, and builds the PostLayoutSwitch that records the result. Entry points
 * read an Aweme or VideoItemParams and derive ad traffic, photo mode, text-photo origin, post
 * notice and aspect ratio. The checks share one shape: a config gate, a scene switch that accepts
 * only publish_preview, homepage_hot and personal_homepage, a per-scene enable check, and an
 * eligibility test. The scale paths also reject items that isSingleOrWide flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.text.StringsKt;

public final class PhotoFeedLayoutUtils {
    public static final boolean shouldShowPhotoLayout(Aweme aweme, String fromString,
                                                      boolean isMyProfile) {
        // A null item never shows the layout.
        if (aweme == null) {
            return false;
        }
        // A post notice is a non-empty review detail URL or video detail notice. length() is
        // called on both directly, so both getters must return non-null here.
        boolean hasPostNotice = AwemeExtKt.getReviewDetailUrl(aweme).length() > 0
                || AwemeExtKt.getVideoDetailNotice(aweme).length() > 0;
        // The first flag is true only on the viewer's own profile with no post notice, and only
        // personal_homepage reads it.
        return shouldShowPhotoLayoutInternal(isMyProfile && !hasPostNotice, AwemeExtKt
                .isPhotoMode(aweme), AwemeExtKt.isAdTraffic(aweme), PhotoCheck.isTextPhotoFromPhotos(aweme),
                PhotoModeImageUtils.isTextPhotoFromGenerate(aweme), fromString);
    }

    public static final boolean shouldShowPhotoLayoutForParams(VideoItemParams params) {
        return PhotoModeConfigKt.isPostLayoutEnabled()
                ? shouldShowPhotoLayout(params.getAweme(), params.mEventType, params.isMyProfile)
                : false;
    }

    public static final boolean shouldShowPhotoLayoutInternal(boolean shouldBeRemovedPostNotice,
                                                              boolean isPhotoMode, boolean isAdTraffic, boolean isTextPhotoFromPhotos,
                                                              boolean isTextPhotoFromGenerate, String fromString) {
        // The global gate comes before the scene check, so a disabled config gives false for every
        // scene, including an unknown one.
        if (!PhotoModeConfigKt.isPostLayoutEnabled()) {
            return false;
        }
        // The hash picks a candidate scene and equals confirms it, so another string with the same
        // hash still returns false, and fromString must be non-null. publish_preview and
        // homepage_hot break to the shared tail, while personal_homepage returns from inside its
        // case.
        switch (fromString.hashCode()) {
            case -1683576680:
                if (!fromString.equals("publish_preview")) {
                    return false;
                }
                break;
            case -562830579:
                if (!fromString.equals("personal_homepage")) {
                    return false;
                }
                // personal_homepage also needs the viewer's own profile without a post notice, and
                // then passes the per-scene enable check.
                if (!shouldBeRemovedPostNotice
                        || !PhotoModeConfigKt.isEnabledForScene(fromString)) {
                    return false;
                }
                // An item is eligible when it is not ad traffic, is in photo mode, and is either a
                // text photo from photos or not a generated text photo. Example: a photo-mode item
                // that is generated and not from photos gives false || false, so it fails.
                return !isAdTraffic && isPhotoMode && (isTextPhotoFromPhotos
                        || !isTextPhotoFromGenerate);
            case 1691937916:
                if (!fromString.equals("homepage_hot")) {
                    return false;
                }
                break;
            default:
                return false;
        }
        if (!PhotoModeConfigKt.isEnabledForScene(fromString)) {
            return false;
        }
        return !isAdTraffic && isPhotoMode && (isTextPhotoFromPhotos
                || !isTextPhotoFromGenerate);
    }

    /**
     * Uses the same scene and eligibility rules as shouldShowPhotoLayoutInternal, but the gate is
     * the scale config instead of post layout, and the result is false whenever isSingleOrWide
     * holds for the given size and ratio.
     */
    public static final boolean shouldShowPhotoLayoutWithRatio(int width, int height, Float maxAspectRatio,
                                                               String fromString, boolean isAdTraffic, boolean isPhotoMode, boolean isTextPhotoFromPhotos,
                                                               boolean isTextPhotoFromGenerate, boolean shouldBeRemovedPostNotice) {
        if (!PhotoModeConfigKt.isScaleEnabled()) {
            return false;
        }
        boolean eligible;
        switch (fromString.hashCode()) {
            case -1683576680:
                if (!fromString.equals("publish_preview")) {
                    return false;
                }
                break;
            case -562830579:
                if (!fromString.equals("personal_homepage")) {
                    return false;
                }
                if (!shouldBeRemovedPostNotice
                        || !PhotoModeConfigKt.isEnabledForScene(fromString)) {
                    return false;
                }
                eligible = !isAdTraffic && isPhotoMode
                        && (isTextPhotoFromPhotos || !isTextPhotoFromGenerate);
                // Example: a 1080x1440 item that is not a text photo from photos, with ratio 0.75,
                // is not single or wide, so an eligible item returns true. With ratio 1.2 it
                // returns false.
                return eligible && !isSingleOrWide(width, height, isTextPhotoFromPhotos,
                        maxAspectRatio);
            case 1691937916:
                if (!fromString.equals("homepage_hot")) {
                    return false;
                }
                break;
            default:
                return false;
        }
        if (!PhotoModeConfigKt.isEnabledForScene(fromString)) {
            return false;
        }
        eligible = !isAdTraffic && isPhotoMode
                && (isTextPhotoFromPhotos || !isTextPhotoFromGenerate);
        return eligible && !isSingleOrWide(width, height, isTextPhotoFromPhotos,
                maxAspectRatio);
    }

    /**
     * Repeats the scale-gated scene checks of shouldShowPhotoLayoutWithRatio but replaces the size
     * test with a content test. Text is hidden when title and description are both blank, or when
     * an item that is not a text photo from photos has a max aspect ratio of at least 1.
     */
    public static final boolean shouldShowPhotoText(Aweme aweme, String fromString, boolean isMyProfile) {
        if (aweme == null) {
            return false;
        }
        boolean hasPostNotice = AwemeExtKt.getReviewDetailUrl(aweme).length() > 0
                || AwemeExtKt.getVideoDetailNotice(aweme).length() > 0;
        boolean isAdTraffic = AwemeExtKt.isAdTraffic(aweme);
        boolean isPhotoMode = AwemeExtKt.isPhotoMode(aweme);
        boolean isTextPhotoFromPhotos = PhotoCheck.isTextPhotoFromPhotos(aweme);
        boolean isTextPhotoFromGenerate = PhotoModeImageUtils.isTextPhotoFromGenerate(aweme);
        boolean shouldBeRemovedPostNotice = isMyProfile && !hasPostNotice;
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        // Missing image info or a missing title becomes an empty string, which the blank check
        // treats as no title, and a null description is handled the same way below.
        String title = photoModeImageInfo != null ? photoModeImageInfo.getTitle() : null;
        if (title == null) {
            title = "";
        }
        String desc = aweme.getDesc();
        String desc2 = desc != null ? desc : "";
        PhotoModeImageInfo photoModeImageInfo2 = aweme.getPhotoModeImageInfo();
        // Without image info the ratio is 0, which never counts as wide.
        Float maxAspectRatio = photoModeImageInfo2 != null ? photoModeImageInfo2.getMaxAspectRatio() : 0.0f;
        if (!PhotoModeConfigKt.isScaleEnabled()) {
            return false;
        }
        boolean eligible;
        boolean blankOrWide;
        switch (fromString.hashCode()) {
            case -1683576680:
                if (!fromString.equals("publish_preview")) {
                    return false;
                }
                break;
            case -562830579:
                if (!fromString.equals("personal_homepage")) {
                    return false;
                }
                if (!shouldBeRemovedPostNotice
                        || !PhotoModeConfigKt.isEnabledForScene(fromString)) {
                    return false;
                }
                if (!isAdTraffic && isPhotoMode
                        && (isTextPhotoFromPhotos || !isTextPhotoFromGenerate)) {
                    eligible = true;
                } else {
                    eligible = false;
                }
                // isBlank treats whitespace-only text as blank, so a title of "" with a
                // description of "  " hides the text even for an eligible item.
                if (StringsKt.isBlank(title)
                        && StringsKt.isBlank(desc2)) {
                    blankOrWide = true;
                } else if (!isTextPhotoFromPhotos
                        && maxAspectRatio != null
                        && maxAspectRatio.floatValue() >= 1.0f) {
                    blankOrWide = true;
                } else {
                    blankOrWide = false;
                }
                return eligible && !blankOrWide;
            case 1691937916:
                if (!fromString.equals("homepage_hot")) {
                    return false;
                }
                break;
            default:
                return false;
        }
        // Shared tail for publish_preview and homepage_hot, applying the same eligibility and
        // blank-or-wide rules as the personal_homepage case.
        if (!PhotoModeConfigKt.isEnabledForScene(fromString)) {
            return false;
        }
        if (!isAdTraffic && isPhotoMode
                && (isTextPhotoFromPhotos || !isTextPhotoFromGenerate)) {
            eligible = true;
        } else {
            eligible = false;
        }
        if (StringsKt.isBlank(title)
                && StringsKt.isBlank(desc2)) {
            blankOrWide = true;
        } else if (!isTextPhotoFromPhotos
                && maxAspectRatio != null
                && maxAspectRatio.floatValue() >= 1.0f) {
            blankOrWide = true;
        } else {
            blankOrWide = false;
        }
        return eligible && !blankOrWide;
    }

    public static final boolean shouldShowPhotoTextInPage(VideoItemParams params) {
        String eventType = params.mEventType;
        // Text in the page also needs either the fixed or the extracted background color mode to
        // be enabled.
        return shouldShowPhotoText(params.getAweme(), eventType, params.isMyProfile)
                && (PhotoModeConfigKt.isBgFixColorEnabled()
                || PhotoModeConfigKt.isBgExtractColorEnabled());
    }

    /**
     * Collects the same item flags as shouldShowPhotoText from params, defers to
     * shouldShowPhotoLayoutWithRatio with the caller's size, and also needs a fixed or extracted
     * background color mode.
     */
    public static final boolean shouldApplyPhotoLayout(VideoItemParams params, int width, int height) {
        Aweme aweme = params.getAweme();
        String reviewDetailUrl = AwemeExtKt.getReviewDetailUrl(aweme);
        boolean hasPostNotice;
        // Unlike shouldShowPhotoLayout, a null getter result counts as no notice here, and the
        // video notice is read only when the review URL is null or empty.
        if (reviewDetailUrl == null || reviewDetailUrl.length() <= 0) {
            String videoDetailNotice = AwemeExtKt.getVideoDetailNotice(aweme);
            hasPostNotice = videoDetailNotice != null && videoDetailNotice.length() > 0;
        } else {
            hasPostNotice = true;
        }
        String eventType = params.mEventType;
        boolean isAdTraffic = AwemeExtKt.isAdTraffic(aweme);
        boolean isPhotoMode = AwemeExtKt.isPhotoMode(aweme);
        boolean isTextPhotoFromPhotos = PhotoCheck.isTextPhotoFromPhotos(aweme);
        boolean isTextPhotoFromGenerate = PhotoModeImageUtils.isTextPhotoFromGenerate(aweme);
        boolean shouldBeRemovedPostNotice = params.isMyProfile && !hasPostNotice;
        PhotoModeImageInfo photoModeImageInfo = aweme.getPhotoModeImageInfo();
        // The ratio stays 0 without image info, which isSingleOrWide never treats as wide.
        // Otherwise prepareImageInfo runs on the info before its ratio is read.
        float maxAspectRatio = 0.0f;
        if (photoModeImageInfo != null) {
            PhotoModeImageUtils.prepareImageInfo(photoModeImageInfo);
            maxAspectRatio = photoModeImageInfo.getMaxAspectRatio();
        }
        return shouldShowPhotoLayoutWithRatio(width, height, maxAspectRatio, eventType, isAdTraffic,
                isPhotoMode, isTextPhotoFromPhotos, isTextPhotoFromGenerate, shouldBeRemovedPostNotice) && (PhotoModeConfigKt
                .isBgFixColorEnabled() || PhotoModeConfigKt.isBgExtractColorEnabled());
    }

    /**
     * Builds the switch for one item, with every flag off when post layout is disabled or the
     * scene is null or unmatched. Unlike the boolean checks above, a null scene is allowed here,
     * and photo mode is not tested.
     */
    public static final PostLayoutSwitch buildPostLayoutSwitch(int width, int height, Float maxAspectRatio,
                                                               String fromString, boolean shouldBeRemovedPostNotice, boolean isAdTraffic,
                                                               boolean isTextPhotoFromPhotos, boolean isTextPhotoFromGenerate) {
        if (!PhotoModeConfigKt.isPostLayoutEnabled()) {
            return new PostLayoutSwitch(0);
        }
        if (fromString != null) {
            boolean matched;
            // Each case folds the equals check, the per-scene enable check and, for
            // personal_homepage, the own-profile-without-notice condition into matched.
            switch (fromString.hashCode()) {
                case -1683576680:
                    matched = fromString.equals("publish_preview")
                            && PhotoModeConfigKt.isEnabledForScene(fromString);
                    break;
                case -562830579:
                    matched = fromString.equals("personal_homepage")
                            && shouldBeRemovedPostNotice
                            && PhotoModeConfigKt.isEnabledForScene(fromString);
                    break;
                case 1691937916:
                    matched = fromString.equals("homepage_hot")
                            && PhotoModeConfigKt.isEnabledForScene(fromString);
                    break;
                default:
                    matched = false;
                    break;
            }
            if (matched) {
                // adaptToAweme becomes the enable flag and is the usual eligibility test without
                // the photo-mode check.
                boolean adaptToAweme = !isAdTraffic && (isTextPhotoFromPhotos || !isTextPhotoFromGenerate);
                // A single-or-wide item loses scaling below but is forced to be text-first.
                boolean bothNeedAdaptedScreen = isSingleOrWide(width, height, isTextPhotoFromPhotos, maxAspectRatio);
                boolean enableScale = adaptToAweme && !bothNeedAdaptedScreen && PhotoModeConfigKt.isScaleEnabled();
                // && binds tighter than ||, so an adapting item is text-first when the new layout
                // and new feed style are on and layout scaling is off, or when the item is single
                // or wide. Example: new layout and style on, layout scaling on, and a 1080x1440
                // item at ratio 0.75 gives false.
                boolean isTextFirst = adaptToAweme && (PhotoModeConfigKt.isNewLayoutEnabled()
                        && PhotoModeConfigKt.getLayoutConfig().enableNewFeedLayoutStyle
                        && !PhotoModeConfigKt.getLayoutConfig().enableScaling || bothNeedAdaptedScreen);
                // Both background color flags need enableScale, so they stay off whenever scaling
                // is off, whatever their own configs say.
                boolean enableBgFixColor = enableScale && PhotoModeConfigKt.isBgFixColorEnabled();
                boolean enableBgExtractColor = enableScale && PhotoModeConfigKt.isBgExtractColorEnabled();
                return new PostLayoutSwitch(adaptToAweme, isTextFirst, enableScale, enableBgFixColor, enableBgExtractColor);
            }
        }
        return new PostLayoutSwitch(0);
    }

    public static final boolean shouldShowPhotoBackground(VideoItemParams params) {
        // Applies the same scene rules, but the gate is the new layout config, and a null event
        // type returns false instead of throwing.
        if (!PhotoModeConfigKt.isNewLayoutEnabled()) {
            return false;
        }
        String eventType = params.mEventType;
        if (eventType == null) {
            return false;
        }
        Aweme aweme;
        switch (eventType.hashCode()) {
            case -1683576680:
                if (!eventType.equals("publish_preview")) {
                    return false;
                }
                break;
            case -562830579:
                if (!eventType.equals("personal_homepage")) {
                    return false;
                }
                // Here personal_homepage needs only the viewer's own profile, and the post notice
                // is not checked.
                if (!params.isMyProfile
                        || !PhotoModeConfigKt.isEnabledForScene(eventType)) {
                    return false;
                }
                aweme = params.getAweme();
                return !AwemeExtKt.isAdTraffic(aweme) && AwemeExtKt.isPhotoMode(aweme)
                        && (PhotoCheck.isTextPhotoFromPhotos(aweme)
                        || !PhotoModeImageUtils.isTextPhotoFromGenerate(aweme));
            case 1691937916:
                if (!eventType.equals("homepage_hot")) {
                    return false;
                }
                break;
            default:
                return false;
        }
        if (!PhotoModeConfigKt.isEnabledForScene(eventType)) {
            return false;
        }
        aweme = params.getAweme();
        return !AwemeExtKt.isAdTraffic(aweme) && AwemeExtKt.isPhotoMode(aweme)
                && (PhotoCheck.isTextPhotoFromPhotos(aweme)
                || !PhotoModeImageUtils.isTextPhotoFromGenerate(aweme));
    }

    /**
     * True when width plus height is at most 1, as for 0x0 or 1x0, or when an item that is not a
     * text photo from photos has a non-null max aspect ratio of at least 1. Example: 1080x1920 at
     * ratio 0.5 gives false, and 0x0 gives true for any ratio.
     */
    public static final boolean isSingleOrWide(int width, int height, boolean isTextPhotoFromPhotos,
                                               Float maxAspectRatio) {
        if (width + height <= 1) {
            return true;
        }
        return !isTextPhotoFromPhotos && maxAspectRatio != null && maxAspectRatio.floatValue() >= 1.0f;
    }


}
