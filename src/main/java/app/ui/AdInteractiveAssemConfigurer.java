/*
 * Function applied to a ReusedContentAssemBinder that sets it up for AdInteractiveAssem: assem
 * class, container id, layout id and secondary priority. It then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.commercialize.feed.assem.interactivead.AdInteractiveAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdInteractiveAssemConfigurer extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ReusedContentAssemBinder binder = (ReusedContentAssemBinder) obj;
        binder.assemClass = Reflection.getOrCreateKotlinClass(AdInteractiveAssem.class);
        binder.containerId = com.ss.android.ugc.tiktok.lite.R.id.a1p;
        // Interactive ad setup is requested from the feed ad service before the layout is
        // assigned, and the service lookup repeats on every invoke.
        ServiceManager.get().getService(IFeedAdService.class).initInteractiveAd();
        binder.layoutId = com.ss.android.ugc.tiktok.lite.R.layout.d8y;
        binder.priority = AssemPriority.SECONDARY;
        return Unit.INSTANCE;
    }

    public AdInteractiveAssemConfigurer() {
        super(1);
    }
}
