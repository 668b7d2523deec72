/*
 * Component contract for layout state: streams of the item media list, the selected index and a
 * change signal, plus calls to select, clear, reset and finish the layout and to set its size and
 * flags.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;

import java.util.List;

import kotlin.Unit;

public interface LayoutStateApi2 extends ApiComponent {
    long getLayoutDuration();

    Observable4<Unit> getLayoutChangeSignal();

    Observable4<List<LayoutItemMedia>> getLayoutItemMedia();

    Observable4<Integer> getSelectedIndex();

    void clearLayout();

    void finishLayout();

    void resetLayout();

    void selectLayoutItem(int index);

    void setItemIndex(int index);

    void setLayoutFlags(boolean primaryFlag, boolean secondaryFlag);

    void setLayoutSize(int w, int h);
}
