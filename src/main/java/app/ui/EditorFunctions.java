/*
 * Routes one four-argument callback to one of five editor bodies, chosen by kind and acting on the
 * untyped target. Kind 0 applies up to two spans to a caption's editable text. Kinds 1 and 2 copy
 * four long values into a MusicTrackParams. Kind 3 handles a curve-speed change on a
 * CurveSpeedEditFragment. Kind 4 resizes a text sticker. Every constructor sets both fields once,
 * and invoke reads kind on each call to pick the static body; kind is final and cannot change
 * after construction.
 */
package app.ui;

import android.text.Editable;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.gamora.editorpro.videospeed.SpeedViewModel;
import com.ss.android.ugc.gamora.editorpro.videospeed.curve.CurveSpeedEditFragment;

import java.util.List;

import kotlin.Unit;

public class EditorFunctions extends LambdaBase implements FourArgCallback {
    // selects which body invoke runs
    public final int kind;
    /**
     * The body chosen by invoke casts this object, so kind must match the constructor used: 0
     * needs a CaptionItemViewHolder, 1 and 2 a MusicTrackParams, 3 a CurveSpeedEditFragment and 4
     * a TextStickerEditorLegacy. The constructors do not check the pairing, and a mismatch only
     * fails with ClassCastException when invoke runs.
     */
    public Object target;
    public EditorFunctions(MusicTrackParams target, int kind) {
        super(4);
        this.kind = kind;
        this.target = target;
    }

    public EditorFunctions(TextStickerEditorLegacy target, int kind) {
        super(4);
        this.kind = kind;
        this.target = target;
    }

    public EditorFunctions(CaptionItemViewHolder target, int kind) {
        super(4);
        this.kind = kind;
        this.target = target;
    }

    public EditorFunctions(CurveSpeedEditFragment target,int kind){
        super(4);
        this.kind = kind;
        this.target = target;
    }


    /**
     * Treats the last two arguments as Numbers giving the span range and the first two as span
     * objects. It places them on the editable text of the holder's contentView and returns that
     * Editable.
     */
    public static final Object p1(EditorFunctions functions, Object firstSpan, Object secondSpan, Object start, Object end) {
        int spanStart = ((Number)start).intValue();
        int spanEnd = ((Number)end).intValue();
        Editable editable = TextUtils6.getEditableText(((CaptionItemViewHolder)functions.target).contentView, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhj9fHnYUJBf+25L2uSsYY/FqqbA9yL9IG", null));
        if (editable != null) {
            // Either span may be null and is then skipped. Both spans get the same start, end and
            // flag value 34, so a call with two non-null spans marks the same range twice.
            if (firstSpan != null) {
                editable.setSpan(firstSpan, spanStart, spanEnd, 34);
            }
            if (secondSpan != null) {
                editable.setSpan(secondSpan, spanStart, spanEnd, 34);
            }
            return editable;
        } else {
            // With no editable text, neither span is set and null is returned instead of the
            // Editable.
            return null;
        }
    }

    /**
     * Stores the arguments in order: a goes to startTime, b to endTime, c to trimStart and d to
     * trimEnd. Each must be a Number and is narrowed with longValue, so a Double 1500.7 is stored
     * as 1500.
     */
    public static final Object p2(EditorFunctions functions, Object a, Object b, Object c, Object d) {
        long first = ((Number) a).longValue();
        long second = ((Number) b).longValue();
        long third = ((Number) c).longValue();
        long fourth = ((Number) d).longValue();
        ((MusicTrackParams) functions.target).startTime = first;
        ((MusicTrackParams) functions.target).endTime = second;
        ((MusicTrackParams) functions.target).trimStart = third;
        ((MusicTrackParams) functions.target).trimEnd = fourth;
        return Unit.LIZ;
    }

    /**
     * Runs the same assignments as p2, so kinds 1 and 2 behave identically.
     */
    public static final Object p3(EditorFunctions functions, Object a, Object b, Object c, Object d) {
        long first = ((Number)a).longValue();
        long second = ((Number)b).longValue();
        long third = ((Number)c).longValue();
        long fourth = ((Number)d).longValue();
        ((MusicTrackParams) functions.target).startTime = first;
        ((MusicTrackParams) functions.target).endTime = second;
        ((MusicTrackParams) functions.target).trimStart = third;
        ((MusicTrackParams) functions.target).trimEnd = fourth;
        return Unit.LIZ;
    }

    /**
     * Takes a float position, a list of curve points and two booleans. When customizeSpeed is true
     * it commits the curve and refreshes the preview. When it is false it only updates the
     * displayed speed info computed from the points.
     */
    public static Object p4(EditorFunctions functions, Object pointArg, Object pointsArg, Object applyArg, Object atStartArg){
        float point = ((Number) pointArg).floatValue();
        List curvePoints = (List) pointsArg;
        boolean customizeSpeed = (boolean) applyArg;
        boolean atStartPoint = (boolean) atStartArg;
        // The committing path closes the loading dialog before it applies the curve to the view
        // model.
        if (customizeSpeed) {
            ((AnimatedPopup2) ((CurveSpeedEditFragment) functions.target).loadingDialog.getValue()).dismiss();
            ((SpeedViewModel) ((CurveSpeedEditFragment) functions.target).getViewModel()).applyCurveSpeed(curvePoints);
            // Each step re-reads maskCallbacks and checks it for null, so a missing editor context
            // or player skips that step alone and the rest still run.
            EditorContext2 context = ((CurveSpeedEditFragment) functions.target).maskCallbacks;
            if (context != null) {
                EditPlayer player = context.getPlayer();
                if (player != null) {
                    // The skip-next-seek flag is true only while applyPreview runs and is cleared
                    // right after it.
                    player.setSkipNextSeek(true);
                }
            }

            context = ((CurveSpeedEditFragment) functions.target).maskCallbacks;
            if (context != null) {
                EditorUtils.applyPreview(context, false);
            }

            context = ((CurveSpeedEditFragment) functions.target).maskCallbacks;
            if (context != null) {
                EditPlayer player = context.getPlayer();
                if (player != null) {
                    player.setSkipNextSeek(false);
                }
            }

            ((CurveSpeedEditFragment) functions.target).setResetEnabled(true);
            // The fragment is marked as having an applied speed, and reset was enabled just
            // before, whether or not a time-space node exists afterwards.
            CurveSpeedEditFragment fragment = (CurveSpeedEditFragment) functions.target;
            fragment.speedApplied = true;
            context = fragment.maskCallbacks;
            if (context != null) {
                NLETimeSpaceNode node = context.getTimeSpaceNode();
                if (node != null) {
                    fragment = (CurveSpeedEditFragment) functions.target;
                    // segments shorter than 100000 are shown dimmed
                    byte tooShort = node.getDuration() < 100000L ? (byte) 1 : (byte) 0;
                    TuxIconView playButton = fragment.getPlayButton();
                    if (playButton != null) {
                        ViewUtils5.setIconAlpha(playButton, tooShort != 0 ? 0.4F : 1.0F);
                    }

                    TuxTextView rightTextView = fragment.getRightTextView();
                    if (rightTextView != null) {
                        ViewUtils5.setTextAlpha(rightTextView, tooShort != 0 ? 0.4F : 1.0F);
                    }

                    // The seek goes to the segment start only if the point is at the start,
                    // playback is on and the segment is not too short. For example, duration
                    // 250000 with atStartPoint true while playing seeks to 0.0 with true. Duration
                    // 80000 in the same case seeks to point with false.
                    if (atStartPoint && fragment.isPlaying && tooShort == 0) {
                        ((SpeedViewModel) fragment.getViewModel()).seekToFromSegDelta(0.0F, true);
                    } else {
                        ((SpeedViewModel) fragment.getViewModel()).seekToFromSegDelta(point, false);
                    }
                }
            }
        } else {
            // The ratio is derived from the whole point list and shown without changing the
            // committed curve or the preview.
            float speed = TimelineUtils.calcCurveSpeedRatio(curvePoints);
            ((SpeedViewModel) ((CurveSpeedEditFragment) functions.target).getViewModel()).updateCurrentCurveSpeedInfoBySpeed(speed);
        }

        return Unit.LIZ;
    }

    /**
     * The four arguments are cast to Number and their values discarded, so a non-Number argument
     * fails the cast before updateStickerSize runs.
     */
    public static final Object p5(EditorFunctions functions, Object a, Object b, Object c, Object d) {
        ((Number) a).intValue();
        ((Number) b).intValue();
        ((Number) c).intValue();
        ((Number) d).intValue();
        ((TextStickerEditorLegacy) functions.target).updateStickerSize();
        return Unit.LIZ;
    }

    /**
     * Passes all four arguments unchanged to the body for kind. Any kind outside 0 to 4 returns
     * null without touching target.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (kind){
            case 0:
                return p1(this,first,second,third,fourth);
            case 1:
                return p2(this,first,second,third,fourth);
            case 2:
                return p3(this,first,second,third,fourth);
            case 3:
                return p4(this,first,second,third,fourth);
            case 4:
                return p5(this,first,second,third,fourth);
            default:
                return null;
        }
    }
}
