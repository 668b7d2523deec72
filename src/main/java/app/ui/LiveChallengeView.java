/*
 * View contract for the live challenge entry: hide it, enable it, set its icon, and expose its
 * view state and shown state as LiveData.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

public interface LiveChallengeView extends ApiComponent {
    void hide();

    void setEnabled(boolean z);

    void setIcon(Drawable drawable);

    LiveData<ChallengeViewState> getViewState();

    boolean isShown();

    LiveData<Boolean> getShownState();
}
