/*
 * Adjusts views just before they draw, either matching guide card heights (kind 0) or choosing
 * which foldable bio items show (kind 1). It holds a second object besides target: the card
 * adapter for kind 0 and the bio component for kind 1, while target is the card holder or the bio
 * text view. Both handlers first unregister from the target's view tree observer, so each
 * registration runs once. Returning false cancels the current drawing pass, which kind 0 does when
 * heights differ and the dispatcher does for an unknown kind.
 */
package app.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.profile.platform.business.header.business.bio.container.ProfileHeaderBioBaseComponent;

import java.util.concurrent.CopyOnWriteArrayList;

public class PreDrawListener3 implements ViewTreeObserver.OnPreDrawListener {
    public Object target;
    public final int kind;
    /**
     * Second owner read alongside target; its type depends on kind.
     */
    public Object secondary;

    public PreDrawListener3(Object target, Object secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
    }

    public static final boolean onPreDraw0(PreDrawListener3 clzz) {
        ViewUtils5.removePreDrawListener(((GuideCardViewHolder)clzz.target).contentView.getViewTreeObserver(), clzz);
        int height = (((GuideCardViewHolder)clzz.target).contentView).getHeight();
        int expectedHeight = (((GuideCardAdapter)clzz.secondary).expectedHeight);
        // With expectedHeight 300: a card measuring 280 is stretched to 300 and its button margin
        // adjusted; one measuring 320 raises expectedHeight to 320 and refreshes the adapter; one
        // measuring 300 only adjusts the margin and lets the draw proceed.
        if (height < expectedHeight) {
            ViewGroup.LayoutParams layoutParams = (((GuideCardViewHolder)clzz.target).contentView).getLayoutParams();
            // The cast requires contentView's parent to give it margin layout params.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.height = ((GuideCardAdapter)clzz.secondary).expectedHeight;
            ViewUtils5.applyLayoutParams((((GuideCardViewHolder)clzz.target).contentView), marginLayoutParams);
            ((GuideCardAdapter)clzz.secondary).adjustButtonMargin(((GuideCardViewHolder)clzz.target));
            return false;
        }
        if (height > expectedHeight) {
            GuideCardAdapter guideCardAdapter = (GuideCardAdapter)clzz.secondary;
            guideCardAdapter.expectedHeight = height;
            guideCardAdapter.notifyDataSetChanged();
            return false;
        }
        if (height == expectedHeight) {
            ((GuideCardAdapter)clzz.secondary).adjustButtonMargin(((GuideCardViewHolder)clzz.target));
            ViewUtils5.removePreDrawListener(((GuideCardViewHolder)clzz.target).contentView.getViewTreeObserver(), clzz);
        }
        return true;
    }

    public static final boolean onPreDraw1(PreDrawListener3 clzz) {
        // Removed first so the fold is worked out once per registration.
        ViewUtils5.removePreDrawListener(((TuxTextView)clzz.target).getViewTreeObserver(), clzz);
        // A text view with no parent is skipped and drawing continues.
        if (((TuxTextView)clzz.target).getParent() != null) {
            int i = 0;
            AssemSupervisor supervisor = FragmentUtils2.findSupervisor(((ProfileHeaderBioBaseComponent)clzz.secondary));
            if (supervisor != null) {
                CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = supervisor.assemList;
                if (copyOnWriteArrayList != null) {
                    int i2 = 0;
                    // Counts the foldable items among the supervisor's assems; with no supervisor
                    // or no list the count stays 0.
                    for (Object obj : copyOnWriteArrayList) {
                        if (obj instanceof FoldableItem) {
                            i2 += 1;
                        }
                    }
                    i = i2;
                }
            }
            Layout layout = ((TuxTextView)clzz.target).getLayout();
            // A text view without a layout counts as 0 lines; e.g. with a limit of 4 and 2
            // foldable items, 3 lines gives 2 - 1 + 3 = 4, which fits, while 4 lines gives 5 and
            // folding runs.
            int lineCount = layout != null ? layout.getLineCount() : 0;
            // Nothing to fold while the foldable items and the text lines fit the line limit.
            if (i - 1 + lineCount <= ((Number) ((ProfileHeaderBioBaseComponent)clzz.secondary).platformViewModel.getValue()).intValue()) {
                return true;
            }
            // intValue is the lines the limit leaves after the text, floored at 0: a limit of 4
            // with 3 text lines gives 1.
            int intValue = lineCount < ((Number) ((ProfileHeaderBioBaseComponent)clzz.secondary).platformViewModel.getValue()).intValue() ? ((Number) ((ProfileHeaderBioBaseComponent)clzz.secondary).platformViewModel.getValue()).intValue() - lineCount : 0;
            AssemSupervisor supervisor2 = FragmentUtils2.findSupervisor(((ProfileHeaderBioBaseComponent)clzz.secondary));
            if (supervisor2 != null) {
                CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList2 = supervisor2.assemList;
                if (copyOnWriteArrayList2 != null) {
                    ProfileHeaderBioBaseComponent clzzz = (ProfileHeaderBioBaseComponent)clzz.secondary;
                    for (AssemHost assemHost : copyOnWriteArrayList2) {
                        // On every pass over the list, before the item check, the component's fold
                        // state is set to folded and its view is faded to alpha 0.
                        FoldState value = (FoldState) ((ProfileHeaderBioBaseComponent)clzzz).enabled.getValue();
                        if (value != null) {
                            value.setFold(true);
                        }
                        TouchEffectUtil.applyTouchEffect(((View) ((ProfileHeaderBioBaseComponent)clzzz).enabled.getValue()), AnimProperty.ALPHA, 0.0f);
                        if (assemHost instanceof FoldableItem) {
                            FoldMode foldMode2;
                            FoldableItem foldableItem = (FoldableItem) assemHost;
                            // Items are ranked by index against intValue: with intValue 1, index 0
                            // unfolds, index 1 gets SHOW_MORE, and index 2 and later fold.
                            if (intValue == foldableItem.getIndex()) {
                                foldMode2 = FoldMode.SHOW_MORE;
                            } else {
                                foldMode2 = intValue > foldableItem.getIndex() ? FoldMode.UNFOLD : FoldMode.FOLD;
                            }
                            // setFoldMode is called only on a change, so items already in the
                            // chosen mode are left alone.
                            if (foldMode2 != foldableItem.getFoldMode()) {
                                foldableItem.setFoldMode(foldMode2);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onPreDraw() {
        // Each case returns its handler's result directly; kinds other than 0 and 1 fall through
        // to false and cancel this drawing pass.
        switch (kind) {
            case 0: {
                return this.onPreDraw0(this);
            }
            case 1: {
                return this.onPreDraw1(this);
            }
            default:
                 break;
        }
        return false;
    }
}
