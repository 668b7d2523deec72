/*
 * Builds a title card: after the base holder is built, the card takes 30% of the screen width. If
 * the title text view exists, it gets uniform auto-sizing with the arguments 11, 12, 1 and 1.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NearbyTitleViewHolder extends NearbyViewHolder
{
    public final Function1<Integer, Unit> clickListener;
    public final Function0<Integer> positionProvider;
    public static final int initialValue;

    static {
        initialValue = 0;
    }
    
    public NearbyTitleViewHolder(final View itemView, final Function1<? super Integer, Unit> clickListener, final String s, final Function0<Integer> positionProvider, final NearbyAdapter nearbyAdapter) {
        super(itemView, clickListener, s, positionProvider, nearbyAdapter);
        this.clickListener = (Function1<Integer, Unit>) clickListener;
        this.positionProvider = positionProvider;
        final TextView textView = (TextView)itemView.findViewById(R.id.mmw);
        // The width is truncated, for example 1081 × 0.3 = 324.3 gives 324. The item view must
        // already carry layout params.
        itemView.getLayoutParams().width = (int)(ScreenUtils11.getScreenWidth() * 0.3);
        if (textView != null) {
            // Any exception from the auto-size call is swallowed, so construction never fails
            // because of it.
            try {
                TextViewUtils6.setAutoSizeUniform(textView, 11, 12, 1, 1);
            }
            catch (Exception ex) {
                // auto-sizing is optional; keep the default text size
            }
        }
    }
}
