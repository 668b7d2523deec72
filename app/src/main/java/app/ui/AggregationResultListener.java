/*
 * Receives a video id string and, separately, a list of product maps.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface AggregationResultListener {
    void onAwemeIdReady(String awemeId);

    void onProductsReady(List<? extends Map<?, ?>> list);
}
