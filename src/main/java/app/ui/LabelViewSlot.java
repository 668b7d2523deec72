/*
 * Frame slot for a ScriptSlotWidget whose only real work is createView: it builds a ScriptCardView
 * for the current user, styles it, blocks long presses on its parts, hides it and hands it to the
 * widget through scriptCard. The other slot methods return null or a shared no-op handler, or do
 * nothing, so the slot has no animations, scheme or event handling.
 */
package app.ui;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

public final class LabelViewSlot implements IFrameSlot {
    public final ScriptSlotWidget host;

    public LabelViewSlot(ScriptSlotWidget scriptSlotWidget) {
        this.host = scriptSlotWidget;
    }

    @Override
    public final AnimationHandle getViewEventHandler() {
        return EmptyViewEventHandler.INSTANCE;
    }

    @Override
    public final void onEvent(String str) {
    }

    @Override
    public final View createView(Context context) {
        // No context means no view, and the widget's scriptCard is left unchanged in that case.
        if (context == null) {
            return null;
        }
        ScriptSlotWidget scriptSlotWidget = this.host;
        String currentUserID = ServiceManager.get().getService(IUserService.class).getCurrentUserID();
        // A signed-out or unknown user is passed on as an empty ID instead of null.
        String curUserId = currentUserID == null ? "" : currentUserID;
        ScriptCardView scriptCardView = new ScriptCardView(context, curUserId, scriptSlotWidget.paramStore, new VisibilityEventSender());

        // The background is a rounded rectangle with 8 dp corners, built against the card's own
        // context.
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColor = R.attr.yr;
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(8);
        scriptCardView.setBackground(gradientDrawableBuilder.build(scriptCardView.getContext()));

        TuxTextView tuxTextView = scriptCardView.textView;
        if (tuxTextView != null) {
            // Lets the text scroll inside its bounds; the three blocker listeners return true, so
            // long presses on the text, title and action views are consumed.
            tuxTextView.setMovementMethod(new ScrollingMovementMethod());
            tuxTextView.addOnLayoutChangeListener(new LayoutChangeListener31(scriptCardView, 0));
            tuxTextView.setOnLongClickListener(TextLongClickBlocker.INSTANCE);
        }
        View view = scriptCardView.titleView;
        if (view != null) {
            view.setOnLongClickListener(ImageLongClickBlocker.INSTANCE);
        }
        View view2 = scriptCardView.actionView;
        if (view2 != null) {
            view2.setOnLongClickListener(CardLongClickBlocker.INSTANCE);
        }
        // The card starts hidden with its expand helper off; showing it is left to whoever holds
        // scriptCard.
        ViewVisibilityUtils3.hideView(scriptCardView);
        scriptCardView.expandHelper.setVisible(false);

        // Assigned after setup, so the card stored on the widget is already styled and hidden.
        scriptSlotWidget.scriptCard = scriptCardView;
        return scriptCardView;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final Animation getExitAnimation() {
        return null;
    }

    @Override
    public final String getScheme() {
        return null;
    }

    @Override
    public final Animation getEnterAnimation() {
        return null;
    }
}
