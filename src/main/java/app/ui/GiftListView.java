/*
 * Named list view contract exposing its View, its empty, interactive and showing states, and a
 * reset.
 */
package app.ui;

import android.view.View;

public interface GiftListView extends ImagePickerBase {
    @Override
    String getName();

    View getView();

    boolean isEmpty();

    boolean isInteractive();

    boolean isShowing();

    void reset();
}
