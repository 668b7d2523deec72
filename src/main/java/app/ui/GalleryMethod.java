/*
 * Base for the bridge method registered under the name gallery with public access. Subclasses
 * handle the call, reading GalleryParams and filling GalleryResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GalleryMethod extends IdlBridgeMethod<GalleryParams, GalleryResult> {

    /**
     * Shared default parameter map with a single fixed entry, built once when the class loads.
     */
    public static final Map<String, Object> defaultParams = MapBuilders.mapOf(new Pair<String, Object>("TicketID", "40250"));
    /**
     * The spec lists the sixteen parameter keys the method accepts and code as its only result
     * key.
     */
    @IdlMethodSpec(name = "gallery", params = {"images", "description_list", "needDownload", "loop", "openType", "index",
            "style", "needReport", "imageIds", "uid", "trackParams", "poiBizInfo", "bottomButton", "customLynxData",
            "disableAudienceFocus", "thumbnailUrls"}, results = "code")
    public final String name;
    public final AccessLevel access;

    public GalleryMethod() {
        this.name = "gallery";
        this.access = AccessLevel.PUBLIC;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
