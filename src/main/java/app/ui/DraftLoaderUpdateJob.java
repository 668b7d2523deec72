/*
 * Builds draft view items for a DraftAsyncTaskViewModel from a result map and a list of view
 * infos, then appends them to a list the caller supplied. All inputs are fixed at construction;
 * create copies them into a new instance with the given continuation, and invoke runs that copy's
 * invokeSuspend with Unit. The body returns the Boolean from addAll, or null, rather than Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$updateDraftViewInfo$3", f = "DraftLoader.kt", l = {}, m = "invokeSuspend")
public final class DraftLoaderUpdateJob extends _0mlP implements Function2 {
    public final Context $context;
    public final DraftCallback3 $draftCallback;
    public final boolean $isClear;
    public final Map<String, DraftResult> $resultMap;
    public final List<DraftViewInfo> $viewInfos;
    // The caller's own list: invokeSuspend appends to it in place.
    public final List<DraftViewItem> $viewItems;
    public final DraftAsyncTaskViewModel this$0;

    public DraftLoaderUpdateJob(DraftAsyncTaskViewModel draftAsyncTaskViewModel, Map<String, DraftResult> map, List<DraftViewInfo> list, Context context, DraftCallback3 draftCallback, boolean z,
            List<DraftViewItem> list2, _03KS<? super DraftLoaderUpdateJob> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = draftAsyncTaskViewModel;
        this.$resultMap = map;
        this.$viewInfos = list;
        this.$context = context;
        this.$draftCallback = draftCallback;
        this.$isClear = z;
        this.$viewItems = list2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftLoaderUpdateJob(this.this$0, this.$resultMap, this.$viewInfos, this.$context, this.$draftCallback, this.$isClear, this.$viewItems, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DraftLoader@8d42.updateDraftViewInfo$3");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        List<DraftViewItem> list = this.this$0.buildDraftViewList(this.$resultMap, this.$viewInfos, this.$context, this.$draftCallback, this.$isClear);
        // If buildDraftViewList returns null, $viewItems is left as it is and the result is null;
        // otherwise the built items are appended in order and addAll's Boolean is returned, so
        // three built items grow the list by three.
        Boolean boolean$iv = list != null ? Boolean.valueOf(this.$viewItems.addAll(list)) : null;
        TraceLogger.end("DraftLoader@8d42.updateDraftViewInfo$3");
        return boolean$iv;
    }
}
