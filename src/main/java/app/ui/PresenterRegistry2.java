/*
 * Holds a host view and two maps built lazily by RendererMapFactory and ClientMapFactory.
 * getVideoApi looks up the card's key in the renderer map and casts the entry it finds to
 * GameVideoApi.
 */
package app.ui;

import java.util.Map;

public final class PresenterRegistry2 {

    public final GameDetailMixPageHostView hostView;

    public final DeferredValue2 rendererMap;

    public final DeferredValue2 clientMap;

    public PresenterRegistry2(GameDetailMixPageHostView gameDetailMixPageHostView) {
        this.hostView = gameDetailMixPageHostView;
        this.rendererMap = LazyFactory2.lazy(new RendererMapFactory());
        this.clientMap = LazyFactory2.lazy(new ClientMapFactory());
    }

    public final GameVideoApi getVideoApi(MixPageCard mixPageCard) {
        return (GameVideoApi) ((Map) this.rendererMap.getValue()).get(mixPageCard.getCardKey());
    }
}
