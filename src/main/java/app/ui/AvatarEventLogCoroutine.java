/*
 * Suspend block that reports an avatar monitoring event. It reads the tracking config and business
 * list from a StoryConfigHolder, builds parameters about the avatar node list and the business
 * list, lets a caller transform adjust them, then sends the event through EventTracker. create
 * copies the captured values into a fresh instance for each continuation, and invoke runs that
 * instance's invokeSuspend with Unit. The body has no suspension point, so it finishes in one pass
 * between TraceLogger.begin and end.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.avatar.monitor.AvatarMonitorLogger$logAvatarEvent$1", f = "AvatarMonitorLogger.kt", l = {}, m = "invokeSuspend")
public final class AvatarEventLogCoroutine extends SuspendLambdaBase implements Function2 {
    public final StoryConfigHolder avatarContext;
    // Caller hook that receives the prefilled ParamsBuilder and returns the builder whose params
    // are sent; when it is null, no event is tracked.
    public final Function1<ParamsBuilder, ParamsBuilder> transform;
    public final String eventName;
    public final List<AvatarNode> nodeList;

    public AvatarEventLogCoroutine(StoryConfigHolder storyConfigHolder, Function1<? super ParamsBuilder, ? extends ParamsBuilder> function1, String str, List<? extends AvatarNode> list, CoroutineContinuation<? super AvatarEventLogCoroutine> continuation) {
        // Arity 2 matches invoke, which takes a first argument plus the continuation.
        super(2, (CoroutineContinuation) continuation);
        this.avatarContext = storyConfigHolder;
        this.transform = (Function1<ParamsBuilder, ParamsBuilder>) function1;
        this.eventName = str;
        this.nodeList = (List<AvatarNode>) list;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each call builds a new instance bound to the given continuation, so the same captured
        // values can be launched again without sharing coroutine state.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AvatarEventLogCoroutine(this.avatarContext, this.transform, this.eventName, this.nodeList, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AvatarMonitorLogger@185e.logAvatarEvent$1");
        // The returned marker is discarded because no step here suspends.
        IntrinsicsJVM.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result carries a failure, before any work is done.
        ResultUtils.throwOnFailure(obj);
        StoryConfigHolder storyConfigHolder = this.avatarContext;
        // Without a holder there is nothing to report; the trace section is still closed before
        // returning.
        if (storyConfigHolder == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AvatarMonitorLogger@185e.logAvatarEvent$1");
            return unit;
        }
        List businessList = AvatarClickReporter.getBusinessList(storyConfigHolder);
        AvatarTrackerConfig avatarTrackerConfig = this.avatarContext.trackerConfig;
        Function1 function1 = this.transform;
        // All parameter building and tracking is skipped when no transform was supplied.
        if (function1 != null) {
            ServiceLocator.instance.initialize();
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putSanitized("enter_from", avatarTrackerConfig.enterFrom);
            paramsBuilder.putSanitized("enter_method", avatarTrackerConfig.enterMethod);
            List<AvatarNode> list = this.nodeList;
            String nodeListText;
            if (list != null) {
                // Sizes the name list from the node list, then adds each node's getString in
                // order; toString gives bracketed, comma-separated text such as [a, b].
                ArrayList<String> nodeNames = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                for (AvatarNode node : list) {
                    nodeNames.add(node.getString());
                }
                nodeListText = nodeNames.toString();
            } else {
                // A null node list writes null text, while the count below becomes 0.
                nodeListText = null;
            }
            paramsBuilder.putSanitized("avatar_node_list", nodeListText);
            List<AvatarNode> list2 = this.nodeList;
            // Counts fall back to 0 for a null list, so both count keys are always put; three
            // nodes give 3.
            paramsBuilder.putInt(list2 == null ? 0 : list2.size(), "avatar_node_list_num");
            List businessList2 = AvatarClickReporter.getBusinessList(this.avatarContext);
            // The business text comes from a second getBusinessList call, while the count below
            // uses the list fetched at the start.
            paramsBuilder.putSanitized("avatar_business_list", businessList2 == null ? null : businessList2.toString());
            paramsBuilder.putInt(businessList == null ? 0 : businessList.size(), "avatar_business_num");
            // The builder returned by the transform is the one sent, so the transform may add,
            // change or replace parameters first.
            EventTracker.trackEventAll(this.eventName, ((ParamsBuilder) function1.invoke(paramsBuilder)).params);
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AvatarMonitorLogger@185e.logAvatarEvent$1");
        return unit2;
    }
}
