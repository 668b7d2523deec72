/*
 * Runnable queued by LogisticAggregationView.bindLogistic that, when it runs, decides from the
 * row's measured widths where the logistic description appears. It holds the row and the child
 * views captured at bind time and only changes their visibility and the change-line text. run
 * wraps the work in a trace section.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class LogisticLayoutTask implements Runnable {
    public final LogisticAggregationView aggregationView;
    public final TuxTextView descriptionChangeLineView;
    public final View descriptionDividerView;
    public final TuxTextView descriptionView;
    public final SmartImageView logisticImage;
    public final ECRichText descriptionText;

    public final TuxTextView titleView;

    public LogisticLayoutTask(TuxTextView titleView, TuxTextView descriptionView, LogisticAggregationView aggregationView, SmartImageView smartImageView, View view, TuxTextView tuxTextView, ECRichText eCRichText) {
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.aggregationView = aggregationView;
        this.logisticImage = smartImageView;
        this.descriptionDividerView = view;
        this.descriptionChangeLineView = tuxTextView;
        this.descriptionText = eCRichText;
    }

    // Keeps the description beside the title when the row fits the screen, otherwise moves it to its own line.
    public final void measureAndLayout() {
        PaymentLogger2.log(StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("titleViewWidth = ").append(this.titleView.getWidth()).append(" , descriptionWidth = ").append(this.descriptionView.getWidth()).append(" , otherWidth = ").append(this.aggregationView.otherWidth).append(" , screenWidth = ").append(this.aggregationView.screenWidth)));
        // The description stays inline only when the icon image is gone and the sum is strictly
        // below the screen width. For example, title 300 + description 250 + otherWidth 206 = 756,
        // which is under 1080, so it stays inline. A visible image always sends it to its own
        // line.
        if (this.logisticImage.getVisibility() == 8 && this.titleView.getWidth() + this.descriptionView.getWidth() + this.aggregationView.otherWidth < this.aggregationView.screenWidth) {
            ViewVisibilityHelper2.showView(this.descriptionView);
            ViewVisibilityHelper2.showView(this.descriptionDividerView);
            ViewVisibilityHelper2.hideView(this.descriptionChangeLineView);
        } else {
            TuxTextView tuxTextView = this.descriptionChangeLineView;
            ViewVisibilityHelper2.showView(tuxTextView);
            ViewVisibilityHelper2.hideView(this.descriptionView);
            ViewVisibilityHelper2.hideView(this.descriptionDividerView);
            // The change-line view is given the same rich text here, because bindLogistic bound
            // that text only to the inline description.
            RichTextBinder.bind(tuxTextView, this.descriptionText, "us_aggregation_logistics_des", null);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("USAggretationLogisticView@3abf.initLogistic$1$1$3$1");
        try {
            measureAndLayout();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are swallowed; any other is
            // rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("USAggretationLogisticView@3abf.initLogistic$1$1$3$1");
    }
}
