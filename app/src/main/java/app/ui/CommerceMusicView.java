/*
 * Contract for a view that shows commerce-music and branded-content flags; BcMusicStubHolder
 * inflates one, sets its flags and makes it visible.
 */
package app.ui;

import android.view.View;

public interface CommerceMusicView {
	View getProvideRootView();

	void setCommerceMusic(boolean enabled);

	void setMusicUsageOrigin(boolean origin);

	void setBrandedContent(boolean branded);

	int getChangeOrGetVisibility();

	void setChangeOrGetVisibility(int visibility);
}
