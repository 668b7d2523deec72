/*
 * Runs one of two UI actions on an accepted value, chosen by taskIndex. Both actions share the
 * untyped context, label and callback fields, and each runs inside a named trace section. Index 0
 * runs a no-argument callback and then shows a toast on the activity found from the context. Index
 * 1 passes the value to a one-argument callback and rewrites a text view's text from the label and
 * a formatted count.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DialogTextConsumer implements ItemConsumer {
    /**
     * Holds a Context for index 0 and a TuxTextView for index 1. Each action casts it to that
     * type, so the constructor must receive the type that matches its index.
     */
    public Object context;
    public Object callback;
    public String label;
    public final int taskIndex;

    public DialogTextConsumer(Object context, String label, Object callback, int taskIndex) {
        this.taskIndex = taskIndex;
        this.callback = callback;
        this.context = context;
        this.label = label;
    }
    public static final void acceptRemoveTemplate(DialogTextConsumer t, Object o) {
        Activity activity;
        TraceSection.begin("RemoveTemplateApi@60ba.requestRemoveTemplate$1");

        {
            ((Function0) t.callback).invoke();
            // The toast is shown only when an Activity is found from the context. Otherwise the
            // callback has still run, but nothing is displayed.
            activity = ContextUtils.findActivity((Context) t.context);
            if (activity != null) {
                String label = t.label;
                Context context = (Context) t.context;
                // A null label falls back to the a83 string resource.
                String finalLabel = label == null ? context.getString(R.string.a83) : label;
                ToastBuilder toast = new ToastBuilder(activity);
                toast.setMessage(finalLabel);
                toast.show();
            }
        }

        TraceSection.end("RemoveTemplateApi@60ba.requestRemoveTemplate$1");
    }
    public static final void acceptStartCountDown(DialogTextConsumer t, Object o) {
        TraceSection.begin("AdMiddlePageUtils@c2e1.startCountDown$2");

        {
            ((Function1) t.callback).invoke(o);
            TuxTextView textView = (TuxTextView) t.context;
            // For example, label "Skip" and o = 5 give "Skip (" plus the c4w resource formatted
            // with 5, then ")".
            textView.setText(StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append(t.label)
                    .append(" (")
                    .append(((TuxTextView) t.context).getContext().getString(R.string.c4w, o))
                    .append(')')));
        }

        TraceSection.end("AdMiddlePageUtils@c2e1.startCountDown$2");
    }

    @Override
    public final void accept(Object obj) {
        // An index other than 0 or 1 matches no case, so the value is ignored.
        switch (this.taskIndex) {
            case 0:
                acceptRemoveTemplate(this, obj);
                break;
            case 1:
                acceptStartCountDown(this, obj);
                break;
        }
    }
}
