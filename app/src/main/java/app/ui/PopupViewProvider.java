/*
 * Contract for objects that hand out the View a popup displays.
 */
package app.ui;

import android.view.View;

/**
 * 获取弹窗 View
 */
public interface PopupViewProvider {

    View getPopupView();

}
