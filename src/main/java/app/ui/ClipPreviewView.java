/*
 * Preview view contract for restyling, toggling interaction and visibility, setting bounds and
 * reporting location.
 */
package app.ui;

public interface ClipPreviewView extends BaseView {
    void updateStyle(Integer num, Float min, Float max);

    void setInteractive(boolean z);

    void setVisibility(int i);

    void setBounds(int i, int i2, int i3, int i4);
    int[] getLocation();

}
