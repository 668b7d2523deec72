/*
 * Coroutine body that records a newly created story highlight collection in the manager's
 * in-memory state. invoke builds a fresh instance through create, carrying over the collection and
 * manager, and runs invokeSuspend with Unit. invokeSuspend appends the collection to the manager's
 * collections flow, links it to each of its aweme ids, and posts a NEED_REFRESH event, all inside
 * a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import java.util.Collections;
import java.util.List;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager$internalCreateCollection$2", f = "StoryHighlightsMyDataManager.kt", l = {}, m = "invokeSuspend")
    public final class CreateHighlightCollectionCoroutine extends _0mlP implements Function2 {

        public final StoryHighlightCollection collection;
        public final StoryHighlightsMyDataManager manager;

        public CreateHighlightCollectionCoroutine(
                StoryHighlightCollection collection,
                StoryHighlightsMyDataManager manager,
                _03KS<? super CreateHighlightCollectionCoroutine> continuation) {
            super(2, (_03KS)continuation);
            this.collection = collection;
            this.manager = manager;
        }

        @Override
        public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
            return (_03KS<Unit>)(_03KS)new CreateHighlightCollectionCoroutine(collection, manager, (_03KS)continuation);
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            return ((CreateHighlightCollectionCoroutine)create(value, (_03KS)continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            TraceSection.begin("StoryHighlightsMyDataManager@3b8f.internalCreateCollection$2");
            _07td.LJFF();
            ResultUtils.throwOnFailure(result);
            StoryHighlightCollection created = collection;
            // A null collection, or one with an empty id, is skipped entirely: there is no list
            // change, no aweme link and no refresh event.
            if (created != null && created.getCollectionId().length() != 0) {
                StateFlow2 flow = manager.collections;
                List<StoryHighlightCollection> added = Collections.singletonList(created);
                // The current list value is combined with the single new item and stored back with
                // setValue. Ids already present are not checked, so the same collection could
                // appear twice.
                List<StoryHighlightCollection> combined = ListUtils10.plus((Iterable)manager.collections.getValue(), added);
                flow.setValue(combined);
                List<String> awemeIds = created.getAwemeIds();
                if (awemeIds != null) {
                    for (String awemeId : awemeIds) {
                        StoryHighlightsMyDataManager.attachCollectionToAweme(awemeId, created);
                    }
                }
                // Posted last, after the list and the aweme links are updated, so anything that
                // refreshes on this event already sees the new collection.
                manager.refreshEvents.post(HighlightsUpdateType.NEED_REFRESH);
            }
            Object outcome = Unit.INSTANCE;
            TraceSection.end("StoryHighlightsMyDataManager@3b8f.internalCreateCollection$2");
            return outcome;
        }

}
