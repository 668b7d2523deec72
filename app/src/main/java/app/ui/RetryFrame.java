/*
 * Builds a FrameLayout whose content is layout gf9, inflated and attached straight into this frame
 * during construction.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class RetryFrame extends FrameLayout {
    public RetryFrame(Context context) {
        super(context, null, 0);

        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.gf9, this, true);
    }
}
