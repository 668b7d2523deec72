/*
 * Declares the five parameters of the web container reuse-clean event: reason, current and web
 * URLs, background flag and container id.
 */
package app.ui;

public final class PreloadStatReuseCleanParams extends BaseEventParams {

    public static final PreloadStatReuseCleanParams INSTANCE = new PreloadStatReuseCleanParams();

    public static final NamedTransform cleanReason =
            ParamFactory.stringParam("clean_reason", null);
    public static final NamedTransform currentUrl =
            ParamFactory.stringParam("current_url", null);
    public static final NamedTransform webUrl =
            ParamFactory.stringParam("web_url", null);
    /**
     * isBackground is the only one built with valueParam; the other four are string parameters.
     */
    public static final NamedTransform isBackground =
            ParamFactory.valueParam("is_background", null);
    public static final NamedTransform containerId =
            ParamFactory.stringParam("container_id", null);
}
