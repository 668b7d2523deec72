/*
 * An invite card row whose bind attaches a click listener to its bottom view, and which tints its
 * background when the multi-guest panel flag is on.
 */
package app.ui;

import app.lambda.ViewClickListener;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class InviteCardViewHolder extends EoyBaseViewHolder<InviteEmptyMarkerY> {
    public final OnInviteRefreshListener listener;
    public final View bottomView;

    public InviteCardViewHolder(View view, OnInviteRefreshListener onInviteRefreshListener) {
        super(view);
        this.listener = onInviteRefreshListener;
        this.bottomView = view.findViewById(R.id.oqd);
        // The flag is evaluated once, at construction rather than on bind, so the background
        // follows the flag's value at the time the holder was created.
        if (MultiGuestUtilKt.isMultiGuestPanelEnabled()) {
            view.setBackgroundColor(ThemeAttributeResolver.getThemeColor(R.attr.esb, view.getContext()));
        }
    }

    @Override
    public final void bind(int i, Object obj) {
        ViewUtils5.setClickListener(new ViewClickListener(this, 208), this.bottomView);
    }
}
