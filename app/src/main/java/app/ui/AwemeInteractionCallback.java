/*
 * Callback contract for an Aweme dialog: resolve a selection from two strings, show, select,
 * dismiss, an enabled check, and lifecycle hooks.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeInteractionCallback {
    Integer resolveSelection(String aweme, String options);

    void showDialog(Context context, Aweme aweme);

    void onSelect(Integer option);

    void onDismiss();

    boolean isEnabled();

    void onResume();

    void onDetach();

    void onAttach();
}
