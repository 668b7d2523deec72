/*
 * Interface for pushing visible, activated, pressed, checked and selected states to a content
 * panel and reading back its content view.
 */
package app.ui;

import android.view.View;

public interface ContentPanelCallback {

	void setVisibleState(boolean b);

	void setActivatedState(boolean b);

	void setPressedState(boolean b);

	void setCheckedState(boolean b);

	void setSelectedState(boolean b);

	View getContentView();
}
