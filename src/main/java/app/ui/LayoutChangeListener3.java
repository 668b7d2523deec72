/*
 * A single View.OnLayoutChangeListener whose kind, fixed at construction, picks one of seven
 * reactions; target and secondTarget hold the objects that reaction casts and uses. Kinds 2, 4 and
 * 6 set up a scrolling marquee on a preview game widget once it has been measured. Kind 0 runs a
 * Runnable, kind 1 rebinds a survey panel, kind 3 reports a new height to a callback, and kind 5
 * refreshes a settings sheet's top margin. Kinds 0, 2, 3, 4 and 6 unregister themselves after
 * acting.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.settingpage.LiveHostSettingFragmentSheet;
import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.game.PreviewGameRewardsWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.game.guessing.PreviewGameGuessingWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.game.moment.PreviewGameMomentWidget;

import kotlin.jvm.functions.Function1;

public class LayoutChangeListener3 implements View.OnLayoutChangeListener {
    /**
     * target and secondTarget must have the types that the chosen kind casts them to. For the
     * marquee kinds, target is the View the listener removes itself from, and secondTarget is the
     * widget.
     */
    public LayoutChangeListener3(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.secondTarget = obj2;
    }

    /**
     * Detaches from the target view first, so this runs only once, even when the work below is
     * skipped because a widget view is still null. Nothing scrolls when the content fits, for
     * example 180 px of content in a 200 px container. When the content is wider, the copy text
     * view gets the same text as the main one, and the scroll starts with the content width and 40
     * dp converted to pixels.
     */
    public static final void alignGuessingMarquee(LayoutChangeListener3 layoutChangeListener3, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((View) layoutChangeListener3.target).removeOnLayoutChangeListener(layoutChangeListener3);
        View view2 = ((PreviewGameGuessingWidget) layoutChangeListener3.secondTarget).marqueeContainer;
        if (view2 != null) {
            ScrollLinearLayout scrollLinearLayout = ((PreviewGameGuessingWidget) layoutChangeListener3.secondTarget).marqueeLayout;
            if (scrollLinearLayout != null) {
                boolean isRtl = scrollLinearLayout.getLayoutDirection() == 1;
                int containerWidth = view2.getMeasuredWidth();
                int contentWidth = scrollLinearLayout.getMeasuredWidth();
                if (contentWidth > containerWidth) {
                    if (isRtl) {
                        TextView textView = ((PreviewGameGuessingWidget) layoutChangeListener3.secondTarget).marqueeTextCopy;
                        if (textView != null) {
                            TextView textView2 = ((PreviewGameGuessingWidget) layoutChangeListener3.secondTarget).marqueeText;
                            textView.setText(textView2 != null ? textView2.getText() : null);
                        }
                        // In right-to-left layouts (direction 1), the layout is first moved to
                        // twice the content width minus the container width; content 300 and
                        // container 200 give scrollTo(400, 0).
                        scrollLinearLayout.scrollTo(contentWidth + contentWidth - containerWidth, 0);
                    } else {
                        TextView textView3 = ((PreviewGameGuessingWidget) layoutChangeListener3.secondTarget).marqueeTextCopy;
                        if (textView3 != null) {
                            TextView textView4 = ((PreviewGameGuessingWidget) layoutChangeListener3.secondTarget).marqueeText;
                            textView3.setText(textView4 != null ? textView4.getText() : null);
                        }
                    }
                    scrollLinearLayout.startScroll(contentWidth, (int) DisplayUtils3.dpToPx(40));
                }
            }
        }
    }

    /**
     * Follows the same steps as alignGuessingMarquee but reads the marquee views from a
     * PreviewGameMomentWidget; kind 2 uses it.
     */
    public static final void alignMomentMarquee(LayoutChangeListener3 layoutChangeListener3, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((View) layoutChangeListener3.target).removeOnLayoutChangeListener(layoutChangeListener3);
        View view2 = ((PreviewGameMomentWidget) layoutChangeListener3.secondTarget).marqueeContainer;
        if (view2 != null) {
            ScrollLinearLayout scrollLinearLayout = ((PreviewGameMomentWidget) layoutChangeListener3.secondTarget).marqueeLayout;
            if (scrollLinearLayout != null) {
                boolean isRtl = scrollLinearLayout.getLayoutDirection() == 1;
                int containerWidth = view2.getMeasuredWidth();
                int contentWidth = scrollLinearLayout.getMeasuredWidth();
                if (contentWidth > containerWidth) {
                    if (isRtl) {
                        TextView textView = ((PreviewGameMomentWidget) layoutChangeListener3.secondTarget).marqueeTextCopy;
                        if (textView != null) {
                            TextView textView2 = ((PreviewGameMomentWidget) layoutChangeListener3.secondTarget).marqueeText;
                            textView.setText(textView2 != null ? textView2.getText() : null);
                        }
                        scrollLinearLayout.scrollTo(contentWidth + contentWidth - containerWidth, 0);
                    } else {
                        TextView textView3 = ((PreviewGameMomentWidget) layoutChangeListener3.secondTarget).marqueeTextCopy;
                        if (textView3 != null) {
                            TextView textView4 = ((PreviewGameMomentWidget) layoutChangeListener3.secondTarget).marqueeText;
                            textView3.setText(textView4 != null ? textView4.getText() : null);
                        }
                    }
                    scrollLinearLayout.startScroll(contentWidth, (int) DisplayUtils3.dpToPx(40));
                }
            }
        }
    }

    /**
     * Follows the same steps again for a PreviewGameRewardsWidget; kind 4 uses it.
     */
    public static final void alignRewardsMarquee(LayoutChangeListener3 layoutChangeListener3, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((View) layoutChangeListener3.target).removeOnLayoutChangeListener(layoutChangeListener3);
        View view2 = ((PreviewGameRewardsWidget) layoutChangeListener3.secondTarget).marqueeContainer;
        if (view2 != null) {
            ScrollLinearLayout scrollLinearLayout = ((PreviewGameRewardsWidget) layoutChangeListener3.secondTarget).marqueeLayout;
            if (scrollLinearLayout != null) {
                boolean isRtl = scrollLinearLayout.getLayoutDirection() == 1;
                int containerWidth = view2.getMeasuredWidth();
                int contentWidth = scrollLinearLayout.getMeasuredWidth();
                if (contentWidth > containerWidth) {
                    if (isRtl) {
                        TextView textView = ((PreviewGameRewardsWidget) layoutChangeListener3.secondTarget).marqueeTextCopy;
                        if (textView != null) {
                            TextView textView2 = ((PreviewGameRewardsWidget) layoutChangeListener3.secondTarget).marqueeText;
                            textView.setText(textView2 != null ? textView2.getText() : null);
                        }
                        scrollLinearLayout.scrollTo(contentWidth + contentWidth - containerWidth, 0);
                    } else {
                        TextView textView3 = ((PreviewGameRewardsWidget) layoutChangeListener3.secondTarget).marqueeTextCopy;
                        if (textView3 != null) {
                            TextView textView4 = ((PreviewGameRewardsWidget) layoutChangeListener3.secondTarget).marqueeText;
                            textView3.setText(textView4 != null ? textView4.getText() : null);
                        }
                    }
                    scrollLinearLayout.startScroll(contentWidth, (int) DisplayUtils3.dpToPx(40));
                }
            }
        }
    }

    /**
     * Waits for a layout whose height differs from the previous one. For example, top 100 and
     * bottom 260 against an old 100 to 200 give 160 versus 100, so the callback receives 160.
     * After that single call, the listener removes itself from the reporting view and clears the
     * holder's layoutListener; equal heights leave it registered.
     */
    public static final void notifyHeightChanged(LayoutChangeListener3 layoutChangeListener3, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        if (height != oldBottom - oldTop) {
            ((Function1) layoutChangeListener3.target).invoke(Integer.valueOf(height));
            if (view != null) {
                view.removeOnLayoutChangeListener(layoutChangeListener3);
            }
            ((NearbyEntranceHolder) layoutChangeListener3.secondTarget).layoutListener = null;
        }
    }

    /**
     * Runs the Runnable on each layout change until the listener is removed. Removal is from the
     * widget's anchor view, not from the view passed in, so if the anchor is null the listener
     * stays registered and runs again next time.
     */
    public static final void runAndDetach(LayoutChangeListener3 layoutChangeListener3, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((Runnable) layoutChangeListener3.target).run();
        View anchorView = ((OnlineAudienceRankWidget) layoutChangeListener3.secondTarget).getAnchorView();
        if (anchorView != null) {
            anchorView.removeOnLayoutChangeListener(layoutChangeListener3);
        }
    }

    /**
     * Rebinds only when the height changed, and animates back to the opened position only if the
     * panel is currently OPENED, so a panel in any other state is not moved.
     */
    public static final void updateSurveyLayout(LayoutChangeListener3 layoutChangeListener3, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            ((SurveyPanelController) layoutChangeListener3.target).bindLayout((SurveyQuestionLayout) layoutChangeListener3.secondTarget);
            SurveyPanelController controller = (SurveyPanelController) layoutChangeListener3.target;
            if (controller.state == PanelState.OPENED) {
                controller.animateToOpened();
            }
        }
    }

    /**
     * Runs on every layout change with no size check, and the listener stays registered.
     */
    public static final void updateTopMargin(LayoutChangeListener3 layoutChangeListener3, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((LiveHostSettingFragmentSheet) layoutChangeListener3.target).updateTopMargin((LinearLayout) layoutChangeListener3.secondTarget);
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kinds outside 0 to 6 do nothing.
        switch (this.kind) {
            case 0:
                runAndDetach(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                updateSurveyLayout(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 2:
                alignMomentMarquee(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 3:
                notifyHeightChanged(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 4:
                alignRewardsMarquee(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 5:
                updateTopMargin(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 6:
                alignGuessingMarquee(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }

    // Selects which callback variant this instance runs.
    public final int kind;
    /**
     * By kind, this is a Runnable (0), SurveyPanelController (1), height callback (3),
     * LiveHostSettingFragmentSheet (5), or the View to detach from (2, 4, 6).
     */
    public Object target;
    /**
     * By kind, this is an OnlineAudienceRankWidget (0), SurveyQuestionLayout (1),
     * NearbyEntranceHolder (3), LinearLayout (5), or the preview game widget (2, 4, 6).
     */
    public Object secondTarget;
}
