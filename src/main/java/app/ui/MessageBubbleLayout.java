/*
 * A FrameLayout that hosts a single BubbleAnimationView, centred and 220 by 220 after DpConverter2
 * and DimensionUtils2 conversion. It also keeps a coroutine job and a message uuid that callers
 * set.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class MessageBubbleLayout extends FrameLayout {
    public CoroutineJob content;
    public String messageUuid;

    public MessageBubbleLayout(Context context) {
        super(context, null, 0);
        View animationView = new BubbleAnimationView(context);
        animationView.setContentDescription(null);
        // The final argument 17 is Gravity.CENTER, which centres the view inside this layout.
        addView(animationView, new FrameLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.toDp(220)), DimensionUtils2.toPx(DpConverter2.toDp(220)), 17));
        // The attach listener receives both the animation view and this layout.
        animationView.addOnAttachStateChangeListener(new ViewAttachListener(animationView, this, 1));
    }

    public final void setMessageUuid(String str) {
        this.messageUuid = str;
    }
}
