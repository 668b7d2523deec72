/*
 * Declares no methods, so implementing it only gives a class this extra type.
 */
package app.ui;

public interface AudienceEndMarker {
}
