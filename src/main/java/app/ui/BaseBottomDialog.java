package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public abstract class BaseBottomDialog extends TrackedDialog3 {
    public View contentView;
    public boolean attached;

    /**
     * Read once in onCreate, so the subclass must return a valid layout resource by then.
     */
    public abstract int getLayoutRes();

    @Override
    public final boolean isReady() {
        return true;
    }

    /**
     * An overridable hook; onCreate uses whatever inflater it returns to build contentView.
     */
    public LayoutInflater createLayoutInflater() {
        return ViewUtils5.getLayoutInflater(getContext());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater createLayoutInflater = createLayoutInflater();
        // contentView stays null until onCreate runs, and the layout is inflated without a parent.
        this.contentView = ViewUtils5.inflate(getLayoutRes(), createLayoutInflater, null);
        setContentView(this.contentView);
        if (getWindow() != null) {
            // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, and gravity 80 is
            // BOTTOM, giving a full-width sheet as tall as its content at the bottom of the
            // screen. With no window, these steps are skipped.
            getWindow().setLayout(-1, -2);
            getWindow().setGravity(80);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public BaseBottomDialog(Context context) {
        super(context, R.style.ag9);
    }
}
