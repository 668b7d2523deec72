/*
 * Bottom item for the paid partnership label: the text comes from AdUtils for the video's aweme,
 * there is no icon, and a click listener is built only when the aweme has branded content
 * accounts.
 */
package app.ui;

import app.lambda.IndexedClickListener;

import android.view.View;

import com.ss.android.ugc.aweme.commercialize.model.BrandedContentAccount;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.List;

public final class PaidPartnershipLabelProvider implements BottomItemProvider {
    @Override
    public final View.OnClickListener getClickListener(VideoItemParams videoItemParams) {
        // getAweme() is dereferenced without a check, so it must be non-null here and in getText.
        List<BrandedContentAccount> brandContentAccounts = videoItemParams.getAweme().getBrandContentAccounts();
        // A null or empty account list yields no listener.
        if (brandContentAccounts != null) {
            if (brandContentAccounts.size() <= 0) {
                return null;
            }
            return new IndexedClickListener(brandContentAccounts, 7);
        }
        return null;
    }

    @Override
    public final Integer getIcon() {
        return null;
    }

    @Override
    public final String getTag() {
        return "bottom_tag_container_paid_partnership_label";
    }

    @Override
    public final String getText(VideoItemParams videoItemParams) {
        return AdUtils.getBrandedContentLabel(videoItemParams.getAweme());
    }
}
