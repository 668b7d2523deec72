package app.ui;

import java.util.Map;

/**
 * Exposes primary and secondary string maps plus a refresh call.
 */
public interface MutableKeyValueSource {

    Map<String, String> getPrimaryParams();

    Map<String, String> getSecondaryParams();

    void refresh();
}
