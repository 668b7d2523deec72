/*
 * Contract for any source that can produce a CellConfig2 on request.
 */
package app.ui;

public interface NimbleConfigProvider {
    CellConfig2 getConfig();
}
