/*
 * Callback contract for Gson JSON results, with a start signal, raw data and a final-result flag.
 */
package app.ui;

import com.google.gson.n;

public interface JsonResponseCallback<T> {
    void onData(n result);

    void onResult(n result, boolean isFinal, ChunkResponseHandler handler);

    void onStart();
}
