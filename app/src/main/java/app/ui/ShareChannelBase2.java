/*
 * Abstract share channel: subclasses give a title resource, key, order, sort weight and share
 * action, and sharing defaults to disabled.
 */
package app.ui;

import android.content.Context;

public abstract class ShareChannelBase2 {
    public abstract int getTitleRes();

    public abstract String getKey();

    public abstract int getOrder();

    public boolean isEnabledForShare() {
        return false;
    }

    public abstract void share(Context context);

    public abstract int getSortWeight();
}
