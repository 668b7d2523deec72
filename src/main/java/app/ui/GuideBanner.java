/*
 * Banner view that inflates its layout and wires its two buttons to listener objects. On each
 * construction it bumps a show counter and stamps the current time in the DM permission Keva
 * store. The onDismiss callback is held in a plain field with accessors for other code to set and
 * read.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import Y.ACListenerS133S0100000_14;

/**
 * Guide banner that records how often and when it was last shown.
 */
public final class GuideBanner extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public Function0<Unit> onDismiss;

    public GuideBanner(Context context) {
        super(context, null, 0);
        View.inflate(context, R.layout.dqa, this);
        TuxTextView findViewById = (TuxTextView) findViewById(R.id.ix_);
        if (findViewById != null) {
            ViewUtils5.bindClickListener(findViewById, new ACListenerS133S0100000_14(this, 16));
        }

        TuxIconView findViewById2 = (TuxIconView) findViewById(R.id.ixa);
        if (findViewById2 != null) {
            ViewUtils5.bindIconClick(findViewById2, new ACListenerS133S0100000_14(this, 17));
        }
        setBackground(null);
        // The count is taken at construction, not when attached, so a banner built but never shown
        // still counts; an absent key starts at 0, making the first banner store 1.
        int shownTime = DmPermissionKeva.getDmPermissionKeva().getInt("guide_banner_shown_time", DEFAULT_VALUE);
        DmPermissionKeva.getDmPermissionKeva().storeInt("guide_banner_shown_time", shownTime + 1);
        DmPermissionKeva.getDmPermissionKeva().storeLong("guide_banner_last_show_timestamp", System.currentTimeMillis());
    }

    public final Function0<Unit> getOnDismiss$im_chatlist_impl_release() {
        return this.onDismiss;
    }

    public final void setOnDismiss$im_chatlist_impl_release(Function0<Unit> function0) {
        this.onDismiss = function0;
    }
}
