/*
 * Holds a rank sticker row's views, looked up by id once in the constructor, plus mutable
 * countdown and toggle state written by RankStickerCountdownCallback and RankStickerToggleTask.
 * Instance methods switch between a placeholder image and the rank image with the name. One static
 * helper compares a rank against a shared per-type cache, and another pads numbers to two digits.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankStickerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView rankView;
    public final TextView nameView;
    public final ImageView placeholderImage;
    public final ImageView rankImage;
    public final AvatarView6 avatarView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final TextView countView;
    public final TextView hintView;
    public final TextView scoreView;
    public final TextView timeView;
    public final TextView tipView;
    public final TextView footerView;
    public CountdownTimer9 timer;
    /**
     * Whole seconds left, set by RankStickerCountdownCallback on each tick.
     */
    public long countdownSeconds;
    /**
     * These three toggles are flipped by RankStickerToggleTask for item types 1, 2 and 3, and all
     * are cleared when the countdown finishes.
     */
    public boolean showFirst;
    public boolean showSecond;
    public boolean showThird;
    /**
     * Set true here at construction and again when the countdown finishes.
     */
    public boolean initialized;
    public int selectedTab;

    public RankStickerViewHolder(final View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.zc9);
        this.rankView = (TextView) view.findViewById(R.id.zce);
        this.nameView = (TextView) view.findViewById(R.id.zcd);
        this.placeholderImage = (ImageView) view.findViewById(R.id.kz4);
        this.rankImage = (ImageView) view.findViewById(R.id.kz2);
        this.avatarView = (AvatarView6) view.findViewById(R.id.kz3);
        this.contentLayout = (ConstraintLayout) view.findViewById(R.id.s27);
        this.subtitleView = (TextView) view.findViewById(R.id.yof);
        this.countView = (TextView) view.findViewById(R.id.yog);
        this.hintView = (TextView) view.findViewById(R.id.yoh);
        this.scoreView = (TextView) view.findViewById(R.id.yoj);
        this.timeView = (TextView) view.findViewById(R.id.yok);
        this.tipView = (TextView) view.findViewById(R.id.yod);
        this.footerView = (TextView) view.findViewById(R.id.yoe);
        this.initialized = true;
    }

    /**
     * Hides the rank image and the name and shows the placeholder; showContent is its exact
     * inverse.
     */
    public void showPlaceholder() {
        ViewUtils5.setVisibility(View.GONE, this.rankImage);
        ViewUtils5.setVisibility(View.VISIBLE, this.placeholderImage);
        ViewUtils5.updateVisibility(this.nameView, View.GONE);
    }

    public void showContent() {
        ViewUtils5.setVisibility(View.VISIBLE, this.rankImage);
        ViewUtils5.setVisibility(View.GONE, this.placeholderImage);
        ViewUtils5.updateVisibility(this.nameView, View.VISIBLE);
    }

    // Stores the value for the given type; returns false when it differs from the stored one.
    public static final boolean shouldUpdateRank(int type, long rank) {
        // Any type other than 1, 2 or 3 returns true without touching any cache.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    return true;
                } else {
                    ObservableValue<Long> cache = RankCacheKeys.lastRankTypeThree;
                    Long cached = cache.getValue();
                    // A null cache value means nothing is stored yet and counts as a change: with
                    // an empty cache, rank 5 stores 5 and returns false, and a second call with 5
                    // returns true.
                    if (cached != null && rank == cached.longValue()) {
                        return true;
                    } else {
                        cache.setValue(rank);
                        return false;
                    }
                }
            } else {
                // Type 2 has its own cache, separate from types 1 and 3, so the same rank under
                // different types is tracked independently.
                ObservableValue<Long> cache = RankCacheKeys.lastRankTypeTwo;
                Long cached = cache.getValue();
                if (cached != null && rank == cached.longValue()) {
                    return true;
                } else {
                    cache.setValue(rank);
                    return false;
                }
            }
        } else {
            ObservableValue<Long> cache = RankCacheKeys.lastRankTypeOne;
            Long cached = cache.getValue();
            if (cached != null && rank == cached.longValue()) {
                return true;
            } else {
                cache.setValue(rank);
                return false;
            }
        }
    }

    public static final String formatTwoDigits(long value) {
        // Pads values below 10 with a leading zero using a pooled builder: 7 gives 07, while 42
        // gives 42, and 10 is the first value left unpadded.
        return value < 10 ? StringBuilderPool.release(StringBuilderPool.acquire().append('0').append(value)) : String.valueOf(value);
    }
}
