/*
 * Dialog that shows a MessageLayout holding a text message, built by ProgressDialogBuilder with
 * style n3 and never full screen.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressDialog3 extends TrackedDialog3 {
    public MessageLayout messageLayout;
    public CharSequence message;

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.messageLayout = new MessageLayout(getContext());
        setContentView(this.messageLayout);
        // message must be assigned before the first show, which triggers onCreate, as
        // ProgressDialogBuilder.build does.
        this.messageLayout.setMessage(this.message);
    }

    public ProgressDialog3(Context context) {
        super(context, R.style.n3);
    }
}
