/*
 * Declares the parameters for the landing-page more-action click event, each a named transform
 * keyed by its wire name.
 */
package app.ui;

public final class LandingMoreActionParams extends BaseEventParams {

    public static final LandingMoreActionParams INSTANCE = new LandingMoreActionParams();

    /**
     * Field name and key differ here: morePosition is logged as "more_action_position".
     */
    public static final NamedTransform morePosition =
            ParamFactory.stringParam("more_action_position", null);

    public static final NamedTransform actionType =
            ParamFactory.stringParam("action_type", null);

    /**
     * These keys also appear in LandingBottomBarParams, but as separate objects, so editing one
     * class leaves the other unchanged.
     */
    public static final NamedTransform lpRefer =
            ParamFactory.stringParam("lp_refer", null);

    public static final NamedTransform nextUrl =
            ParamFactory.stringParam("next_url", null);

    public static final NamedTransform firstPage =
            ParamFactory.valueParam("first_page", null);

    public static final NamedTransform webUrl =
            ParamFactory.stringParam("web_url", null);

    public static final NamedTransform landingPageStyle =
            ParamFactory.valueParam("landing_page_style", null);

    public static final NamedTransform currentUrl =
            ParamFactory.stringParam("current_url", null);
}
