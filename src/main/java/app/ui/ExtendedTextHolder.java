/*
 * Text holder variant with one extra view; after the base lays out its texts, it shows that view
 * when the alternate container, the title and the alternate title are all visible.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ExtendedTextHolder extends TextHolder4 {
    public final View extraView;

    public ExtendedTextHolder(View contentView, boolean collapsed, String locked, String showName, ThirdPartyLinkListener linkListener, boolean isHiddenVenue, PcsServiceBioSource source) {
        super(contentView,collapsed,locked, showName,linkListener,isHiddenVenue,source);
        // Looked up once here and reused on every layout pass.
        this.extraView = contentView.findViewById(R.id.m67);
    }

    @Override
    public final void layoutTexts(boolean joined, HeaderItem4 item) {
        super.layoutTexts(joined,item);
        // The extra view is never hidden in this method, so once shown it stays visible unless
        // other code hides it.
        if (ViewUtils.isVisible(altContainer) && ViewUtils.isVisible(titleTextView) && ViewUtils.isVisible(altTitleView)) {
            ViewUtils.setVisible(extraView);
        }
    }
}
