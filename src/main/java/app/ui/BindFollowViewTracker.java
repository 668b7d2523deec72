/*
 * Logs a click_follow search event tagged with the enter method and enter source read from the
 * layout's extra bundle. Each invoke builds a fresh copy through create with the same layout and
 * runs its body at once with Unit as input, so no state carries between calls. The body finishes
 * without suspending and yields Boolean false.
 */
package app.ui;

import android.os.BaseBundle;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.header.SmartSearchVideoDescLayout$bindFollowView$1",
        f = "SmartSearchVideoDescLayout.kt",
        l = {},
        m = "invokeSuspend")
public final class BindFollowViewTracker extends _0mlP implements Function1 {
    public final SmartSearchLayoutHolder layout;

    public BindFollowViewTracker(SmartSearchLayoutHolder layout,
            _03KS<? super BindFollowViewTracker> continuation) {
        super(1, (_03KS) continuation);
        this.layout = layout;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new BindFollowViewTracker(this.layout, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((a) (Object) create((_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Trace begin and end use the same label and bracket the whole body, so the section opened
        // here is the one closed before returning.
        TraceSection.begin("SmartSearchVideoDescLayout@aaef.bindFollowView$1");
        _07td.LJFF();
        _0GeD.LIZIZ(value);
        SearchTracker searchTracker = SearchTracker.INSTANCE;
        String enterMethod;
        String bundleEnterFrom;
        BaseBundle bundle = this.layout.extraBundle;
        String enterFrom = "";
        // A null bundle or a missing key both fall back to the empty string; for example, a bundle
        // holding only enter_from gives an enterMethod of "" and the stored enter_from value.
        if (bundle == null || (enterMethod = bundle.getString("enter_method")) == null) {
            enterMethod = enterFrom;
        }
        BaseBundle bundle2 = this.layout.extraBundle;
        if (bundle2 != null) {
            bundleEnterFrom = bundle2.getString("enter_from");
            if (bundleEnterFrom != null) {
                enterFrom = bundleEnterFrom;
            }
        }
        searchTracker.getClass();
        SearchTracker.trackEvent(enterMethod, enterFrom, "click_follow");
        Boolean result = false;
        TraceSection.end("SmartSearchVideoDescLayout@aaef.bindFollowView$1");
        return result;
    }
}
