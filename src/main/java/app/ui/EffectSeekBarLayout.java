/*
 * Timeline view for video effects that wraps an EffectSeekBar, a draggable cursor and start and
 * duration labels, and converts between cursor pixels and milliseconds of video. Effect points
 * live in one list that the seek bar holds by reference, so each change to it is followed by
 * re-pointing the bar and requesting a redraw. Every cursor and time conversion scales by
 * videoDuration, which starts at 0 until setVideoDuration runs. The horizontal margin read from
 * attributes offsets the cursor's edge in those conversions.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class EffectSeekBarLayout extends RelativeLayout {

    public OnCursorSeekListener onCursorSeekListener;

    /**
     * The list is owned here, and the seek bar is given this same list object rather than a copy.
     */
    public ArrayList<EffectPointModel> effectPointModels;

    public final int screenWidth;
    /**
     * Held in milliseconds, since formatTime divides by 1000; it stays zero until setVideoDuration
     * runs.
     */
    public int videoDuration;
    public EffectSeekBar seekBar;
    public TextView startTimeText;

    public TextView durationText;

    public FrameLayout cursorLayout;
    public final int cursorStartMargin;
    /**
     * Stays 0 when no attributes are given; it is also subtracted when converting the cursor's
     * pixel edge to time.
     */
    public int horizontalMargin;

    public EffectSeekBarLayout(Context context, AttributeSet attribute) {
        super(context, attribute, 0);
        screenWidth = ViewVisibility4.getScreenWidth(ViewVisibility4.getDisplayMetrics(context), context);
        cursorStartMargin = (int) ViewVisibility4.dpToPx(0.0f, context);
        if (attribute != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attribute, R$styleable.VideoEditView);
            int dimension = Math.round(obtainStyledAttributes.getDimension(R$styleable.VideoEditView_leftRightMargin, 0.0f));
            int baseMargin = VideoEditViewDimens.baseMargin;
            // Without slideHorizontalMargin, the default cancels baseMargin and leaves
            // leftRightMargin: with 40px and a baseMargin of 16, the default is 24, so 16 + 24 =
            // 40. A value that is set is added to baseMargin instead.
            horizontalMargin = baseMargin + Math.round(obtainStyledAttributes.getDimension(R$styleable.VideoEditView_slideHorizontalMargin, dimension - baseMargin));
            obtainStyledAttributes.recycle();
        }
        ViewUtils5.inflateInto(R.layout.sl, ViewUtils5.getLayoutInflater(getContext()), this);
        effectPointModels = new ArrayList<>();
        seekBar = findViewById(R.id.giw);
        durationText = findViewById(R.id.ysl);
        startTimeText = findViewById(R.id.zjc);
        cursorLayout = findViewById(R.id.sze);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attribute, R$styleable.EffectSeekLayout);
        int color = obtainStyledAttributes2.getColor(R$styleable.EffectSeekLayout_normal_color, 0);
        obtainStyledAttributes2.recycle();
        seekBar.setNormalColor(color);
        cursorLayout.setOnTouchListener(new CursorTouchListener(this, cursorLayout));
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) cursorLayout.getLayoutParams();
        // Starts the cursor at the far left, pulled back by cursorStartMargin, which is where
        // updateCursorPosition puts progress 0.
        marginLayoutParams.setMarginStart(-cursorStartMargin);
        ViewUtils5.applyLayoutParams(cursorLayout, marginLayoutParams);
        ImageView cursorImage = (ImageView) findViewById(R.id.yny);
        Context appContext = AppContextHolder.context;
        cursorImage.setImageDrawable(AmeBorderDrawableHelper.createStrokedDrawable(0, -1, 1, (int) ViewVisibility4.dpToPx(2.0f, getContext())));
        View viewById = findViewById(R.id.byh);
        ViewUtils5.setViewVisibility(8, viewById);
        View viewById2 = findViewById(R.id.gix);
        LayoutParams layoutParams = (LayoutParams) viewById2.getLayoutParams();
        layoutParams.leftMargin = horizontalMargin;
        layoutParams.rightMargin = horizontalMargin;
        ViewUtils5.updateLayoutParams(viewById2, layoutParams);
    }

    /**
     * Shows only whole seconds, truncated and padded to two digits after a fixed 00 minutes part:
     * 7500 gives 7, then 07, then 00:07. Seconds are not carried into minutes, so 125000 gives
     * 00:125.
     */
    public static String formatTime(int time) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append((int) Math.floor((time / 1000.0d)));
        sb.append("");
        String text = StringBuilderUtils.toText(sb);
        if (text.length() < 2) {
            StringBuilder sb2 = StringBuilderUtils.obtain();
            sb2.append("0");
            sb2.append(text);
            text = StringBuilderUtils.toText(sb2);
        }
        StringBuilder sb3 = StringBuilderUtils.obtain();
        sb3.append("00");
        sb3.append(":");
        sb3.append(text);
        return StringBuilderUtils.toText(sb3);
    }

    /**
     * Appends a zero-length point whose start and end are both j narrowed to int, then re-binds
     * the list and fromEnd on the seek bar; postInvalidate lets this run off the UI thread.
     */
    public void addEffectPoint(int i, String str, long j, String str2, String str3, boolean z) {
        EffectPointModel effectPointModel = new EffectPointModel();
        effectPointModel.setUuid(str);
        effectPointModel.setUiStartPoint((int) j);
        effectPointModel.setUiEndPoint((int) j);
        effectPointModel.setSelectedColor(i);
        effectPointModel.setFromEnd(z);
        effectPointModel.setCategory(str2);
        effectPointModel.setResourceId(str3);
        effectPointModels.add(effectPointModel);
        seekBar.effectPoints = effectPointModels;
        seekBar.fromEnd = z;
        seekBar.postInvalidate();
    }

    /**
     * Returns the first point whose uuid equals str; a full miss ends in the thrown exception, so
     * every failure path yields null.
     */
    public EffectPointModel findEffectPointById(String str) {
        try {
            Iterator<EffectPointModel> it = effectPointModels.iterator();
            while (it.hasNext()) {
                EffectPointModel effectPointModel = it.next();
                if (effectPointModel != null && effectPointModel.getUuid().equals(str)) {
                    return effectPointModel;
                }
            }
            throw new NoSuchElementException();
        } catch (Exception e) {
            // No match, or a point without a uuid
            return null;
        }
    }

    /**
     * Cursor width in pixels: 4dp for type 1 and 30dp for any other type.
     */
    public int getBmImageHeightTypeCursorWidth(int i) {
        return (int) (i == 1 ? ViewVisibility4.dpToPx(4.0f, getContext()) : ViewVisibility4.dpToPx(30.0f, getContext()));
    }

    /**
     * Time covered by 21dp of bar: with a 1000px bar, 21dp at 3x density as 63px, and 10000ms of
     * video, this gives 630ms.
     */
    public int getCursorOffsetTime() {
        return (int) ((((float) ((int) ViewVisibility4.dpToPx(21.0f, getContext()))) / ((float) SeekBarDimensions.width)) * ((float) videoDuration));
    }

    public int getCursorPosition() {
        return getFrame0CursorProgress(1, cursorLayout);
    }

    /**
     * Maps the cursor's edge to milliseconds. Left-to-right layouts use the left edge minus
     * horizontalMargin as a share of the bar width; right-to-left layouts use one minus that share
     * for the right edge. A missing view or a negative value gives 0, and anything within one
     * cursor width of the end snaps to videoDuration. With a 1000px bar, a 40px margin, a 12px
     * cursor and 10000ms, left 540 gives 5000, and left 1035 gives 9950, which is past 9880, so
     * the result is 10000.
     */
    public int getFrame0CursorProgress(int i, FrameLayout frameLayout) {
        int determineTextTransformMode;
        if (frameLayout == null) {
            return 0;
        }
        if (RtlUtils7.isRtl(getContext())) {
            determineTextTransformMode = (int) ((1.0f - ((float) (frameLayout.getRight() - horizontalMargin)) / ((float) SeekBarDimensions.width)) * ((float) videoDuration));
        } else {
            determineTextTransformMode = (int) ((((float) (frameLayout.getLeft() - horizontalMargin)) / ((float) SeekBarDimensions.width)) * ((float) videoDuration));
        }
        int bmImageHeightTypeCursorWidth = (int) ((((float) getBmImageHeightTypeCursorWidth(i)) / ((float) SeekBarDimensions.width)) * ((float) videoDuration));
        if (determineTextTransformMode < 0) {
            return 0;
        }
        return determineTextTransformMode > videoDuration - bmImageHeightTypeCursorWidth ? videoDuration : determineTextTransformMode;
    }

    public ArrayList<EffectPointModel> getEffectPointModels() {
        return effectPointModels;
    }

    /**
     * Refills the same list object instead of swapping in the given one, so the seek bar's
     * reference stays valid; list must not be null, or addAll throws.
     */
    public void setEffectPoints(List<EffectPointModel> list, boolean z) {
        effectPointModels.clear();
        effectPointModels.addAll(list);
        seekBar.effectPoints = effectPointModels;
        seekBar.fromEnd = z;
        seekBar.postInvalidate();
    }

    public void setNormalColor(int i) {
        seekBar.setNormalColor(i);
    }

    public void setOnCursorSeekListener(OnCursorSeekListener onCursorSeekListener) {
        this.onCursorSeekListener = onCursorSeekListener;
    }

    public void setOverlayColor(int i) {
        seekBar.setOverlayColor(i);
    }

    /**
     * Near the end the label jumps to the full duration: with 10000ms and a 630ms offset, 9500 is
     * past 9370 and shows 00:10.
     */
    public void setStartTime(int i) {
        if (i > videoDuration - getCursorOffsetTime()) {
            i = videoDuration;
        }
        int i2 = i;
        startTimeText.setText(formatTime(i2));
    }

    public void setVideoDuration(int i) {
        if (seekBar != null) {
            videoDuration = i;
            seekBar.setDuration(i);
            durationText.setText(formatTime(i));
        }
    }

    /**
     * Applies visibility to the inner seek bar, not to this layout, and reports the old and new
     * values to AttachInfoRecomputeHelper.
     */
    @Override
    public void setVisibility(int i) {
        EffectSeekBar effectSeekBar = seekBar;
        int isToShow = effectSeekBar.getVisibility();
        effectSeekBar.setVisibility(i);
        AttachInfoRecomputeHelper.onVisibilityChanged(isToShow, i, effectSeekBar);
    }

    /**
     * Places the cursor for time i on a track equal to the bar width minus the 4dp type-1 cursor:
     * with 1000px, a 12px cursor and 10000ms, 5000 gives 988 × 0.5 = 494px. Reaching the track end
     * pins the cursor at track plus cursorStartMargin, and 0 or less pins it at minus
     * cursorStartMargin; the start label is then updated.
     */
    public void updateCursorPosition(int i) {
        int bmImageHeightTypeCursorWidth = getBmImageHeightTypeCursorWidth(1);
        int i2 = SeekBarDimensions.width - bmImageHeightTypeCursorWidth;
        int i3 = (int) ((((float) i) / ((float) videoDuration)) * ((float) i2));
        if (i3 >= i2) {
            i3 = cursorStartMargin + i2;
        }
        int i4 = i3;
        if (i4 <= 0) {
            i4 = -cursorStartMargin;
        }
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) cursorLayout.getLayoutParams();
        marginLayoutParams.setMarginStart(i4);
        ViewUtils5.applyLayoutParams(cursorLayout, marginLayoutParams);
        setStartTime(i);
    }

    /**
     * Sets the active flag and, only when activating, the cursor color, then redraws once if
     * either changed; a color passed while deactivating is ignored.
     */
    public void setCursorState(int i, boolean z) {
        EffectSeekBar effectSeekBar = seekBar;
        boolean z2 = false;
        if (effectSeekBar.cursorActive != z) {
            effectSeekBar.cursorActive = z;
            z2 = true;
        }
        if (!z || effectSeekBar.cursorColor == i) {
            if (z2) {
                effectSeekBar.invalidate();
            }
        } else {
            effectSeekBar.cursorColor = i;
            effectSeekBar.invalidate();
        }
    }

    public void setCursorActive(boolean z) {
        EffectSeekBar effectSeekBar = seekBar;
        if (effectSeekBar.cursorActive != z) {
            effectSeekBar.cursorActive = z;
            effectSeekBar.invalidate();
        }
    }
}
