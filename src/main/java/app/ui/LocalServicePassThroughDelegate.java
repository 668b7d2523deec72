/*
 * Singleton that implements ILocalServicePassThroughService by forwarding every call, unchanged,
 * to the implementation obtained from ServiceManager. Arguments and return values pass straight
 * through, with no caching, defaults or checks of its own. Each instance looks the service up
 * once, when it is constructed, so the implementation is fixed from then on. INSTANCE does this
 * when the class is first loaded.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.localservice.service.ILocalServicePassThroughService;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class LocalServicePassThroughDelegate implements ILocalServicePassThroughService {

    /**
     * Shared instance; using it avoids repeating the service lookup.
     */
    public static final LocalServicePassThroughDelegate INSTANCE = new LocalServicePassThroughDelegate();

    /**
     * Resolved in the field initializer, so whatever ServiceManager returns at construction is
     * used for the object's whole life.
     */
    public final ILocalServicePassThroughService delegate = ServiceManager.get().getService(ILocalServicePassThroughService.class);

    @Override
    public final Map getPageExtras(PageFinder pageFinder, String url, Map extra) {
        return delegate.getPageExtras(pageFinder, url, extra);
    }

    @Override
    public final boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public final Object getPageField(PageFinder pageFinder, String url) {
        return delegate.getPageField(pageFinder, url);
    }

    @Override
    public final void appendParams(PageFinder pageFinder, ParamsBuilder builder, String lable) {
        // The label is handed over untouched. Any parameters are added to the given builder by the
        // delegate, not here.
        delegate.appendParams(pageFinder, builder, lable);
    }

    @Override
    public final List<Class<? extends BaseBridgeMethod6<?, ?>>> getPreloadHandlerClasses() {
        return delegate.getPreloadHandlerClasses();
    }

    @Override
    public final void sendPageJson(PageFinder via, String url, JSONObject obj) {
        delegate.sendPageJson(via, url, obj);
    }

    @Override
    public final void handlePageJson(PageFinder pageFinder, JSONObject obj, boolean z) {
        // The boolean flag is passed through as is; its meaning is defined by the delegate.
        delegate.handlePageJson(pageFinder, obj, z);
    }

    @Override
    public final Map getPageInfo(PageFinder pageFinder) {
        return delegate.getPageInfo(pageFinder);
    }

    @Override
    public final boolean isBizParamsOptEnabled() {
        return delegate.isBizParamsOptEnabled();
    }

    @Override
    public final boolean isCommonParamsEnabled() {
        return delegate.isCommonParamsEnabled();
    }

    @Override
    public final boolean isRealTimeEnabled() {
        return delegate.isRealTimeEnabled();
    }

    @Override
    public final void updatePageParams(PageFinder pageFinder, String url, Map map2, Map map3) {
        // Both maps are forwarded in the same order they were received.
        delegate.updatePageParams(pageFinder, url, map2, map3);
    }

    @Override
    public final List<GlobalProp> createHandlers(PassThroughPageInfo info) {
        // The delegate builds the handler list; this class neither copies nor filters it.
        return delegate.createHandlers(info);
    }

    @Override
    public final Map<String ,Object> getPageFields(PageFinder pageFinder, List<String> fields, String url) {
        // The requested field names and the URL go to the delegate, whose map is returned
        // directly.
        return delegate.getPageFields(pageFinder, fields, url);
    }

    @Override
    public final Map getPageParams(PageFinder pageFinder, String url, Map map) {
        return delegate.getPageParams(pageFinder, url, map);
    }
}
