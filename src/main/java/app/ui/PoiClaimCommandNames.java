package app.ui;

import java.util.List;

public final class PoiClaimCommandNames {
   /**
    * The three claim command names, kept in this order.
    */
   public static final List<String> commandNames = ListUtils.asList(new String[]{"LsClaimPoiUpdateCacheAndJumpNext", "LsClaimPoiClearCacheAndClosePage", "LsClaimPoiShowPopup"});
}
