/*
 * Extends ComponentMarker without adding any methods of its own.
 */
package app.ui;

public interface SocialComponent extends ComponentMarker {

}
