/*
 * A mutable bundle of settings for building a component: the exposure context, priority, data
 * holder, event, template and extras callbacks, video and payload providers, and a string extras
 * map. A deferred state value is also set up from MainHandlerFactory4 at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FcpComponentBuilder {
    public ExposureRecord3 context;
    public int priority;
    public final DeferredValue2 lazyState;
    public ComponentDataHolder dataHolder;
    public Function2<? super CardPayload<?>, ? super Function0<Unit>, Unit> onEvent;
    public Function2<? super String, ? super Function0<Unit>, Unit> onTemplate;
    public Function2<? super Map<String, Object>, ? super Function0<Unit>, Unit> onExtras;
    public Function0<? extends VideoItemParams> videoParams;
    public Function0<? extends CardPayload<?>> payloadProvider;
    public final Map<String, String> extras = new LinkedHashMap<>();

    public FcpComponentBuilder() {
        this.lazyState = LazyFactory2.lazy(new MainHandlerFactory4());
    }

    /**
     * Only this setter is synchronized; the other fields, including extras, are written without a
     * lock.
     */
    public final synchronized void setContext(ExposureRecord3 newContext) {
        this.context = newContext;
    }

    /**
     * Extras keep insertion order; putting an existing key replaces its value but keeps its
     * original position.
     */
    public final void putExtra(String key, String stringifiedValue) {
        this.extras.put(key, stringifiedValue);
    }
}
