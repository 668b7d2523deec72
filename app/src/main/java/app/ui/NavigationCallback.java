/*
 * Contract for moving to a page with a bundle, or ending the flow.
 */
package app.ui;

import android.os.Bundle;

public interface NavigationCallback {

	void navigateToPage(NextPageType nextPageType, Bundle bundle);

	void finishFlow();
}
