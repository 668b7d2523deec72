/*
 * Fans one Animator listener class out into 35 behaviours chosen by an int, so the same type can
 * be attached to many animators that drive the emoji views of an EmojiAnimLayout. Each of the four
 * AnimatorListener callbacks switches on kind and forwards this listener and the animator to a
 * static handler with the matching suffix; kinds outside 0 to 34 reach a default that does
 * nothing. Checked kind by kind, every kind acts on exactly one event: 17 kinds act on start,
 * handing one emoji view an alpha and an equal X and Y scale through ViewUtils2, and 18 kinds act
 * on cancel, handing one view alpha 0. All end and repeat handlers are empty, and the only state
 * read is the holder.
 */
package Y;

import X.EmojiAnimLayout;
import X.ViewUtils2;

import android.animation.Animator;

import com.bytedance.tux.input.TuxTextView;

// kind selects which emoji view of the holder this listener animates.
public class teldaRex implements Animator.AnimatorListener {
    /**
     * Fixed at construction, so one instance keeps the same behaviour for its whole life. Values 0
     * to 34 pick a handler in each of the four switches; any other value makes all four callbacks
     * return at once, with no error and no effect.
     */
    public final int kind;
    /**
     * Typed Object, public and not final, so it can be replaced after construction. Every handler
     * that does work casts it to EmojiAnimLayout on each call, so storing another type throws
     * ClassCastException at the next acting event, and storing null throws NullPointerException at
     * the getter call. Handlers that do nothing never read it, so for those kinds a wrong holder
     * goes unnoticed.
     */
    public Object holder;

    /**
     * Takes the layout as EmojiAnimLayout, so right after construction the holder has the type the
     * handlers cast to. Nothing checks kind, so an out-of-range value is accepted and gives a
     * listener that ignores every event.
     */
    public teldaRex(EmojiAnimLayout holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Kind 20 on start. The view is read once into a local so the alpha call and both scale calls
     * act on the same object. It gets alpha 0.85 and scale 1.32 on both axes; the double literal
     * is narrowed to the nearest float before the call. Kind 19 is the cancel-side counterpart for
     * this same view and sets its alpha to 0.
     */
    public static final void onAnimationStart$20(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim8 = ((EmojiAnimLayout) listener.holder).getEmojiAnim8();
        ViewUtils2.setAlpha(emojiAnim8, 0.85f);
        ViewUtils2.setScaleX(emojiAnim8, (float) 1.32d);
        ViewUtils2.setScaleY(emojiAnim8, (float) 1.32d);
    }

    /**
     * Kind 23 on cancel sets emoji view 1 to alpha 0 and touches nothing else, so it does not undo
     * the 1.19 scale that kind 24 hands the same view on start.
     */
    public static final void onAnimationCancel$23(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim1(), 0.0f);
    }

    /**
     * Kind 18 on cancel sets emoji view 7 to alpha 0. No start handler in this class touches view
     * 7, so this listener can only hide that view, never give it an alpha or scale.
     */
    public static final void onAnimationCancel$18(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim7(), 0.0f);
    }

    /**
     * Kind 4 on cancel hides emoji view 16, the view that kind 6 sets to alpha 0.82 and scale 1.3
     * on start.
     */
    public static final void onAnimationCancel$4(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim16(), 0.0f);
    }

    /**
     * Kind 13 on cancel hides emoji view 6; its start-side partner is kind 15.
     */
    public static final void onAnimationCancel$13(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim6(), 0.0f);
    }

    /**
     * Kind 15 on start: emoji view 6 gets alpha 0.9 and a scale factor of 1.07 on both axes, so X
     * and Y stay equal and the view keeps its proportions.
     */
    public static final void onAnimationStart$15(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim6 = ((EmojiAnimLayout) listener.holder).getEmojiAnim6();
        ViewUtils2.setAlpha(emojiAnim6, 0.9f);
        ViewUtils2.setScaleX(emojiAnim6, (float) 1.07d);
        ViewUtils2.setScaleY(emojiAnim6, (float) 1.07d);
    }

    /**
     * Kind 2 on start: emoji view 15 gets alpha 1.0, the highest value any handler uses, and scale
     * 1.3. Kind 0 is the matching cancel kind and sets this view back to alpha 0.
     */
    public static final void onAnimationStart$2(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim15 = ((EmojiAnimLayout) listener.holder).getEmojiAnim15();
        ViewUtils2.setAlpha(emojiAnim15, 1.0f);
        ViewUtils2.setScaleX(emojiAnim15, (float) 1.3d);
        ViewUtils2.setScaleY(emojiAnim15, (float) 1.3d);
    }

    /**
     * Kind 11 on start: emoji view 5 gets alpha 1.0 and scale 1.15; kind 9 hides the same view on
     * cancel.
     */
    public static final void onAnimationStart$11(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim5 = ((EmojiAnimLayout) listener.holder).getEmojiAnim5();
        ViewUtils2.setAlpha(emojiAnim5, 1.0f);
        ViewUtils2.setScaleX(emojiAnim5, (float) 1.15d);
        ViewUtils2.setScaleY(emojiAnim5, (float) 1.15d);
    }

    /**
     * Kind 7 acts only on start, where it sets emoji view 4, so its cancel handler is empty. A
     * cancelled kind-7 animation therefore leaves view 4 at whatever values it had; only a
     * listener of kind 5 hides view 4 on cancel.
     */
    public static final void onAnimationCancel$7(teldaRex listener, Animator animator) {
    }

    /**
     * Every end handler in this class is empty for every kind, so reaching the end of an animation
     * changes nothing through this listener.
     */
    public static final void onAnimationEnd$13(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$2(teldaRex listener, Animator animator) {
    }

    /**
     * Repeat handlers are empty for all kinds, so the start values are handed out once per start
     * callback and not again at each repeat cycle.
     */
    public static final void onAnimationRepeat$15(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$14(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$13(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 22 acts only on start, where it sets emoji view 9, so cancelling it does nothing here;
     * kind 21 is the kind that hides view 9 on cancel.
     */
    public static final void onAnimationCancel$22(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$26(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$7(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$22(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$18(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$24(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$16(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$4(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 29 on cancel hides emoji view 12, the view that kind 30 sets to alpha 0.86 on start.
     */
    public static final void onAnimationCancel$29(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim12(), 0.0f);
    }

    /**
     * Kind 22 on start: emoji view 9 gets alpha 0.85 and scale 1.07. With alpha below 1 the view
     * is handed a partly transparent value even at the start of its animation.
     */
    public static final void onAnimationStart$22(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim9 = ((EmojiAnimLayout) listener.holder).getEmojiAnim9();
        ViewUtils2.setAlpha(emojiAnim9, 0.85f);
        ViewUtils2.setScaleX(emojiAnim9, (float) 1.07d);
        ViewUtils2.setScaleY(emojiAnim9, (float) 1.07d);
    }

    public static final void onAnimationRepeat$12(teldaRex listener, Animator animator) {
    }

    /**
     * Dispatches the cancel callback by kind. Only kinds 0, 1, 4, 5, 8, 9, 12, 13, 16, 18, 19, 21,
     * 23, 25, 27, 29, 31 and 33 reach a handler that does work, and each of those hands one emoji
     * view alpha 0 and nothing else. Every case returns straight after its call, so no case falls
     * through into the next handler.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            case 3:
                onAnimationCancel$3(this, animator);
                return;
            case 4:
                onAnimationCancel$4(this, animator);
                return;
            case 5:
                onAnimationCancel$5(this, animator);
                return;
            case 6:
                onAnimationCancel$6(this, animator);
                return;
            case 7:
                onAnimationCancel$7(this, animator);
                return;
            case 8:
                onAnimationCancel$8(this, animator);
                return;
            case 9:
                onAnimationCancel$9(this, animator);
                return;
            case 10:
                onAnimationCancel$10(this, animator);
                return;
            case 11:
                onAnimationCancel$11(this, animator);
                return;
            case 12:
                onAnimationCancel$12(this, animator);
                return;
            case 13:
                onAnimationCancel$13(this, animator);
                return;
            case 14:
                onAnimationCancel$14(this, animator);
                return;
            case 15:
                onAnimationCancel$15(this, animator);
                return;
            case 16:
                onAnimationCancel$16(this, animator);
                return;
            case 17:
                onAnimationCancel$17(this, animator);
                return;
            case 18:
                onAnimationCancel$18(this, animator);
                return;
            case 19:
                onAnimationCancel$19(this, animator);
                return;
            case 20:
                onAnimationCancel$20(this, animator);
                return;
            case 21:
                onAnimationCancel$21(this, animator);
                return;
            case 22:
                onAnimationCancel$22(this, animator);
                return;
            case 23:
                onAnimationCancel$23(this, animator);
                return;
            case 24:
                onAnimationCancel$24(this, animator);
                return;
            case 25:
                onAnimationCancel$25(this, animator);
                return;
            case 26:
                onAnimationCancel$26(this, animator);
                return;
            case 27:
                onAnimationCancel$27(this, animator);
                return;
            case 28:
                onAnimationCancel$28(this, animator);
                return;
            case 29:
                onAnimationCancel$29(this, animator);
                return;
            case 30:
                onAnimationCancel$30(this, animator);
                return;
            case 31:
                onAnimationCancel$31(this, animator);
                return;
            case 32:
                onAnimationCancel$32(this, animator);
                return;
            case 33:
                onAnimationCancel$33(this, animator);
                return;
            case 34:
                onAnimationCancel$34(this, animator);
                return;
            // Kinds below 0 or above 34 land here and are ignored without any error, the same as
            // in the other three callbacks.
            default:
                return;
        }
    }

    /**
     * Kind 30 on start: emoji view 12 gets alpha 0.86 and scale exactly 1.0 on both axes. This is
     * the only start handler that hands out a scale of 1 rather than an enlarging or shrinking
     * factor.
     */
    public static final void onAnimationStart$30(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim12 = ((EmojiAnimLayout) listener.holder).getEmojiAnim12();
        ViewUtils2.setAlpha(emojiAnim12, 0.86f);
        ViewUtils2.setScaleX(emojiAnim12, 1.0f);
        ViewUtils2.setScaleY(emojiAnim12, 1.0f);
    }

    public static final void onAnimationRepeat$9(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$8(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 9 on cancel hides emoji view 5, which kind 11 sets to alpha 1.0 and scale 1.15 on
     * start.
     */
    public static final void onAnimationCancel$9(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim5(), 0.0f);
    }

    public static final void onAnimationEnd$21(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$8(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 21 acts only on cancel, where it hides emoji view 9, so its start handler is empty.
     */
    public static final void onAnimationStart$21(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 7 on start: emoji view 4 gets alpha 0.8 and scale 0.93. This is the only factor below 1
     * among the start handlers, so by the usual Android meaning of scale this view is shrunk
     * rather than enlarged.
     */
    public static final void onAnimationStart$7(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim4 = ((EmojiAnimLayout) listener.holder).getEmojiAnim4();
        ViewUtils2.setAlpha(emojiAnim4, 0.8f);
        ViewUtils2.setScaleX(emojiAnim4, (float) 0.93d);
        ViewUtils2.setScaleY(emojiAnim4, (float) 0.93d);
    }

    public static final void onAnimationEnd$0(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$25(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 33 on cancel hides emoji view 14; kind 34 is its start-side partner.
     */
    public static final void onAnimationCancel$33(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim14(), 0.0f);
    }

    public static final void onAnimationEnd$9(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$27(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$25(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$17(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 21 on cancel hides emoji view 9, which kind 22 sets to alpha 0.85 and scale 1.07 on
     * start.
     */
    public static final void onAnimationCancel$21(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim9(), 0.0f);
    }

    public static final void onAnimationEnd$15(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$5(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 17 on start: emoji view 2 gets alpha 1.0 and scale 1.18. Its cancel partner is kind 16,
     * one below, while most start kinds have their cancel partner two below.
     */
    public static final void onAnimationStart$17(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim2 = ((EmojiAnimLayout) listener.holder).getEmojiAnim2();
        ViewUtils2.setAlpha(emojiAnim2, 1.0f);
        ViewUtils2.setScaleX(emojiAnim2, (float) 1.18d);
        ViewUtils2.setScaleY(emojiAnim2, (float) 1.18d);
    }

    public static final void onAnimationRepeat$32(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$30(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$16(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$19(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$29(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$20(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$6(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$17(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$24(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 4 acts only on cancel, where it hides emoji view 16, so nothing happens here on start.
     */
    public static final void onAnimationStart$4(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$13(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$14(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 24 on start: emoji view 1 gets alpha 1.0 and scale 1.19 on both axes; kind 23 hides the
     * same view on cancel.
     */
    public static final void onAnimationStart$24(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim1 = ((EmojiAnimLayout) listener.holder).getEmojiAnim1();
        ViewUtils2.setAlpha(emojiAnim1, 1.0f);
        ViewUtils2.setScaleX(emojiAnim1, (float) 1.19d);
        ViewUtils2.setScaleY(emojiAnim1, (float) 1.19d);
    }

    /**
     * Kind 31 on cancel hides emoji view 13, the view that kind 32 sets to alpha 0.85 and scale
     * 1.05.
     */
    public static final void onAnimationCancel$31(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim13(), 0.0f);
    }

    /**
     * Kind 12 on cancel hides emoji view 18, which kind 14 sets to alpha 0.88 and scale 1.3 on
     * start.
     */
    public static final void onAnimationCancel$12(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim18(), 0.0f);
    }

    public static final void onAnimationStart$31(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$31(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$34(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$11(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$21(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$19(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 5 on cancel hides emoji view 4, the one view that kind 7 shrinks to scale 0.93 on
     * start; the scale is left as it was.
     */
    public static final void onAnimationCancel$5(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim4(), 0.0f);
    }

    public static final void onAnimationCancel$32(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 34 on start: emoji view 14 gets alpha 1.0 and scale 1.3 on both axes; kind 33 hides it
     * on cancel.
     */
    public static final void onAnimationStart$34(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim14 = ((EmojiAnimLayout) listener.holder).getEmojiAnim14();
        ViewUtils2.setAlpha(emojiAnim14, 1.0f);
        ViewUtils2.setScaleX(emojiAnim14, 1.3f);
        ViewUtils2.setScaleY(emojiAnim14, 1.3f);
    }

    /**
     * Kind 16 on cancel hides emoji view 2, which kind 17 sets to full alpha and scale 1.18 on
     * start.
     */
    public static final void onAnimationCancel$16(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim2(), 0.0f);
    }

    public static final void onAnimationEnd$14(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$0(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$19(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$10(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 19 on cancel hides emoji view 8. The cast (float) 0.0d yields exactly 0.0f, so this
     * handler passes the same value as the other cancel handlers.
     */
    public static final void onAnimationCancel$19(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim8(), (float) 0.0d);
    }

    public static final void onAnimationEnd$22(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$1(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$23(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$30(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$28(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 25 on cancel hides emoji view 10, the view that kind 26 gives the largest scale, 1.33.
     */
    public static final void onAnimationCancel$25(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim10(), 0.0f);
    }

    public static final void onAnimationRepeat$33(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$3(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$0(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$30(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$10(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$12(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$23(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 3 on start: emoji view 3 gets alpha 1.0 and scale 1.04, the smallest enlarging factor
     * among the start handlers; kind 1 hides it on cancel.
     */
    public static final void onAnimationStart$3(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim3 = ((EmojiAnimLayout) listener.holder).getEmojiAnim3();
        ViewUtils2.setAlpha(emojiAnim3, 1.0f);
        ViewUtils2.setScaleX(emojiAnim3, (float) 1.04d);
        ViewUtils2.setScaleY(emojiAnim3, (float) 1.04d);
    }

    public static final void onAnimationEnd$27(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$6(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$20(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$31(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$1(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$8(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$28(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 28 on start: emoji view 11 gets alpha 0.75, which a float represents exactly, so the
     * narrowing cast loses nothing; this is the lowest start alpha in the class. Scale is 1.3 on
     * both axes.
     */
    public static final void onAnimationStart$28(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim11 = ((EmojiAnimLayout) listener.holder).getEmojiAnim11();
        ViewUtils2.setAlpha(emojiAnim11, (float) 0.75d);
        ViewUtils2.setScaleX(emojiAnim11, 1.3f);
        ViewUtils2.setScaleY(emojiAnim11, 1.3f);
    }

    /**
     * Kind 8 on cancel hides emoji view 17; kind 10 is its start-side partner.
     */
    public static final void onAnimationCancel$8(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim17(), 0.0f);
    }

    /**
     * Kind 6 on start: emoji view 16 gets alpha 0.82 and scale 1.3; kind 4 hides the same view on
     * cancel.
     */
    public static final void onAnimationStart$6(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim16 = ((EmojiAnimLayout) listener.holder).getEmojiAnim16();
        ViewUtils2.setAlpha(emojiAnim16, 0.82f);
        ViewUtils2.setScaleX(emojiAnim16, 1.3f);
        ViewUtils2.setScaleY(emojiAnim16, 1.3f);
    }

    public static final void onAnimationEnd$33(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$33(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$12(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$18(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$3(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$23(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$28(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 1 on cancel hides emoji view 3, which kind 3 sets to alpha 1.0 and scale 1.04 on start.
     */
    public static final void onAnimationCancel$1(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim3(), 0.0f);
    }

    public static final void onAnimationEnd$34(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 10 on start: emoji view 17 gets alpha 0.92 and scale 1.3 on both axes.
     */
    public static final void onAnimationStart$10(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim17 = ((EmojiAnimLayout) listener.holder).getEmojiAnim17();
        ViewUtils2.setAlpha(emojiAnim17, 0.92f);
        ViewUtils2.setScaleX(emojiAnim17, 1.3f);
        ViewUtils2.setScaleY(emojiAnim17, 1.3f);
    }

    public static final void onAnimationRepeat$25(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 14 on start: emoji view 18 gets alpha 0.88 and scale 1.3; kind 12 is the matching
     * cancel kind.
     */
    public static final void onAnimationStart$14(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim18 = ((EmojiAnimLayout) listener.holder).getEmojiAnim18();
        ViewUtils2.setAlpha(emojiAnim18, 0.88f);
        ViewUtils2.setScaleX(emojiAnim18, 1.3f);
        ViewUtils2.setScaleY(emojiAnim18, 1.3f);
    }

    /**
     * Kind 0 on cancel hides emoji view 15, which kind 2 sets to full alpha and scale 1.3 on
     * start.
     */
    public static final void onAnimationCancel$0(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim15(), 0.0f);
    }

    public static final void onAnimationStart$18(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$32(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$17(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$29(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$9(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$20(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$29(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$16(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$26(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationRepeat$11(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$24(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 34 acts only on start, so cancelling it leaves emoji view 14 as it is; kind 33 is the
     * kind that hides view 14.
     */
    public static final void onAnimationCancel$34(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationCancel$15(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationEnd$11(teldaRex listener, Animator animator) {
    }

    public static final void onAnimationStart$5(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 27 on cancel hides emoji view 11, which kind 28 sets to alpha 0.75 on start.
     */
    public static final void onAnimationCancel$27(teldaRex listener, Animator animator) {
        ViewUtils2.setAlpha(((EmojiAnimLayout) listener.holder).getEmojiAnim11(), 0.0f);
    }

    public static final void onAnimationCancel$26(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 26 on start: emoji view 10 gets alpha 0.84 and scale 1.33, the largest factor among all
     * start handlers, just above the 1.32 of kind 20.
     */
    public static final void onAnimationStart$26(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim10 = ((EmojiAnimLayout) listener.holder).getEmojiAnim10();
        ViewUtils2.setAlpha(emojiAnim10, 0.84f);
        ViewUtils2.setScaleX(emojiAnim10, 1.33f);
        ViewUtils2.setScaleY(emojiAnim10, 1.33f);
    }

    public static final void onAnimationStart$27(teldaRex listener, Animator animator) {
    }

    /**
     * Kind 32 on start: emoji view 13 gets alpha 0.85 and scale 1.05 on both axes.
     */
    public static final void onAnimationStart$32(teldaRex listener, Animator animator) {
        TuxTextView emojiAnim13 = ((EmojiAnimLayout) listener.holder).getEmojiAnim13();
        ViewUtils2.setAlpha(emojiAnim13, 0.85f);
        ViewUtils2.setScaleX(emojiAnim13, 1.05f);
        ViewUtils2.setScaleY(emojiAnim13, 1.05f);
    }

    /**
     * Dispatches the end callback by kind. Every target is empty, so whatever the kind this method
     * only picks a case and returns. On Android a cancelled animator also receives onAnimationEnd
     * after onAnimationCancel, so the alpha 0 set on cancel is not reversed here.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            case 4:
                onAnimationEnd$4(this, animator);
                return;
            case 5:
                onAnimationEnd$5(this, animator);
                return;
            case 6:
                onAnimationEnd$6(this, animator);
                return;
            case 7:
                onAnimationEnd$7(this, animator);
                return;
            case 8:
                onAnimationEnd$8(this, animator);
                return;
            case 9:
                onAnimationEnd$9(this, animator);
                return;
            case 10:
                onAnimationEnd$10(this, animator);
                return;
            case 11:
                onAnimationEnd$11(this, animator);
                return;
            case 12:
                onAnimationEnd$12(this, animator);
                return;
            case 13:
                onAnimationEnd$13(this, animator);
                return;
            case 14:
                onAnimationEnd$14(this, animator);
                return;
            case 15:
                onAnimationEnd$15(this, animator);
                return;
            case 16:
                onAnimationEnd$16(this, animator);
                return;
            case 17:
                onAnimationEnd$17(this, animator);
                return;
            case 18:
                onAnimationEnd$18(this, animator);
                return;
            case 19:
                onAnimationEnd$19(this, animator);
                return;
            case 20:
                onAnimationEnd$20(this, animator);
                return;
            case 21:
                onAnimationEnd$21(this, animator);
                return;
            case 22:
                onAnimationEnd$22(this, animator);
                return;
            case 23:
                onAnimationEnd$23(this, animator);
                return;
            case 24:
                onAnimationEnd$24(this, animator);
                return;
            case 25:
                onAnimationEnd$25(this, animator);
                return;
            case 26:
                onAnimationEnd$26(this, animator);
                return;
            case 27:
                onAnimationEnd$27(this, animator);
                return;
            case 28:
                onAnimationEnd$28(this, animator);
                return;
            case 29:
                onAnimationEnd$29(this, animator);
                return;
            case 30:
                onAnimationEnd$30(this, animator);
                return;
            case 31:
                onAnimationEnd$31(this, animator);
                return;
            case 32:
                onAnimationEnd$32(this, animator);
                return;
            case 33:
                onAnimationEnd$33(this, animator);
                return;
            case 34:
                onAnimationEnd$34(this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Dispatches the start callback by kind. Only kinds 2, 3, 6, 7, 10, 11, 14, 15, 17, 20, 22,
     * 24, 26, 28, 30, 32 and 34 do work here, each handing one emoji view an alpha and an equal X
     * and Y scale. These 17 kinds cover emoji views 1 to 6 and 8 to 18, one kind per view.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            case 4:
                onAnimationStart$4(this, animator);
                return;
            case 5:
                onAnimationStart$5(this, animator);
                return;
            case 6:
                onAnimationStart$6(this, animator);
                return;
            case 7:
                onAnimationStart$7(this, animator);
                return;
            case 8:
                onAnimationStart$8(this, animator);
                return;
            case 9:
                onAnimationStart$9(this, animator);
                return;
            case 10:
                onAnimationStart$10(this, animator);
                return;
            case 11:
                onAnimationStart$11(this, animator);
                return;
            case 12:
                onAnimationStart$12(this, animator);
                return;
            case 13:
                onAnimationStart$13(this, animator);
                return;
            case 14:
                onAnimationStart$14(this, animator);
                return;
            case 15:
                onAnimationStart$15(this, animator);
                return;
            case 16:
                onAnimationStart$16(this, animator);
                return;
            case 17:
                onAnimationStart$17(this, animator);
                return;
            case 18:
                onAnimationStart$18(this, animator);
                return;
            case 19:
                onAnimationStart$19(this, animator);
                return;
            case 20:
                onAnimationStart$20(this, animator);
                return;
            case 21:
                onAnimationStart$21(this, animator);
                return;
            case 22:
                onAnimationStart$22(this, animator);
                return;
            case 23:
                onAnimationStart$23(this, animator);
                return;
            case 24:
                onAnimationStart$24(this, animator);
                return;
            case 25:
                onAnimationStart$25(this, animator);
                return;
            case 26:
                onAnimationStart$26(this, animator);
                return;
            case 27:
                onAnimationStart$27(this, animator);
                return;
            case 28:
                onAnimationStart$28(this, animator);
                return;
            case 29:
                onAnimationStart$29(this, animator);
                return;
            case 30:
                onAnimationStart$30(this, animator);
                return;
            case 31:
                onAnimationStart$31(this, animator);
                return;
            case 32:
                onAnimationStart$32(this, animator);
                return;
            case 33:
                onAnimationStart$33(this, animator);
                return;
            case 34:
                onAnimationStart$34(this, animator);
                return;
            // Out-of-range kinds are ignored on start, so no view is touched and no exception is
            // thrown.
            default:
                return;
        }
    }

    /**
     * Dispatches the repeat callback by kind. Every target is empty, so a repeating animator gets
     * no extra effect from this listener on any cycle.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            case 3:
                onAnimationRepeat$3(this, animator);
                return;
            case 4:
                onAnimationRepeat$4(this, animator);
                return;
            case 5:
                onAnimationRepeat$5(this, animator);
                return;
            case 6:
                onAnimationRepeat$6(this, animator);
                return;
            case 7:
                onAnimationRepeat$7(this, animator);
                return;
            case 8:
                onAnimationRepeat$8(this, animator);
                return;
            case 9:
                onAnimationRepeat$9(this, animator);
                return;
            case 10:
                onAnimationRepeat$10(this, animator);
                return;
            case 11:
                onAnimationRepeat$11(this, animator);
                return;
            case 12:
                onAnimationRepeat$12(this, animator);
                return;
            case 13:
                onAnimationRepeat$13(this, animator);
                return;
            case 14:
                onAnimationRepeat$14(this, animator);
                return;
            case 15:
                onAnimationRepeat$15(this, animator);
                return;
            case 16:
                onAnimationRepeat$16(this, animator);
                return;
            case 17:
                onAnimationRepeat$17(this, animator);
                return;
            case 18:
                onAnimationRepeat$18(this, animator);
                return;
            case 19:
                onAnimationRepeat$19(this, animator);
                return;
            case 20:
                onAnimationRepeat$20(this, animator);
                return;
            case 21:
                onAnimationRepeat$21(this, animator);
                return;
            case 22:
                onAnimationRepeat$22(this, animator);
                return;
            case 23:
                onAnimationRepeat$23(this, animator);
                return;
            case 24:
                onAnimationRepeat$24(this, animator);
                return;
            case 25:
                onAnimationRepeat$25(this, animator);
                return;
            case 26:
                onAnimationRepeat$26(this, animator);
                return;
            case 27:
                onAnimationRepeat$27(this, animator);
                return;
            case 28:
                onAnimationRepeat$28(this, animator);
                return;
            case 29:
                onAnimationRepeat$29(this, animator);
                return;
            case 30:
                onAnimationRepeat$30(this, animator);
                return;
            case 31:
                onAnimationRepeat$31(this, animator);
                return;
            case 32:
                onAnimationRepeat$32(this, animator);
                return;
            case 33:
                onAnimationRepeat$33(this, animator);
                return;
            case 34:
                onAnimationRepeat$34(this, animator);
                return;
            // Kinds below 0 or above 34 fall here and the repeat callback returns without doing
            // anything.
            default:
                return;
        }
    }
}
