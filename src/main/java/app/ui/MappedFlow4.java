/*
 * Flow of ChatSettingState that wraps the downstream collector in a DraftTaskObserver tagged with
 * key and collects the upstream through it. A suspension marker passes straight back; otherwise
 * Unit is returned once upstream collection ends.
 */
package app.ui;

import Y.DraftTaskObserver;

import kotlin.Unit;

public final class MappedFlow4 implements FlowSource3<ChatSettingState> {

    public final FlowSource3 upstream;

    public final String key;

    @Override
    public final Object collect(FlowCollector3 collector, CoroutineContinuation continuation) {
        Object collect = this.upstream.collect(new DraftTaskObserver(this.key, collector, 1), continuation);
        if (collect == CoroutineIntrinsics.getCoroutineSuspended()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public MappedFlow4(String str, FlowSource3 flow) {
        this.upstream = flow;
        this.key = str;
    }
}
