/*
 * Failure callback for loading a room's data for a top module. It logs the error with the room
 * tag, then reports the request result with the elapsed time and the error details.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchRoomDataFailureHandler extends LambdaBase implements Function1<Throwable, Unit> {

    public final String roomTag;
    public final long startTime;

    public FetchRoomDataFailureHandler(String str, long j) {
        super(1);
        this.roomTag = str;
        this.startTime = j;
    }

    @Override
    public Unit invoke(Throwable th) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("TopModuleTimerManager Failed to fetch room data for ");
        newBuilder.append(this.roomTag);
        Logger26.error("MultiTopLiveTopModuleTimerManager", StringBuilderUtils.build(newBuilder), th);
        RequestErrorInfo toErrorInfo = MultiLiveEnterHelper.toErrorInfo(th);
        // Elapsed milliseconds since startTime. A request started at 1000 that fails at 1450
        // reports 450.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        String str = "";
        String str2 = toErrorInfo.errorMessage;
        // A null error message becomes an empty string, while the error detail is passed on as it
        // is.
        if (str2 == null) {
            str2 = str;
        }
        // The numeric error code is sent as its decimal string.
        String valueOf = String.valueOf(toErrorInfo.errorCode);
        String str4 = toErrorInfo.errorDetail;
        TopModuleRequestResultLoggerParams topModuleRequestResultLoggerParams = new TopModuleRequestResultLoggerParams("top_module_room_preload", "MultiTopLiveTopModuleTimerManager # fetchRoomDataForModule, onFailed", currentTimeMillis, "error", str2, valueOf, str4);
        MultiGuestLogger.reportTopModuleRequestResult(topModuleRequestResultLoggerParams);
        return Unit.INSTANCE;
    }
}
