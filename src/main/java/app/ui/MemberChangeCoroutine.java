/*
 * Collects a conversation's members and read indexes and reports them as an
 * ecim.participantsChange event. It has the Kotlin suspend-lambda shape: invoke calls create to
 * get a fresh instance bound to the same component, then runs invokeSuspend, which does all the
 * work without suspending. Members come from the member store and index entries from the index
 * API, both keyed by the component's conversation id. They are joined by uid into one map per
 * member, and the list is sent under the conversation id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.EventCenterComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.pigeon.components.EventCenterComponent$sendMemberChangeEvent$1",
    f = "EventCenterComponent.kt",
    l = {},
    m = "invokeSuspend")
public final class MemberChangeCoroutine extends SuspendLambda implements Function2 {
    public final EventCenterComponent component;

    public MemberChangeCoroutine(EventCenterComponent component, Continuation<? super MemberChangeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MemberChangeCoroutine(this.component, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MemberChangeCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EventCenterComponent@1df4.sendMemberChangeEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, this rethrows before any work starts.
        ResultUtils.throwOnFailure(result);
        List<ConversationMember2> memberList = this.component.pigeon.getPigeonIMClient().imDataApi.getMemberStore(this.component.conversation.getConversationId()).getMemberList();
        List<ParticipantIndexInfo> indexList = this.component.pigeon.getPigeonIMClient().imDataApi.getIndexApi().getIndexList(this.component.conversation.getConversationId());
        // Starts empty, so a null index list still lets every member be reported, just without a
        // read index.
        Map indexByUid = MapUtilsKt.emptyMap();
        if (indexList != null) {
            // Sizes the map from the list length, using 10 if the size is unknown, and raises the
            // result to at least 16.
            int capacity = MapsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(indexList, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap indexMap = new LinkedHashMap(capacity);
            for (Object item : indexList) {
                // Keyed by boxed uid; if two entries share a uid, the later one wins.
                indexMap.put(BoxingUtils.boxLong(((ParticipantIndexInfo) item).uid), item);
            }
            indexByUid = indexMap;
        }
        EventCenterComponent eventCenterComponent = this.component;
        // Taken once and stamped on the event.
        long currentTimeMillis = System.currentTimeMillis();
        new WebJsBridgeHandler();
        String conversationId = eventCenterComponent.conversation.getConversationId();
        // One map per member, preallocated to the member count.
        ArrayList memberMaps = new ArrayList(CollectionUtils2.collectionSizeOrDefault(memberList, 10));
        for (ConversationMember2 member : memberList) {
            Pair[] pairs = new Pair[5];
            ParticipantIndexInfo indexInfo = (ParticipantIndexInfo) indexByUid.get(BoxingUtils.boxLong(member.getUid()));
            // The read index as a decimal string, or null when the member has no index entry. For
            // example, a readIndex of 42 becomes "42".
            pairs[0] = new Pair("pigeonReadIndex", indexInfo != null ? BoxingUtils.boxLong(indexInfo.readIndex).toString() : null);
            // The member's alias is sent as bizRole. The uid goes out as a string and sortOrder as
            // a boxed long.
            pairs[1] = new Pair("bizRole", member.getAlias());
            pairs[2] = new Pair("userId", String.valueOf(member.getUid()));
            pairs[3] = new Pair("sortOrder", BoxingUtils.boxLong(member.getSortOrder()));
            pairs[4] = new Pair("secUserId", member.getSecUid());
            memberMaps.add(MapUtilsKt.mapOfPairs(pairs));
        }
        // The payload is a single-entry map from the conversation id to the member maps, wrapped
        // by buildPayload and reported with the timestamp and event name.
        eventCenterComponent.reportJsbEvent(new TrackedEvent(currentTimeMillis, WebJsBridgeHandler.buildPayload(MapsKt.mapOf(new Pair(conversationId, memberMaps))), "ecim.participantsChange"));
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened at the start, just before returning Unit.
        TraceLogger.end("EventCenterComponent@1df4.sendMemberChangeEvent$1");
        return unit;
    }
}
