package app.ui;

import java.util.Map;

/**
 * Read-only contract exposing two string maps, primary and secondary parameters.
 */
public interface KeyValueSource {

    Map<String, String> getPrimaryParams();

    Map<String, String> getSecondaryParams();
}
