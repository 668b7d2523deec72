/*
 * Dispatches a task continuation to one of two handlers chosen by the kind code given at
 * construction, and the anchor field holds the object that handler updates. Kind 0 finishes an
 * anchor API call: it clears the loading flag, applies a label resolved from the response's
 * subscribe status and stores the jump URL. Kind 1 puts the task's drawable result into an
 * ImageView. Each handler wraps its work in a named trace section.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.api.resp.SubsAnchorConsumptionResponse;

import kotlin.Unit;

public class AnchorCallbacks implements Continuation2 {
    /**
     * Selects the handler in then; any value other than 0 or 1 makes then return null without
     * touching anchor.
     */
    public final int kind;
    /**
     * Cast to SubscriptionAnchorMaker for kind 0 and to GradientColors2 for kind 1, so its type
     * must match the kind.
     */
    public Object anchor;

    public AnchorCallbacks(Object anchor, int kind) {
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public final Object then(Task6 task) {
        switch (kind) {
            case 0:
                return thenSetupAnchor((AnchorCallbacks) this, task);
            case 1:
                return thenLoadBitmap((AnchorCallbacks) this, task);
            default:
                return null;
        }
    }

    public static final Object thenSetupAnchor(AnchorCallbacks self, Task6 task) {
        TraceUtils.beginSection("SubscriptionAnchorMaker@6ef0.setupAnchorWithApi$1");
        ((SubscriptionAnchorMaker) self.anchor).loading = false;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("API came back 1- ").append(task.getError()).append(task.getResult()));
        SubsAnchorConsumptionResponse response = (SubsAnchorConsumptionResponse) task.getResult();
        // The label changes only when the response, its status and the resolved text are all
        // non-null; otherwise the previous label stays.
        if (response != null) {
            Integer subscribeStatus = response.subscribeStatus;
            if (subscribeStatus != null) {
                SubscriptionAnchorMaker anchor = (SubscriptionAnchorMaker) self.anchor;
                int intValue = subscribeStatus;
                String label = anchor.statusResolver.textForStatus(intValue);
                if (label != null) {
                    anchor.applyLabel(label);
                    anchor.label = label;
                }
            }
        }
        // linkUrl is overwritten on every call, so a null result clears it even though the old
        // label is kept.
        SubscriptionAnchorMaker anchor = (SubscriptionAnchorMaker) self.anchor;
        SubsAnchorConsumptionResponse response1 = (SubsAnchorConsumptionResponse) task.getResult();
        anchor.linkUrl = response1 != null ? response1.jumpUrl : null;
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("SubscriptionAnchorMaker@6ef0.setupAnchorWithApi$1");
        return unit;
    }

    public static final Object thenLoadBitmap(AnchorCallbacks self, Task6 task) {
        TraceUtils.beginSection("FeedGradientBackgroundHelper@5dac.loadAutoColorBitmap$1$onCompleted$2");
        GradientColors2 anchor = (GradientColors2) self.anchor;
        // Returns null instead of Unit when the view is gone, and the drawable is dropped in that
        // case.
        Unit unit = null;
        ImageView view = anchor.imageView;
        if (view != null) {
            view.setImageDrawable((Drawable) task.getResult());
            unit = Unit.INSTANCE;
        }
        TraceUtils.endSection("FeedGradientBackgroundHelper@5dac.loadAutoColorBitmap$1$onCompleted$2");
        return unit;
    }
}
