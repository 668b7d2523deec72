/*
 * Gives skin-state bridge subclasses a fixed method name, setEcSearchBrandSkinState, and PRIVATE
 * access, and returns them from final getters. The annotated parameter names, visible and
 * shop_card_height, match the keys in SkinStateParams. Subclasses only have to supply handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseSkinStateBridge extends BaseBridgeMethod6<SkinStateParams, Object> {
    public static final Map<String, Object> defaultParams = MapsKt.mapOf(new Pair<>("TicketID", "35044"));

    @BridgeMethodInfo(name = "setEcSearchBrandSkinState", params = {"visible", "shop_card_height"})
    public final String name = "setEcSearchBrandSkinState";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
