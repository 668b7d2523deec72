/*
 * Android click listener that calls resetBoardEditState on the stored widget for every click,
 * whichever view was tapped.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.PreviewBulletinEditWidget;

public final class EditClickListener3 implements android.view.View.OnClickListener {
    public final PreviewBulletinEditWidget widget;
    @Override
    public final void onClick(View v) {
        widget.resetBoardEditState();
    }

    public EditClickListener3(PreviewBulletinEditWidget w){
        this.widget = w;
    }
}
