/*
 * Review-cell user header without a user name. It inflates its own layout and gives the base class
 * cached avatar, star rating, SKU and aspect views. The click hot zone and tag icon are found by
 * id on every call instead of being cached.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 不带用户名的评论用户信息视图。
 * <p>
 * getTvUserName() 始终返回 null。
 */
public final class ReviewCellNoUsernameView extends BaseUserInfoView {

	/**
	 * Caches filled by the matching getters or setters. A null entry means the next get searches
	 * the view tree.
	 */
	public PlaceholderImageView avatarView;
	public StarRatingView2 starView;
	public TuxTextView skuView;
	public TuxTextView aspectView;

    public ReviewCellNoUsernameView() {
        super(null, null);
        throw null;
    }

    public ReviewCellNoUsernameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aun;
    }

    @Override
    public View getVClickHotZone() {
		// This value is not cached, so each call repeats the tree search.
		return this.findViewById(R.id.user_info_click_hot_zone);
    }

    public final PlaceholderImageView getAvatarFromXml() {
        PlaceholderImageView v = avatarView;
        // Only a null cache triggers findViewById. A lookup that returns null leaves the cache
        // null, and it is tried again on the next call.
        if (v == null) {
            v = findViewById(R.id.b9_);
            avatarView = v;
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
     * Setters overwrite the cache directly, so later gets return the assigned view without
     * checking the layout.
     */
    public final void setAspectFromXml(TuxTextView view) {
        aspectView = view;
    }

    public final void setAvatarFromXml(PlaceholderImageView view) {
        avatarView = view;
    }

    public final void setSkuFromXml(TuxTextView view) {
        skuView = view;
    }

    public final void setStarFromXml(StarRatingView2 view) {
        starView = view;
    }

    // --- BaseUserInfoView overrides ---
    @Override
    public PlaceholderImageView getIvAvatar() {
        return getAvatarFromXml();
    }

    @Override
    public TuxTextView getTvUserName() {
        // Returns null with no lookup, unlike the other accessors.
        return null; // 该变体无用户名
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
    public TuxIconView getIvTokoTag() {
        // The icon is cast from a fresh lookup on each call. A view of another type at that id
        // would throw ClassCastException.
        return (TuxIconView) findViewById(R.id.x4a);
    }
}
