package app.ui;

import com.zenlafen.react.bridge.ReadableMap;

/**
 * Contract for a node exposing a dataset map and its parent node.
 */
public interface DatasetResponder {
    ReadableMap getDataset();

    DatasetResponder parentResponder();
}
