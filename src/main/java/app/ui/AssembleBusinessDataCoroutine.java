/*
 * Coroutine body that turns a list of conversation ids into a list of conversation objects. Each
 * id is first passed through the searcher's resolver function, and only non-null results are kept.
 * The ids of those resolved conversations are then collected. Every other id goes to the
 * searcher's conversation loader. The result is the resolved items followed by the loaded items in
 * one list. Nothing suspends, so invokeSuspend finishes in a single call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.searchengine.accounts.AccountsSearchEngine$assembleBusinessData$3", f = "AccountsSearchEngine.kt", l = {}, m = "invokeSuspend")
public final class AssembleBusinessDataCoroutine extends SuspendLambda implements Function1 {
    public final List<String> conversationIds;
    public final ContactSearcher searcher;

    public AssembleBusinessDataCoroutine(ContactSearcher contactSearcher, List list, Continuation continuation) {
        super(1, continuation);
        this.conversationIds = list;
        this.searcher = contactSearcher;
    }

    // Each launch gets a fresh instance bound to the new continuation, sharing the same id list
    // and searcher.
    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        List<String> list = this.conversationIds;
        return (Continuation) new AssembleBusinessDataCoroutine(this.searcher, list, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AssembleBusinessDataCoroutine) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AccountsSearchEngine@d281.assembleBusinessData$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result.
        ResultsKt.throwOnFailure(obj);
        List<String> list = this.conversationIds;
        ContactSearcher contactSearcher = this.searcher;
        ArrayList arrayList = new ArrayList();
        for (Object id : list) {
            Object resolved = ((Function1) contactSearcher.resolver).invoke(id);
            if (resolved != null) {
                arrayList.add(resolved);
            }
        }
        List<String> ids = this.conversationIds;
        // Capacity is sized to the resolved list; the default of 10 applies only to iterables that
        // are not collections.
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        // Assumes every resolver result is a Conversation3; any other type throws
        // ClassCastException here.
        for (Conversation3 conversation : (ArrayList<Conversation3>) arrayList) {
            arrayList2.add(conversation.getConversationId());
        }

        // Load the conversations that could not be resolved locally
        Collection loaded = this.searcher.conversationLoader.invoke(ListUtils17.toList(ListUtils17.minus((Collection) ids, ListUtils17.toSet((Iterable) arrayList2))));
        // Resolved items come first, then loaded ones. For example, ids [a, b, c] with only b
        // resolved yield b followed by whatever the loader returns for a and c.
        ListBuilder2 builder = ListFactory.createBuilder();
        builder.addAll(arrayList);
        builder.addAll(loaded);
        List build = ListFactory.build(builder);
        TraceLogger.end("AccountsSearchEngine@d281.assembleBusinessData$3");
        return build;
    }
}
