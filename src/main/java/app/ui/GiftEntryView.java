/*
 * Gift entry view that inflates its layout and starts hidden, and shows itself only when both
 * enabled and hasGift are true. setVisibility forces GONE in every other case, so callers set both
 * flags before asking for VISIBLE. bindViewModel observes the view model's gift data for the
 * owner's lifecycle. It also puts a click handler on the gift image and a long-click handler on
 * the icon, each through a dispatcher that holds this view.
 */
package app.ui;

import app.lambda.ClickListenerDispatcher;
import app.lambda.ObserverDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftEntryView extends RelativeLayout {
    public boolean enabled = true;
    public boolean hasGift;
    public TuxIconView imageView;
    public SmartImageView giftImageView;
    public GiftViewModel viewModel;

    public GiftEntryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater from = ViewUtils5.layoutInflaterFrom(context);
        ViewUtils5.inflate(from, R.layout.zr, this, true);

        // Both children are looked up from the root view; either can come back null, and every
        // later use checks for that.
        this.imageView = (TuxIconView) this.getRootView().findViewById(R.id.sg8);
        this.giftImageView = (SmartImageView) this.getRootView().findViewById(R.id.tz4);
        // The view and its gift image both start hidden until gift data arrives.
        ViewUtils5.setVisibility(this, GONE);
        SmartImageView img = this.giftImageView;
        if (img != null) {
            ViewUtils5.setViewVisibilityOrGone(GONE, img);
        }
    }

    public final void bindViewModel(GiftViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
        if (viewModel != null) {
            // With a null view model or null gift data nothing is observed, but the click and
            // long-click handlers below are still attached.
            LiveData data = viewModel.getGiftData();
            if (data != null) {
                data.observe(owner, new ObserverDispatcher(this, 58));
            }
        }

        SmartImageView giftImageView = this.giftImageView;
        if (giftImageView != null) {
            ViewUtils5.setOnClickListenerCompat(giftImageView, new ClickListenerDispatcher(this, 207));
        }

        TuxIconView imageView = this.imageView;
        if (imageView != null) {
            ViewUtils5.setOnLongClickListenerCompat(imageView, new ClickListenerDispatcher(this, 208));
        }
    }

    public final boolean getEnable() {
        return this.enabled;
    }

    public final boolean getHasGift() {
        return this.hasGift;
    }

    public final void setEnable(boolean value) {
        this.enabled = value;
    }

    /**
     * Changing a flag does not change visibility by itself; only the next setVisibility call
     * applies it.
     */
    public final void setHasGift(boolean value) {
        this.hasGift = value;
    }

    /**
     * Example: with enabled true and hasGift false, setVisibility(VISIBLE) still ends up GONE; the
     * requested value passes through only when both flags are true.
     */
    @Override
    public void setVisibility(int visibility) {
        if (this.enabled) {
            if (this.hasGift) {
                super.setVisibility(visibility);
            } else {
                super.setVisibility(GONE);
            }
        } else {
            super.setVisibility(GONE);
        }
    }
}
