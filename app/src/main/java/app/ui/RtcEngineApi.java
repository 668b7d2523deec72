/*
 * Declares an empty public interface with no methods.
 */
package app.ui;

public interface RtcEngineApi {
}
