/*
 * Abstract header widget contract: a subclass builds the header view from a context, then receives
 * the title, action text, colours, close-all visibility and the back and close-all click
 * listeners.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public abstract class HeaderView2 {

    public abstract View createView(Context context);

    public abstract void setActionText(String text);

    public abstract void setBackClickListener(View.OnClickListener listener);

    public abstract void setBackgroundColor(int color);

    public abstract void setCloseAllClickListener(View.OnClickListener listener);

    public abstract void setCloseAllVisible(boolean visible);

    public abstract void setTextColor(int color);

    public abstract void setTitle(String title);
}
