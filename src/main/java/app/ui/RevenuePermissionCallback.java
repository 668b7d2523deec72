/*
 * One-argument Kotlin function that handles the outcome of a revenue permission request. It
 * receives a Pair of a success flag and optional ResponseData. A false flag reports a failure
 * through the TreasureBoxService instance. A true flag with data forwards the data to
 * TreasureBoxService.handlePermissionData, and a true flag without data calls
 * handleEmptyPermission. The source, data channel and load start time captured at construction are
 * passed along on each branch.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.TreasureBoxService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.envelope.RevenuePermissionRequest;
import webcast.api.envelope.RevenuePermissionResponse;

public final class RevenuePermissionCallback extends FunctionLambda implements Function1 {
    public final TreasureBoxService service;
    public final RevenuePermissionRequest request;
    public final String source;
    public final DataChannel dataChannel;
    public final long startLoadTime;

    public RevenuePermissionCallback(TreasureBoxService treasureBoxService, RevenuePermissionRequest revenuePermissionRequest, String source, DataChannel dataChannel, long startLoadTime) {
        // The arity of 1 passed to the superclass matches Function1.
        super(1);
        this.service = treasureBoxService;
        this.request = revenuePermissionRequest;
        this.source = source;
        this.dataChannel = dataChannel;
        this.startLoadTime = startLoadTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        // The argument must be a Pair whose first element is a Boolean; a null first element would
        // throw on unboxing.
        Pair pair = (Pair) obj;
        if (!((Boolean) pair.getFirst()).booleanValue()) {
            // Only the failure path stamps the current time; the other two paths pass the stored
            // start time.
            this.service.onPermissionFailed(this.request, this.source, System.currentTimeMillis(), this.dataChannel, false);
        } else if (((RevenuePermissionResponse.ResponseData) pair.getSecond()) != null) {
            TreasureBoxService treasureBoxService = this.service;
            DataChannel dataChannel = this.dataChannel;
            RevenuePermissionResponse.ResponseData responseData = (RevenuePermissionResponse.ResponseData) pair.getSecond();
            // null check on the service before the static call
            treasureBoxService.getClass();
            TreasureBoxService.handlePermissionData(dataChannel, responseData, this.source, this.startLoadTime, 0, null, false);
        } else {
            TreasureBoxService treasureBoxService2 = this.service;
            DataChannel dataChannel2 = this.dataChannel;
            // The discarded getClass throws if the service is null, just as in the branch above.
            treasureBoxService2.getClass();
            TreasureBoxService.handleEmptyPermission(dataChannel2, this.source, this.startLoadTime, null, false);
        }
        // Unit is returned on every branch, so callers get no outcome back from this function.
        return Unit.INSTANCE;
    }
}
