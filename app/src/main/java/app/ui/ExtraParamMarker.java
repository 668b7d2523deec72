/*
 * Empty marker interface that KeyParamsHolder implements alongside its event-parameter interface.
 */
package app.ui;

public interface ExtraParamMarker {
}
