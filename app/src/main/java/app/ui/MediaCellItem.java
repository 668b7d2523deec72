/*
 * Contract for a serializable media grid cell: it supplies a layout, binds its view, reports
 * click, span and enabled state, and toggles a gray state.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import java.io.Serializable;

public interface MediaCellItem extends Serializable {
    void dynamicInitView(View view);

    boolean enable();

    View.OnClickListener getClickListener();

    View getImageView();

    int layoutRes();

    boolean needFullSpan();

    boolean needGray();

    void onFirstScreenLoaded(int i);

    void onRecoverFromGray();

    void onSetGray();

    void setAlbumActivity(Activity activity);

    void setViewPosition(int i);
}
