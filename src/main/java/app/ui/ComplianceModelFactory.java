/*
 * Builds the mask card for photosensitive content and picks one of two layouts from the compliance
 * service state. When the state equals 1, it returns an informational card with an icon, a title
 * and a body only. Otherwise it returns a card whose body joins two strings and which offers
 * watch-video and skip-all buttons bound to the provider. In both branches,
 * RegionChecker.isInRegion chooses between two sets of string resources, and every string is read
 * through the provider's context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ComplianceModelFactory implements ComponentDataProvider {

    public final PhotosensitiveMaskProvider holder;

    public ComplianceModelFactory(PhotosensitiveMaskProvider provider) {
        holder = provider;
    }

    @Override
    public final MaskCard create() {
        PhotosensitiveMaskProvider provider = holder;
        // Only the exact state 1 takes this branch; any other value falls through to the
        // two-button card below.
        if (ComplianceServiceProvider.getComplianceBusinessService().getComplianceState() == 1) {
            int title; 
            int content; 
            int linkText; 
            if (RegionChecker.isInRegion()) {
                title = R.string.mn9;
                content = R.string.mn7;
                linkText = R.string.mn8;
            } else {
                title = R.string.mnd;
                content = R.string.mne;
                linkText = R.string.mnf;
            }

            Context context = provider.context;
            String titleStr = context.getString(title);
            String contentStr = context.getString(content);
            String linkStr = context.getString(linkText);
            TUCIconModel iconModel = new TUCIconModel(null, 0, R.drawable.ffg, 13);
            TUCTextWithInlineLinkModel titleModel = new TUCTextWithInlineLinkModel(titleStr, 2);
            // The body is the content, then a blank-line break in HTML-style markup, then the link
            // text. For example, "A" and "B" give "A<br />\n<br />\nB".
            TUCTextWithInlineLinkModel bodyModel = new TUCTextWithInlineLinkModel(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(contentStr).append("<br />\n<br />\n").append(linkStr)), 2);
            // This card has no link and no button list, only an icon, a title and a body.
            MaskPageModel model = new MaskPageModel(iconModel, titleModel, bodyModel, null, null, 120);
            return model;
        }

        int titleRes; 
        int contentRes; 
        int primaryBtnRes; 
        int secondaryBtnRes; 
        if (RegionChecker.isInRegion()) {
            titleRes = R.string.mn3;
            contentRes = R.string.mn4;
            primaryBtnRes = R.string.mn5;
            secondaryBtnRes = R.string.mn6;
        } else {
            titleRes = R.string.mnb;
            contentRes = R.string.mnc;
            primaryBtnRes = R.string.mni;
            secondaryBtnRes = R.string.mng;
        }

        Context context = provider.context;
        String title = context.getString(titleRes);
        String body = context.getString(contentRes);
        String primaryBtn = context.getString(primaryBtnRes);
        String secondaryBtn = context.getString(secondaryBtnRes);
        TUCIconModel iconModel = new TUCIconModel(null, 0, R.drawable.fff, 13);
        // The card title is a separate fixed string. The region-specific title resource goes into
        // the body, ahead of the content.
        String titleText = context.getString(R.string.mnh);
        TUCTextWithInlineLinkModel titleModel = new TUCTextWithInlineLinkModel(titleText, 2);
        TUCTextWithInlineLinkModel bodyModel = new TUCTextWithInlineLinkModel(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(title).append("<br />\n<br />\n").append(body)), 2);
        // The primary button runs WatchVideoHandler and the secondary button runs SkipAllHandler,
        // and both are bound to the same provider. Each button also carries a string key next to
        // its visible text.
        ActionButton3 viewBtn = new ActionButton3(primaryBtn, "watch_video", ButtonStyle15.PRIMARY, new WatchVideoHandler(provider), null, null, null, false);
        ActionButton3 skipBtn = new ActionButton3(secondaryBtn, "skip_all", ButtonStyle15.CONST_SECONDARY, new SkipAllHandler(provider), null, null, null, false);
        // The button list puts watch first and skip second.
        List actionList = ListUtils16.listOf(new ActionButton3[]{viewBtn, skipBtn});
        MaskPageModel model = new MaskPageModel(iconModel, titleModel, bodyModel, null, actionList, 88);
        return model;
    }
}
