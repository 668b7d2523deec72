/*
 * Builds the general mask card for a video from its general mask info. The card has a fixed icon,
 * a title and body from the info, an optional learn-more link, and skip and watch buttons. Missing
 * info or missing fields become empty strings rather than fallback resources. The info is fetched
 * from holder.aweme again for each field instead of being stored once.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.MaskExtraModule;
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GeneralMaskModelFactory implements ComponentDataProvider {

    public final GeneralMaskProvider holder;

    public GeneralMaskModelFactory(GeneralMaskProvider generalMaskProvider) {
        holder = generalMaskProvider;
    }

    @Override
    public final MaskCard create() {
        Context context = holder.context;
        TUCIconModel iconModel = new TUCIconModel(null, 0, R.drawable.ffi, 13);
        String title;
        // Requires holder.aweme to be non-null; only the returned info may be null.
        VideoMaskInfo generalMaskInfo = holder.aweme.getGeneralMaskInfo();
        if (generalMaskInfo != null) {
            title = generalMaskInfo.getTitle();
        } else {
            title = null;
        }
        if (title == null) {
            title = "";
        }
        TUCTextWithInlineLinkModel titleModel = new TUCTextWithInlineLinkModel(title, 2);
        String content;
        VideoMaskInfo generalMaskInfo2 = holder.aweme.getGeneralMaskInfo();
        if (generalMaskInfo2 != null) {
            content = generalMaskInfo2.getContent();
        } else {
            content = "";
        }
        if (content == null) {
            content = "";
        }
        TUCTextWithInlineLinkModel contentModel = new TUCTextWithInlineLinkModel(content, 2);
        ActionButton3 learnMoreButton = null;
        VideoMaskInfo linkMaskInfo = holder.aweme.getGeneralMaskInfo();
        // The learn-more link is created only when a pop window module exists. Its text falls back
        // to an empty string when the module returns none.
        if (linkMaskInfo != null && linkMaskInfo.getPopWindow() != null) {
            String buttonText;
            VideoMaskInfo generalMaskInfo3 = holder.aweme.getGeneralMaskInfo();
            MaskExtraModule popWindow = generalMaskInfo3 != null ? generalMaskInfo3.getPopWindow() : null;
            if (popWindow != null) {
                buttonText = popWindow.getBtnText();
            } else {
                buttonText = null;
            }
            if (buttonText == null) {
                buttonText = "";
            }
            GeneralMaskProvider provider = holder;
            MaskLearnMoreHandler clickHandler = new MaskLearnMoreHandler(provider);
            ButtonStyle15 buttonStyle = ButtonStyle15.PRIMARY;

            // The final argument is true for this link, while the skip and watch buttons pass
            // false.
            ActionButton3 buttonModel = new ActionButton3(buttonText, "general_mask_link", buttonStyle, clickHandler, null, null, null, true);
            learnMoreButton = buttonModel;
        }

        // Skip uses the PRIMARY style and watch uses CONST_SECONDARY, and the list puts skip
        // first.
        String skipText = context.getString(R.string.ksj);
        ButtonStyle15 skipStyle = ButtonStyle15.PRIMARY;
        GeneralMaskProvider skipService = holder;
        SkipVideoHandler skipHandler = new SkipVideoHandler(skipService);
        ActionButton3 skipButton = new ActionButton3(skipText, "skip_video", skipStyle, skipHandler, null, null, null, false);

        String watchText = context.getString(R.string.ksk);
        ButtonStyle15 watchStyle = ButtonStyle15.CONST_SECONDARY;
        GeneralMaskProvider watchService = holder;
        GeneralWatchVideoHandler watchHandler = new GeneralWatchVideoHandler(watchService);
        ActionButton3 watchButton = new ActionButton3(watchText, "watch_video", watchStyle, watchHandler, null, null, null, false);
        List watchButtonsList = ListUtils16.listOf(new ActionButton3[]{skipButton, watchButton});
        // The learn-more link goes into the separate link slot, not into the button list.
        return new MaskPageModel(iconModel, titleModel, contentModel, learnMoreButton, watchButtonsList, 80);
    }
}
