package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class DrawableCounterListener implements IntEventListener {
    @Override
    public final void onDrawable(int img) {
        // Only R.drawable.fa4 increments the shared static count. Every other id is ignored.
        if (img == R.drawable.fa4) {
            CopyrightCounter.count += 1;
        }
    }
}
