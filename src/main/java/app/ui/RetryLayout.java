/*
 * Frame layout that inflates a loading spinner and a retry button into itself, shows the spinner,
 * styles the button and attaches a click listener to it. It also holds a callback in block.
 */
package app.ui;

import app.listener.ClickListenerAdapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryLayout extends FrameLayout {
    /**
     * Set from outside and null until a setter runs.
     */
    public Function0<Unit> block;

    public RetryLayout(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(R.layout.bn8, ViewUtils5.getInflater(context), this);
        TuxSpinner spinner = (TuxSpinner) findViewById(R.id.n1x);
        ActionButton retry = (ActionButton) findViewById(R.id.chk);

        // Either view may be absent from the inflated layout, so each is set up only when it is
        // found.
        if (spinner != null) {
            ViewUtils5.setVisibility(spinner, 0);
            spinner.LIZJ(R.raw.icon_spinner_normal, -65536);
        }

        if (retry != null) {
            retry.setBackground(DrawableUtils3.getDrawable(getContext(), R.drawable.akv));
            retry.setTextColor(ColorResolver2.resolveColor(getContext(), R.color.ct));
            retry.setBackground(DrawableUtils3.getDrawable(getContext(), R.drawable.apq));
            retry.setTextColor(ColorResolver2.resolveColor(getContext(), R.color.abh));
            ViewUtils5.setClickListener(retry, new ClickListenerAdapter(this, 36));
        }
    }

    public final Function0<Unit> getBlock() {
        return block;
    }

    public final void setBlock(Function0<Unit> function0) {
        this.block = function0;
    }

    /**
     * Writes the same field as setBlock, so whichever setter runs later wins.
     */
    public final void setCallback(Function0<Unit> function0) {
        block = function0;
    }
}
