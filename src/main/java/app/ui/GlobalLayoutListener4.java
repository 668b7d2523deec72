/*
 * Runs one-off work once the view tree has been laid out. The behaviour is picked by id, and each
 * branch casts the two payload objects to the types it needs. Each branch deregisters this
 * listener so later layouts do not repeat the work: ids 0 to 2 use removeOnGlobalLayoutListener
 * followed by ListenerUtils.afterRemove, and ids 3 and 4 use
 * ViewUtils5.removeGlobalLayoutListener. The work covers flagging clipped text children, posting a
 * delayed panel task, shortening an ellipsized quote, running a callback, and sizing an image to
 * its container's height.
 */
package app.ui;

import app.runnables.PanelRunnable;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.internalshare.impl.external.SharePostAndGroupPanel;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.MixStudioResultsPageV2Assem;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public class GlobalLayoutListener4 implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which of the merged listener behaviours this instance uses
    public final int id;
    /**
     * Payload pairs by id: 0 is a LivePreviewPromotionBinder and a LinearLayout, 1 is a View and a
     * SharePostAndGroupPanel, 2 is a MixStudioResultsPageV2Assem and a TextItem, 3 is a View and a
     * Function0, and 4 is a SmartImageView and a ConstraintLayout.
     */
    public Object first;
    public Object second;

    public GlobalLayoutListener4(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    public static final void handleGlobalLayout(GlobalLayoutListener4 listener) {
        switch (listener.id) {
            case 0:
                View view = ((LivePreviewPromotionBinder) listener.first).view;
                // Deregistration is skipped when the binder has no view, so the listener then
                // stays attached to whichever observer registered it.
                if (view != null) {
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(listener);
                        ListenerUtils.afterRemove(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
                    }
                }
                // A null layout ends the work right after deregistration.
                LinearLayout linearLayout = (LinearLayout) listener.second;
                if (linearLayout != null) {
                    Iterator<View> iterator = new ViewGroupSequence(linearLayout).iterator();
                    while (iterator.hasNext()) {
                        View child = iterator.next();
                        if (child instanceof TuxTextView) {
                            AppCompatTextView appCompatTextView = (AppCompatTextView) child;
                            // measureText gives the pixel width the full string needs with the
                            // view's own paint. A view narrower than that is clipped, for example
                            // 120 px wide for text measuring 150 px.
                            float measureText = appCompatTextView.getPaint().measureText(appCompatTextView.getText().toString());
                            // Children whose id is 0 are skipped even when clipped.
                            if (child.getId() != 0 && appCompatTextView.getWidth() < measureText) {
                                ViewUtils5.handleOverflowingChild(child, linearLayout);
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                // The panel task is posted on the first view with a 200 ms delay, and the listener
                // is removed only after posting.
                HandlerHook.viewPostDelay((View) listener.first, new PanelRunnable((SharePostAndGroupPanel) listener.second, 38), 200L);
                ViewTreeObserver viewTreeObserver2 = ((View) listener.first).getViewTreeObserver();
                if (viewTreeObserver2 != null) {
                    viewTreeObserver2.removeOnGlobalLayoutListener(listener);
                    ListenerUtils.afterRemove(viewTreeObserver2, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
                return;
            case 2:
                TextView textView = ((MixStudioResultsPageV2Assem) listener.first).textView;
                if (textView != null) {
                    ViewTreeObserver viewTreeObserver3 = textView.getViewTreeObserver();
                    if (viewTreeObserver3 != null) {
                        viewTreeObserver3.removeOnGlobalLayoutListener(listener);
                        ListenerUtils.afterRemove(viewTreeObserver3, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
                    }
                }
                TextView textView2 = ((MixStudioResultsPageV2Assem) listener.first).textView;
                if (textView2 == null) {
                    return;
                }
                Layout layout = textView2.getLayout();
                // Acts only when line index 1, the second line, has ellipsized characters. A
                // missing layout ends the work.
                if (layout == null || layout.getEllipsisCount(1) <= 0) {
                    return;
                }
                // getEllipsisStart is relative to its line, so adding getLineStart gives an offset
                // into the whole text. For example, a second line starting at 40 with the ellipsis
                // at 12 gives 52.
                int lineStart = layout.getEllipsisStart(1) + layout.getLineStart(1);
                // The cut ends two characters before that offset and is taken from TextItem.text,
                // not from the view. With 52 the kept text is characters 0 to 49. An offset below
                // 2, or past the end of that text, makes substring throw.
                String obj = a0.LJJZZI(((TextItem) listener.second).text.substring(0, lineStart - 2)).toString();
                TextView textView3 = ((MixStudioResultsPageV2Assem) listener.first).textView;
                if (textView3 != null) {
                    // The kept text is placed inside double quotes followed by three dots. Because
                    // the listener is already removed, the relayout this causes does not rerun the
                    // branch.
                    textView3.setText(ViewUtils5.formatString("\"%s...\"", new Object[]{obj}));
                    return;
                }
                return;
            case 3:
                // Removed before invoking, so a layout triggered by the callback cannot call it a
                // second time.
                ViewUtils5.removeGlobalLayoutListener(((View) listener.first).getViewTreeObserver(), listener);
                ((Function0) listener.second).invoke();
                return;
            case 4:
                // Keeps the image's current width, sets its height to the container's laid-out
                // height and applies gravity 8388613. The container height is only meaningful once
                // layout has run.
                ViewUtils5.applyLayoutParams((SmartImageView) listener.first, new FrameLayout.LayoutParams(((SmartImageView) listener.first).getLayoutParams().width, ((ConstraintLayout) listener.second).getHeight(), 8388613));
                // Deregistration follows the resize, so the image is sized once.
                ViewUtils5.removeGlobalLayoutListener(((ConstraintLayout) listener.second).getViewTreeObserver(), listener);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.id) {
            case 0:
                handleGlobalLayout(this);
                break;
            case 1:
                handleGlobalLayout(this);
                break;
            case 2:
                handleGlobalLayout(this);
                break;
            case 3:
                handleGlobalLayout(this);
                break;
            case 4:
                handleGlobalLayout(this);
                break;
            default:
                break;
        }
    }
}
