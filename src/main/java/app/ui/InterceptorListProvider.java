/*
 * Returns the host's filter list for a type, creating an empty list and storing it in the host's
 * interceptor map the first time that type is asked for.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InterceptorListProvider implements InterceptorProvider {
    @Override
    public final List<ShareViewFilter> getInterceptorList(int type) {
        HashMap<Integer, List<ShareViewFilter>> interceptors = host.getInterceptors();
        List<ShareViewFilter> filterList = interceptors.get(type);
        if (filterList == null) {
            filterList = new ArrayList<>();
            // The new list is stored before it is returned, so filters that callers add to it stay
            // registered under that type.
            interceptors.put(type, filterList);
        }
        return filterList;
    }

    public final SilentSyncShareView host;

    public InterceptorListProvider(SilentSyncShareView silentShareView) {
        this.host = silentShareView;
    }
}
