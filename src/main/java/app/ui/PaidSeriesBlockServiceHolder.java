/*
 * Resolves the paid series block service once at class load, preferring the service locator and
 * falling back to a new SeriesBlockServiceImpl.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.seriesdetail.serviceimpl.SeriesBlockServiceImpl;
import com.ss.android.ugc.aweme.service.IPaidSeriesBlockService;

public final class PaidSeriesBlockServiceHolder {

    public static final IPaidSeriesBlockService service;

    static {
        Object result;
        try {
            Object loaded = ServiceLocator.getService(IPaidSeriesBlockService.class, false);
            // Any throwable during lookup or construction leaves service null, so readers must
            // handle null.
            result = loaded != null ? (IPaidSeriesBlockService) loaded : new SeriesBlockServiceImpl();
            Result2.constructor_impl(result);
        } catch (Throwable e2) {
            result = new ResultFailure(e2);
            Result2.constructor_impl(result);
        }
        service = (IPaidSeriesBlockService) (Result2.isFailure_impl(result) ? null : result);
    }

    public static final PaidSeriesBlockServiceHolder instance = new PaidSeriesBlockServiceHolder();
}
