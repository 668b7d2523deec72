/*
 * Thread factory for DataCenterManager's executor: every thread it creates is a BPEAThread named
 * TTDataCenter.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

public final class DataCenterThreadFactory implements ThreadFactory {
	@Override
	public final Thread newThread(Runnable runnable) {
		return new BPEAThread(runnable, "TTDataCenter");
	}
}
