/*
 * Converts an ActionSheetDO into an ActionSheet, filling defaults for missing fields and pulling
 * nav-bar data out of the header when the header is a nav-bar card.
 */
package app.ui;

import com.bytedance.pipo.stellar.base.adapter.internal.StellarNavBarAdapter;
import com.bytedance.pipo.stellar.base.model.ActionSheetDO;
import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.stellar.base.model.NavBarDO;

import java.util.List;

import kotlin.text.u;

public final class ActionSheetConverter {
    public static final ActionSheet convert(ActionSheetDO actionSheetDO) {
        CardDO header = actionSheetDO.getHeader();
        String type;
        boolean isNavBarHeader;
        // The header counts as a nav bar only if it exists, has a non-null type, and u.LJIJ
        // matches that type against CardType16.CARD_NAV's value with the true flag.
        if (header != null && (type = header.getType()) != null
                && u.LJIJ(type, CardType16.CARD_NAV.getValue(), true)) {
            isNavBarHeader = true;
        } else {
            isNavBarHeader = false;
        }

        NavBarDO navBarDO = null;
        if (actionSheetDO.getHeader() != null && isNavBarHeader) {
            StellarNavBarAdapter adapter = new StellarNavBarAdapter();
            CardDO navHeader = actionSheetDO.getHeader();
            // The header is bound through a fresh StellarNavBarAdapter; navBarDO stays null unless
            // the bound card is a NavBarWidget.
            ActionSheetCard card = StellarViewBinder.bindCard(adapter, navHeader);
            if (card instanceof NavBarWidget) {
                NavBarWidget navBarWidget = (NavBarWidget) card;
                navBarDO = navBarWidget.navBarData;
            }
        }

        String objId;
        List cardList;
        Integer dismissible;
        Integer hasOverlay;
        // A missing objId becomes "" and a missing card list becomes EmptyList2.INSTANCE.
        // Dismissible and hasOverlay are true only for the exact value 1, so null, 0 or 2 all give
        // false.
        return new ActionSheet((objId = actionSheetDO.getObjId()) == null ? "" : objId,
                actionSheetDO.getTrackingParams(),
                (cardList = actionSheetDO.getCardList()) == null ? EmptyList2.INSTANCE : cardList,
                actionSheetDO.getBackground(), navBarDO, actionSheetDO.getHeight(),
                (dismissible = actionSheetDO.getDismissible()) != null && dismissible.intValue() == 1,
                (hasOverlay = actionSheetDO.getHasOverlay()) != null && hasOverlay.intValue() == 1);
    }
}
