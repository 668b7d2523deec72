/*
 * Clickable text span for the time portal intro. A click records a permission event for the MORE
 * entrance and then runs the fragment's more-link callback. The link text is drawn in a theme
 * colour with no underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.ss.android.ugc.gamora.editor.timeportal.entrance.TimePortalIntroFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class MoreLinkSpan extends BaseClickableSpan {
    public final Context context;
    public final TimePortalIntroFragment fragment;

    public MoreLinkSpan(TimePortalIntroFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        TimePortalPermissionTracker tracker = TimePortalPermissionTracker.INSTANCE;
        TimePortalContext timePortalContext = this.fragment.timePortalContext;
        // The source is written into the fragment's shared context before tracking, so the tracked
        // event and any later reader of that context see MORE.
        timePortalContext.source = EntranceSource.MORE;
        tracker.getClass();
        TimePortalPermissionTracker.trackPermission(timePortalContext);
        this.fragment.onMoreLinkClick.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // If the theme attribute does not resolve, -1 is used instead; as an ARGB int this is
        // opaque white.
        Integer numResolve = ThemeAttrResolver.resolve(R.attr.a0r, this.context);
        ds.setColor(numResolve != null ? numResolve.intValue() : -1);
        ds.setUnderlineText(false);
    }
}
