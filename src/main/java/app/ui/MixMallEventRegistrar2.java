/*
 * When bound, registers six bridge event handlers with the bridge context's event center, each
 * under its event name, covering cache save and read, search data, search request parameters, user
 * actions and search skin data.
 */
package app.ui;

public final class MixMallEventRegistrar2 extends MixMallBridgeBase {
    @Override
    public final void onBind() {
        // The event center is fetched again before each registration instead of being held in one
        // variable.
        IDataEventCenter eventCenter = getBridgeContext().getEventCenter();
        eventCenter.register("ecMixMallSaveCache", new CacheSaveHandler());
        IDataEventCenter eventCenter2 = getBridgeContext().getEventCenter();
        eventCenter2.register("ecMixMallGetCache", new CacheGetHandler());
        IDataEventCenter eventCenter3 = getBridgeContext().getEventCenter();
        // This handler and the next receive this bridge instance, so they can reach its context
        // later.
        eventCenter3.register("ecMallSetSearchData", new SearchMiddleEntranceBridge(this));
        IDataEventCenter eventCenter4 = getBridgeContext().getEventCenter();
        eventCenter4.register("ecMallGetSearchWordRequestParams", new SearchParamsHandler(this));
        IDataEventCenter eventCenter5 = getBridgeContext().getEventCenter();
        eventCenter5.register("ecSearchManageUserAct", new UserActionHandler());
        IDataEventCenter eventCenter6 = getBridgeContext().getEventCenter();
        eventCenter6.register("ecSearchSkinData", new EcomSearchHandler());
    }
}
