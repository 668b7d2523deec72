/*
 * Holds one row's LinearLayout and its primary and secondary ScalableTextView; fields start null
 * until assigned.
 */
package app.ui;

import android.widget.LinearLayout;

public final class ButtonRowHolder {
    public LinearLayout rowLayout;
    public ScalableTextView primaryView;
    public ScalableTextView secondaryView;
}
