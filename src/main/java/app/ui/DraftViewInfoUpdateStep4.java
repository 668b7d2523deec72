/*
 * Turns a list of DraftViewInfo records into draft view items and adds them to a shared list,
 * packaged as a two-argument function. invoke builds a copy with create and runs its
 * invokeSuspend, which passes an empty map, the infos, context, config and refresh flag to
 * buildDraftViews on the loader. Apart from its trace label the body matches
 * DraftViewInfoUpdateStep2, so the two must be changed together if their behaviour is meant to
 * stay the same.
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

@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$updateDraftViewInfo$4", f = "DraftLoader.kt", l = {}, m = "invokeSuspend")
public final class DraftViewInfoUpdateStep4 extends _0mlP implements Function2 {
    public final DraftAsyncTaskViewModel loader;
    public final List<DraftViewInfo> viewInfos;
    public final Context context;
    public final DraftCallback3 config;
    public final boolean refresh;
    // Caller's list, appended to directly rather than copied, so every copy made by create writes
    // into the same object.
    public final List<ViewItem2> items;

    public DraftViewInfoUpdateStep4(DraftAsyncTaskViewModel loader, List<DraftViewInfo> viewInfos, Context context, DraftCallback3 config, boolean refresh, List<ViewItem2> items, _03KS<? super DraftViewInfoUpdateStep4> continuation) {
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
        return (_03KS<Unit>) (_03KS) new DraftViewInfoUpdateStep4(this.loader, this.viewInfos, this.context, this.config, this.refresh, this.items, (_03KS<? super DraftViewInfoUpdateStep4>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DraftViewInfoUpdateStep4) create(value, (_03KS<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("DraftLoader@8d42.updateDraftViewInfo$4");
        _07td.LJFF();
        _0GeD.LIZIZ(value);
        // Builds the view items for the drafts and appends them to the shared result list
        List<ViewItem2> newDrafts = this.loader.buildDraftViews(MapUtilsKt.emptyMap(), this.viewInfos, this.context, this.config, this.refresh);
        // A null from buildDraftViews skips the append and returns null; otherwise the result is
        // addAll's flag, false when the built list is empty.
        Boolean added = newDrafts != null ? Boolean.valueOf(this.items.addAll(newDrafts)) : null;
        TraceLogger.end("DraftLoader@8d42.updateDraftViewInfo$4");
        return added;
    }
}
