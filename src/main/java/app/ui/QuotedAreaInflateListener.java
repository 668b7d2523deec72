/*
 * Styles the quoted text view once its ViewStub inflates, giving it a rounded background with an 8
 * dp corner radius. The fill colour comes from the R.attr.zc theme attribute: it is resolved to a
 * concrete colour when the assem's host context exists, otherwise the builder is handed the
 * attribute id.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.ui.QuotedAreaReusedAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class QuotedAreaInflateListener implements ViewStub.OnInflateListener {

    public final View view;
    public final QuotedAreaReusedAssem assem;

    public QuotedAreaInflateListener(View view, QuotedAreaReusedAssem assem) {
        this.view = view;
        this.assem = assem;
    }

    @Override
    public void onInflate(ViewStub viewStub, View view) {
        QuotedAreaReusedAssem skeletonAssem = (QuotedAreaReusedAssem) assem;

        GradientDrawableBuilder builder = new GradientDrawableBuilder();

        Context context = skeletonAssem.getHostContext();
        // With a host context, the attribute is resolved now, falling back to
        // BubbleAttrs.defaultAttr.
        if (context != null) {
            BubbleAttrs attrs = BubbleAttrs.INSTANCE;
            int colorDefault = BubbleAttrs.defaultAttr;
            int attr = R.attr.zc;
            int colorRes = DimensionResolver.resolveDimension(attr, colorDefault, context);
            builder.defaultColor = colorRes;
        } else {
            int attr = R.attr.zc;
            // Without a host context, the builder gets the attribute id in defaultColorRes instead
            // of a resolved colour.
            builder.defaultColorRes = attr;
        }

        builder.cornerRadius = DpConverter2.dpToPx(8);

        // Built with the context of the view given to the constructor, not the inflated view
        // passed to this method.
        Drawable drawable = builder.build(this.view.getContext());

        skeletonAssem.getQuotedTextView().setBackground(drawable);
    }
}
