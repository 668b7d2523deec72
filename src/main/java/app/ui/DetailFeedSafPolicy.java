/*
 * Decides whether a detail-page feature is on for a DetailActivity: both isAvailable and isEnabled
 * need the activity's getEnableSAF flag and DetailSafUtils.isSafEnabled to be true, and getTag
 * returns a fixed tag.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.detail.ui.DetailActivity;

public final class DetailFeedSafPolicy extends SafLifecycleRegistry {
    public final DetailActivity activity;

    public DetailFeedSafPolicy(DetailActivity detailActivity, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.activity = detailActivity;
    }

    @Override
    public final boolean isAvailable() {
        // The && stops early, so DetailSafUtils is not asked when the activity flag is false.
        return this.activity.getEnableSAF() && DetailSafUtils.isSafEnabled(this.activity);
    }

    @Override
    public final String getTag() {
        return "DetailFeedSAFPrefixId";
    }

    @Override
    public final boolean isEnabled() {
        return this.activity.getEnableSAF() && DetailSafUtils.isSafEnabled(this.activity);
    }
}
