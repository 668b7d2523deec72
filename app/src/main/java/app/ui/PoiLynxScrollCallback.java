/*
 * Declares no methods. PoiLynxScrollListener extends it and adds the scroll callbacks.
 */
package app.ui;

public interface PoiLynxScrollCallback {

}
