/*
 * Builds a FrameLayout whose content is layout gf8, inflated and attached straight into this frame
 * during construction.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class LoadingFrame extends FrameLayout {
    public LoadingFrame(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.gf8, this, true);
    }
}
