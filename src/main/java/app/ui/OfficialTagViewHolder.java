/*
 * Detail row holder that, after the base binding, posts an AwemeEvent6 for the current item. It
 * shows the title badge only for items tagged OFFICIAL, taking the text colour from a theme
 * attribute and using a fixed background.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoTag;
import com.ss.android.ugc.tiktok.lite.R;

public final class OfficialTagViewHolder extends BaseAwemeViewHolder {
    public OfficialTagViewHolder(View view, String str, AwemeHolderListener awemeHolderListener) {
        super(view, str, awemeHolderListener);
    }

    @Override
    public final void bindAwemeDetail(Aweme aweme, int i, boolean z, Bundle bundle) {
        super.bindAwemeDetail(aweme, i, z, bundle);
        // Posted on every bind, even when aweme is null, and carries the holder's currentAweme.
        EventBus2.post(new AwemeEvent6(currentAweme));

        VideoTag detailPageVideoTag = null;
        if (aweme != null) {
            detailPageVideoTag = aweme.getDetailPageVideoTag();
        }

        if (detailPageVideoTag == VideoTag.OFFICIAL) {
            titleView.setText(R.string.lu7);
            ViewUtils5.setVisibility(titleView, 0);

            // The colour is applied only when the theme attribute resolves; otherwise the title
            // keeps its current colour.
            Integer valueOf = ThemeAttrResolver2.resolveAttr(R.attr.e5, context);
            if (valueOf != null) {
                titleView.setTextColor(valueOf);
            }

            titleView.setBackgroundResource(R.drawable.bhp);
        } else {
            // INVISIBLE (4) rather than GONE keeps the title's space in the layout. Hiding here
            // also means a reused holder does not keep a badge from its previous item.
            ViewUtils5.setVisibility(titleView, 4);
        }
    }
}
