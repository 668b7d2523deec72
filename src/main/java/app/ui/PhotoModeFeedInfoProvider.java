/*
 * Builds the photo-mode event parameters attached to feed logging. buildParams fills a full
 * PhotoModeParams only for photo-mode awemes, reading the aweme from the FeedParamContext and the
 * optional FeedParam from its mob params provider. The other two builders set only the
 * alternative-text flag. Each field is derived on its own, re-reading the context and checking for
 * nulls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;

import java.util.List;

public final class PhotoModeFeedInfoProvider implements MobParamsProvider {
    @Override // app.ui.MobParamsProvider
    public final EventParams buildParams(FeedParamContext feedParamContext) {
        Aweme aweme = feedParamContext.aweme;
        PhotoModeParams photoModeParams = null;
        if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
            photoModeParams = new PhotoModeParams();
            Aweme aweme2 = feedParamContext.aweme;
            if (aweme2 != null) {
                IFeedMobParamsProvider provider = feedParamContext.mobParamsProvider;
                FeedParam param;
                boolean bubbleShown;
                // With no provider or no FeedParam, the bubble check is skipped and treated as not
                // shown.
                if (provider != null && (param = provider.getParam()) != null) {
                    bubbleShown = BubbleListHelper.tryOpenCommentPanel(aweme2, param);
                } else {
                    bubbleShown = false;
                }
                boolean multiPhotoIcon = FeatureFlagHolder.INSTANCE.isMultiPhotoIconEnabled(aweme2);
                // The multi-photo tag is set only when the bubble list did not open and the
                // feature flag allows the icon for this aweme; otherwise photoTag stays null.
                if (!bubbleShown && multiPhotoIcon) {
                    photoModeParams.photoTag = "multi_photo_icon";
                }
            }
            Aweme aweme3 = feedParamContext.aweme;
            IFeedMobParamsProvider provider = feedParamContext.mobParamsProvider;
            FeedParam param = provider != null ? provider.getParam() : null;
            // The page controller is only reported when the bubble list does not take over the item.
            if (!(param != null && BubbleListHelper.tryOpenCommentPanel(aweme3, param)) && aweme3 != null) {
                PhotoModeImageInfo photoModeImageInfo = aweme3.getPhotoModeImageInfo();
                if (photoModeImageInfo != null) {
                    List<PhotoModeImageUrlModel> imageList = photoModeImageInfo.getImageList();
                    // A controller is chosen only for more than one image, so a single image or an
                    // empty or null list leaves photoPageController null. With two or more images,
                    // the gate picks "shadow" over "dots".
                    if (imageList != null && imageList.size() > 1) {
                        photoModeParams.photoPageController = GateXray.isEnabled() ? "shadow" : "dots";
                    }
                }
            }
            photoModeParams.hasAlternativeText = AccessibilityUtils.hasAltText(feedParamContext.aweme);
            Aweme aweme4 = feedParamContext.aweme;
            photoModeParams.livePicCount = aweme4 != null ? LivePhotoUtils.getLivePicCount(aweme4) : 0;
            Aweme aweme5 = feedParamContext.aweme;
            photoModeParams.loopLivePhotoShowCount = aweme5 != null ? LivePhotoUtils.getLoopLivePhotoCount(aweme5) : 0;
            // Counts live pictures that do not loop. Example: 5 live pictures with 2 looping gives
            // 3.
            photoModeParams.liveLivePhotoShowCount = photoModeParams.livePicCount - photoModeParams.loopLivePhotoShowCount;
            // A boxed zero serves as the fallback for every length below. It is reassigned to the
            // title length only after all those uses, so the order of these steps matters.
            Integer length = 0;
            IFeedMobParamsProvider displayedDescProvider = feedParamContext.mobParamsProvider;
            FeedParam displayedDescParam;
            DetailNavArgModel displayedDescNavArgModel;
            Integer displayedDescWithoutHashTagMentionEmojiLength;
            // Each length field walks from provider to FeedParam to nav arg model to value, and a
            // null at any step falls back to 0. The same walk repeats for the three fields below.
            if (displayedDescProvider == null || (displayedDescParam = displayedDescProvider.getParam()) == null
                    || (displayedDescNavArgModel = displayedDescParam.getNavArgModel()) == null
                    || (displayedDescWithoutHashTagMentionEmojiLength = displayedDescNavArgModel.getDisplayedDescWithoutHashTagMentionEmojiLength()) == null) {
                displayedDescWithoutHashTagMentionEmojiLength = length;
            }
            photoModeParams.displayedDescWithoutHashTagMentionEmojiLength = displayedDescWithoutHashTagMentionEmojiLength;
            IFeedMobParamsProvider descProvider = feedParamContext.mobParamsProvider;
            FeedParam descParam;
            DetailNavArgModel descNavArgModel;
            Integer descWithoutHashTagMentionEmojiLength;
            if (descProvider == null || (descParam = descProvider.getParam()) == null
                    || (descNavArgModel = descParam.getNavArgModel()) == null
                    || (descWithoutHashTagMentionEmojiLength = descNavArgModel.getDescWithoutHashTagMentionEmojiLength()) == null) {
                descWithoutHashTagMentionEmojiLength = length;
            }
            photoModeParams.descWithoutHashTagMentionEmojiLength = descWithoutHashTagMentionEmojiLength;
            IFeedMobParamsProvider displayedTitleProvider = feedParamContext.mobParamsProvider;
            FeedParam displayedTitleParam;
            DetailNavArgModel displayedTitleNavArgModel;
            Integer displayedTitleLength;
            if (displayedTitleProvider == null || (displayedTitleParam = displayedTitleProvider.getParam()) == null
                    || (displayedTitleNavArgModel = displayedTitleParam.getNavArgModel()) == null
                    || (displayedTitleLength = displayedTitleNavArgModel.getDisplayedTitleLength()) == null) {
                displayedTitleLength = length;
            }
            photoModeParams.displayedTitleLength = displayedTitleLength;
            IFeedMobParamsProvider displayedDescriptionProvider = feedParamContext.mobParamsProvider;
            FeedParam displayedDescriptionParam;
            DetailNavArgModel displayedDescriptionNavArgModel;
            Integer displayedDescriptionLength;
            if (displayedDescriptionProvider == null || (displayedDescriptionParam = displayedDescriptionProvider.getParam()) == null
                    || (displayedDescriptionNavArgModel = displayedDescriptionParam.getNavArgModel()) == null
                    || (displayedDescriptionLength = displayedDescriptionNavArgModel.getDisplayedDescriptionLength()) == null) {
                displayedDescriptionLength = length;
            }
            photoModeParams.displayedDescriptionLength = displayedDescriptionLength;
            Aweme aweme6 = feedParamContext.aweme;
            if (aweme6 != null) {
                PhotoModeImageInfo photoModeImageInfo = aweme6.getPhotoModeImageInfo();
                if (photoModeImageInfo != null) {
                    String title = photoModeImageInfo.getTitle();
                    if (title != null) {
                        length = title.length();
                    }
                }
                // The title length is the title's character count, or 0 when the image info or the
                // title is missing.
                photoModeParams.titleLength = length;
            }
        }
        return photoModeParams;
    }

    @Override // app.ui.MobParamsProvider
    public final EventParams buildBaseParams(FeedParamContext feedParamContext) {
        // The base and default builders produce the same minimal params: only hasAlternativeText
        // is set, whatever the aweme's mode.
        PhotoModeParams photoModeParams = new PhotoModeParams();
        photoModeParams.hasAlternativeText = AccessibilityUtils.hasAltText(feedParamContext.aweme);
        return photoModeParams;
    }

    @Override // app.ui.MobParamsProvider
    public final EventParams buildDefaultParams(FeedParamContext feedParamContext) {
        PhotoModeParams photoModeParams = new PhotoModeParams();
        photoModeParams.hasAlternativeText = AccessibilityUtils.hasAltText(feedParamContext.aweme);
        return photoModeParams;
    }
}
