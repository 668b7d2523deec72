/*
 * A FrameLayout that inflates its own layout and keeps three child views from it: a container, a
 * start icon and a title. bindSummary copies a summary model onto them. It sets the recommendation
 * text and a locale-based text direction on the title, then turns the model's icon token into an
 * icon resource and applies it to the start icon. Any part of the model that is null, or a token
 * that fails to resolve, leaves the matching view as it was.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.ai.model.PoiHeadAiSummary;
import com.ss.android.ugc.aweme.poi.detail.container.model.DynamicIcon;
import com.ss.android.ugc.tiktok.lite.R;

public final class PoiAiSummaryView extends FrameLayout {
    /**
     * These fields are set once from findViewById in the constructor. findViewById returns null
     * when the id is absent, which is why every use below checks for null.
     */
    public final ViewGroup container;
    public final TuxIconView aiSummaryStartIcon;
    public final TuxTextView aiSummaryTitle;

    public final TuxIconView getAiSummaryStartIcon() {
        return this.aiSummaryStartIcon;
    }

    public final TuxTextView getAiSummaryTitle() {
        return this.aiSummaryTitle;
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    /**
     * The summary itself must not be null, because it is dereferenced right away. Only its text
     * and icon may be null.
     */
    public final void bindSummary(PoiHeadAiSummary poiHeadAiSummary) {
        String recommendationText = poiHeadAiSummary.getRecommendationText();
        // A null recommendation text leaves both the title text and its text direction unchanged.
        if (recommendationText != null) {
            TuxTextView tuxTextView = this.aiSummaryTitle;
            if (tuxTextView != null) {
                tuxTextView.setText(recommendationText);
            }
            TuxTextView tuxTextView2 = this.aiSummaryTitle;
            if (tuxTextView2 != null) {
                // 4 and 3 are Android's View.TEXT_DIRECTION_RTL and TEXT_DIRECTION_LTR. The title
                // follows the locale's direction rather than its content.
                tuxTextView2.setTextDirection(LayoutDirectionUtils.isLocaleRtl() ? 4 : 3);
            }
        }
        DynamicIcon icon = poiHeadAiSummary.getIcon();
        if (icon != null) {
            String tuxToken = icon.getTuxToken();
            if (tuxToken != null) {
                // Resolving the token may fail; a failure leaves the icon unchanged.
                Object result;
                try {
                    LazyValue lazyValue = SchemaIconLoader.debugEnabled;
                    result = SchemaIconLoader.iconResource(getContext(), tuxToken);
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                // A failed lookup is turned into null here, so an exception from resolving the
                // token never leaves this method.
                IconResource iconResource = (IconResource) (Result2.isFailure_impl(result) ? null : result);
                if (iconResource != null) {
                    // The drawable builder takes only the raw icon resource and tint colour from
                    // the resolved resource.
                    IconDrawableBuilder builder = new IconDrawableBuilder();
                    builder.iconRes = iconResource.iconRawRes;
                    builder.tintColor = iconResource.tintColor;
                    TuxIconView tuxIconView = this.aiSummaryStartIcon;
                    if (tuxIconView != null) {
                        tuxIconView.setTuxIcon(builder);
                    }
                }
            }
        }
    }

    public PoiAiSummaryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating attaches the layout to this view, so the three lookups below must come after
        // it.
        inflate(context, R.layout.e52, this);
        this.container = (ViewGroup) findViewById(R.id.q_h);
        this.aiSummaryStartIcon = (TuxIconView) findViewById(R.id.qdb);
        this.aiSummaryTitle = (TuxTextView) findViewById(R.id.qdg);
    }
}
