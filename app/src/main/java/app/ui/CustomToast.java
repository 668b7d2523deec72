package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Wraps a toast whose custom layout shows text, and duration goes straight to setDuration. The
 * constructor never shows it; callers must call show on toast.
 */
public final class CustomToast {
    public final Toast toast;

    public CustomToast(Context context, int duration, String text) {
        this.toast = new Toast(context);
        View view = ViewUtils5.inflate(R.layout.fb9, (LayoutInflater) ViewUtils5.getSystemService(context, "layout_inflater"), null);
        ((TextView) view.findViewById(R.id.nnx)).setText(text);
        this.toast.setView(view);
        this.toast.setGravity(55, 0, 0);
        this.toast.setDuration(duration);
    }
}
