/*
 * Callback that sets the given AssemConfigBase's type to the assem list of the IPoiService from
 * ServiceManager, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiServiceInitializer extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ServiceManager.get().getService(IPoiService.class).getPoiAssemList();
        return Unit.INSTANCE;
    }

    public PoiServiceInitializer() {
        // Arity 1 matches Function1.
        super(1);
    }
}
