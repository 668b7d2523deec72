package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public final class PoiSubmissionOpener {
    public static final PoiSubmissionOpener INSTANCE = new PoiSubmissionOpener();

    /**
     * Opens the poi_submission Spark page in create mode with search-sourced parameters. Name,
     * coordinates and creation id are passed through as given.
     */
    public static void openPoiSubmission(Context context, String searchName, String lat, String lng, String creationId) {
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIIJL("aweme://roma_redirect/?spark_page=poi_submission");
        sparkContext.LJJJLL("page_type", "create");
        sparkContext.LJJJLL("enter_from", "poi_post_page_create");
        sparkContext.LJJJLL("search_name", searchName);
        sparkContext.LJJJLL("lat", lat);
        sparkContext.LJJJLL("lng", lng);
        sparkContext.LJJJLL("creation_id", creationId);
        sparkContext.LJJJLL("source", "search");
        sparkContext.LJJJLIIL(1, "roma_enable_with_param");
        new SparkLauncher2(context, sparkContext).launch();
    }
}
