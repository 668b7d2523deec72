/*
 * FrameLayout for a no-connection state. Its constructor inflates a layout, adds it as a child,
 * and requires four child views by id. It then wires the retry button's click to a
 * RetryClickListener bound to this view and sets the title and message text from string resources.
 * Any missing child aborts construction with a NullPointerException naming that id's resource
 * name.
 */
package app.ui;

import Y.RetryClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoConnectionView extends FrameLayout {
    /**
     * Left null by the constructor; nothing in this class invokes it.
     */
    public Function0<Unit> onRetry;

    public NoConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(this.getContext());
        FrameLayout root = this;
        boolean attachToRoot = false;
        // With attachToRoot false, inflate returns the inflated root itself, which addView then
        // attaches. The ViewFinder lookups therefore search only inside that inflated root.
        View view = ViewUtils5.inflate(inflater, R.layout.acr, root, attachToRoot);
        this.addView(view);
        TuxButton retryButton = (TuxButton)ViewFinder.find(R.id.cil, view);
        if (retryButton == null) {
            String name = view.getResources().getResourceName(R.id.cil);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        View object = ViewFinder.find(R.id.l9w, view);
        if (object == null) {
            String name = view.getResources().getResourceName(R.id.l9w);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The title and message views are cast to TextView, so those ids must refer to TextView
        // instances in the layout.
        TextView titleView = (TextView)ViewFinder.find(R.id.znh, view);
        if (titleView == null) {
            String name = view.getResources().getResourceName(R.id.znh);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        TextView messageView = (TextView)ViewFinder.find(R.id.znj, view);
        if (messageView == null) {
            String name = view.getResources().getResourceName(R.id.znj);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        ViewUtils5.setOnClickListener(retryButton, new RetryClickListener(this, 11));
        // The message and title come from two separate string resources and are fixed at
        // construction; the message is set first.
        messageView.setText(this.getContext().getString(R.string.effect_tool_noconnection1));
        titleView.setText(this.getContext().getString(R.string.effect_tool_noconnection2));
    }
}
