/*
 * Coroutine body that reports how a home tab refresh ended. When run, it rethrows a failed resume
 * result. Then, only if a remote boolean flag is on, it builds a JSON payload with the activity's
 * tab names, a 1 or 0 status and an optional error message, and sends it as an event. invoke and
 * create follow the Kotlin suspend-lambda pattern: each call builds a fresh copy carrying the same
 * activity, status and error, then runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import sio.a;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.nuj.HomeTabNujLaunchHelper$reportOnTabRefresh$2$1", f = "HomeTabNujLaunchHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportTabRefreshCoroutine extends _0mlP implements Function2 {
    public final HostActivity activity;
    public final boolean success;
    public final TabRefreshError error;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            TraceSection.begin("HomeTabNujLaunchHelper@afd.reportOnTabRefresh$2$1");
            _07td.LJFF();
            ResultUtils.throwOnFailure(result);
            NujReporter reporter = NujReporter.INSTANCE;
            HostActivity activity = this.activity;
            // A success of true becomes status 1, and false becomes 0.
            int statusCode = success ? 1 : 0;
            TabRefreshError error = this.error;
            String errorMsg = null;
            if (error != null) {
                errorMsg = error.message;
            }
            reporter.getClass();
            IFlagProvider flags = SettingsManager2.getPrimaryProvider();
            boolean trackTabs = flags.getBooleanFlag(31744, 1, "enable_track_show_homepage_tab_after_launch", false, false);
            if (trackTabs) {
                JSONObject json = new JSONObject();

                Pair tabNames;
                // Tab names come from the activity's tab strip as a pair of lists. A missing strip
                // and a null pair both fall back to two empty lists, so fillParams always receives
                // lists.
                ITabStrip tabStrip = AbilityRegistry.getAbility(AbilityScope.of(activity, null), ITabStrip.class, null);
                if (tabStrip != null) {
                    tabNames = tabStrip.getTabNames();
                    if (tabNames == null) {
                        EmptyList2 emptyList = EmptyList2.INSTANCE;
                        tabNames = new Pair<>(emptyList, emptyList);
                    }
                } else {
                    EmptyList2 emptyList = EmptyList2.INSTANCE;
                    tabNames = new Pair<>(emptyList, emptyList);
                }

                NujReporter.fillParams(json, activity, (List) tabNames.getFirst(), (List) tabNames.getSecond());
                json.put("status", statusCode);
                // error_msg is added only when there is an error with a non-null message.
                // Otherwise the key is left out.
                if (errorMsg != null) {
                    json.put("error_msg", errorMsg);
                }
                EventTracker43.trackText2ImageJson("rd_nuj_refresh_finish", json);
            }
            Unit unit = Unit.INSTANCE;
            TraceSection.end("HomeTabNujLaunchHelper@afd.reportOnTabRefresh$2$1");
            return unit;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through the generic-cast helper
            // below.
            throw rethrow$(throwable);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a new instance bound to the given continuation and runs it with Unit as
        // the resume value.
        return ((a) (Object) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReportTabRefreshCoroutine(HostActivity activity, boolean success, TabRefreshError error, _03KS<? super ReportTabRefreshCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.activity = activity;
        this.success = success;
        this.error = error;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ReportTabRefreshCoroutine(activity, success, error, (_03KS) continuation);
    }

    // The unchecked cast to T lets a checked exception leave without a throws clause. The method
    // never returns normally.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
