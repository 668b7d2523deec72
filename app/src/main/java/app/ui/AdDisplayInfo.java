/*
 * Immutable holder for the values an ad card displays, set once through the constructor and read
 * directly from public final fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class AdDisplayInfo {
    public final int cardType;
    public final boolean enabled;
    public final String desc;
    public final UrlModel avatar;
    public final String label;
    /**
     * AdCardPresenter fills this slot with the button background color.
     */
    public final int count;
    public final Integer badge;
    public final String appInstall;
    public final float appLike;
    /**
     * The array reference is stored as given, with no copy made.
     */
    public final String[] appCategories;

    /**
     * Default instance of zeros, false and nulls, except badge, which is boxed from 0 rather than
     * left null.
     */
    public AdDisplayInfo() {
        this(0, false, null, null, null, 0, 0, null, 0.0F, null);
    }

    public AdDisplayInfo(
            int cardType,
            boolean enabled,
            String desc,
            UrlModel avatar,
            String label,
            int count,
            Integer badge,
            String appInstall,
            float appLike,
            String[] appCategories
    ) {
        super();

        this.cardType = cardType;
        this.enabled = enabled;
        this.desc = desc;
        this.avatar = avatar;
        this.label = label;
        this.count = count;
        this.badge = badge;
        this.appInstall = appInstall;
        this.appLike = appLike;
        this.appCategories = appCategories;
    }
}
