/*
 * Zero-argument factory that constructs a new BPEAHandler bound to the main looper on every
 * invoke.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainBpeaHandlerLambda extends Lambda implements Function0
{

	@Override
	public final Object invoke() {
		return new BPEAHandler(Looper.getMainLooper());
	}

    public MainBpeaHandlerLambda() {
		super(0);
	}
}
