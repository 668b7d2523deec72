/*
 * Full review-cell user header. It inflates its layout and gives the base class avatar, user name,
 * star rating, SKU, aspect, tag icon and click hot zone views. Every child is found by id once,
 * cached in a public field and reused, and setters can replace any cached view. The default-mask
 * constructor decides whether the attribute set reaches the base view.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 带用户名的评论用户信息视图。
 * <p>
 * 子 view 在 getter 首次调用时惰性 findViewById 并缓存。
 */
public final class ReviewCellUserInfoView extends BaseUserInfoView {

    /**
     * Seven cached child views, each null until it is first fetched or set.
     */
    public TuxTextView usernameView;
    public PlaceholderImageView avatarView;
    public StarRatingView2 starView;
    public TuxTextView skuView;
    public TuxTextView aspectView;
    public TuxIconView tokoTagView;
    public View clickHotZoneView;

    public ReviewCellUserInfoView() {
        super(null, null);
        throw null;
    }

    public ReviewCellUserInfoView(Context context, AttributeSet set) {
        // Passes mask 4. Since 4 & 2 is 0, the given attributes are kept.
        this(context, set, 4);
    }

    public ReviewCellUserInfoView(Context context, AttributeSet set, int defaultsMask) {
        // Bit 2 of the mask replaces the attribute set with null, so mask 6 drops it. The style
        // argument is always 0.
        super(context, (defaultsMask & 2) != 0 ? null : set, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.auo;
    }

    // --- 首次 findViewById 后缓存到字段 ---
    public final PlaceholderImageView getAvatarFromXml() {
        PlaceholderImageView v = avatarView;
        // Every getter uses the same pattern. A null field triggers one findViewById, and the
        // result is stored so later calls return it; a null result is stored too and searched for
        // again next time.
        if (v == null) {
            v = findViewById(R.id.b9_);
            avatarView = v;
        }
        return v;
    }

    public final TuxTextView getUsernameFromXml() {
        TuxTextView v = usernameView;
        if (v == null) {
            v = findViewById(R.id.username);
            usernameView = v;
        }
        return v;
    }

    public final TuxTextView getSkuFromXml() {
        TuxTextView v = skuView;
        if (v == null) {
            v = findViewById(R.id.ut2);
            skuView = v;
        }
        return v;
    }

    public final TuxTextView getAspectFromXml() {
        TuxTextView v = aspectView;
        if (v == null) {
            v = findViewById(R.id.b0k);
            aspectView = v;
        }
        return v;
    }

    public final StarRatingView2 getStarFromXml() {
        StarRatingView2 v = starView;
        if (v == null) {
            v = findViewById(R.id.v_s);
            starView = v;
        }
        return v;
    }

    /**
     * Unlike the other two header views, this one also caches its hot zone.
     */
    public final View getReviewCellUserInfoClickHotZoneFromXml() {
        View v = clickHotZoneView;
        if (v == null) {
            v = findViewById(R.id.srh);
            clickHotZoneView = v;
        }
        return v;
    }

    public final TuxIconView getReviewCellUserInfoTokoSourceIconFromXml() {
        TuxIconView v = tokoTagView;
        if (v == null) {
            v = findViewById(R.id.sri);
            tokoTagView = v;
        }
        return v;
    }

    /**
     * Setters write the cache directly, so the next get returns the assigned view without
     * searching. Assigning null restores the lookup.
     */
    public final void setAspectFromXml(TuxTextView view) {
        aspectView = view;
    }

    public final void setAvatarFromXml(PlaceholderImageView view) {
        avatarView = view;
    }

    public final void setReviewCellUserInfoClickHotZoneFromXml(View view) {
        clickHotZoneView = view;
    }

    public final void setReviewCellUserInfoTokoSourceIconFromXml(TuxIconView view) {
        tokoTagView = view;
    }

    public final void setSkuFromXml(TuxTextView view) {
        skuView = view;
    }

    public final void setStarFromXml(StarRatingView2 view) {
        starView = view;
    }

    public final void setUsernameFromXml(TuxTextView view) {
        usernameView = view;
    }

    // --- BaseUserInfoView overrides ---
    @Override
    public PlaceholderImageView getIvAvatar() {
        // All seven base-class accessors go through the caching getters, so once a view is found,
        // later calls cost only a field read.
        return getAvatarFromXml();
    }

    @Override
    public TuxTextView getTvUserName() {
        return getUsernameFromXml();
    }

    @Override
    public TuxTextView getTvSku() {
        return getSkuFromXml();
    }

    @Override
    public TuxTextView getTvAspect() {
        return getAspectFromXml();
    }

    @Override
    public StarRatingView2 getRsStar() {
        return getStarFromXml();
    }

    @Override
    public View getVClickHotZone() {
        return getReviewCellUserInfoClickHotZoneFromXml();
    }

    @Override
    public TuxIconView getIvTokoTag() {
        return getReviewCellUserInfoTokoSourceIconFromXml();
    }
}
