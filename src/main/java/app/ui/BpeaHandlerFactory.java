/*
 * A no-argument function that, each time it is invoked, returns a new BPEAHandler bound to the
 * looper of the provider's lazily created HandlerThread. Calling it several times gives several
 * handlers on the same thread.
 */
package app.ui;

import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ad.recording.AdLandPageEngageInfoProvider;

import kotlin.jvm.functions.Function0;

public final class BpeaHandlerFactory extends FunctionLambda implements Function0 {
    public final AdLandPageEngageInfoProvider engageInfoProvider;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BPEAHandler(((HandlerThread) engageInfoProvider.handlerThreadLazy.getValue()).getLooper());
    }

    public BpeaHandlerFactory(AdLandPageEngageInfoProvider provider) {
        super(0);
        engageInfoProvider = provider;
    }
}
