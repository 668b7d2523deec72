package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnchorPopupWindow extends ScenePopupWindow {
    public final Context context;
    public final View anchor;

    public AnchorPopupWindow(FragmentActivity hostActivity, View view) {
        this.context = hostActivity;
        this.anchor = view;
        View view2 = new View(hostActivity);
        view2.setId(R.id.ehr);
        setContentView(view2);
        setWidth(0);
        setHeight(-1);
        // Transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        // 16 is SOFT_INPUT_ADJUST_RESIZE. The other settings match KeyboardHeightPopup.
        setSoftInputMode(16);
        setInputMethodMode(1);
        setWindowLayoutType(1003);
    }
}
