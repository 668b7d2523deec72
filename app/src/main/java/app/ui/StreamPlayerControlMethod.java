/*
 * Describes the bridge method "streamPlayerControl", binding its parameters to
 * StreamPlayerControlParams and its result to the empty StreamPlayerControlResult. Unlike
 * sharePanel it uses PROTECT access rather than PUBLIC. Subclasses provide the handling.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class StreamPlayerControlMethod extends BaseBridgeMethod<StreamPlayerControlParams, StreamPlayerControlResult> {
    /**
     * Single-entry map built once in the static initializer and shared by all instances.
     */
    public static final Map<String, Object> TICKET_PARAMS;
    @BridgeMethodInfo(name = "streamPlayerControl", params = {"mix_video_ios", "mute", "pause"})
    public final String name = "streamPlayerControl";
    public final AccessLevel access = AccessLevel.PROTECT;

    @Override
    public final AccessLevel getAccess() { return this.access; }

    @Override
    public final String getName() { return this.name; }

    @Override
    public final Class<? extends StreamPlayerControlParams> provideParamModel() { return StreamPlayerControlParams.class; }
    @Override
    public final Class<? extends StreamPlayerControlResult> provideResultModel() { return StreamPlayerControlResult.class; }

    static {
        TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "32364"));
    }
}
