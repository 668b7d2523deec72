/*
 * Builds a Spark page request for the POI submission screen in create mode, carrying the search
 * name, coordinates and creation id from a search, and launches it from the given context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public final class PoiSubmissionOpener {
    public static final PoiSubmissionOpener INSTANCE = new PoiSubmissionOpener();

    public static void openPoiSubmission(Context context, String searchName, String lat, String lng, String creationId) {
        SparkContext sparkContext = new SparkContext();
        sparkContext.setSchema("aweme://roma_redirect/?spark_page=poi_submission");
        sparkContext.putParam("page_type", "create");
        sparkContext.putParam("enter_from", "poi_post_page_create");
        sparkContext.putParam("search_name", searchName);
        // The lat and lng strings are passed through exactly as given; nothing here parses or
        // checks them.
        sparkContext.putParam("lat", lat);
        sparkContext.putParam("lng", lng);
        sparkContext.putParam("creation_id", creationId);
        sparkContext.putParam("source", "search");
        sparkContext.putIntParam("roma_enable_with_param", 1);
        new SparkLauncher(context, sparkContext).launch();
    }
}
