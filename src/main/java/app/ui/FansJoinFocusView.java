/*
 * Scroll view whose reported focus depends on a flag. When focusEnabled is true, findFocus returns
 * the child with id c46; otherwise it returns null. The view also owns a handler on the main
 * looper whose messages go to a MessageHandler3 built with this view and 3.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.tiktok.lite.R;

public final class FansJoinFocusView extends ObservableScrollView2 {
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper(), new MessageHandler3(this, 3));
    public boolean focusEnabled;

    public FansJoinFocusView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    // Reports the inner view as focused only while focus is enabled.
    @Override
    public final View findFocus() {
        if (this.focusEnabled) {
            return findViewById(R.id.c46);
        }
        return null;
    }

    public FansJoinFocusView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
