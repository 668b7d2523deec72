/*
 * Handles press feedback for a search video holder. When a press callback was given, press and
 * release are reported to it as PRESS_DOWN and PRESS_UP and nothing is drawn. Otherwise a
 * theme-colored foreground is set on the content or frame layout while pressed and removed on
 * release.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PressHighlightHelper extends HighlightBase {
    public final SearchVideoHolder holder;
    public final Function1<PressType, Unit> onPressCallback;

    public PressHighlightHelper(Function1<? super PressType, Unit> onPressCallback, SearchVideoHolder holder, Context context) {
        super(context);
        this.onPressCallback = (Function1<PressType, Unit>) onPressCallback;
        this.holder = holder;
    }

    @Override
    public final void setPressed(boolean isPressed) {
        View target;

        // A callback replaces the built-in highlight entirely; the early return skips the
        // foreground code.
        if (onPressCallback != null) {
            Function1<PressType, Unit> callback = this.onPressCallback;
            PressType state = isPressed ? PressType.PRESS_DOWN : PressType.PRESS_UP;
            callback.invoke(state);
            return;
        }

        // With transitions enabled the highlight goes on contentLayout, otherwise on frameLayout;
        // a null target shows nothing.
        if (this.holder.enableTransition) {
            target = this.holder.contentLayout;
        } else {
            target = this.holder.frameLayout;
        }
        if (target != null) {
            Integer color;
            if (!isPressed) {
                target.setForeground(null);
            } else {
                color = ThemeAttrResolver2.resolveColor(R.attr.zc, target.getContext());
                // An unresolved theme color falls back to 0, a transparent foreground.
                target.setForeground(new ColorDrawable(color != null ? color.intValue() : 0));
            }
        }


    }
}
