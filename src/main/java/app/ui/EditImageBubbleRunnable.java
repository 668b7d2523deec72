/*
 * Runnable that shows a tooltip anchored to an image view in the portrait keyboard and records
 * when and how often it was shown. run wraps showBubble in a trace section and rethrows any
 * throwable the exception filter does not handle. showBubble returns early when bubbles are
 * suppressed, the view is detached or not visible, or there is no context. Otherwise it creates
 * the tooltip once on the keyboard, so later runs reuse it, shows it, then stores the current time
 * and the incremented count in Keva.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.keva.Keva;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;
import com.ss.android.ugc.tiktok.lite.R;

public final class EditImageBubbleRunnable implements Runnable {

    public final PortraitInputKeyboard keyboard;
    public final View view;
    public final Keva keva;
    /**
     * Holds the count as it was read when the runnable was built; showBubble stores it plus one,
     * so 2 becomes 3.
     */
    public final int showCount;

    public final void showBubble() {
        if (this.keyboard.getKeyboardViewModel().bubbleSuppressed) {
            return;
        }
        if (this.view.getParent() == null) {
            return;
        }
        // A value of 0 is View.VISIBLE, so an invisible or gone anchor stops the bubble.
        if (this.view.getVisibility() != 0) {
            return;
        }

        Context ctx = this.keyboard.getContext_2();
        if (ctx == null) {
            return;
        }

        PortraitInputKeyboard kb = this.keyboard;
        View anchor = this.view;
        Keva keva = this.keva;
        int count = this.showCount;

        // The tooltip is built only on the first run: it is placed at the end of the anchor, lasts
        // 5000ms and dismisses itself.
        if (kb.editBubble == null) {
            TooltipBuilder2 builder = new TooltipBuilder2(ctx);
            TooltipConfig config = builder.config;
            config.anchorView = anchor;
            config.position = PopupPosition4.END;
            config.durationMillis = 5000L;
            config.autoDismiss = true;
            builder.setText(R.string.i1q);
            kb.editBubble = builder.build();
        }

        Popup2 popup = kb.editBubble;
        if (popup != null) {
            popup.show();
        }

        // Both values are stored even when the popup is null and nothing was shown.
        keva.storeLong("edit_image_view_bubble_showtime", System.currentTimeMillis());
        keva.storeInt("edit_image_view_bubble_showcount", count + 1);
    }

    @Override
    public void run() {
        TraceSection.begin("PortraitInputKeyboard@283f.showEditImageBubble$1");
        try {
            this.showBubble();
        } catch (Throwable t) {
            // A handled throwable is swallowed so the trace end below still runs; any other
            // throwable propagates out before it.
            if (!ExceptionFilter.isHandled(t)) {
                throw t;
            }
        }
        TraceSection.end("PortraitInputKeyboard@283f.showEditImageBubble$1");
    }

    public EditImageBubbleRunnable(PortraitInputKeyboard keyboard, SmartImageView view, Keva keva, int showCount) {
        this.keyboard = keyboard;
        this.view = view;
        this.keva = keva;
        this.showCount = showCount;
    }
}
