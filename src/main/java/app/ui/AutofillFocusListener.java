/*
 * Three-argument callback for keyboard visibility changes that acts only while the autofill view
 * has focus. It stores the visibility flag in AdValidator and, if delayed autofill is enabled,
 * schedules an AutofillScrollRunnable 100 ms later with the last touch Y and the current scroll
 * offset. When autofill is enabled and AdValidator does not skip the ad model, it tells the
 * context's AutofillBannerHost that the keyboard was shown, either at once or after 100 ms. When
 * the keyboard hides, it notifies the host and dismisses any open AdValidator popup.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;

public final class AutofillFocusListener extends LambdaBase implements TriFunction {
    public final SparkView autofillView;
    public final SparkContext sparkContext;
    /**
     * Captured at construction and only passed on to the scroll task.
     */
    public final boolean focused;

    public AutofillFocusListener(SparkView autofillView, SparkContext sparkContext, boolean focused) {
        super(3);
        this.autofillView = autofillView;
        this.sparkContext = sparkContext;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object visible, Object distance, Object intersectArg) {
        // The arguments arrive untyped, so a null or wrongly typed value throws at these casts or
        // during unboxing.
        boolean isVisible = (Boolean) visible;
        int distanceValue = ((Number) distance).intValue();
        boolean intersect = (Boolean) intersectArg;
        
        // Without focus, nothing below runs and the call just returns Unit.
        if (this.autofillView.hasFocus()) {
            // This is a shared static flag. The delayed AutofillKeyboardRunnable rechecks it, so a
            // hide that arrives within 100 ms suppresses a pending show.
            AdValidator.keyboardVisible = isVisible;
            HybridContext context = sparkContext;

            if (AutofillDelayConfig.isEnabled()) {
                AdWebModel model = (context != null) ? context.getComponent(AdWebModel.class) : null;
                // Both values default to 0 when no model is available; they are boxed so the
                // delayed task can hold them.
                IntBox lastTouchY = new IntBox();
                lastTouchY.element = (model != null) ? (int) model.getDownY() : 0;
                IntBox currentScrollY = new IntBox();
                currentScrollY.element = (model != null) ? model.getCurrentOffset() : 0;
                AdWebLayoutInfo layoutInfo = (context != null) ? context.getComponent(AdWebLayoutInfo.class) : null;
                // Formats lastTouchY and currentScrollY into a pooled builder, then releases it.
                StringBuilderPool.release(StringBuilderPool.obtain().append("lastTouchY ").append(lastTouchY.element)
                        .append(" currentScrollY ").append(model != null ? Integer.valueOf(model.getCurrentOffset()) : null));
                // Runs after 100 ms on AdValidator's handler, using the visibility, focus flag,
                // distance and both boxes as captured now.
                ViewUtils5.postDelayed(100L, AdValidator.handler, new AutofillScrollRunnable(lastTouchY, model, layoutInfo,
                        isVisible, focused, autofillView, distanceValue, currentScrollY));
            }

            HybridContext hostContext = sparkContext;
            // Continues only if autofill is on and shouldSkip returns false for the context's ad
            // model; with no context, shouldSkip receives null.
            if (AutofillConfig.isEnabled()
                    && !AdValidator.shouldSkip(hostContext != null ? hostContext.getComponent(AdWebModel.class) : null)
                    && !AdValidator.shouldSkip(hostContext != null ? hostContext.getComponent(AdWebModel.class) : null)) {
                ValueBox<AutofillBannerHost> hostBox = new ValueBox<>();
                AutofillBannerHost currentHost = (hostContext != null) ? hostContext.getComponent(AutofillBannerHost.class) : null;
                hostBox.element = currentHost;

                if (isVisible) {
                    // When no host exists yet, it posts ContainerReadyEvent for the container and
                    // reads the host again. If the host is still absent, it stays null and the
                    // show notification below is skipped.
                    if (currentHost == null) {
                        if (hostContext != null) {
                            String containerId = hostContext.containerId;
                            if (containerId != null) {
                                EventBus2.post(new ContainerReadyEvent(containerId));
                            }

                            hostBox.element = hostContext.getComponent(AutofillBannerHost.class);
                        } else {
                            hostBox.element = null;
                        }
                    } else {
                        hostBox.element = (hostContext != null) ? hostContext.getComponent(AutofillBannerHost.class) : null;
                    }

                    // With the delay enabled, the host call waits 100 ms and is dropped if the
                    // keyboard flag has turned false by then.
                    if (AutofillDelayConfig.isEnabled()) {
                        AutofillKeyboardRunnable task = new AutofillKeyboardRunnable(hostBox, distanceValue, intersect);
                        ViewUtils5.postDelayed(100L, AdValidator.handler, task);
                    } else {
                        AutofillBannerHost host = (AutofillBannerHost) hostBox.element;
                        if (host != null) {
                            host.onKeyboardShown(distanceValue, intersect);
                        }
                    }
                } else {
                    // The hide path uses the host read at entry and skips the ContainerReadyEvent
                    // step, so with no host only the popup is dismissed.
                    if (currentHost != null) {
                        currentHost.onKeyboardHidden();
                    }

                    Popup2 popup = AdValidator.popup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
