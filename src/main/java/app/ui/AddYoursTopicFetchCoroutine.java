/*
 * Coroutine body that announces an AddYoursTopic update: when run it posts a TopicUpdatedEvent
 * tagged TopicAction.NETWORK to EventBus. create builds a fresh instance holding the same topic
 * for each start, invoke runs that instance's invokeSuspend with Unit, and the body finishes
 * without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursDetailAwemeModel$handleData$1$1", f = "AddYoursDetailAwemeModel.kt", l = {}, m = "invokeSuspend")
public final class AddYoursTopicFetchCoroutine extends SuspendLambda implements Function2 {
    public final AddYoursTopic $addYoursTopic;

    public AddYoursTopicFetchCoroutine(AddYoursTopic addYoursTopic, Continuation<? super AddYoursTopicFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$addYoursTopic = addYoursTopic;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start gives each run its own continuation state.
        return (Continuation<Unit>) (Continuation) new AddYoursTopicFetchCoroutine(this.$addYoursTopic, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddYoursDetailAwemeModel@da7e.handleData$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, so no event is posted in that
        // case.
        ResultUtils.throwOnFailure(obj);
        EventBus.post(new TopicUpdatedEvent(this.$addYoursTopic, TopicAction.NETWORK));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AddYoursDetailAwemeModel@da7e.handleData$1$1");
        return unit;
    }
}
