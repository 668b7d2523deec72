/*
 * Coroutine body that asks the promotion control service to show an ecommerce marketing badge
 * built from a title and icon pair, using the duration from the current container config. It logs
 * the decision, then reports DISPLAY when the display is allowed or a failure step mapped from the
 * hide reason when it is not. The body never suspends, so it runs straight through between the
 * trace begin and end calls.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromotionShowCoroutine extends SuspendLambda implements Function2 {
    public final Pair<String, Drawable> $titleAndIcon;

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // Each invoke builds a fresh instance through create, bound to the given continuation, and
        // runs its body with Unit as the resume value. The scope argument is not used.
        return ((PromotionShowCoroutine) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    public PromotionShowCoroutine(Pair<String, ? extends Drawable> pair, Continuation<? super PromotionShowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$titleAndIcon = (Pair<String, Drawable>) pair;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PromotionShowCoroutine(this.$titleAndIcon, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcommercePromotionManager@9423.show$4$3$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the value passed in is a failure result, before any show request is made.
        ResultUtils.throwOnFailure(obj);
        PromotionManager.instance.getClass();
        // The pair's first element becomes the badge text and its second is wrapped in a
        // MarketingDrawable. The config is read again on every run, so a changed setting takes
        // effect on the next show.
        PolicyResult result = PromotionManager.getControlService().checkAndShow(LiveRoomType.ECOMMERCE, new MarketingBadge(new MarketingDrawable(this.$titleAndIcon.getSecond()), this.$titleAndIcon.getFirst()), PromotionContainerConfigProvider.getConfig().duration);
        // Logged in the form "show result: <allowed>, <hideReason>".
        PromotionManager.log(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("show result: ").append(result.allowed).append(", ").append(result.hideReason)));
        if (result.allowed) {
            PromotionContainerEventReporter.reportStep(PromotionEvent.DISPLAY);
        } else {
            HideReason hideReason = result.hideReason;
            // Builds the same event name and step parameter as
            // PromotionContainerEventReporter.reportStep, but inline, so both need the same change
            // if the event format changes.
            try {
                // Map the hide reason to its report step; unknown or missing reasons count as "others"
                PromotionEvent promotionEvent = PromotionEvent.FAIL_LIVE_CONTROL_NOT_PASS_OTHERS;
                if (hideReason != null) {
                    switch (hideReason) {
                        case BUSINESS_PRIORITY:
                            promotionEvent = PromotionEvent.FAIL_LIVE_CONTROL_NOT_PASS_BUSINESS_PRIORITY;
                            break;
                        case CONFLICT:
                            promotionEvent = PromotionEvent.FAIL_LIVE_CONTROL_NOT_PASS_CONFLICT;
                            break;
                        case FREQUENCY:
                            promotionEvent = PromotionEvent.FAIL_LIVE_CONTROL_NOT_PASS_FREQUENCY;
                            break;
                        case MANUALLY_CLOSE:
                            promotionEvent = PromotionEvent.FAIL_LIVE_CONTROL_NOT_PASS_MANUALLY_CLOSE;
                            break;
                        case TIME_OUT:
                            promotionEvent = PromotionEvent.FAIL_LIVE_CONTROL_NOT_PASS_TIME_OUT;
                            break;
                        case NO_BEHAVIOR:
                            promotionEvent = PromotionEvent.FAIL_LIVE_CONTROL_NOT_PASS_NO_BEHAVIOR;
                            break;
                    }
                }
                EventTracker28 eventTracker28 = EventTracker28.instance;
                HashMap hashMap = new LinkedHashMap();
                hashMap.put("step", promotionEvent.getValue());
                eventTracker28.getClass();
                EventTracker28.track("tiktokec_rd_live_bottom_promotion_container_event", hashMap);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                // A failure while mapping or tracking is swallowed here, so it never stops the
                // coroutine.
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        Unit unit = Unit.INSTANCE;
        // This end call is skipped when checkAndShow or the log call throws, because those run
        // outside the try.
        TraceLogger.end("EcommercePromotionManager@9423.show$4$3$1$1$1");
        return unit;
    }
}
