/*
 * Runnable that renders a follower-count label into a text view inside a trace section. When
 * FeatureFlags118 is enabled, it takes the R.string.l8d template from the handler's context and
 * formats the count compactly through NumberUtils; it skips the update when the handler has no
 * designer. Otherwise it formats the plain integer count with the default locale and this
 * runnable's own context. Recoverable throwables from the update are dropped, so the trace section
 * still ends.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

// Writes the designer's follower count into the text view.
public final class DesignerInfoRunnable implements Runnable {

    public final DesignerInfoHandler handler;

    public final ToolsTextView textView;

    public final Context context;

    public final String designerId;

    public final String designerSecId;

    public final void updateFollowCount() {
        if (FeatureFlags118.isEnabled()) {
            CarouselUser designer = this.handler.designer;
            if (designer != null) {
                designer.getFollowCount();
                TextView textView2 = this.textView;
                DesignerInfoHandler designerInfoHandler = this.handler;
                String str = this.designerId;
                String str2 = this.designerSecId;
                Context handlerContext = designerInfoHandler.context;
                String string;
                // If the handler's context is absent or the lookup yields null, an empty template
                // is used instead of failing.
                if (handlerContext == null || (string = handlerContext.getString(R.string.l8d)) == null) {
                    string = "";
                }
                textView2.setText(LangUtils.format(string,
                        Arrays.copyOf(new Object[]{String.valueOf(NumberUtils.formatNumber(Long.valueOf(designerInfoHandler.followManager.getFollowerCount(str, str2)),
                        new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13), null, 0, 28))}, 1)));
            }
            return;
        }
        this.textView.setText(LangUtils.formatWithLocale(Locale.getDefault(), this.context.getString(R.string.l8d),
                Arrays.copyOf(new Object[]{Integer.valueOf(this.handler.followManager.getFollowerCount(this.designerId, this.designerSecId))}, 1)));
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("DesignerInfoHandler@c189.createRequestListener$1$1$1");
        try {
            updateFollowCount();
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter does not consider recoverable propagate; all
            // others are swallowed here.
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("DesignerInfoHandler@c189.createRequestListener$1$1$1");
    }

    public DesignerInfoRunnable(DesignerInfoHandler handler, ToolsTextView textView, Context context, String str, String str2) {
        this.handler = handler;
        this.textView = textView;
        this.context = context;
        this.designerId = str;
        this.designerSecId = str2;
    }
}
