/*
 * Builds a small floating tip window. The constructor inflates the tip layout, keeps its text
 * view, and fills a WindowManager.LayoutParams that a caller can pass to the window manager. The
 * Rect and the two int arrays are allocated once, with the instance.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class FloatingTipWindow {
    public final Context context;
    public final View view;
    public final TextView textView;
    public final WindowManager.LayoutParams layoutParams;
    public final Rect bounds;
    public final int[] location;
    public final int[] anchorLocation;

    public FloatingTipWindow(Context context) {
        this.layoutParams = new WindowManager.LayoutParams();
        this.bounds = new Rect();
        this.location = new int[2];
        this.anchorLocation = new int[2];
        
        this.context = context;
        // The layout is inflated with a null parent, so the view has no parent until a caller adds
        // it to a window.
        this.view = ViewUtils5.inflate(R.layout.f6, ViewUtils5.getInflater(context), null);
        this.textView = this.view.findViewById(R.id.nnx);
        
        // The window title comes from the class name and the package from the context. The type,
        // size, format and flag fields are set as raw numbers.
        this.layoutParams.setTitle(FloatingTipWindow.class.getSimpleName());
        this.layoutParams.packageName = context.getPackageName();
        this.layoutParams.type = 1002;
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        this.layoutParams.format = -3;
        this.layoutParams.windowAnimations = R.style.ak;
        this.layoutParams.flags = 24;
    }
}
