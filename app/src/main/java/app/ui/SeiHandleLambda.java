/*
 * A one-argument function that passes a string to AdjustHost.handleSei, using the host's
 * lastSeiAppData as the first SEI argument and the captured SeiAppData as the second.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiAppData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SeiHandleLambda extends Lambda implements Function1 {
    public final SeiAppData seiAppData;
    public final AdjustHost manager;

    public SeiHandleLambda(AdjustHost host, SeiAppData seiAppData) {
        super(1);
        this.manager = host;
        this.seiAppData = seiAppData;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        // lastSeiAppData is read when this runs, not when it was built, so it reflects the host's
        // latest value at call time.
        return this.manager.handleSei(str, this.manager.lastSeiAppData, this.seiAppData);
    }
}
