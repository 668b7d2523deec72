/*
 * Performs one of two deferred actions on an owner object, an int and a string. Kind 0 maps a
 * numeric reason code from a LinkControlWidget to a localized message taken from the widget's
 * context and shows it as a toast. Kind 1 releases a preloaded view, looked up by the string, from
 * a Context and logs any failure. Only kind 1 sits inside the ExceptionFilter catch-all, so a
 * throwable on the kind-0 toast path propagates and skips its trace end call.
 */
package Y;

import X.ExceptionFilter;
import X.LogSettings;
import X.Logger3;
import X.StringBuilderUtils;
import X.ToastUtils;
import X.TraceLogger;
import X.ViewPreloader;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget;
import com.bytedance.android.widget.Widget;
import com.ss.android.ugc.tiktok.lite.R;

public class ARunnableS0S1101000_3 implements Runnable {
    public final int $t;
    public Object l1;
    public String s0;
    public int i2;

    /**
     * The parameter order (owner, value, text, kind) differs from the field order: value goes to
     * i2 and text to s0.
     */
    public ARunnableS0S1101000_3(Object owner, int value, String text, int kind) {
        this.$t = kind;
        this.l1 = owner;
        this.s0 = text;
        this.i2 = value;
    }

    @Override
    public final void run() {
        int kind = this.$t;
        String text = this.s0;
        Object owner = this.l1;
        switch (kind) {
            case 0:
                Widget widget = (LinkControlWidget) owner;
                int reason = this.i2;
                widget.getClass();
                TraceLogger.begin("LinkControlWidget@1079.onReceiveReply$1L");
                Context context = widget.context;
                String string;
                // A widget without a context still shows a toast, but its text is the empty
                // string.
                if (context == null) {
                    string = "";
                } else {
                    switch (reason) {
                        // Several codes share one message: 5 and 14 map to the same resource, as
                        // do 22 and 28. Any unlisted code, such as 7, falls back to the same
                        // generic resource that reason 24 uses when its text is empty.
                        case 5:
                        case 14:
                            string = context.getString(R.string.ngj);
                            break;
                        case 11:
                            string = context.getString(R.string.nha);
                            break;
                        case 16:
                            string = context.getString(R.string.ni0);
                            break;
                        case 22:
                        case 28:
                            string = context.getString(R.string.nj1);
                            break;
                        case 24:
                            // Only reason 24 reads the text. A null or empty text selects the
                            // generic message; otherwise the text becomes the single argument of a
                            // format string. This branch reads widget.context directly, and it is
                            // not null here because the outer check already passed.
                            if (TextUtils.isEmpty(text)) {
                                string = widget.context.getString(R.string.n45);
                            } else {
                                string = widget.context.getString(R.string.o93, new Object[]{text});
                            }
                            break;
                        case 26:
                            string = context.getString(R.string.ni6);
                            break;
                        case 29:
                            string = context.getString(R.string.usy);
                            break;
                        case 31:
                            string = context.getString(R.string.uvz);
                            break;
                        default:
                            string = context.getString(R.string.n45);
                            break;
                    }
                }
                ToastUtils.showToast(string);
                TraceLogger.end("LinkControlWidget@1079.onReceiveReply$1L");
                return;
            case 1:
                TraceLogger.begin("ProfilePreloadUtils@137d.preloadAwemeListLayout$1");
                try {
                    try {
                        // An owner that is not a Context throws a ClassCastException here. The
                        // inner Exception handler catches it and logs it with the profile tag.
                        Context preloadContext = (Context) owner;
                        ViewPreloader.releaseViewByKey(preloadContext, text);
                        int level = LogSettings.minLevel;
                        // the message is built but not logged
                        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("preloadAwemeListLayout: inflated ").append(this.i2).append(" layout"));
                    } catch (Exception e) {
                        int level = LogSettings.minLevel;
                        // Only Exception subclasses are logged here. Errors and other throwables
                        // pass to the outer ExceptionFilter check.
                        Logger3.error("Profile_ProfilePreloadUtils", "preloadAwemeListLayout failed", e);
                    }
                } catch (Throwable t) {
                    if (!ExceptionFilter.shouldSuppress(t)) {
                        throw t;
                    }
                }
                TraceLogger.end("ProfilePreloadUtils@137d.preloadAwemeListLayout$1");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
