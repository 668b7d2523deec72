/*
 * Supplies icon drawables for an alert or non-alert state and for a given context, plus a title
 * and a boxed badge count.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface CommentIconProvider {
    Drawable getIconDrawable(boolean isShowAlert);

    Drawable getDefaultDrawable();

    CharSequence getTitle(Context context);
    Drawable getContextDrawable(Context context);

    public abstract Integer getBadgeCount();
}
