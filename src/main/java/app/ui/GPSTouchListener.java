/*
 * Touch listener that passes every event on its view to GPSPermissionCell.handleTouch, together
 * with the context, layout and callback given at construction.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.GPSPermissionCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GPSTouchListener implements View.OnTouchListener {
    public final GPSPermissionCell cell;
    public final Context context;
    public final ConstraintLayout layout;
    public final Function0<Unit> callback;

    public GPSTouchListener(GPSPermissionCell cell, Context context, ConstraintLayout layout, Function0<Unit> callback) {
        this.cell = cell;
        this.context = context;
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GPSPermissionCell.handleTouch(this.context, this.layout, motionEvent, this.callback);
        // Returning true consumes every event, so the view's own click and long-press handling
        // never runs.
        return true;
    }
}
