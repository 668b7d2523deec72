package app.ui;

import spark.lynx.view.LiteLynxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda that prepares the view and then loads the template from a bundle.
 */
public final class ResourceFetchAction extends LambdaBase implements Function0 {

    /**
     * The LiteLynxView that will display the content.
     */
    public final LiteLynxView kitView;

    /**
     * The parameters for the hybrid bundle to be loaded.
     */
    public final HybridBundleParams bundleParams;

    /**
     * Performance metrics passed to the template load.
     */
    public final PerformanceMetrics metrics;

    /**
     * Flag passed through to the template load.
     */
    public final boolean flag;

    /**
     * The source URL of the template.
     */
    public final String sourceUrl;

    /**
     * Timestamp indicating when the loading operation started.
     */
    public final long startTime;

    /**
     * All arguments are captured at construction and passed unchanged when invoke() runs. The
     * startTime given here is used, not the time of invocation.
     */
    public ResourceFetchAction(
            LiteLynxView kitView,
            HybridBundleParams bundleParams,
            PerformanceMetrics metrics,
            boolean flag,
            String sourceUrl,
            long startTime
    ) {
        super(0);
        this.kitView = kitView;
        this.bundleParams = bundleParams;
        this.metrics = metrics;
        this.flag = flag;
        this.sourceUrl = sourceUrl;
        this.startTime = startTime;
    }

    /**
     * Executes the resource fetch operation.
     *
     * This method updates the navigation context and loads the template from the bundle.
     *
     * @return Unit, as this is a Function0 that doesn't return a value
     */
    @Override
    public final Object invoke() {
        // The navigation context is updated before the template load starts; the load then
        // receives all captured arguments.
        kitView.updateNavigateContext();
        kitView.loadTemplateFromBundle(
            bundleParams,
            metrics,
            flag,
            sourceUrl,
            startTime
        );
        // Returns Unit because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
