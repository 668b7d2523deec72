/*
 * Component callback told when the page has been shown, with no arguments.
 */
package app.ui;

public interface AigcPageCallback extends ComponentMarker {
	void onPageShown();


}
