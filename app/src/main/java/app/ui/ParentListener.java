/*
 * Marker interface with no methods; MFUGAssem is passed where one is expected.
 */
package app.ui;

public interface ParentListener {
}
