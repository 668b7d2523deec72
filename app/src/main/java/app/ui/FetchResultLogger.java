/*
 * Status callback for fetch-and-download results. It logs under "SubQueueHelper" only when the
 * host app context is in local-test mode. Status -1 logs a failure line, status 1 logs a success
 * line, and any other status logs nothing. A null effect has its name written as null, and every
 * call returns Unit.
 */
package app.ui;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FetchResultLogger extends Lambda implements Function2 {
    public FetchResultLogger() {
        super(2);
    }

    @Override
    public final Object invoke(Object status, Object effect) {
        // The status arrives boxed as a Number, so any numeric box works, but a null status throws
        // here.
        int intValue = ((Number) status).intValue();
        LiveEffect liveEffect = (LiveEffect) effect;
        if (ServiceManager.get().getService(IHostAppContext.class).isLocalTest()) {
            if (intValue != -1) {
                if (intValue == 1) {
                    Logger26.logInfo("SubQueueHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FetchAndDownload ").append(liveEffect != null ? liveEffect.getName() : null).append(" Suc")));
                }
            } else {
                Logger26.logInfo("SubQueueHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("FetchAndDownload ").append(liveEffect != null ? liveEffect.getName() : null).append(" Fail")));
            }
        }
        return Unit.INSTANCE;
    }
}
