/*
 * Configures a card's ConfigBuilder for an item view holder. It installs a hash supplier that
 * reads the owner's item, a HolderUpdateCallback, and a CUSTOMIZE layout mode with a
 * VisibilityChecker3 for the adapter. New supplier, callback and checker objects are created on
 * each invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizeCardInitializer extends LambdaBase implements Function1 {
    public final ItemViewHolder17 owner;
    public final ProfileSectionAdapter adapter;

    public CustomizeCardInitializer(ItemViewHolder17 owner, ProfileSectionAdapter adapter) {
        super(1);
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        ConfigBuilder configBuilder = (ConfigBuilder) obj;
        configBuilder.hashSupplier = new CardHashSupplier(this.owner);
        configBuilder.setCallback(new HolderUpdateCallback(this.owner, this.adapter));
        ConfigBuilder.configure(configBuilder, true, false, 0.0f, 0, LayoutMode10.CUSTOMIZE, new VisibilityChecker3(this.adapter), null, 78);
        return Unit.INSTANCE;
    }
}
