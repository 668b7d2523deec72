/*
 * Click listener whose only effect is a debug log line, exposed as a shared stateless instance.
 */
package app.ui;

import android.view.View;

public final class MaskClickListener2 implements View.OnClickListener {

    public static final MaskClickListener2 INSTANCE = new MaskClickListener2();

    @Override
    public final void onClick(View view) {
        Logger26.debug("MultiGuestCreateAvatarFragment", "mask click, do nothing");
    }
}
