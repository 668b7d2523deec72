/*
 * Maps a tag to a ComponentProtocol2, calling the factory on the first request for each tag and
 * returning the stored instance afterwards; the backing map is created lazily on first use.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CachedPolicyFunction implements Function1<String, ComponentProtocol2> {

    public final Function0<ComponentProtocol2> factory;
    public final DeferredValue2 cache;

    public CachedPolicyFunction(ComponentProtocolFactory factory) {
        this.factory = factory;
        this.cache = LazyFactory2.lazy(new LinkedMapFactory2());
    }

    @Override
    public final ComponentProtocol2 invoke(String tag) {
        Map<String, ComponentProtocol2> map = (Map<String, ComponentProtocol2>) cache.getValue();
        ComponentProtocol2 p = map.get(tag);
        // A null entry counts as absent, so a factory that returns null is called again on the
        // next request for that tag.
        if (p == null) {
            p = factory.invoke();
            map.put(tag, p);
        }
        return p;
    }
}
