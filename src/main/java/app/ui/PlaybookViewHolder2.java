/*
 * Row holder that shows the current guest count from the session provider as a plural label, tints
 * the icon by whether any guests exist, and sets an icon click listener on each bind. The bound
 * position and item are ignored; only the provider's session drives the display.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookViewHolder2 extends EoyBaseViewHolder<PlaybookItem> {
    public final LinkSessionProvider dataSource;
    public final GuestEventHandler eventHandler;
    public final LiveIconView iconView;
    public final TextView textView;

    public PlaybookViewHolder2(View view, LinkSessionProvider linkSessionProvider, GuestEventHandler guestEventHandler) {
        super(view);
        this.dataSource = linkSessionProvider;
        this.eventHandler = guestEventHandler;
        this.textView = (TextView) view.findViewById(R.id.yp5);
        this.iconView = (LiveIconView) view.findViewById(R.id.cfl);
    }

    @Override // app.ui.EoyBaseViewHolder
    public final void bind(int i, Object obj) {
        GuestSession session;
        int guestCount;
        LinkSessionProvider linkSessionProvider = this.dataSource;
        // A null provider or a null session shows a count of 0.
        if (linkSessionProvider == null || (session = linkSessionProvider.getSession()) == null) {
            guestCount = 0;
        } else {
            guestCount = GuestListUtils.getGuestCount(session);
        }
        this.textView.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.vw, guestCount, Integer.valueOf(guestCount)));
        // Example: 3 guests use the epn color attribute, and 0 guests use epo.
        this.iconView.setIconTint(ThemeAttributeResolver.resolveThemeColor(guestCount > 0 ? R.attr.epn : R.attr.epo, this.iconView));
        ViewUtils5.setOnClickListener(this.iconView, new ACListenerS132S0100000_13(this, 197));
    }
}
