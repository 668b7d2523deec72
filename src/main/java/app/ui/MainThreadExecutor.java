package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
	public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

	@Override
	public final void execute(Runnable runnable) {
		// Tasks go to the main-looper handler whatever thread calls execute.
		ViewUtils.postRunnable(handler, runnable);
	}
}
