/*
 * Adapts the header contract onto an abstract HeaderView2 by forwarding calls to it. Calls for the
 * back icon, back visibility, subtitle and release are dropped, so setSpannableSubTitle has no
 * visible effect either. Action types become lowercase label text.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

public final class HeaderDelegate implements HeaderContract {
    public final HeaderView2 headerView;

    @Override
    public final View createTitleView(Context context) {
        return headerView.createView(context);
    }

    @Override
    public final void setTitleColor(int color) {
        headerView.setTextColor(color);
    }

    /**
     * HeaderView2 has no back icon method, so this call is ignored.
     */
    @Override
    public final void setBackIconVisible(boolean visible) {
    }

    /**
     * NONE maps to an empty label. A constant not listed here throws UnmatchedBranchException
     * rather than falling back to a label.
     */
    @Override
    public final void setActionType(NavBarType type) {
        headerView.setActionText(
                switch (type) {
                    case TYPE_NONE -> "";
                    case TYPE_REPORT -> "report";
                    case TYPE_COLLECT -> "collect";
                    case TYPE_SHARE -> "share";
                    case TYPE_MORE -> "more";
                    default -> throw new UnmatchedBranchException();
                }
        );
    }

    @Override
    public final void setSpannableSubTitle(SpannableString spannable) {
        setSubTitle(spannable.toString());
    }

    @Override
    public final void setNavBarColor(int color) {
        headerView.setBackgroundColor(color);
    }

    @Override
    public final void setCloseAllVisible(boolean visible) {
        headerView.setCloseAllVisible(visible);
    }

    @Override
    public final void setBackVisible(boolean visible) {
    }

    @Override
    public final void setBackClickListener(View.OnClickListener listener) {
        headerView.setBackClickListener(listener);
    }

    @Override
    public final void setCloseAllClickListener(View.OnClickListener listener) {
        headerView.setCloseAllClickListener(listener);
    }

    /**
     * Subtitles are ignored by this delegate.
     */
    @Override
    public final void setSubTitle(String subtitle) {
    }

    @Override
    public final void setTitle(String title) {
        headerView.setTitle(title);
    }

    @Override
    public final void release() {
    }

    /**
     * The wrapped view is final and fixed for the delegate's lifetime.
     */
    public HeaderDelegate(HeaderView2 headerView) {
        this.headerView = headerView;
    }
}
