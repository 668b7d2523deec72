/*
 * Zero-argument Kotlin lambda that records through the shared BooleanRef that it ran. It then
 * forwards the effect and its selected state to StickerListAdapter.onEffectClicked.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectApplyCallback extends LambdaBase implements Function0<Unit> {
    public final BooleanRef flag;
    public final StickerListAdapter adapter;
    public final LiveEffect liveEffect;
    public final boolean selected;

    public EffectApplyCallback(BooleanRef flag, StickerListAdapter adapter, LiveEffect liveEffect, boolean selected) {
        super(0);
        this.flag = flag;
        this.adapter = adapter;
        this.liveEffect = liveEffect;
        this.selected = selected;
    }

    @Override
    public Unit invoke() {
        // The flag is set before the click is forwarded, so the holder of the same BooleanRef sees
        // it even if onEffectClicked throws.
        this.flag.element = true;
        this.adapter.onEffectClicked(this.liveEffect, this.selected);
        return Unit.INSTANCE;
    }
}
