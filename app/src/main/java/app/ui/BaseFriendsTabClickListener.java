/*
 * Abstract base for click listeners that adds nothing to View.OnClickListener itself.
 */
package app.ui;

import android.view.View;

public abstract class BaseFriendsTabClickListener implements View.OnClickListener {
}
