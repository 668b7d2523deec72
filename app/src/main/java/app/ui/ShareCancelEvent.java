/*
 * Marker event class adding nothing to BaseHandler2.
 */
package app.ui;

public final class ShareCancelEvent extends BaseHandler2 {
	
}
