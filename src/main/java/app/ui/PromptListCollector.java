/*
 * Coroutine block that receives each emitted prompt list and rebinds the prompts adapter with it.
 * create stores the emitted value in a fresh instance's pendingList, and invokeSuspend reads it
 * back, wraps it with a page-count item when it reaches a configured size and then with the view's
 * page provider, and swaps the adapter's items wholesale. Nothing changes when the adapter is not
 * an ItemListAdapter2.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Collects the prompt list and rebinds the prompt list adapter. */
@DebugMetadata(f = "AILivePhotoPromptsListView.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptsListView$collectState$2")
public final class PromptListCollector extends SuspendLambda implements Function2 {

    public final AILivePhotoPromptsListView promptsListView;

    public Object pendingList;

    public PromptListCollector(AILivePhotoPromptsListView view, Continuation continuation) {
        super(2, continuation);
        this.promptsListView = view;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        PromptListCollector collector = new PromptListCollector(this.promptsListView, continuation);
        collector.pendingList = value;
        return collector;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((PromptListCollector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILivePhotoPromptsListView@41b4.collectState$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        List list = (List) this.pendingList;
        RecyclerAdapter adapter = this.promptsListView.getPromptListView().getAdapter();
        if (adapter instanceof ItemListAdapter2) {
            ItemListAdapter2 ol = (ItemListAdapter2) (ItemListAdapter2) adapter;
            if (ol != null) {
                List list2 = list;
                // The threshold comes from the page-count setting; if it is 10, a 12-item list
                // gets the fixed view-type-99 item added and a 5-item list does not.
                if (list2.size() >= SettingsManager2.getPrimaryProvider().getInt(31744, 10, "studio_story_ai_live_photo_prompt_page_count", true)) {
                    list2 = ListUtils17.wrapList(FixedPageCountProvider.INSTANCE, list);
                }
                ol.items = ListUtils17.wrapList(this.promptsListView.pageProvider, list2);
                // The whole item list was replaced, so a full refresh is used instead of ranged
                // updates.
                ol.notifyDataSetChanged();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("AILivePhotoPromptsListView@41b4.collectState$2");
                return unit;
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("AILivePhotoPromptsListView@41b4.collectState$2");
        return unit2;
    }
}
