/*
 * Frame layout that shows one CommentTopBarStruct as an icon, a title taken from its keyword, and
 * a description, inflating layout a28 into itself. The constructor does all the work: it inflates
 * the layout, looks up the three child views, makes the description a clickable target with a
 * press effect and a larger touch area, and starts loading the icon. Each child lookup is
 * null-checked, so a missing id only skips that part.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarStruct;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function2;

public final class CommentTopBarView extends FrameLayout {
    public final Aweme aweme;
    /**
     * Kept as given; the constructor itself never invokes it.
     */
    public final Function2<View, CommentTopBarStruct, Boolean> clickListener;
    public final String enterFrom;
    public SmartImageView iconView;
    public TuxTextView titleView;
    public TuxTextView descriptionView;
    public final CommentTopBarStruct topBarStruct;

    public CommentTopBarView(Context context, CommentTopBarStruct commentTopBarStruct, Aweme aweme, String str, CommentTopBarClickRef clickRef) {
        super(context);
        this.topBarStruct = commentTopBarStruct;
        this.aweme = aweme;
        this.enterFrom = str;
        this.clickListener = clickRef;
        // Fall back to a regular inflate when the preloaded view is unavailable
        if (!CommentLayoutSwitch.isEnabled() || ViewPreloader.tryInflate(context, context, R.layout.a28, this, true) == null) {
            ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.a28, this, true);
        }
        this.iconView = (SmartImageView) findViewById(R.id.xs);
        this.titleView = (TuxTextView) findViewById(R.id.j_7);
        TuxTextView tuxTextView = (TuxTextView) findViewById(R.id.yl);
        this.descriptionView = tuxTextView;
        if (tuxTextView != null) {
            // Click handling is attached to the description text, not to the whole bar.
            ViewUtils5.setClickListener(new MusicClickListener(this, tuxTextView, 11, 42), tuxTextView);
            ClickEffectHelper.applyClickEffect(ClickEffectHelper.instance, tuxTextView, AnimationType4.BUTTON, 0.0f, null, 12);
            // Grows the tappable area by 8dp on every side, so the target reaches 16dp beyond the
            // text in each direction.
            TouchDelegateUtils.expandTouchArea(tuxTextView, DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
        }
        SmartImageView smartImageView = this.iconView;
        if (smartImageView != null) {
            UrlModel icon = commentTopBarStruct.getIcon();
            // A struct without an icon hides the image view (GONE, 8); otherwise the view is made
            // visible (0) before loading starts.
            if (icon == null) {
                ViewUtils5.setVisibility(8, smartImageView);
            } else {
                ViewUtils5.setVisibility(0, smartImageView);
                LightenImageRequestBuilder requestBuilder = ImageRequestFactory4.load(ImageUrlModelsKt.toImageUrlModel(icon));
                // The image is resized through ImageSizeFactory.of(100) and displayed at a 20dp by
                // 20dp size.
                requestBuilder.setResize(ImageSizeFactory.of(100));
                int width = DimensionUtils.dpToPx(20);
                int height = DimensionUtils.dpToPx(20);
                requestBuilder.width = width;
                requestBuilder.height = height;
                requestBuilder.setCallerTag("CommentHeaderView");
                requestBuilder.target = smartImageView;
                ViewUtils5.display(requestBuilder);
            }
        }
        TextView textView = this.titleView;
        if (textView != null) {
            // Title and description are set straight from the struct, with no fallback for null
            // values.
            textView.setText(commentTopBarStruct.getKeyword());
        }
        TextView textView2 = this.descriptionView;
        if (textView2 != null) {
            textView2.setText(commentTopBarStruct.getDescription());
        }
    }
}
