/*
 * Closeable text banner. The constructor inflates its layout, keeps the text view and wires an
 * icon child to a MultiClickListener bound to this view. Text is filled into a string template,
 * and a request to show the banner is refused while the text is empty.
 */
package app.ui;

import app.listener.MultiClickListener;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletinCloseableTextView extends RelativeLayout {
    /**
     * Held so other code can read it through the getter; nothing in this class invokes it.
     */
    public Function0<Unit> onCloseCallback;
    public final TuxTextView textView;

    // While the text is empty, a request to show the view hides it instead.
    @Override
    public void setVisibility(int i) {
        CharSequence text = this.textView.getText();
        // Any non-zero visibility passes through unchanged. Only VISIBLE (0) with null or empty
        // text is redirected to ViewVisibility.hide.
        if ((text != null && text.length() != 0) || i != 0) {
            super.setVisibility(i);
            return;
        }
        ViewVisibility.hide(this);
    }

    public BulletinCloseableTextView(Context context) {
        super(context, null, 0);
        RelativeLayout.inflate(context, R.layout.dr7, this);
        findViewById(R.id.jp3);
        this.textView = (TuxTextView) findViewById(R.id.yr8);
        ViewUtils5.setClickListener((TuxIconView) findViewById(R.id.jk7), new MultiClickListener(this, 17));
    }

    public final void setFormattedText(String str) {
        // A null argument leaves the current text untouched; otherwise the argument becomes the
        // single format argument of the template string.
        if (str != null) {
            TuxTextView tuxTextView = this.textView;
            String string = getContext().getString(R.string.y3b);
            Object[] objArr = new Object[1];
            objArr[0] = str;
            tuxTextView.setText(ViewUtils5.formatString(string, Arrays.copyOf(objArr, objArr.length)));
        }
    }

    public final Function0<Unit> getOnCloseCallback() {
        return this.onCloseCallback;
    }

    public final void setOnCloseCallback(Function0<Unit> function) {
        this.onCloseCallback = function;
    }
}
