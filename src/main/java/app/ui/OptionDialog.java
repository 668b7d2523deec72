/*
 * Bottom dialog built for a Uri and an integer mode. On creation it rounds two corners of the
 * header layout at 8 dp and sets the button and title text. It then attaches a click handler to
 * the button, chosen by mode, and a separate handler to the avatar icon. Each handler receives the
 * dialog itself.
 */
package app.ui;

import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionDialog extends BaseBottomDialog {
    public final Function2<? super Uri, ? super Integer, Unit> onResult;

    public final int mode;
    public final Uri uri;

    public OptionDialog(Context context, Uri uri, int mode, OptionResultCallback function2) {
        super(context);

        this.uri = uri;
        this.mode = mode;
        this.onResult = function2;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.g9c;
    }

    /**
     * Does nothing when the dialog is not showing. Otherwise it dismisses the dialog and also
     * passes it to DialogUtils4.dismissDialog.
     */
    public final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
            DialogUtils4.dismissDialog(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ((RoundRectCutoutLayout)findViewById(R.id.p0y)).setCornerRadii((int)DisplayUtils3.dpToPx(8.0f), 0, (int)DisplayUtils3.dpToPx(8.0f), 0);
        ((LoadingIconButton)findViewById(R.id.p0x)).setText(DisplayUtils3.getStringResource(R.string.o5e));
        ((TextView)findViewById(R.id.p11)).setText(DisplayUtils3.getStringResource(R.string.o5f));

        // Modes 0, 1 and 2 select handler codes 175, 176 and 177. Any other mode leaves the button
        // without a click handler from this method.
        switch (mode) {
            case 0: {
                ViewUtils5.setIconClick((LoadingIconButton) findViewById(R.id.p0x), new ACListenerS144S0100000_26(this, 175));
                break;
            }
            case 1: {
                ViewUtils5.setIconClick((LoadingIconButton) findViewById(R.id.p0x), new ACListenerS144S0100000_26(this, 176));
                break;
            }
            case 2: {
                ViewUtils5.setIconClick((LoadingIconButton) findViewById(R.id.p0x), new ACListenerS144S0100000_26(this, 177));
                break;
            }
        }

        ViewUtils5.setAvatarClick((IconView) findViewById(R.id.p0z), new ACListenerS144S0100000_26(this, 178));
    }
}
