/*
 * Callback contract that receives the clicked View together with the Action the click triggers.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.model.Action;

public interface ActionClickListener6 {
    void onActionClick(View view, Action action);
}
