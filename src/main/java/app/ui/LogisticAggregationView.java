/*
 * Shows one shipping option row: a title, either plain or next to a themed icon image, and a
 * description that sits either on the title line or on a line of its own. Child views are found by
 * id the first time they are needed and then cached in the public fields. bindLogistic fills the
 * row from the first expression area of a panel module. When there is a description, it posts a
 * LogisticLayoutTask that compares measured widths with screenWidth and otherWidth to choose where
 * the description goes. applyTextColors recolours only the text bound before it is called, and
 * setSelectIconVisibility toggles the selection mark.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class LogisticAggregationView extends ConstraintLayout {
    /**
     * Pixel width set aside for the parts of the row other than the title and the description;
     * LogisticLayoutTask adds it to both text widths before comparing the sum with screenWidth.
     */
    public final int otherWidth;
    /**
     * Cached child views; each stays null until its ...FromXml getter first finds it by id.
     */
    public SmartImageView logisticImage;
    public TuxTextView titleView;
    public TuxTextView descriptionView;
    public View descriptionDividerView;
    public TuxTextView descriptionChangeLineView;
    public TuxIconView selectIconView;
    public TuxTextView iconTitleView;
    /**
     * Screen width in pixels, read once at construction; it keeps that value for the life of this
     * view.
     */
    public final int screenWidth;

    public LogisticAggregationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogisticAggregationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both widths are fixed here. otherWidth converts 75dp to pixels rounding half up: at
        // density 2.75 it computes 75*2.75+0.5 = 206.75, which truncates to 206 px.
        this.screenWidth = ScreenUtils8.getScreenWidth(context);
        // Width taken by everything in the row besides the title and description (75dp).
        this.otherWidth = (int) ((75.0f * context.getResources().getDisplayMetrics().density) + 0.5f);
        // Both branches inflate layout b1w and attach it to this view; only the inflating helper
        // differs, and OspPreloadGate.isVersionOne() picks which one.
        if (OspPreloadGate.isVersionOne()) {
            ItemViewInflater.inflate(context, R.layout.b1w, this, true);
        } else {
            ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.b1w, this, true);
        }
    }

    /**
     * Returns the cached title view, or on first use finds it by id and caches it. If the id is
     * missing from the inflated layout, null is returned and nothing is cached, so the lookup
     * repeats on the next call. The other ...FromXml getters follow the same pattern.
     */
    private final TuxTextView getUsOrderSubmitAggregationOrderLogisticTitleFromXml() {
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView == null) {
            View findViewById = findViewById(R.id.us_order_submit_aggregation_order_logistic_title);
            TuxTextView tuxTextView2 = (TuxTextView) findViewById;
            this.titleView = tuxTextView2;
            tuxTextView = tuxTextView2;
        }
        return tuxTextView;
    }

    private final TuxTextView getUsOrderSubmitAggregationOrderLogisticDescriptionFromXml() {
        TuxTextView tuxTextView = this.descriptionView;
        if (tuxTextView == null) {
            View findViewById = findViewById(R.id.us_order_submit_aggregation_order_logistic_description);
            TuxTextView tuxTextView2 = (TuxTextView) findViewById;
            this.descriptionView = tuxTextView2;
            tuxTextView = tuxTextView2;
        }
        return tuxTextView;
    }

    /**
     * Uses the same caching as the other getters but keeps the result as a plain View, since only
     * its visibility is changed.
     */
    private final View getUsOrderSubmitAggregationOrderLogisticDescriptionDividerFromXml() {
        View view = this.descriptionDividerView;
        View view2 = view;
        if (view == null) {
            View findViewById = findViewById(R.id.us_order_submit_aggregation_order_logistic_description_divider);
            this.descriptionDividerView = findViewById;
            view2 = findViewById;
        }
        return view2;
    }

    private final TuxTextView getUsOrderSubmitAggregationOrderLogisticDescriptionChangeLineFromXml() {
        TuxTextView tuxTextView = this.descriptionChangeLineView;
        if (tuxTextView == null) {
            View findViewById = findViewById(R.id.us_order_submit_aggregation_order_logistic_description_change_line);
            TuxTextView tuxTextView2 = (TuxTextView) findViewById;
            this.descriptionChangeLineView = tuxTextView2;
            tuxTextView = tuxTextView2;
        }
        return tuxTextView;
    }

    private final TuxIconView getUsOrderSubmitAggregationOrderLogisticSelectIconFromXml() {
        TuxIconView tuxIconView = this.selectIconView;
        if (tuxIconView == null) {
            View findViewById = findViewById(R.id.us_order_submit_aggregation_order_logistic_select_icon);
            TuxIconView tuxIconView2 = (TuxIconView) findViewById;
            this.selectIconView = tuxIconView2;
            tuxIconView = tuxIconView2;
        }
        return tuxIconView;
    }

    private final TuxTextView getUsOrderSubmitAggregationOrderLogisticIconTitleFromXml() {
        TuxTextView tuxTextView = this.iconTitleView;
        if (tuxTextView == null) {
            View findViewById = findViewById(R.id.us_order_submit_aggregation_order_logistic_icon_title);
            TuxTextView tuxTextView2 = (TuxTextView) findViewById;
            this.iconTitleView = tuxTextView2;
            tuxTextView = tuxTextView2;
        }
        return tuxTextView;
    }

    private final SmartImageView getUsOrderSubmitAggregationOrderLogisticImgFromXml() {
        SmartImageView smartImageView = this.logisticImage;
        if (smartImageView == null) {
            View findViewById = findViewById(R.id.us_order_submit_aggregation_order_logistic_img);
            SmartImageView smartImageView2 = (SmartImageView) findViewById;
            this.logisticImage = smartImageView2;
            smartImageView = smartImageView2;
        }
        return smartImageView;
    }

    /**
     * Requires a non-null module. Only the first expression area is used. If the logistic area or
     * its list is null, or firstOrNull yields nothing, the method returns without touching any
     * view, so whatever an earlier bind showed stays on screen.
     */
    public final void bindLogistic(LogisticPanelModule logisticPanelModule) {
        Image icon;
        LogisticExpressionArea logisticExpressionArea;
        LogisticArea logisticArea = logisticPanelModule.logisticArea;
        if (logisticArea != null) {
            List<LogisticExpressionArea> list = logisticArea.logisticExpressionAreas;
            if (list != null && (logisticExpressionArea = ListUtils10.firstOrNull(list)) != null) {
                // All six children are resolved up front because both title branches and the
                // deferred layout task need them.
                SmartImageView usOrderSubmitAggregationOrderLogisticImgFromXml = getUsOrderSubmitAggregationOrderLogisticImgFromXml();
                TuxTextView usOrderSubmitAggregationOrderLogisticIconTitleFromXml = getUsOrderSubmitAggregationOrderLogisticIconTitleFromXml();
                TuxTextView usOrderSubmitAggregationOrderLogisticTitleFromXml = getUsOrderSubmitAggregationOrderLogisticTitleFromXml();
                View usOrderSubmitAggregationOrderLogisticDescriptionDividerFromXml = getUsOrderSubmitAggregationOrderLogisticDescriptionDividerFromXml();
                TuxTextView usOrderSubmitAggregationOrderLogisticDescriptionFromXml = getUsOrderSubmitAggregationOrderLogisticDescriptionFromXml();
                TuxTextView usOrderSubmitAggregationOrderLogisticDescriptionChangeLineFromXml = getUsOrderSubmitAggregationOrderLogisticDescriptionChangeLineFromXml();
                Icon icon2 = logisticExpressionArea.titleIcon;
                // With a title icon, the icon image and the icon title are shown and the plain
                // title is hidden; without one, the reverse happens. The title rich text is bound
                // to whichever title view stays visible.
                if (icon2 != null) {
                    Context context = getContext();
                    // Picks the dark or the light icon variant from the current theme; either one
                    // may be null.
                    if (ThemeUtils.isDarkMode(context)) {
                        icon = icon2.getIconDark();
                    } else {
                        icon = icon2.getIcon();
                    }
                    Image image = icon;
                    // Loading is skipped when the variant or its thumb URL model is null. The
                    // image view is still shown below either way, and a visible image sends the
                    // description to its own line in LogisticLayoutTask.
                    if (image != null) {
                        ImageUrlList thumbFirstImageUrlModel = image.toThumbFirstImageUrlModel();
                        if (thumbFirstImageUrlModel != null) {
                            ImageRequest imageRequest = ImageLoader11.load(thumbFirstImageUrlModel);
                            imageRequest.targetView = usOrderSubmitAggregationOrderLogisticImgFromXml;
                            ViewUtils2.displayImage(imageRequest);
                        }
                    }
                    ViewVisibilityHelper2.showView(usOrderSubmitAggregationOrderLogisticImgFromXml);
                    ViewVisibilityHelper2.showView(usOrderSubmitAggregationOrderLogisticIconTitleFromXml);
                    ViewVisibilityHelper2.hideView(usOrderSubmitAggregationOrderLogisticTitleFromXml);
                    RichTextBinder.bind(usOrderSubmitAggregationOrderLogisticIconTitleFromXml, logisticExpressionArea.title, "us_aggregation_logistics_title", null);
                } else {
                    SmartImageView smartImageView = usOrderSubmitAggregationOrderLogisticImgFromXml;
                    ViewVisibilityHelper2.hideView(smartImageView);
                    TuxTextView tuxTextView = usOrderSubmitAggregationOrderLogisticIconTitleFromXml;
                    ViewVisibilityHelper2.hideView(tuxTextView);
                    TuxTextView tuxTextView2 = usOrderSubmitAggregationOrderLogisticTitleFromXml;
                    ViewVisibilityHelper2.showView(tuxTextView2);
                    RichTextBinder.bind(tuxTextView2, logisticExpressionArea.title, "us_aggregation_logistics_title", null);
                }
                // Only the first description entry is used.
                List<ECRichText> list2 = logisticExpressionArea.logisticsDescriptions;
                if (list2 != null) {
                    ECRichText eCRichText = ListUtils10.firstOrNull(list2);
                    if (eCRichText != null) {
                        TuxTextView tuxTextView3 = usOrderSubmitAggregationOrderLogisticDescriptionFromXml;
                        // 4 is the value of View.INVISIBLE. The description still takes part in
                        // layout, so LogisticLayoutTask can read a real width for it, but it is
                        // not seen before its placement is chosen.
                        ViewUtils2.setTextVisibility(tuxTextView3, 4);
                        RichTextBinder.bind(tuxTextView3, eCRichText, "us_aggregation_logistics_des", null);
                        // The placement decision is queued on the description view instead of
                        // being made here, because it compares laid-out widths that the newly
                        // bound text has not produced yet. The early return leaves showing or
                        // hiding the description views to that task.
                        HandlerHook.viewPost(tuxTextView3, new LogisticLayoutTask(usOrderSubmitAggregationOrderLogisticTitleFromXml, usOrderSubmitAggregationOrderLogisticDescriptionFromXml, this, usOrderSubmitAggregationOrderLogisticImgFromXml, usOrderSubmitAggregationOrderLogisticDescriptionDividerFromXml, usOrderSubmitAggregationOrderLogisticDescriptionChangeLineFromXml, eCRichText));
                        return;
                    }
                }
                // No description: all three description views are hidden, so nothing from an
                // earlier bind remains visible.
                TuxTextView tuxTextView4 = usOrderSubmitAggregationOrderLogisticDescriptionFromXml;
                ViewVisibilityHelper2.hideView(tuxTextView4);
                ViewVisibilityHelper2.hideView(usOrderSubmitAggregationOrderLogisticDescriptionDividerFromXml);
                ViewVisibilityHelper2.hideView(usOrderSubmitAggregationOrderLogisticDescriptionChangeLineFromXml);
            }
        }
    }

    /**
     * Recolours the title, the icon title and the description with the theme colour from attribute
     * a0z. Each text is replaced by a copy that carries a full-length ForegroundColorSpan. Only
     * the text present at the time of the call is affected: a later bindLogistic, or the posted
     * layout task, sets fresh text, and the change-line description is never recoloured here.
     */
    public final void applyTextColors() {
        TuxTextView usOrderSubmitAggregationOrderLogisticTitleFromXml = getUsOrderSubmitAggregationOrderLogisticTitleFromXml();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(usOrderSubmitAggregationOrderLogisticTitleFromXml.getText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ThemeUtils.getColor(R.attr.a0z, usOrderSubmitAggregationOrderLogisticTitleFromXml.getContext()));
        int length = spannableStringBuilder.length();
        try {
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Any throwable from setSpan is swallowed and
            // the copy is still set below; empty text gives a span from 0 to 0.
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, length, 17);
        } catch (Throwable unused) {
        }
        usOrderSubmitAggregationOrderLogisticTitleFromXml.setText(spannableStringBuilder);
        TuxTextView usOrderSubmitAggregationOrderLogisticIconTitleFromXml = getUsOrderSubmitAggregationOrderLogisticIconTitleFromXml();
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(usOrderSubmitAggregationOrderLogisticIconTitleFromXml.getText());
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ThemeUtils.getColor(R.attr.a0z, usOrderSubmitAggregationOrderLogisticIconTitleFromXml.getContext()));
        int length2 = spannableStringBuilder2.length();
        try {
            spannableStringBuilder2.setSpan(foregroundColorSpan2, 0, length2, 17);
        } catch (Throwable unused2) {
        }
        usOrderSubmitAggregationOrderLogisticIconTitleFromXml.setText(spannableStringBuilder2);
        TuxTextView usOrderSubmitAggregationOrderLogisticDescriptionFromXml = getUsOrderSubmitAggregationOrderLogisticDescriptionFromXml();
        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder(usOrderSubmitAggregationOrderLogisticDescriptionFromXml.getText());
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ThemeUtils.getColor(R.attr.a0z, usOrderSubmitAggregationOrderLogisticDescriptionFromXml.getContext()));
        int length3 = spannableStringBuilder3.length();
        try {
            spannableStringBuilder3.setSpan(foregroundColorSpan3, 0, length3, 17);
        } catch (Throwable unused3) {
        }
        usOrderSubmitAggregationOrderLogisticDescriptionFromXml.setText(spannableStringBuilder3);
        // 8 is View.GONE, so the select icon is always hidden here, whatever
        // setSelectIconVisibility set earlier.
        ViewUtils2.setVisibility(8, getUsOrderSubmitAggregationOrderLogisticSelectIconFromXml());
        ItemViewHelper.applyStyle(this);
    }

    /**
     * true maps to View.VISIBLE (0) and false to View.GONE (8); if the icon view is missing, the
     * call does nothing.
     */
    public final void setSelectIconVisibility(boolean z) {
        TuxIconView usOrderSubmitAggregationOrderLogisticSelectIconFromXml = getUsOrderSubmitAggregationOrderLogisticSelectIconFromXml();
        if (usOrderSubmitAggregationOrderLogisticSelectIconFromXml != null) {
            ViewUtils2.setVisibility(z ? 0 : 8, usOrderSubmitAggregationOrderLogisticSelectIconFromXml);
        }
    }
}
