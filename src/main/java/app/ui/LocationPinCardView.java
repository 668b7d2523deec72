/*
 * Pill-shaped card showing a round image, a title and a subtitle. The constructor inflates the
 * layout, caches the children, and sets the elevation and corner radius. getSize reports the
 * laid-out size or, before layout, a measured size capped at 145 dp wide. bind loads the image
 * with a pin-icon placeholder, shows or hides each text depending on whether it is empty, and
 * attaches optional icons beside the texts.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class LocationPinCardView extends CardView {
    public final AvatarImageView6 avatarView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;

    public LocationPinCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.e8f, this, true);
        this.avatarView = (AvatarImageView6) findViewById(R.id.qep);
        this.titleView = (TuxTextView) findViewById(R.id.qer);
        this.subtitleView = (TuxTextView) findViewById(R.id.qeq);
        findViewById(R.id.qed);
        setCardElevation(DpConverter2.dp(2));
        // setRadius takes pixels. A value of 200 exceeds half the height of a small card, which
        // gives fully round ends.
        setRadius(200.0f);
    }

    public final Pair<Integer, Integer> getSize() {
        // Before the first layout pass, the width or height is 0. The card is then measured with
        // AT_MOST specs (Integer.MIN_VALUE is the AT_MOST mode bits). Width is capped at 145 dp
        // converted to px, and height at 2^29 px, which leaves height in effect unbounded.
        if (getWidth() <= 0 || getHeight() <= 0) {
            measure(View.MeasureSpec.makeMeasureSpec(DimensionUtils2.toPx(DpConverter2.dp(145)), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(536870912, Integer.MIN_VALUE));
            return new Pair<>(Integer.valueOf(getMeasuredWidth()), Integer.valueOf(getMeasuredHeight()));
        }
        return new Pair<>(Integer.valueOf(getWidth()), Integer.valueOf(getHeight()));
    }

    public final void bind(String str, String str2, TuxIconDrawable tuxIconDrawable, String str3, TuxIconDrawable tuxIconDrawable2) {
        // A null URL becomes an empty string, so the builder always receives a non-null value. The
        // image is decoded at 32x32 dp converted to px.
        LightenImageRequestBuilder create = ImageRequestFactory4.create(str == null ? "" : str);
        int px = DimensionUtils2.toPx(DpConverter2.dp(32));
        int px2 = DimensionUtils2.toPx(DpConverter2.dp(32));
        create.overrideWidth = px;
        create.overrideHeight = px2;
        // A 16 dp pin icon tinted with a theme attribute is drawn over a 32 dp round background to
        // form the placeholder.
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_map_pin_fill;
        iconDrawableBuilder.tintColor = R.attr.zy;
        iconDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.dp(16));
        iconDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.dp(16));
        TuxIconDrawable pinDrawable = iconDrawableBuilder.build(getContext());
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.height = DimensionUtils2.toPx(DpConverter2.dp(32));
        gradientDrawableBuilder.width = DimensionUtils2.toPx(DpConverter2.dp(32));
        gradientDrawableBuilder.defaultColor = R.attr.a0w;
        gradientDrawableBuilder.cornerRadius = DpConverter2.dp(200);
        // Pin icon drawn over a round background while the avatar loads
        create.placeholder = RtlUtils4.layer(pinDrawable, gradientDrawableBuilder.build(getContext()));
        create.target = this.avatarView;
        create.loadSafely();
        TuxTextView tuxTextView = this.titleView;
        // A null or empty title makes the view GONE (8) so it takes no space. Otherwise the text
        // is set and the view made VISIBLE (0). The subtitle below follows the same rule.
        if (str2 == null || str2.length() == 0) {
            ViewUtils5.setVisibility(tuxTextView, 8);
        } else {
            tuxTextView.setText(str2);
            ViewUtils5.setVisibility(tuxTextView, 0);
        }
        TuxTextView tuxTextView2 = this.subtitleView;
        if (str3 == null || str3.length() == 0) {
            ViewUtils5.setVisibility(tuxTextView2, 8);
        } else {
            tuxTextView2.setText(str3);
            ViewUtils5.setVisibility(tuxTextView2, 0);
        }
        // The title icon goes in the end slot, sized from its LJII and LJIIIIZZ fields. The
        // subtitle icon goes in the start slot, sized from its intrinsic size. A null icon leaves
        // whatever compound drawable an earlier bind set.
        if (tuxIconDrawable != null) {
            tuxIconDrawable.setBounds(0, 0, tuxIconDrawable.LJII, tuxIconDrawable.LJIIIIZZ);
            this.titleView.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, tuxIconDrawable, (Drawable) null);
        }
        if (tuxIconDrawable2 != null) {
            tuxIconDrawable2.setBounds(0, 0, tuxIconDrawable2.getIntrinsicWidth(), tuxIconDrawable2.getIntrinsicHeight());
            this.subtitleView.setCompoundDrawablesWithIntrinsicBounds(tuxIconDrawable2, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }
}
