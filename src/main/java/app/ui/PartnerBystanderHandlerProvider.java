/*
 * Creates a dedicated HandlerThread named PartnerBystanderThread and returns a handler object
 * built on that thread's looper; every invoke starts another thread.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.frameworks.baselib.netx.partner.NetworkPartnerGroup$PartnerInterceptor$Companion$globalBystanderHandler$2$1;

import kotlin.jvm.functions.Function0;

public final class PartnerBystanderHandlerProvider extends LambdaBase implements Function0
{
	
	@Override
	public final Object invoke() {
		HandlerThread thread = new HandlerThread("PartnerBystanderThread");
		// The thread must be started before getLooper, which returns null for a thread that is not
		// alive and otherwise waits until the looper exists.
		thread.start();
		Looper threadLooper = thread.getLooper();
		return new NetworkPartnerGroup$PartnerInterceptor$Companion$globalBystanderHandler$2$1(threadLooper);
	}

    public PartnerBystanderHandlerProvider() {
		super(0);
	}
}
