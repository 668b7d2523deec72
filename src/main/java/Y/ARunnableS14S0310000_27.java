/*
 * Runs one of two album loads for a LocalServiceAlbumVM, picked by $t: case 0 queries all local
 * media at once, case 1 queries the view model's next page of 300. Both log a fetch_image event
 * and turn any query exception into a failure result that ends the job silently. On success they
 * post an ARunnableS2S0410000_27 carrying the list, context, z3 and the callback l2 to the UI
 * thread of the Activity found from l0.
 */
package Y;

import app.ui.AlbumConfig;
import app.ui.AlbumEventLogger;
import common.CollectionUtils;
import common.ContextUtils;
import common.ExceptionFilter;
import app.ui.MediaQueryHelper;
import common.ResultCompat;
import common.ResultFailure;
import app.ui.TraceLogger;

import android.app.Activity;
import android.content.Context;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.commonalbum.model.AlbumTrackParams;
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class ARunnableS14S0310000_27 implements Runnable {
    public final int $t;
    public Object l0;
    /**
     * Logged as "1" when true and "0" when false, and passed on to the UI-thread task.
     */
    public boolean z3;
    public Object l1;
    public Object l2;

    public ARunnableS14S0310000_27(Context context, boolean z, LocalServiceAlbumVM vm, Function1 function, int i) {
        $t = i;
        l0 = context;
        z3 = z;
        l1 = vm;
        l2 = function;
    }

    public static final void run$0(ARunnableS14S0310000_27 runnable) {
        TraceLogger.begin("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock$1");
        try {
            runnable.fetchAlbum();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock$1");
    }

    public static final void run$1(ARunnableS14S0310000_27 runnable) {
        TraceLogger.begin("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock$2");
        try {
            runnable.fetchAlbumPage();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock$2");
    }

    // Loads the whole album without paging and hands the result to the UI thread.
    public final void fetchAlbum() {
        PageFinder finder = PageFinder.via((Context) this.l0);
        String flag = z3 ? "1" : "0";
        AlbumConfig config = ((LocalServiceAlbumVM) this.l1).albumConfig;
        AlbumTrackParams params;
        Map<String, String> generalMobParams;
        // generalMobParams stays null unless both albumConfig and its trackParams are set; the
        // event is logged either way.
        if (config != null && (params = config.trackParams) != null) {
            generalMobParams = params.generalMobParams;
        } else {
            generalMobParams = null;
        }
        AlbumEventLogger.log(finder, "fetch_image", flag, generalMobParams);
        Context context = (Context) this.l0;
        Object result;
        try {
            result = MediaQueryHelper.queryMedia(context, false, -1, -1, null, true, true, false);
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        // A failed query yields null here and the method returns with nothing posted. An empty but
        // successful list is still posted.
        List list = (List) (!ResultCompat.isFailure_impl(result) ? result : null);
        if (list == null) {
            return;
        }
        Activity activity = ContextUtils.getActivity((Context) this.l0);
        // If l0 does not resolve to an Activity, the loaded list is dropped.
        if (activity != null) {
            activity.runOnUiThread(new ARunnableS2S0410000_27((LocalServiceAlbumVM) this.l1, list, (Context) this.l0,
                    z3, (Function1) l2, 0));
        }
    }

    // Loads the next page of 300 items and records whether more pages may follow.
    public final void fetchAlbumPage() {
        PageFinder finder = PageFinder.via((Context) this.l0);
        String flag = z3 ? "1" : "0";
        AlbumConfig config = ((LocalServiceAlbumVM) this.l1).albumConfig;
        AlbumTrackParams params;
        Map<String, String> generalMobParams;
        if (config != null && (params = config.trackParams) != null) {
            generalMobParams = params.generalMobParams;
        } else {
            generalMobParams = null;
        }
        AlbumEventLogger.log(finder, "fetch_image", flag, generalMobParams);
        LocalServiceAlbumVM viewModel = (LocalServiceAlbumVM) this.l1;
        Context context = (Context) this.l0;
        // Post-increment: with nextPage at 2, page 2 is queried and nextPage becomes 3 before the
        // query runs. A failed page is therefore skipped by the next call, not retried.
        int page = viewModel.nextPage++;
        Object result;
        try {
            result = MediaQueryHelper.queryMedia(context, false, 300, page, null, true, true, false);
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        List list = (List) (ResultCompat.isFailure_impl(result) ? null : result);
        // A failure or an empty page falls through to set hasMore false with nothing posted. A
        // non-empty page sets it true, even if no Activity is found, and posts with final argument
        // 1 where fetchAlbum passes 0.
        if (CollectionUtils.isNotEmpty(list) && list != null) {
            ((LocalServiceAlbumVM) this.l1).hasMore = true;
            Activity activity = ContextUtils.getActivity((Context) this.l0);
            if (activity != null) {
                activity.runOnUiThread(new ARunnableS2S0410000_27((LocalServiceAlbumVM) this.l1, list,
                        (Context) this.l0, z3, (Function1) l2, 1));
            }
            return;
        }
        ((LocalServiceAlbumVM) this.l1).hasMore = false;
    }

    @Override
    public final void run() {
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
