/*
 * Suspend lambda that copies three captured strings into the title, status and description
 * TextViews of a MixLayoutDebugPreviewActivity, then completes with Unit without suspending.
 * create rebuilds it with the same four captured values on a new continuation, and invoke goes
 * through create before running that instance's body with Unit. Each string is written only when
 * it has at least one character and the matching view field is non-null, so an empty string leaves
 * that view's current text in place.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuationImpl;

/**
 * File data loader coroutine
 * Puts the loaded texts into the activity's text views
 */
@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity$loadDataFromFile$2$1", f = "MixLayoutDebugPreviewActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadDataFromFileCoroutine extends SuspendLambda implements Function2 {
    // Must be non-null, as the body calls length() on it; the same holds for status and
    // description.
    public final String title;
    // Only its titleView, statusView and descriptionView fields are read, and only when the body
    // runs, not at construction.
    public final MixLayoutDebugPreviewActivity activity;
    public final String status;
    public final String description;

    // Constructor
    public LoadDataFromFileCoroutine(final String title,
                                    final MixLayoutDebugPreviewActivity context,
                                    final String status,
                                    final String description,
                                    final Continuation<? super LoadDataFromFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.title = title;
        this.activity = context;
        this.status = status;
        this.description = description;
    }

    // Invoke method
    @Override
    public final Object invoke(final Object scope,
                              final Object continuation) {
        return ((BaseContinuationImpl) (Object) create(scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    // Create coroutine
    @Override
    public final Continuation<Unit> create(final Object result,
                                          final Continuation<?> continuation) {
        // Passes the captured values rather than the result argument, so every new instance
        // repeats the same update.
        return (Continuation<Unit>) (Continuation) new LoadDataFromFileCoroutine(title, activity, status, description, (Continuation) continuation);
    }

    // Main coroutine execution logic: update each text view whose text is not empty
    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("MixLayoutDebugPreviewActivity@39f5.loadDataFromFile$2$1");

        // Get suspend state (internal coroutine management)
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        // Check for exceptions
        ResultKt.throwOnFailure(result);

        // Set text for each TextView if content is not empty
        if (title.length() > 0) {
            // The view field is read at run time, so a view that is still null is skipped without
            // error.
            TextView it = activity.titleView;
            if (it != null) {
                // With title "A", status "" and description "B", only titleView and
                // descriptionView get new text.
                it.setText(title);
            }
        }

        if (status.length() > 0) {
            TextView it2 = activity.statusView;
            if (it2 != null) {
                it2.setText(status);
            }
        }

        if (description.length() > 0) {
            TextView it3 = activity.descriptionView;
            if (it3 != null) {
                it3.setText(description);
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MixLayoutDebugPreviewActivity@39f5.loadDataFromFile$2$1");
        return unit;
    }
}
