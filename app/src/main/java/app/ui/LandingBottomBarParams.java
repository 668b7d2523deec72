/*
 * Declares the named parameters logged with the landing-page bottom bar event, each keyed by its
 * wire name such as "web_url".
 */
package app.ui;

public final class LandingBottomBarParams extends BaseEventParams {

    /**
     * INSTANCE is the single shared object; the parameters themselves are static fields read
     * directly by event definitions.
     */
    public static final LandingBottomBarParams INSTANCE = new LandingBottomBarParams();

    public static final NamedTransform bottomBarElementSubType =
            ParamFactory.stringParam("bottom_bar_element_sub_type", null);
    public static final NamedTransform bottomBarElementType =
            ParamFactory.stringParam("bottom_bar_element_type", null);
    public static final NamedTransform webUrl =
            ParamFactory.stringParam("web_url", null);
    public static final NamedTransform currentUrl =
            ParamFactory.stringParam("current_url", null);
    /**
     * firstPage and landingPageStyle are built with valueParam rather than stringParam; the other
     * six are string parameters.
     */
    public static final NamedTransform firstPage =
            ParamFactory.valueParam("first_page", null);
    public static final NamedTransform lpRefer =
            ParamFactory.stringParam("lp_refer", null);
    public static final NamedTransform nextUrl =
            ParamFactory.stringParam("next_url", null);
    public static final NamedTransform landingPageStyle =
            ParamFactory.valueParam("landing_page_style", null);
}
