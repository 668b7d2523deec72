/*
 * Chain handler that acts only on ON_SELECTED. For that event it looks up the feed debug service
 * and, if one is found, opens its debug detail. Every event, including ON_SELECTED, is returned
 * unchanged to the next handler.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.IFeedDebugService;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;

import kotlin.jvm.functions.Function1;

public final class DebugEventHandler extends LambdaBase implements Function1 {
    public final ReusedAssem assem;

    public DebugEventHandler(BaseCellContentComponent component) {
        super(1);
        this.assem = component;
    }

    @Override
    public final Object invoke(Object o) {
        EventContext2 ctx = (EventContext2) o;
        switch (ctx.type) {
            case ON_SELECTED: {
                IFeedDebugService service = ServiceManager.get()
                        .getService(IFeedDebugService.class, false, false);
                // A null service skips the whole block, including openFeedDebugDetail.
                if (service != null) {
                    // A null state or a null Aweme only skips the aid read; openFeedDebugDetail
                    // still runs while the service is present.
                    VideoItemParams params = (VideoItemParams) this.assem.getStateValue();
                    if (params != null) {
                        Aweme aw = params.getAweme();
                        if (aw != null) {
                            aw.getAid();
                        }
                    }
                    service.openFeedDebugDetail();
                }
                break;
            }
        }
        return ctx;
    }
}
