/*
 * Gives access to the SessionParamStore that request code writes extra parameters into.
 */
package app.ui;

public interface ParamsSource {
    SessionParamStore getParamStore();
}
