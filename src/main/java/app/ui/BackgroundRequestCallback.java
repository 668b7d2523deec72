/*
 * Handles the outcome of a task that prepares the IntelligentManager held in a ValueBox. On
 * success it runs inference on the stored inputs and sends the output map to the caller's sink
 * through MapResultCallback2. On either outcome it removes its key from the fragment's ecomModels
 * map and then releases the manager. holder.element is read only when a callback arrives, not at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;

import java.util.Map;

public final class BackgroundRequestCallback implements TaskCallback2 {
    public final ResultSink<Map<String, Object>> callback;
    public final VisualSearchBackgroundFragmentV2 fragment;
    public final ValueBox<IntelligentManager> holder;
    public final Map<String, Object> inputs;
    public final String key;
    public BackgroundRequestCallback(final ValueBox holder, final Map map, final VisualSearchBackgroundFragmentV2 fragment, final String key, final CallbackResult callback) {
        super();
        this.holder = (ValueBox<IntelligentManager>)holder;
        this.inputs = map;
        this.fragment = fragment;
        this.key = key;
        this.callback = callback;
    }
    @Override
    public final void onSuccess(final Object o) {
        // Inference is started before the key is removed and the manager is released, because
        // release comes last in both paths.
        this.holder.element.runInference(this.inputs, new MapResultCallback2(this.callback));
        this.fragment.ecomModels.remove(this.key);
        this.holder.element.release();
    }
    @Override
    public final void onError(final PitayaException ex) {
        this.fragment.ecomModels.remove(this.key);
        this.holder.element.release();
    }
}
