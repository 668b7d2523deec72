/*
 * Defines the "bottom_bar_element_show" event under category "landing_ad", built once when the
 * class is initialized and exposed as EVENT.
 */
package app.ui;

public final class LandingBottomBarShowEvent extends EventBase2 {

    public static final EventDefinition2 EVENT;

    static {
        EventBase2 event = new LandingBottomBarShowEvent();
        // The outer array holds one entry: the group built from all eight LandingBottomBarParams
        // fields.
        EventParam5[] params = new EventParam5[1];
        params[0] = event.buildParam(new EventParam5[]{
                LandingBottomBarParams.bottomBarElementSubType,
                LandingBottomBarParams.bottomBarElementType,
                LandingBottomBarParams.webUrl,
                LandingBottomBarParams.currentUrl,
                LandingBottomBarParams.firstPage,
                LandingBottomBarParams.lpRefer,
                LandingBottomBarParams.nextUrl,
                LandingBottomBarParams.landingPageStyle
        });
        EVENT = EventBase2.build("landing_ad", "bottom_bar_element_show", null, params);
    }
}
