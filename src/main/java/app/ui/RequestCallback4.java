package app.ui;

import com.google.gson.n;

import java.util.List;
import java.util.Set;

/**
 * Callbacks a request receives for raw data, for completion, and for the final result with its
 * keys and items.
 */
public abstract class RequestCallback4 {
    public abstract void onData(n data);

    public abstract void onComplete();

    public abstract void onResult(n data, Set<String> keys, List<n> items);
}
