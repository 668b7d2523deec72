/*
 * A layout that inflates the disclaimer check box and reports its state through a Boolean
 * callback, first during construction with the initial state and then on each change through
 * DisclaimerCheckListener. If the view or the check box cannot be found, it reports false and
 * attaches no listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisclaimerCheckView extends LinearLayout {
    public final Function1<Boolean, Unit> onCheckedChange;
    public final View contentView;

    public final Function1<Boolean, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    public final View getView() {
        return this.contentView;
    }

    public DisclaimerCheckView(Context context, DisclaimerCheckedCallback callback) {
        super(context);
        boolean checked;
        this.onCheckedChange = callback;
        // Inflating with this as the root attaches the layout here, and with a non-null root the
        // call returns this layout itself.
        this.contentView = LinearLayout.inflate(context, R.layout.g3m, this);
        View view = this.contentView;
        if (view != null) {
            TuxCheckBox tuxCheckBox = (TuxCheckBox) view.findViewById(R.id.aky);
            if (tuxCheckBox != null) {
                // The listener is attached before the initial state is read, so construction and
                // later toggles report to the same callback.
                ViewUtils.setCheckListener(tuxCheckBox, new DisclaimerCheckListener(this));
                checked = tuxCheckBox.isChecked();
            } else {
                checked = false;
            }
        } else {
            checked = false;
        }
        // report the initial check box state
        callback.invoke(Boolean.valueOf(checked));
    }
}
