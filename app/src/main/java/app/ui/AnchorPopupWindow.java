/*
 * Builds an invisible popup for a host activity and an anchor view. It holds a bare content view
 * in a zero-width, full-height window with a transparent background. The window is attached as a
 * dialog sub-window that accepts the input method and resizes with it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorPopupWindow extends ScenePopupWindow {
    public final Context context;
    public final View anchor;

    public AnchorPopupWindow(FragmentActivity hostActivity, View view) {
        this.context = hostActivity;
        this.anchor = view;
        View contentView = new View(hostActivity);
        contentView.setId(R.id.ehr);
        setContentView(contentView);
        // Zero width keeps the popup from covering anything, while MATCH_PARENT height lets its
        // window follow the space the keyboard leaves.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // The settings other than the soft input mode match KeyboardHeightPopup.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
    }
}
