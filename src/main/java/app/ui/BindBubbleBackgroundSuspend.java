/*
 * Coroutine body that puts a ready bubble drawable on a message's content parent view. It first
 * checks that the receiving scope is still active, then clears the background of a view resolved
 * through a ViewResolver, sets the drawable on the parent and tags the parent with the style's
 * resource id. Last, it runs the completion callback. create copies the captured values into a
 * fresh instance and stores the scope receiver, and invoke runs that instance immediately with
 * Unit.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ui.gradient.IMMessageBubbleUtils$bindCustomBubble$1$1", f = "IMMessageBubbleUtils.kt", l = {}, m = "invokeSuspend")
public final class BindBubbleBackgroundSuspend extends SuspendLambda implements Function2 {
    public final Drawable $drawable;
    public final ViewResolver $findableView;
    public final View $viewWithBackground;
    public final View $contentParent;
    public final MessageBubbleStyle $style;
    public final Function0<Unit> $done;
    // Receiver handed to create; invokeSuspend reads it as a CoroutineContextHolder, so it must be
    // set before the body runs.
    public Object L$0;

    public BindBubbleBackgroundSuspend(Drawable drawable, ViewResolver viewResolver, View view, View view2, MessageBubbleStyle messageBubbleStyle, Function0<Unit> function0, Continuation<? super BindBubbleBackgroundSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$drawable = drawable;
        this.$findableView = viewResolver;
        this.$viewWithBackground = view;
        this.$contentParent = view2;
        this.$style = messageBubbleStyle;
        this.$done = function0;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BindBubbleBackgroundSuspend bindBubbleBackgroundSuspend = new BindBubbleBackgroundSuspend(this.$drawable, this.$findableView, this.$viewWithBackground, this.$contentParent, this.$style, this.$done, (Continuation) continuation);
        // Only this copy gets the receiver; the instance create is called on keeps whatever L$0 it
        // had.
        bindBubbleBackgroundSuspend.L$0 = value;
        return (Continuation<Unit>) (Continuation) bindBubbleBackgroundSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance, so captured fields are shared but L$0 is per call.
        return ((BindBubbleBackgroundSuspend) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each return path calls the matching end with the same label, so begin and end stay
        // paired.
        TraceLogger.begin("IMMessageBubbleUtils@3713.bindCustomBubble$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the incoming result carries a failure, it is rethrown here before any view is
        // touched.
        ResultUtils.throwOnFailure(result);
        // Skip applying the background when the scope has been cancelled
        if (!CoroutineScopes.isActive(((CoroutineContextHolder) this.L$0).getCoroutineContext())) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMMessageBubbleUtils@3713.bindCustomBubble$1$1");
            return unit;
        }
        Drawable drawable = this.$drawable;
        // With a null drawable nothing is changed and the callback is not run.
        if (drawable != null) {
            ViewResolver viewResolver = this.$findableView;
            View view = this.$viewWithBackground;
            View parentView = this.$contentParent;
            MessageBubbleStyle messageBubbleStyle = this.$style;
            Function0<Unit> callback = this.$done;
            View viewResolved = viewResolver.findView(view, true);
            if (viewResolved != null) {
                // The resolved view may be null, in which case only the parent is changed.
                // Otherwise its background is cleared before the parent gets the bubble drawable.
                viewResolved.setBackground(null);
            }
            parentView.setBackground(drawable);
            // Records on the parent which style resource id this background came from.
            parentView.setTag(R.id.bfn, messageBubbleStyle.resourceId);
            // Runs only after both the background and the tag are set, and not at all when the
            // scope was inactive or the drawable was null.
            callback.invoke();
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMMessageBubbleUtils@3713.bindCustomBubble$1$1");
        return unit2;
    }
}
