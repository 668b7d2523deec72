/*
 * Routes Android animator callbacks for 44 kinds of animation through one listener class: the int
 * kind picks which handlers run, and target is the object they act on. Each of the four
 * AnimatorListener methods switches on kind from 0 to 43 and calls the static handler with the
 * same event name and suffix, passing this listener so the handler can cast target to the type it
 * needs. The handlers show, hide, scale or fade views held by target, reset status fields, start a
 * follow-up AnimatorSet, or invoke a Function0 callback. A listener must be built with a target of
 * the type its kind's handlers cast to, or the first handler that casts throws ClassCastException.
 */
package Y;

import app.ui.CellMode;
import app.ui.CmsCardView;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.EmojiPanelCallback2;
import app.ui.EmojiReactionItemView;
import app.ui.KevaPrefs;
import app.ui.LongPressPopupView;
import app.ui.PanelStatus2;
import app.ui.PopupAnimationController;
import app.ui.PopupCallback;
import app.ui.QuoteAreaContainerView;
import app.ui.ReactionListAdapter2;
import app.ui.ReactionPanel;
import app.ui.RtlUtils4;
import app.ui.TypingRecommendStickerBanner;
import app.ui.VibratorHelper4;
import app.ui.ViewUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.assem.addyours.AddYoursEntranceButtonAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Several kinds cast target to the same type, for example ReactionPanel for every kind from 17 to
 * 25, so the type of target alone does not say which handlers run; only kind does.
 */
public class AAListenerS306S0100000_10 implements Animator.AnimatorListener {
    // Selects which set of handlers the listener callbacks run.
    public final int kind;
    // The object the selected handlers act on.
    public Object target;

    /**
     * kind is final and fixed for the listener's life, while target stays a plain mutable field.
     * The constructor does no checks, so a kind paired with the wrong target only fails later,
     * when a handler casts it.
     */
    public AAListenerS306S0100000_10(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * An empty body means this event needs no work for that kind; kind 0 acts only in
     * onAnimationEnd$0, which Android's Animator also calls after a cancel.
     */
    public static final void onAnimationCancel$0(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kinds 1 and 2 do all their work at start, so their cancel, end and repeat handlers are
     * empty.
     */
    public static final void onAnimationCancel$1(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 10 acts only at start, where it reports the emoji panel as dismissed; nothing is undone
     * on cancel.
     */
    public static final void onAnimationCancel$10(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 11 acts only at end, where it starts a follow-up AnimatorSet and sets a stored flag.
     */
    public static final void onAnimationCancel$11(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Puts the popup into its collapsed layout: contentLayout gets 8, the value of View.GONE, and
     * anchorView's width becomes -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT. Each view
     * and the anchor's params are null-checked, so a controller whose views are not set is left
     * untouched. onAnimationEnd$12 repeats the same steps, and since a cancelled Animator also
     * calls onAnimationEnd, a cancel runs them twice with the same result.
     */
    public static final void onAnimationCancel$12(AAListenerS306S0100000_10 listener, Animator animator) {
        LinearLayout linearLayout = ((PopupAnimationController) listener.target).contentLayout;
        if (linearLayout != null) {
            ViewUtils5.setLayoutVisibility(8, linearLayout);
        }
        View view = ((PopupAnimationController) listener.target).anchorView;
        if (view != null) {
            // The width is written into the anchor's existing params object; no new LayoutParams
            // is built here.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = -2;
            }
        }
    }

    /**
     * Kinds 13 to 16 have no cancel work; kinds 13 and 16 restore alpha in their end handlers,
     * which still run after a cancel.
     */
    public static final void onAnimationCancel$13(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$14(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$15(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$16(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Collapses the reaction preview fully on cancel: scale 0, a 0 by 0 size, then 8 (View.GONE).
     * The end handler for kind 17 is empty, so only a cancelled run reaches this collapsed state.
     */
    public static final void onAnimationCancel$17(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScale(((ReactionPanel) listener.target).previewView, 0.0f);
        // getLayoutParams() is not null-checked, so previewView must already carry layout params
        // before this kind can be cancelled.
        ViewGroup.LayoutParams params = ((ReactionPanel) listener.target).previewView.getLayoutParams();
        params.width = 0;
        params.height = 0;
        // The zeroed params are passed back through ViewUtils5.applyLayoutParams before the view
        // is hidden on the next line.
        ViewUtils5.applyLayoutParams(((ReactionPanel) listener.target).previewView, params);
        ViewUtils5.setVisibility(8, ((ReactionPanel) listener.target).previewView);
    }

    /**
     * Kinds 18 and 19 have no cancel work: 18 hides the preview in its end handler, which also
     * runs after a cancel, and 19 shows it in its start handler.
     */
    public static final void onAnimationCancel$18(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$19(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Restores the preview to full scale and a square size on cancel. Visibility is not touched,
     * so the view keeps whatever visibility it had when the animation stopped. The end handler for
     * kind 20 is empty, so a run that finishes normally leaves size and scale as the animation set
     * them.
     */
    public static final void onAnimationCancel$20(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScale(((ReactionPanel) listener.target).previewView, 1.0f);
        ViewGroup.LayoutParams params = ((ReactionPanel) listener.target).previewView.getLayoutParams();
        // The same value 72 feeds both width and height: it goes through DpConverter2.dpToPx and
        // then DimensionUtils2.roundToPx, so the preview comes out square.
        Integer num = 72;
        params.width = DimensionUtils2.roundToPx(DpConverter2.dpToPx(num));
        params.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(num));
        ViewUtils5.applyLayoutParams(((ReactionPanel) listener.target).previewView, params);
    }

    /**
     * Kinds 21 to 25 have no cancel work; their end handlers, which a cancelled Animator still
     * calls, set the preview or list to its final state.
     */
    public static final void onAnimationCancel$21(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$22(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$23(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$24(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$25(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * For kind 26 the Function0 in target runs only on cancel; the matching end handler is empty,
     * so a normally finished run never invokes it and a cancelled run invokes it once.
     */
    public static final void onAnimationCancel$26(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    /**
     * Kind 27 is the reverse of 26: its callback fires from onAnimationEnd$27, which runs after a
     * normal finish and after a cancel, so it is invoked once either way.
     */
    public static final void onAnimationCancel$27(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Same as kind 26: the Function0 runs on cancel only.
     */
    public static final void onAnimationCancel$28(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    /**
     * Kind 29 invokes its callback at end instead, like kind 27.
     */
    public static final void onAnimationCancel$29(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$3(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Same as kind 26: the callback runs on cancel only, never on a normal finish.
     */
    public static final void onAnimationCancel$30(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    /**
     * Kind 31 invokes its callback at end, and kind 32 works only at start, so neither has cancel
     * work.
     */
    public static final void onAnimationCancel$31(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$32(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 33 only snaps coverView back to scale 1 on cancel; onAnimationEnd$33 is empty, so a
     * normal finish leaves the scale where the animation put it.
     */
    public static final void onAnimationCancel$33(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScale(((CmsCardView) listener.target).coverView, 1.0f);
    }

    /**
     * Resets labelView with setScaleFactor, not setScale as kind 33 uses for coverView; both are
     * passed 1.0f, and only a cancel triggers the reset.
     */
    public static final void onAnimationCancel$34(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScaleFactor(((CmsCardView) listener.target).labelView, 1.0f);
    }

    /**
     * Same pattern as kind 26: the Function0 runs on cancel, and onAnimationEnd$35 is empty.
     */
    public static final void onAnimationCancel$35(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    /**
     * Kinds 36, 37 and 38 have no cancel work; 36 invokes its callback at end, 37 and 38 act at
     * start.
     */
    public static final void onAnimationCancel$36(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$37(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$38(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Only a cancel resets countText to scale factor 1; the end handler for kind 39 is empty.
     */
    public static final void onAnimationCancel$39(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScaleFactor(((EmojiReactionItemView) listener.target).countText, 1.0f);
    }

    public static final void onAnimationCancel$4(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * The callback for kind 40 runs only on cancel, like kind 26.
     */
    public static final void onAnimationCancel$40(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationCancel$41(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$42(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Mirrors kind 39 for emojiView: scale factor back to 1 on cancel only.
     */
    public static final void onAnimationCancel$43(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScaleFactor(((EmojiReactionItemView) listener.target).emojiView, 1.0f);
    }

    /**
     * Kinds 5 to 9 have no cancel work; each acts at start, at end or both, and the end handler
     * still runs after a cancel.
     */
    public static final void onAnimationCancel$5(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$6(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$7(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$8(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationCancel$9(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Sets the banner's panelStatus back to PanelStatus2.DEFAULT once the animation stops, whether
     * it finished or was cancelled. Kind 6 does the same and also scrolls the list to the top.
     */
    public static final void onAnimationEnd$0(AAListenerS306S0100000_10 listener, Animator animator) {
        ((TypingRecommendStickerBanner) listener.target).panelStatus = PanelStatus2.DEFAULT;
    }

    public static final void onAnimationEnd$1(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$10(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Chains a second animation: target must be an AnimatorSet, which is started from here, and
     * only then is true stored in the Keva from KevaPrefs.kevaLazy under KevaPrefs.getFlagKey().
     * Because Android calls onAnimationEnd after a cancel too, a cancelled first animation still
     * starts the set and writes the flag.
     */
    public static final void onAnimationEnd$11(AAListenerS306S0100000_10 listener, Animator animator) {
        ((AnimatorSet) listener.target).start();
        ((Keva) KevaPrefs.kevaLazy.getValue()).storeBoolean(KevaPrefs.getFlagKey(), true);
    }

    /**
     * Repeats onAnimationCancel$12 exactly; after a cancel both run and write the same values, so
     * the collapsed layout is reached however the run stops. A change to one of the two should be
     * made in the other as well.
     */
    public static final void onAnimationEnd$12(AAListenerS306S0100000_10 listener, Animator animator) {
        LinearLayout linearLayout = ((PopupAnimationController) listener.target).contentLayout;
        if (linearLayout != null) {
            ViewUtils5.setLayoutVisibility(8, linearLayout);
        }
        View view = ((PopupAnimationController) listener.target).anchorView;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = -2;
            }
        }
    }

    /**
     * Sets target's alpha to 1 through ViewUtils5.setAlpha, so the view ends fully opaque even if
     * its animation was cut short; kinds 9 and 16 do the same.
     */
    public static final void onAnimationEnd$13(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setAlpha((View) listener.target, 1.0f);
    }

    /**
     * Sets the elevation to 0 at the end; here target is cast straight to View and the platform's
     * setElevation is called.
     */
    public static final void onAnimationEnd$14(AAListenerS306S0100000_10 listener, Animator animator) {
        ((View) listener.target).setElevation(0.0f);
    }

    public static final void onAnimationEnd$15(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Same as kind 13: alpha back to 1 once the animation stops.
     */
    public static final void onAnimationEnd$16(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setAlpha((View) listener.target, 1.0f);
    }

    /**
     * Empty: kind 17 does all its work on cancel, so a normal finish leaves the preview as the
     * animation left it.
     */
    public static final void onAnimationEnd$17(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Hides the preview at the end: scale 0, then 8 (View.GONE). Unlike kind 17 the width and
     * height are not changed, so the preview keeps its size while hidden.
     */
    public static final void onAnimationEnd$18(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScale(((ReactionPanel) listener.target).previewView, 0.0f);
        ViewUtils5.setVisibility(8, ((ReactionPanel) listener.target).previewView);
    }

    public static final void onAnimationEnd$19(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$2(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$20(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Leaves the preview shown at full size: scale 1 and visibility 0 (View.VISIBLE), the same
     * state kind 19 sets at start.
     */
    public static final void onAnimationEnd$21(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScale(((ReactionPanel) listener.target).previewView, 1.0f);
        ViewUtils5.setVisibility(0, ((ReactionPanel) listener.target).previewView);
    }

    public static final void onAnimationEnd$22(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Leaves the list container visible at alpha 1, the opposite of kind 24's start state of
     * visible at alpha 0.
     */
    public static final void onAnimationEnd$23(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setVisibility(0, ((ReactionPanel) listener.target).listContainer);
        ViewUtils5.setAlpha(((ReactionPanel) listener.target).listContainer, 1.0f);
    }

    public static final void onAnimationEnd$24(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Hides the list container and then resets its alpha to 1, so the hidden view is opaque again
     * for whatever shows it next. It then empties the reaction adapter's items.
     */
    public static final void onAnimationEnd$25(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setVisibility(8, ((ReactionPanel) listener.target).listContainer);
        ViewUtils5.setAlpha(((ReactionPanel) listener.target).listContainer, 1.0f);
        // items is cast to ArrayList before clear(), so the adapter's list must be an ArrayList at
        // run time.
        ReactionListAdapter2 reactionListAdapter = ((ReactionPanel) listener.target).reactionAdapter;
        ((ArrayList) reactionListAdapter.items).clear();
        // Tells the adapter its data changed so it rebinds against the now empty list instead of
        // the rows just removed.
        reactionListAdapter.notifyDataSetChanged();
    }

    public static final void onAnimationEnd$26(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$27(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$28(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 29 invokes its Function0 here, so it runs once whether the animation finishes or is
     * cancelled.
     */
    public static final void onAnimationEnd$29(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$3(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$30(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 31 follows the same end-only pattern as 27 and 29.
     */
    public static final void onAnimationEnd$31(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$32(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$33(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$34(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$35(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 36 fires its callback at end; its cancel handler is empty.
     */
    public static final void onAnimationEnd$36(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$37(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$38(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$39(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$4(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$40(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 41 fires its callback at end, pairing with kind 40, which fires on cancel.
     */
    public static final void onAnimationEnd$41(AAListenerS306S0100000_10 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$42(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationEnd$43(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Hands the whole target view to ViewUtils.resetView once the animation stops; this is kind
     * 5's only work.
     */
    public static final void onAnimationEnd$5(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils.resetView((View) listener.target);
    }

    /**
     * Resets panelStatus as kind 0 does, then scrolls the banner's RecyclerView back to position
     * 0.
     */
    public static final void onAnimationEnd$6(AAListenerS306S0100000_10 listener, Animator animator) {
        TypingRecommendStickerBanner typingRecommendStickerBanner = (TypingRecommendStickerBanner) listener.target;
        typingRecommendStickerBanner.panelStatus = PanelStatus2.DEFAULT;
        // The scroll runs after the status change, so the list returns to its first item in the
        // same callback that marks the panel as DEFAULT.
        typingRecommendStickerBanner.getRecyclerView().scrollToPosition(0);
    }

    /**
     * Switches the cell into CellMode.EDIT only once the animation has stopped; kind 7's start
     * handler has already shown the header, footer and overlay and moved the title and count by
     * EDIT_OFFSET. Kind 8 is the same flow, ending in CellMode.BROWSE.
     */
    public static final void onAnimationEnd$7(AAListenerS306S0100000_10 listener, Animator animator) {
        ((StickerSetContentCell) listener.target).switchMode(CellMode.EDIT);
    }

    public static final void onAnimationEnd$8(AAListenerS306S0100000_10 listener, Animator animator) {
        ((StickerSetContentCell) listener.target).switchMode(CellMode.BROWSE);
    }

    /**
     * Kind 9's only work: the target view ends at alpha 1.
     */
    public static final void onAnimationEnd$9(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setAlpha((View) listener.target, 1.0f);
    }

    /**
     * Every onAnimationRepeat handler, from $0 to $43, is empty, so repeats never change state for
     * any kind.
     */
    public static final void onAnimationRepeat$0(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$11(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$12(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$13(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$14(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$15(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$16(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$17(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$18(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$19(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$20(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$21(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$22(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$23(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$24(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$25(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$26(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$27(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$28(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$29(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$30(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$31(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$32(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$33(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$34(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$35(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$36(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$37(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$38(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$39(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$40(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$41(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$42(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$43(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$8(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$9(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Kind 0 has no start work; the banner status changes only at end.
     */
    public static final void onAnimationStart$0(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Swaps the two buttons when the animation begins: entranceView gets 8 (View.GONE) and
     * selectedView gets 0 (View.VISIBLE). Kind 2 does the reverse. Either field may be null and is
     * passed to ViewUtils5.setVisibility as it is.
     */
    public static final void onAnimationStart$1(AAListenerS306S0100000_10 listener, Animator animator) {
        View view = ((AddYoursEntranceButtonAssem) listener.target).entranceView;
        ViewUtils5.setVisibility(8, view == null ? null : view);
        View view2 = ((AddYoursEntranceButtonAssem) listener.target).selectedView;
        ViewUtils5.setVisibility(0, view2 == null ? view2 : view2);
    }

    /**
     * At start, reports the emoji panel as dismissed through the callback held by the view model
     * from getCommonFeedVM().
     */
    public static final void onAnimationStart$10(AAListenerS306S0100000_10 listener, Animator animator) {
        // With no callback registered the start passes without doing anything.
        EmojiPanelCallback2 emojiPanelCallback2 = ((CommonFeedKeyboardAssem) listener.target).getCommonFeedVM().emojiPanelCallback;
        if (emojiPanelCallback2 != null) {
            emojiPanelCallback2.onPanelDismissed();
        }
    }

    public static final void onAnimationStart$11(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$12(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$13(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$14(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Triggers haptic feedback on the popup view as its animation begins; performHapticFeedback is
     * passed the constant 1.
     */
    public static final void onAnimationStart$15(AAListenerS306S0100000_10 listener, Animator animator) {
        // Any Exception from these calls is caught and dropped, so it never reaches the animator
        // that is starting.
        try {
            new VibratorHelper4(((LongPressPopupView) listener.target).getContext());
            ((LongPressPopupView) listener.target).performHapticFeedback(1);
        } catch (Exception e) {
        }
    }

    public static final void onAnimationStart$16(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$17(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$18(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Makes the preview visible at full scale right away, so the view is already fully shown when
     * the animation begins; kind 22 instead shows it at scale 0.
     */
    public static final void onAnimationStart$19(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScale(((ReactionPanel) listener.target).previewView, 1.0f);
        ViewUtils5.setVisibility(0, ((ReactionPanel) listener.target).previewView);
    }

    /**
     * The mirror of kind 1: selectedView is hidden and entranceView is shown at the start.
     */
    public static final void onAnimationStart$2(AAListenerS306S0100000_10 listener, Animator animator) {
        View view = ((AddYoursEntranceButtonAssem) listener.target).selectedView;
        ViewUtils5.setVisibility(8, view == null ? null : view);
        View view2 = ((AddYoursEntranceButtonAssem) listener.target).entranceView;
        ViewUtils5.setVisibility(0, view2 == null ? view2 : view2);
    }

    public static final void onAnimationStart$20(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$21(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Makes the preview visible in the layout but at scale 0, so nothing is drawn until the
     * animation changes the scale.
     */
    public static final void onAnimationStart$22(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setScale(((ReactionPanel) listener.target).previewView, 0.0f);
        ViewUtils5.setVisibility(0, ((ReactionPanel) listener.target).previewView);
    }

    public static final void onAnimationStart$23(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Puts the list container in the layout at alpha 0, so it takes up its space but cannot be
     * seen when the animation starts.
     */
    public static final void onAnimationStart$24(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setVisibility(0, ((ReactionPanel) listener.target).listContainer);
        ViewUtils5.setAlpha(((ReactionPanel) listener.target).listContainer, 0.0f);
    }

    public static final void onAnimationStart$25(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$26(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$27(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$28(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$29(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Tells the quote area's popup callback that the popup is shown at the start of the animation,
     * not at its end; with no callback set nothing happens. Kind 4 does the same for
     * LongPressPopupView.
     */
    public static final void onAnimationStart$3(AAListenerS306S0100000_10 listener, Animator animator) {
        PopupCallback popupCallback = ((QuoteAreaContainerView) listener.target).getPopupCallback();
        if (popupCallback != null) {
            popupCallback.onPopupShow();
        }
    }

    public static final void onAnimationStart$30(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$31(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * coverView is always made visible at start; labelView is shown only when labelEnabled is
     * true, so a disabled label keeps whatever visibility it had. updateVisibility takes the value
     * first and applyVisibility takes the view first, so check the argument order when editing.
     * Kind 37 runs the same code.
     */
    public static final void onAnimationStart$32(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.updateVisibility(0, ((CmsCardView) listener.target).coverView);
        CmsCardView cmsCardView = (CmsCardView) listener.target;
        if (cmsCardView.labelEnabled) {
            ViewUtils5.applyVisibility(cmsCardView.labelView, 0);
        }
    }

    public static final void onAnimationStart$33(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$34(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$35(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$36(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$37(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.updateVisibility(0, ((CmsCardView) listener.target).coverView);
        CmsCardView cmsCardView = (CmsCardView) listener.target;
        if (cmsCardView.labelEnabled) {
            ViewUtils5.applyVisibility(cmsCardView.labelView, 0);
        }
    }

    /**
     * emojiView is always shown at start; countText only when countEnabled is true. Kind 42 runs
     * identical code.
     */
    public static final void onAnimationStart$38(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.applyVisibility(((EmojiReactionItemView) listener.target).emojiView, 0);
        EmojiReactionItemView emojiReactionItemView = (EmojiReactionItemView) listener.target;
        if (emojiReactionItemView.countEnabled) {
            ViewUtils5.applyVisibility(emojiReactionItemView.countText, 0);
        }
    }

    public static final void onAnimationStart$39(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Same as kind 3 but for LongPressPopupView: its popup callback, when set, hears that the
     * popup is shown.
     */
    public static final void onAnimationStart$4(AAListenerS306S0100000_10 listener, Animator animator) {
        PopupCallback popupCallback = ((LongPressPopupView) listener.target).getPopupCallback();
        if (popupCallback != null) {
            popupCallback.onPopupShow();
        }
    }

    public static final void onAnimationStart$40(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$41(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$42(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.applyVisibility(((EmojiReactionItemView) listener.target).emojiView, 0);
        EmojiReactionItemView emojiReactionItemView = (EmojiReactionItemView) listener.target;
        if (emojiReactionItemView.countEnabled) {
            ViewUtils5.applyVisibility(emojiReactionItemView.countText, 0);
        }
    }

    public static final void onAnimationStart$43(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$5(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    public static final void onAnimationStart$6(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    /**
     * Before the switch to edit mode, shows the header, footer and overlay and applies EDIT_OFFSET
     * as the fourth argument of RtlUtils4.updateMargins for the title and count views.
     */
    public static final void onAnimationStart$7(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setVisibility(0, ((StickerSetContentCell) listener.target).getHeaderView());
        ViewUtils5.setVisibility(0, ((StickerSetContentCell) listener.target).getFooterView());
        ViewUtils5.setVisibility(0, ((StickerSetContentCell) listener.target).getOverlayView());
        // The other arguments, including the trailing 27, are the same in kinds 7 and 8, so the
        // two kinds differ only in EDIT_OFFSET against BROWSE_OFFSET here and in the mode set at
        // end.
        RtlUtils4.updateMargins(((StickerSetContentCell) listener.target).getTitleView(), null, null, StickerSetContentCell.EDIT_OFFSET, null, false, 27);
        RtlUtils4.updateMargins(((StickerSetContentCell) listener.target).getCountView(), null, null, StickerSetContentCell.EDIT_OFFSET, null, false, 27);
    }

    /**
     * Same steps as kind 7 but with BROWSE_OFFSET, ahead of the switch to CellMode.BROWSE at end.
     */
    public static final void onAnimationStart$8(AAListenerS306S0100000_10 listener, Animator animator) {
        ViewUtils5.setVisibility(0, ((StickerSetContentCell) listener.target).getHeaderView());
        ViewUtils5.setVisibility(0, ((StickerSetContentCell) listener.target).getFooterView());
        ViewUtils5.setVisibility(0, ((StickerSetContentCell) listener.target).getOverlayView());
        RtlUtils4.updateMargins(((StickerSetContentCell) listener.target).getTitleView(), null, null, StickerSetContentCell.BROWSE_OFFSET, null, false, 27);
        RtlUtils4.updateMargins(((StickerSetContentCell) listener.target).getCountView(), null, null, StickerSetContentCell.BROWSE_OFFSET, null, false, 27);
    }

    /**
     * Kind 9 has no start work; it only restores alpha at end.
     */
    public static final void onAnimationStart$9(AAListenerS306S0100000_10 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // A kind outside 0 to 43 matches no case, so the cancel is ignored; each case passes this
        // listener so its handler can read target.
        switch (kind) {
            case 0: onAnimationCancel$0(this, animator); break;
            case 1: onAnimationCancel$1(this, animator); break;
            case 2: onAnimationCancel$2(this, animator); break;
            case 3: onAnimationCancel$3(this, animator); break;
            case 4: onAnimationCancel$4(this, animator); break;
            case 5: onAnimationCancel$5(this, animator); break;
            case 6: onAnimationCancel$6(this, animator); break;
            case 7: onAnimationCancel$7(this, animator); break;
            case 8: onAnimationCancel$8(this, animator); break;
            case 9: onAnimationCancel$9(this, animator); break;
            case 10: onAnimationCancel$10(this, animator); break;
            case 11: onAnimationCancel$11(this, animator); break;
            // Kind 12 does the same work here and at end, and both run for a cancelled animation.
            case 12: onAnimationCancel$12(this, animator); break;
            case 13: onAnimationCancel$13(this, animator); break;
            case 14: onAnimationCancel$14(this, animator); break;
            case 15: onAnimationCancel$15(this, animator); break;
            case 16: onAnimationCancel$16(this, animator); break;
            case 17: onAnimationCancel$17(this, animator); break;
            case 18: onAnimationCancel$18(this, animator); break;
            case 19: onAnimationCancel$19(this, animator); break;
            case 20: onAnimationCancel$20(this, animator); break;
            case 21: onAnimationCancel$21(this, animator); break;
            case 22: onAnimationCancel$22(this, animator); break;
            case 23: onAnimationCancel$23(this, animator); break;
            case 24: onAnimationCancel$24(this, animator); break;
            case 25: onAnimationCancel$25(this, animator); break;
            case 26: onAnimationCancel$26(this, animator); break;
            case 27: onAnimationCancel$27(this, animator); break;
            case 28: onAnimationCancel$28(this, animator); break;
            case 29: onAnimationCancel$29(this, animator); break;
            case 30: onAnimationCancel$30(this, animator); break;
            case 31: onAnimationCancel$31(this, animator); break;
            case 32: onAnimationCancel$32(this, animator); break;
            case 33: onAnimationCancel$33(this, animator); break;
            case 34: onAnimationCancel$34(this, animator); break;
            case 35: onAnimationCancel$35(this, animator); break;
            case 36: onAnimationCancel$36(this, animator); break;
            case 37: onAnimationCancel$37(this, animator); break;
            case 38: onAnimationCancel$38(this, animator); break;
            case 39: onAnimationCancel$39(this, animator); break;
            case 40: onAnimationCancel$40(this, animator); break;
            case 41: onAnimationCancel$41(this, animator); break;
            case 42: onAnimationCancel$42(this, animator); break;
            case 43: onAnimationCancel$43(this, animator); break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android's Animator calls this after onAnimationCancel as well, so for a cancelled run
        // the kind's cancel handler runs first and then this one; for example kind 17 collapses
        // the preview on cancel while its end handler does nothing.
        switch (kind) {
            case 0: onAnimationEnd$0(this, animator); break;
            case 1: onAnimationEnd$1(this, animator); break;
            case 2: onAnimationEnd$2(this, animator); break;
            case 3: onAnimationEnd$3(this, animator); break;
            case 4: onAnimationEnd$4(this, animator); break;
            case 5: onAnimationEnd$5(this, animator); break;
            case 6: onAnimationEnd$6(this, animator); break;
            case 7: onAnimationEnd$7(this, animator); break;
            case 8: onAnimationEnd$8(this, animator); break;
            case 9: onAnimationEnd$9(this, animator); break;
            case 10: onAnimationEnd$10(this, animator); break;
            // Kind 11 starts the AnimatorSet held in target from here, after the current animation
            // has stopped.
            case 11: onAnimationEnd$11(this, animator); break;
            case 12: onAnimationEnd$12(this, animator); break;
            case 13: onAnimationEnd$13(this, animator); break;
            case 14: onAnimationEnd$14(this, animator); break;
            case 15: onAnimationEnd$15(this, animator); break;
            case 16: onAnimationEnd$16(this, animator); break;
            case 17: onAnimationEnd$17(this, animator); break;
            case 18: onAnimationEnd$18(this, animator); break;
            case 19: onAnimationEnd$19(this, animator); break;
            case 20: onAnimationEnd$20(this, animator); break;
            case 21: onAnimationEnd$21(this, animator); break;
            case 22: onAnimationEnd$22(this, animator); break;
            case 23: onAnimationEnd$23(this, animator); break;
            case 24: onAnimationEnd$24(this, animator); break;
            // Kind 25 hides the list and clears the adapter's items at end, whether or not the run
            // was cancelled.
            case 25: onAnimationEnd$25(this, animator); break;
            case 26: onAnimationEnd$26(this, animator); break;
            case 27: onAnimationEnd$27(this, animator); break;
            case 28: onAnimationEnd$28(this, animator); break;
            case 29: onAnimationEnd$29(this, animator); break;
            case 30: onAnimationEnd$30(this, animator); break;
            case 31: onAnimationEnd$31(this, animator); break;
            case 32: onAnimationEnd$32(this, animator); break;
            case 33: onAnimationEnd$33(this, animator); break;
            case 34: onAnimationEnd$34(this, animator); break;
            case 35: onAnimationEnd$35(this, animator); break;
            case 36: onAnimationEnd$36(this, animator); break;
            case 37: onAnimationEnd$37(this, animator); break;
            case 38: onAnimationEnd$38(this, animator); break;
            case 39: onAnimationEnd$39(this, animator); break;
            case 40: onAnimationEnd$40(this, animator); break;
            case 41: onAnimationEnd$41(this, animator); break;
            case 42: onAnimationEnd$42(this, animator); break;
            case 43: onAnimationEnd$43(this, animator); break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Every case reaches an empty handler, so new repeat behaviour for a kind belongs in its
        // onAnimationRepeat$N.
        switch (kind) {
            case 0: onAnimationRepeat$0(this, animator); break;
            case 1: onAnimationRepeat$1(this, animator); break;
            case 2: onAnimationRepeat$2(this, animator); break;
            case 3: onAnimationRepeat$3(this, animator); break;
            case 4: onAnimationRepeat$4(this, animator); break;
            case 5: onAnimationRepeat$5(this, animator); break;
            case 6: onAnimationRepeat$6(this, animator); break;
            case 7: onAnimationRepeat$7(this, animator); break;
            case 8: onAnimationRepeat$8(this, animator); break;
            case 9: onAnimationRepeat$9(this, animator); break;
            case 10: onAnimationRepeat$10(this, animator); break;
            case 11: onAnimationRepeat$11(this, animator); break;
            case 12: onAnimationRepeat$12(this, animator); break;
            case 13: onAnimationRepeat$13(this, animator); break;
            case 14: onAnimationRepeat$14(this, animator); break;
            case 15: onAnimationRepeat$15(this, animator); break;
            case 16: onAnimationRepeat$16(this, animator); break;
            case 17: onAnimationRepeat$17(this, animator); break;
            case 18: onAnimationRepeat$18(this, animator); break;
            case 19: onAnimationRepeat$19(this, animator); break;
            case 20: onAnimationRepeat$20(this, animator); break;
            case 21: onAnimationRepeat$21(this, animator); break;
            case 22: onAnimationRepeat$22(this, animator); break;
            case 23: onAnimationRepeat$23(this, animator); break;
            case 24: onAnimationRepeat$24(this, animator); break;
            case 25: onAnimationRepeat$25(this, animator); break;
            case 26: onAnimationRepeat$26(this, animator); break;
            case 27: onAnimationRepeat$27(this, animator); break;
            case 28: onAnimationRepeat$28(this, animator); break;
            case 29: onAnimationRepeat$29(this, animator); break;
            case 30: onAnimationRepeat$30(this, animator); break;
            case 31: onAnimationRepeat$31(this, animator); break;
            case 32: onAnimationRepeat$32(this, animator); break;
            case 33: onAnimationRepeat$33(this, animator); break;
            case 34: onAnimationRepeat$34(this, animator); break;
            case 35: onAnimationRepeat$35(this, animator); break;
            case 36: onAnimationRepeat$36(this, animator); break;
            case 37: onAnimationRepeat$37(this, animator); break;
            case 38: onAnimationRepeat$38(this, animator); break;
            case 39: onAnimationRepeat$39(this, animator); break;
            case 40: onAnimationRepeat$40(this, animator); break;
            case 41: onAnimationRepeat$41(this, animator); break;
            case 42: onAnimationRepeat$42(this, animator); break;
            case 43: onAnimationRepeat$43(this, animator); break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Start handlers run before any frame of the animation, so the shown, hidden or faded
        // states they set are what the animation begins from.
        switch (kind) {
            case 0: onAnimationStart$0(this, animator); break;
            case 1: onAnimationStart$1(this, animator); break;
            case 2: onAnimationStart$2(this, animator); break;
            case 3: onAnimationStart$3(this, animator); break;
            case 4: onAnimationStart$4(this, animator); break;
            case 5: onAnimationStart$5(this, animator); break;
            case 6: onAnimationStart$6(this, animator); break;
            // Kinds 7 and 8 both act twice: layout changes here at start, then the mode switch in
            // onAnimationEnd.
            case 7: onAnimationStart$7(this, animator); break;
            case 8: onAnimationStart$8(this, animator); break;
            case 9: onAnimationStart$9(this, animator); break;
            case 10: onAnimationStart$10(this, animator); break;
            case 11: onAnimationStart$11(this, animator); break;
            case 12: onAnimationStart$12(this, animator); break;
            case 13: onAnimationStart$13(this, animator); break;
            case 14: onAnimationStart$14(this, animator); break;
            case 15: onAnimationStart$15(this, animator); break;
            case 16: onAnimationStart$16(this, animator); break;
            case 17: onAnimationStart$17(this, animator); break;
            case 18: onAnimationStart$18(this, animator); break;
            case 19: onAnimationStart$19(this, animator); break;
            case 20: onAnimationStart$20(this, animator); break;
            case 21: onAnimationStart$21(this, animator); break;
            case 22: onAnimationStart$22(this, animator); break;
            case 23: onAnimationStart$23(this, animator); break;
            case 24: onAnimationStart$24(this, animator); break;
            case 25: onAnimationStart$25(this, animator); break;
            case 26: onAnimationStart$26(this, animator); break;
            case 27: onAnimationStart$27(this, animator); break;
            case 28: onAnimationStart$28(this, animator); break;
            case 29: onAnimationStart$29(this, animator); break;
            case 30: onAnimationStart$30(this, animator); break;
            case 31: onAnimationStart$31(this, animator); break;
            case 32: onAnimationStart$32(this, animator); break;
            case 33: onAnimationStart$33(this, animator); break;
            case 34: onAnimationStart$34(this, animator); break;
            case 35: onAnimationStart$35(this, animator); break;
            case 36: onAnimationStart$36(this, animator); break;
            case 37: onAnimationStart$37(this, animator); break;
            case 38: onAnimationStart$38(this, animator); break;
            case 39: onAnimationStart$39(this, animator); break;
            case 40: onAnimationStart$40(this, animator); break;
            case 41: onAnimationStart$41(this, animator); break;
            case 42: onAnimationStart$42(this, animator); break;
            case 43: onAnimationStart$43(this, animator); break;
        }
    }
}
