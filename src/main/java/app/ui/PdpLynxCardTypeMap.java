/*
 * At class initialisation, reads the PDP Lynx card config from settings under
 * "ec_pdp_lynx_card_config". It builds a fixed map from each card's view type to its power item
 * content type.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpLynxCardConfig;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpLynxCardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PdpLynxCardTypeMap {
    public static final Map<String, Integer> cardTypeMap;

    static {
        // The default is passed to the lookup and is also used when the lookup returns null.
        PdpLynxCardConfig defaultConfig = PdpLynxCardConfigHolder.DEFAULT;
        PdpLynxCardConfig config = (PdpLynxCardConfig) SettingsManager.LIZLLL()
                .LJIIIIZZ(
                        "ec_pdp_lynx_card_config",
                        PdpLynxCardConfig.class,
                        defaultConfig);
        List<PdpLynxCardModel> cards = (config != null ? config : defaultConfig).cards;
        ArrayList<Pair<String, Integer>> pairs = new ArrayList<>();
        for (PdpLynxCardModel card : cards) {
            String viewType = card.viewType;
            // Cards without a view type are skipped, so the map never gets a null key.
            if (viewType != null) {
                pairs.add(new Pair<>(viewType, card.powerItemContentType));
            }
        }
        // The map is built once here, so settings that change after class loading are not
        // reflected in it.
        cardTypeMap = MapUtilsKt.toMap(pairs);
    }
}
