/*
 * Shows a sticker with the same three-part text split as the rolling holder, plus an arrow and a
 * slot whose width is animated. measure sizes the container with the "99+" substitution, adds a 10
 * dp gap, and then clears the texts. bindInitial writes state.rankText and records currentState.
 * update needs that state: it points the arrow up or down, measures the slot's natural width, pins
 * the slot to its current width, and hands both widths to the flip animators.
 */
package app.ui;

import app.anim.FlipUpdateListener;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * 翻牌计数型贴纸. 卡片翻转.
 */
public final class FlipCountHolder extends AbstractStickerHolder<RankStickerState> {

    public final int stringResId;

    public final LinearLayout container;
    public final OutlineTextView prefixView;
    public final OutlineTextView numberView;
    public final OutlineTextView suffixView;
    public final ImageView arrowView;
    public final OutlineTextView flipView;
    public final LinearLayout contentRow;
    public final FrameLayout slotFrame;

    public FlipCountHolder(ViewGroupWrapper wrapper, int stringResId) {
        super(wrapper);
        this.stringResId = stringResId;

        container = (LinearLayout) wrapper.findViewById(R.id.s24);
        prefixView = (OutlineTextView) wrapper.findViewById(R.id.owf);
        numberView = (OutlineTextView) wrapper.findViewById(R.id.owg);
        suffixView = (OutlineTextView) wrapper.findViewById(R.id.owk);
        arrowView = (ImageView) wrapper.findViewById(R.id.jf7);
        flipView = (OutlineTextView) wrapper.findViewById(R.id.owh);
        contentRow = (LinearLayout) wrapper.findViewById(R.id.owj);
        slotFrame = (FrameLayout) wrapper.findViewById(R.id.owi);
    }

    /**
     * 数字和+号为中间部分, 前后为文字.
     */
    public static PopupText parseCount(String text) {
        // Uses the same scan as the rolling holder: the first run of digits or '+' becomes the
        // middle. For example, "No.7 in city" gives "No.", "7" and " in city". It returns null
        // when there is no digit or '+'.
        int digitStart = -1, digitEnd = -1;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || c == '+') {
                if (digitStart == -1) digitStart = i;
                digitEnd = i;
            } else if (digitStart != -1) {
                break;
            }
        }
        if (digitStart >= 0) {
            return new PopupText(text.substring(0, digitStart),
                    text.substring(digitStart, digitEnd + 1),
                    text.substring(digitEnd + 1));
        }
        return null;
    }

    @Override
    public final Pair<Integer, Integer> measure() {
        // 测量最大宽度
        String template = ResourceUtils4.getStringResource(stringResId);
        String bound = StringsKt.replace(template, "{0:string}", "99+", false);
        PopupText parsed = parseCount(bound);
        // An unparseable template reports zero size.
        if (parsed == null) return new Pair<>(0, 0);

        prefixView.setText(parsed.title);
        numberView.setText(parsed.middle);
        suffixView.setText(parsed.trailing);

        RankStickerUtils.measureUnconstrained(container);

        // Clears the views so the measuring text is never shown.
        prefixView.setText("");
        numberView.setText("");
        suffixView.setText("");

        // Adds 10 dp converted to pixels, for example 30 px at a density of 3.
        int iconGap = (int) ResourceUtils4.dpToPx(10.0f);
        return new Pair<>(container.getMeasuredWidth() + iconGap, container.getMeasuredHeight());
    }

    @Override
    public final void bindInitial(RankStickerState state) {
        String template = ResourceUtils4.getStringResource(stringResId);
        // Unlike the rolling holder, this uses rankText and does not reset any icon.
        String text = StringsKt.replace(template, "{0:string}", state.rankText, false);
        PopupText parsed = parseCount(text);
        if (parsed == null) return;

        prefixView.setText(parsed.title);
        numberView.setText(parsed.middle);
        suffixView.setText(parsed.trailing);
        // Set only on a successful parse; update returns early while it is null.
        currentState = state;
    }

    @Override
    public final void update(RankStickerState newState) {
        RankStickerState oldState = currentState;
        if (oldState == null) return;

        String template = ResourceUtils4.getStringResource(stringResId);
        PopupText newParsed = parseCount(StringsKt.replace(template, "{0:string}", newState.rankText, false));
        if (newParsed == null) return;

        long oldId = oldState.cappedRank;
        long newId = newState.cappedRank;
        // Equal capped ranks skip the animation, and currentState is left unchanged.
        if (newId == oldId) return;

        setAnimating(true);
        currentState = newState;

        boolean isUp = newId < oldId;
        int slotHeight = slotFrame.getHeight();
        int slotWidth = slotFrame.getWidth();

        // 箭头方向: 上=朝0°, 下=朝180°
        ViewHelper.resetPivot(arrowView);
        // Rotation 0° shows the arrow as-is for an improving rank; 180° about the X axis flips it
        // for a worsening one.
        arrowView.setRotationX(isUp ? 0.0f : 180.0f);
        ViewUtils.setVisible(arrowView);

        // 测量动画结束时的宽度
        RankStickerUtils.measureUnconstrained(slotFrame);
        int endWidth = slotFrame.getMeasuredWidth();

        // The arrow starts one slot height below the slot when moving up, and one slot height
        // above when moving down.
        ViewUtils2.setImageTranslationY(arrowView, isUp ? slotHeight : -slotHeight);
        // Pins the slot to its current width, so the animation starts from slotWidth and moves
        // toward endWidth.
        RankStickerUtils.setViewWidth(slotFrame, slotWidth);

        ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
        anim.setDuration(750);
        anim.setInterpolator(CubicBezierInterpolators.create(0.66f, -0.0f, 0.34f, 1.0f));
        anim.addUpdateListener(new FlipUpdateListener(isUp, this, slotHeight, slotWidth, endWidth, 0));
        // The end listener receives the parsed text, direction, height and end width to finish the
        // change.
        anim.addListener(new SlideInAnimatorListener2(this, newParsed, isUp, slotHeight, endWidth));
        anim.start();
    }
}
