/*
 * Plug-in contract for the public screen: a module initializes itself and registers adapters,
 * bindings, definitions, handlers, messages, providers and the pin message registry.
 */
package app.ui;

public interface PublicScreenModule {
    public void init();

    public void register(PinMessageRegistry registry);

    public void registerAdapters(ListAdapterHelper helper);

    public void registerBindings(BindingRegistry registry);

    public void registerDefinitions(MessageDefinitions definitions);

    public void registerHandlers(HandlerRegistry4 registry);

    public void registerMessages(MessageRegistry3 registry);

    public void registerProviders(ProviderRegistry registry);
}
