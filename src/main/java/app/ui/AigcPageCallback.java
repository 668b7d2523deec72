package app.ui;

public interface AigcPageCallback extends ApiComponent {
	/**
	 * Called when the page is shown. No argument says which page it was.
	 */
	void onPageShown();


}
