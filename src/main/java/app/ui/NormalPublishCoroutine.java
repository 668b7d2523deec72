package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Opens the celebration create page from captured values, with no suspension point. The three
 * ObjectRef holders are shared with the launching code, so their elements are read when this runs.
 */
@CoroutineDebugInfo(
        className = "com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction$openReal$1",
        fileName = "OpenCelebrationCreateAction.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class NormalPublishCoroutine extends SuspendLambda
        implements Function2 {

    public final OpenCelebrationCreateAction action;
    public final Context context;
    public final int sourceType;
    public final ObjectRef<String> firstRef;
    public final ObjectRef<String> secondRef;
    public final String title;
    public final String subtitle;
    public final ObjectRef<String> thirdRef;
    public final String source;

    /**
     * @param action The action that launched this coroutine
     * @param context The context under which to open the create page
     * @param sourceType Integer passed through to the create page
     * @param firstRef ObjectRef holding the first string value
     * @param secondRef ObjectRef holding the second string value
     * @param title String passed through to the create page
     * @param subtitle String passed through to the create page
     * @param thirdRef ObjectRef holding the third string value
     * @param source String passed through to the create page
     * @param completion The continuation to resume with the result of this coroutine
     */
    public NormalPublishCoroutine(OpenCelebrationCreateAction action, Context context, int sourceType,
                                   ObjectRef<String> firstRef, ObjectRef<String> secondRef, String title,
                                   String subtitle, ObjectRef<String> thirdRef, String source,
                                   Continuation<? super NormalPublishCoroutine> completion) {
        super(2, (Continuation) completion);
        this.action = action;
        this.context = context;
        this.sourceType = sourceType;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.title = title;
        this.subtitle = subtitle;
        this.thirdRef = thirdRef;
        this.source = source;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create passes the holders themselves, so every copy sees later changes to their
        // elements.
        return (Continuation<Unit>) (Continuation) new NormalPublishCoroutine(action, context, sourceType, firstRef, secondRef, title,
                subtitle, thirdRef, source, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((NormalPublishCoroutine) create(o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The launch resumption point of a coroutine.
     * Pulls the captured values out of their holders and opens the
     * celebration create page with them.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("OpenCelebrationCreateAction@524e.openReal$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        // A failed result throws here, before the page is opened.
        ResultUtils.throwOnFailure(result);

        // The argument order differs from the constructor: sourceType comes before context. The
        // ref elements are read now, and any of them may be null.
        OpenCelebrationCreateAction.openCreatePage(
                sourceType,
                context,
                firstRef.element,
                secondRef.element,
                title,
                subtitle,
                thirdRef.element,
                source
        );

        Unit unitResult = Unit.INSTANCE;
        TraceSection.end("OpenCelebrationCreateAction@524e.openReal$1");

        return unitResult;
    }
}
