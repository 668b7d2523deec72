/*
 * Exposes a fixed-size list of three command name strings as a shared public constant.
 */
package app.ui;

import java.util.Arrays;

import java.util.List;

public final class PoiClaimCommandNames {
   public static final List<String> commandNames = Arrays.asList(new String[]{"LsClaimPoiUpdateCacheAndJumpNext", "LsClaimPoiClearCacheAndClosePage", "LsClaimPoiShowPopup"});
}
