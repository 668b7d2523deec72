/*
 * Handles a background meta-data fetch whose result is kept for later use. On success, unless
 * suppressErrors is set, it compares the server's minis status with several MinisStatus values and
 * reports the matching error to the listener. It then logs the data, calls prefetchIfOnline when
 * data is present, and passes the response to the callback. onError only logs, so the callback is
 * not invoked when the fetch fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetaDataPrefetchObserver implements ResultObserver3 {
    public final boolean suppressErrors;
    public final MinisErrorListener errorListener;
    public final Function1<NetworkResponse<MinisMetaResp>, Unit> callback;
    public final MinisViewModel viewModel;
    public final SchemaParserData schemaParserData;

    public MetaDataPrefetchObserver(boolean z, MinisErrorListener minisErrorListener, Function1<? super NetworkResponse<MinisMetaResp>, Unit> function1, MinisViewModel minisViewModel, SchemaParserData schemaParserData) {
        this.suppressErrors = z;
        this.errorListener = minisErrorListener;
        this.callback = (Function1<NetworkResponse<MinisMetaResp>, Unit>) (Function1) function1;
        this.viewModel = minisViewModel;
        this.schemaParserData = schemaParserData;
    }

    @Override
    public final void onError(Throwable th) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("justFetchMetaDataForNextTimeUse, onError:").append(th));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The disposable is not kept, so this observer cannot cancel the fetch.
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    @Override
    public final void onSuccess(Object obj) {
        NetworkResponse networkResponse = (NetworkResponse) obj;
        // When suppressErrors is true all status checks are skipped, but prefetch and the callback
        // still run.
        if (!this.suppressErrors) {
            MinisMetaResp meta = (MinisMetaResp) networkResponse.data;
            // A null body leaves the status null, which matches no branch, so no error is
            // reported.
            Integer minisStatus;
            if (meta != null) {
                minisStatus = meta.minisStatus;
            } else {
                minisStatus = null;
            }
            // Map the server-side minis status to the matching error code
            int offline = MinisStatus.MINIS_STATUS_OFFLINE.ordinal();
            if (minisStatus != null && minisStatus.intValue() == offline) {
                // Each report carries a numeric code next to the error code: 202 for offline, 203
                // for no permission, 204 for region, 205 for the age gate and 207 for an
                // unsupported app version. For example, a status equal to the ordinal of
                // MINIS_STATUS_UNSUPPORTED_REGION misses the offline check and reports
                // ERROR_REGION_NOT_AVAILABLE with 204.
                this.errorListener.reportError(MinisErrorCode.ERROR_OFFLINE_NOT_AVAILABLE, 202, null);
            } else {
                int unsupportedRegion = MinisStatus.MINIS_STATUS_UNSUPPORTED_REGION.ordinal();
                if (minisStatus != null && minisStatus.intValue() == unsupportedRegion) {
                    this.errorListener.reportError(MinisErrorCode.ERROR_REGION_NOT_AVAILABLE, 204, null);
                } else {
                    int noPermission = MinisStatus.MINIS_STATUS_NO_PERMISSION.ordinal();
                    if (minisStatus != null && minisStatus.intValue() == noPermission) {
                        this.errorListener.reportError(MinisErrorCode.ERROR_NO_PERMISSION, 203, null);
                    } else {
                        int ageLimitation = MinisStatus.MINIS_STATUS_AGE_LIMITATION.ordinal();
                        if (minisStatus != null && minisStatus.intValue() == ageLimitation) {
                            this.errorListener.reportError(MinisErrorCode.ERROR_AGE_GATE_LIMITATION, 205, null);
                        } else {
                            int versionNotSupported = MinisStatus.MINIS_STATUS_APP_VERSION_NOT_SUPPORTED.ordinal();
                            if (minisStatus != null && minisStatus.intValue() == versionNotSupported) {
                                // Any status other than these five falls through every branch and
                                // reports nothing.
                                this.errorListener.reportError(MinisErrorCode.ERROR_APP_VERSION_NOT_SUPPORTED, 207, null);
                            }
                        }
                    }
                }
            }
        }
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("justFetchMetaDataForNextTimeUse, onSuccess:").append(networkResponse.data));
        MinisMetaResp minisMetaResp = (MinisMetaResp) networkResponse.data;
        if (minisMetaResp != null) {
            MinisViewModel minisViewModel = this.viewModel;
            SchemaParserData schemaParserData = this.schemaParserData;
            minisViewModel.getClass();
            MinisViewModel.prefetchIfOnline(minisMetaResp, schemaParserData);
        }
        // The callback runs after any error report and the prefetch, so a reported status does not
        // stop it from receiving the response.
        this.callback.invoke(networkResponse);
    }
}
