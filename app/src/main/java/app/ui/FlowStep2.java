/*
 * Contract for one flow page: whether to show it for a bundle, how to fill the bundle, and which
 * page it is.
 */
package app.ui;

import android.os.Bundle;

public interface FlowStep2 {
	boolean shouldShow(Bundle bundle);

	void fillBundle(Bundle bundle);

	NextPageType getPage();
}
