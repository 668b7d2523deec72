/*
 * Helpers for the privacy entrance: one turns a millisecond duration into a localized string, the
 * other tints a view's background from a theme color and then launches a highlight coroutine on
 * the IO dispatcher.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class PrivacyEntranceUtils {
    public static final int DEFAULT_COLOR = 0;

    public static String formatDuration(long j, Context context) {
        // The duration is converted to seconds and split by TimeUtils; the check on the second
        // part picks R.string.g1b with both parts or R.string.g1c with the third part only, and a
        // null context or null string yields an empty result.
        ValueTriple triple = TimeUtils.splitTime(false, TimeUtils.millisToSecondsLong(j));
        String str = (String) triple.getSecond();
        Object third = triple.getThird();
        if (!a0.LJJJ(str)) {
            if (context == null) {
                return "";
            }
            String string = context.getString(R.string.g1b, new Object[]{str, third});
            if (string != null) {
                return string;
            }
        } else if (context == null) {
            return "";
        } else {
            String string2 = context.getString(R.string.g1c, new Object[]{third});
            if (string2 != null) {
                return string2;
            }
        }
        return "";
    }

    public static void applyBackground(View view) {
        Integer color;
        Context context;
        int i = 0;
        // A null view, context or theme color leaves i at 0, the transparent color, and the
        // coroutine below is still launched with that 0 and the possibly null view.
        if (view == null || (context = view.getContext()) == null || (color = ThemeAttrResolver.resolveColor(R.attr.zm, context)) == null) {
            if (view != null) {
                view.setBackgroundColor(0);
            }
        } else {
            view.setBackgroundColor(color.intValue());
            i = color.intValue();
        }
        TaskDispatcher dispatcher = DispatcherHolder.DISPATCHER;
        CoroutineLauncher.launch$default(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new PreviewHighlightContinuation(i, view, null), 3);
    }
}
