/*
 * A one-argument function that forwards a map of mic position info to the linker's rtcClient
 * through onOnlineMicsUpdated. It does nothing when rtcClient is null at call time, and
 * LinkMicSessionState passes it on to MicPositionStore.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 通知 Room 在线麦位信息更新
public final class MapCallbackInvoker extends LambdaBase implements Function1<Map<String, MicPositionInfo>, Unit> {
    public final RustLinkerBiz room;

    public MapCallbackInvoker(RustLinkerBiz linker) {
        super(1);
        room = linker;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Map<String, MicPositionInfo> micInfos) {
        // rtcClient is read once into a local, so the null check and the call use the same
        // listener.
        LinkEventListener listener = room.rtcClient;
        if (listener != null) {
            listener.onOnlineMicsUpdated(micInfos);
        }
        return Unit.INSTANCE;
    }
}
