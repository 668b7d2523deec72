/*
 * Chooses how an image request is loaded from a scene name. A fixed set of recommendation scenes
 * load asynchronously and all other scenes load synchronously. Each path logs the decision
 * together with the scene, then uses the callback variant when a listener is given and the plain
 * variant otherwise.
 */
package app.ui;

public final class RecInflateHelper {

    /**
     * scene must be non-null, because switching on a null String throws NullPointerException. For
     * example, "friends_list" with a listener calls loadAsyncSafelyWithCallback, while "profile"
     * with no listener calls loadDirect.
     */
    public static void scheduleInflate(LightenImageRequestBuilder builder, ImageRequestListener3 listener, String scene) {
        boolean shouldAsync;

        // Recommended scenes inflate asynchronously, all others synchronously
        switch (scene) {
            case "suggested_list":
            case "following_list":
            case "friends_list":
            case "find_friends_page":
            case "others_homepage":
            case "homepage_friends":
            case "homepage_hot":
                shouldAsync = true;
                break;
            default:
                shouldAsync = false;
        }

        if (shouldAsync) {
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            Logger3.info("RecPerfOptimization",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("async inflate in recommended scene: ")
                                    .append(scene)
                    )
            );

            if (listener != null) {
                builder.loadAsyncSafelyWithCallback(listener);
            } else {
                builder.loadSafely();
            }
        } else {
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            Logger3.info("RecPerfOptimization",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("sync inflate in non-recommended scene: ")
                                    .append(scene)
                    )
            );

            if (listener != null) {
                builder.loadSafelyWithCallback(listener);
            } else {
                ViewUtils5.loadDirect(builder);
            }
        }
    }
}
