/*
 * Exposes a single request key and value pair for request logging.
 */
package app.ui;

public interface RequestLogKeys {

    String getRequestKey();

    String getRequestValue();
}
