/*
 * Caps text at 200 characters through InputFilter.LengthFilter. When an edit would overflow, it
 * shows a toast and sends the area box message to the presenter's callback before returning the
 * truncated result.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaxLengthInputFilter4 extends InputFilter.LengthFilter {
    public final InputPresenter owner;

    public MaxLengthInputFilter4(InputPresenter input) {
        super(200);
        owner = input;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int max = 200;
        int destLength = dest == null ? 0 : dest.length();
        // This is the room left once the replaced range is removed. For example, a 195-character
        // field, nothing replaced and 10 pasted characters give keep 5, which is below 10, so the
        // warning fires and the superclass keeps the first 5.
        int keep = max - (destLength - (dend - dstart));
        if (keep < end - start) {
            View view = owner.mView;
            // Without a view, neither the toast nor the callback runs, but truncation still
            // happens.
            if (view != null) {
                // use view to show error
                ToastBuilder6 builder = new ToastBuilder6(view);
                builder.setText(R.string.cwf);
                builder.show();

                // getActionCallbacks() must return an AITheaterProfilePreferenceAction here.
                Function1<String, Unit> callback = ((AITheaterProfilePreferenceAction) owner.getActionCallbacks()).callback;
                String value;
                AreaBoxConfig config = owner.areaBoxConfig;
                if (config == null) {
                    value = "";
                } else {
                    CharSequence message = config.getMessage();
                    value = message == null ? null : message.toString();
                    if (value == null) {
                        value = "";
                    }
                }
                callback.invoke(value);
            }
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
