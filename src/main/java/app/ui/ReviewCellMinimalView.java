/*
 * Review-cell user header that inflates its own layout and gives the base class avatar, user name,
 * star rating and SKU views. It returns null for the aspect text, the tag icon and the click hot
 * zone. Each child view is looked up once by id and cached in a public field, and setters can
 * overwrite that field.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 最小化评论用户信息视图（无 aspect、ivTokoTag、点击热区）。
 */
public final class ReviewCellMinimalView extends BaseUserInfoView {

    /**
     * Cached child views. Each is null until its getter first runs or a setter assigns it.
     */
    public TuxTextView usernameView;

    public PlaceholderImageView avatarView;

    public StarRatingView2 starView;

    public TuxTextView skuView;

    public ReviewCellMinimalView() {
        super(null, null);
        throw null;
    }

    public ReviewCellMinimalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aup;
    }

    /**
     * This variant has no hot zone, so callers of the base getter receive null.
     */
    @Override
    public View getVClickHotZone() {
		return null;
    }

	public final StarRatingView2 getStarFromXml() {
		StarRatingView2 starRatingView2 = starView;
		// A null cache triggers one id lookup, and the result is stored even when it is null. A
		// missing view is therefore searched for again on the next call.
		if (starRatingView2 == null) {
			View findViewById = findViewById(R.id.v_s);
			starView = (StarRatingView2) findViewById;
			return (StarRatingView2) findViewById;
		}
		return starRatingView2;
	}

	public final PlaceholderImageView getAvatarFromXml() {
		PlaceholderImageView placeholderImageView = avatarView;
		if (placeholderImageView == null) {
			View findViewById = findViewById(R.id.b9_);
			avatarView = (PlaceholderImageView) findViewById;
			return (PlaceholderImageView) findViewById;
		}
		return placeholderImageView;
	}

	public final TuxTextView getUsernameFromXml() {
		TuxTextView tuxTextView = usernameView;
		if (tuxTextView == null) {
			View findViewById = findViewById(R.id.username);
			usernameView = (TuxTextView) findViewById;
			return (TuxTextView) findViewById;
		}
		return tuxTextView;
	}

	public final TuxTextView getSkuFromXml() {
		TuxTextView tuxTextView = skuView;
		if (tuxTextView == null) {
			View findViewById = findViewById(R.id.ut2);
			skuView = (TuxTextView) findViewById;
			return (TuxTextView) findViewById;
		}
		return tuxTextView;
	}

	/**
	 * Setters replace the cached reference so a caller can supply its own view. Passing null
	 * forces a fresh lookup on the next get.
	 */
	public final void setAvatarFromXml(PlaceholderImageView view) {
		avatarView = view;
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

    /**
     * The base-class accessors delegate to the caching getters, so repeated calls skip the id
     * search.
     */
    @Override
    public PlaceholderImageView getIvAvatar() {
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
        return null; // 该变体无 aspect
    }

    @Override
    public StarRatingView2 getRsStar() {
        return getStarFromXml();
    }

    @Override
    public TuxIconView getIvTokoTag() {
        return null; // 该变体无 toko 徽章
    }
}
