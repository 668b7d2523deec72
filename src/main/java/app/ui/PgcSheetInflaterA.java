/*
 * Inflates a layout themed for the captured sheet's activity and passes the new view to the
 * callback; the context argument goes unused.
 */
package app.ui;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class PgcSheetInflaterA implements AssemInflater {
    public final SubPackagePageSheet sheet;

    public PgcSheetInflaterA(SubPackagePageSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void inflate(Context context, int layoutId, View view, Function1 callback) {
        // Dark mode picks R.style.u0, otherwise R.style.u2, applied through a ContextThemeWrapper;
        // the view is parent only when it is a ViewGroup, never attached.
        int themeRes = ThemeUtils.isDarkMode(sheet.requireActivity()) ? R.style.u0 : R.style.u2;
        callback.invoke(ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(new ContextThemeWrapper(sheet.requireActivity(), themeRes)), layoutId, view instanceof ViewGroup ? (ViewGroup) view : null, false));
    }
}
