/*
 * Builds the report mask card for a video, with an icon, a title, a body and a single show-video
 * button. Each text comes from the video's report mask info. When the info is absent or the text
 * is null or empty, it falls back to a fixed string resource. The info is fetched again from
 * holder.aweme for each field.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

public final class ReportMaskModelFactory implements ComponentDataProvider {

    public final ReportMaskHost holder;

    public ReportMaskModelFactory(ReportMaskHost reportMaskHost) {
        holder = reportMaskHost;
    }

    @Override
    public final MaskCard create() {
        ReportMaskHost service = holder;
        TUCIconModel iconInfo = new TUCIconModel(null, 0, R.drawable.ffg, 13);
        // Requires service.aweme to be non-null; only the returned info may be null.
        VideoMaskInfo reportMaskInfo = service.aweme.getReportMaskInfo();
        String title;
        if (reportMaskInfo != null) {
            title = reportMaskInfo.getTitle();
        } else {
            title = null;
        }
        if (title == null) {
            title = "";
        }
        String titleText = title;
        // Null and empty titles both use the r6x resource. For example, an info title of "" takes
        // this branch.
        if (titleText.length() == 0) {
            Context context = service.context;
            titleText = context.getString(R.string.r6x);
        }

        TUCTextWithInlineLinkModel titleModel = new TUCTextWithInlineLinkModel(titleText, 2);
        VideoMaskInfo reportMaskInfo2 = holder.aweme.getReportMaskInfo();
        String content;
        if (reportMaskInfo2 != null) {
            content = reportMaskInfo2.getContent();
        } else {
            content = null;
        }
        if (content == null) {
            content = "";
        }
        String contentText = content;
        if (contentText.length() == 0) {
            Context context = service.context;
            contentText = context.getString(R.string.r6v);
        }

        TUCTextWithInlineLinkModel contentModel = new TUCTextWithInlineLinkModel(contentText, 2);
        VideoMaskInfo reportMaskInfo3 = holder.aweme.getReportMaskInfo();
        // The label starts empty, so a null info or a null cancel label reaches the r6w fallback
        // below.
        String buttonText = "";
        if (reportMaskInfo3 != null) {
            String cancelMaskLabel = reportMaskInfo3.getCancelMaskLabel();
            if (cancelMaskLabel != null) {
                buttonText = cancelMaskLabel;
            }
        }

        String labelText = buttonText;
        if (labelText.length() == 0) {
            Context context = service.context;
            labelText = context.getString(R.string.r6w);
        }

        ButtonStyle15 buttonStyle = ButtonStyle15.CONST_SECONDARY;
        ShowVideoHandler clickHandler = new ShowVideoHandler(holder);
        // The button uses the CONST_SECONDARY style, passes true as its final flag, and gives the
        // host to ShowVideoHandler.
        ActionButton3 actionButton = new ActionButton3(labelText, "show_video", buttonStyle, clickHandler, null, null, null, true);
        // singletonList gives an immutable list holding this one button.
        List buttons = Collections.singletonList(actionButton);
        MaskPageModel model = new MaskPageModel(iconInfo, titleModel, contentModel, null, buttons, 88);
        return model;
    }
}
