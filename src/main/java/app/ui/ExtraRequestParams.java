package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * {@link PopupCallbackProvider} that exposes the params map's string form
 * under an {@code extra} key, and binds it to an ExtraRequestBody.
 */
public final class ExtraRequestParams implements PopupCallbackProvider {
    public final Map<String, String> params;
    public final PopupLauncher launcher;
    public final PopupCallbacks callbacks;

    public ExtraRequestParams(Map<String, String> map, PopupLauncher launcher2, PopupCallbacks callbacks2) {
        this.params = map;
        this.launcher = launcher2;
        this.callbacks = callbacks2;
    }

    @Override
    public final Map getParams() {
        // The whole map is flattened to its toString() form under the single key extra; for
        // example, a HashMap holding a=1 gives extra -> "{a=1}".
        Pair[] pairs = new Pair[1];
        String str = params.toString();
        pairs[0] = new Pair<>("extra", str);
        return MapUtilsKt.hashMapOf(pairs);
    }

    @Override
    public final PopupProvider3 getPopupProvider() {
        // Each call builds a new ExtraRequestBody.
        return new ExtraRequestBody(launcher, callbacks);
    }

    @Override
    public final Callback22 getPreloadTask() {
        return null;
    }
}
