/*
 * Contract for a toolbar button's behaviour: binding a view or holder, show, hide and dismiss
 * events, clicks, plus delay, dismissibility and interception settings.
 */
package app.ui;

import android.view.View;

public interface ButtonActionListener {

    void bindView(ToolbarConfig2 config2, ButtonView2 buttonView2);

    void bindItem(ToolbarConfig2 config2, ButtonViewHolder2 buttonViewHolder2);

    void onShow();

    void onHide();

    void onDismiss();

    void onClick(View view);

    long getDelayMillis();

    boolean isDismissible();

    boolean shouldInterceptView(View view);
}
