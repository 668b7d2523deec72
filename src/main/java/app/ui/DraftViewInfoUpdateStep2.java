/*
 * Builds draft list items from a list of DraftViewInfo records and appends them to a list owned by
 * the caller, in the form of a two-argument function. invoke makes a fresh copy through create,
 * then invokeSuspend calls the loader's buildDraftViews with an empty map plus the stored infos,
 * context, config and refresh flag. Because the items list is the caller's own object, the
 * appended entries are visible to it once the body has run.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$updateDraftViewInfo$2", f = "DraftLoader.kt", l = {}, m = "invokeSuspend")
public final class DraftViewInfoUpdateStep2 extends _0mlP implements Function2 {
    public final DraftAsyncTaskViewModel loader;
    public final List<DraftViewInfo> viewInfos;
    public final Context context;
    public final DraftCallback3 config;
    public final boolean refresh;
    // Target list held by reference and mutated in place; every copy made by create points at the
    // same list.
    public final List<ViewItem2> items;

    public DraftViewInfoUpdateStep2(DraftAsyncTaskViewModel loader, List<DraftViewInfo> viewInfos, Context context, DraftCallback3 config, boolean refresh, List<ViewItem2> items, _03KS<? super DraftViewInfoUpdateStep2> continuation) {
        super(2, continuation);
        this.loader = loader;
        this.viewInfos = viewInfos;
        this.context = context;
        this.config = config;
        this.refresh = refresh;
        this.items = items;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new DraftViewInfoUpdateStep2(this.loader, this.viewInfos, this.context, this.config, this.refresh, this.items, (_03KS<? super DraftViewInfoUpdateStep2>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DraftViewInfoUpdateStep2) create(value, (_03KS<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DraftLoader@8d42.updateDraftViewInfo$2");
        _07td.LJFF();
        _0GeD.LIZIZ(value);
        // Builds the view items for the drafts and appends them to the shared result list
        List<ViewItem2> newDrafts = this.loader.buildDraftViews(MapUtilsKt.emptyMap(), this.viewInfos, this.context, this.config, this.refresh);
        // Returns the Boolean from addAll, or null when buildDraftViews gives null; an empty
        // result adds nothing and yields false.
        Boolean added = newDrafts != null ? Boolean.valueOf(this.items.addAll(newDrafts)) : null;
        TraceLogger.end("DraftLoader@8d42.updateDraftViewInfo$2");
        return added;
    }
}
