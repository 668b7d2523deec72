/*
 * Draws a music waveform as a row of rounded bars, one per sample of the main wave bean, followed
 * by bars for an optional loop wave, then tints the part already played. Bar sizes come from
 * WaveSizeParams and are copied into the WaveDrawState that onDraw reads; the constructor and
 * setParam do that copying. onMeasure sizes the view to the whole wave length and sets the state's
 * bar area height that scales every bar. The played tint is clipped between marginStartX and
 * scrollBaseX plus scrollRatio times the view width.
 */
package app.ui;

import Y.ARunnableS100S0200000_34;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;
import com.ss.android.ugc.tiktok.lite.R;

public final class CutMusicWaveView extends View {
    /**
     * Reused for the played-part clip on every draw.
     */
    public final RectF clipRect;
    public final WaveDrawState drawState;
    /**
     * With scrollBaseX gives the played tint's right edge, scrollBaseX + scrollRatio * view width;
     * e.g. 0 + 0.25 * 800 = 200 px.
     */
    public float scrollRatio;
    public int scrollBaseX;
    public Paint playedPaint;
    public int playedColor;
    public int waveColor;
    /**
     * Left edge of the played clip; nothing is tinted while the right edge is at or left of it.
     */
    public int marginStartX;
    public final WaveSizeParams sizeParams;
    /**
     * Main wave data; its point count drives onMeasure and getViewWidth.
     */
    public MusicWaveBean musicWaveBean;
    /**
     * Width of the selected window; divided by the bar pitch in getMaxCntOnScreen and refreshed
     * from sizeParams by setParam.
     */
    public int selectedPartWidth;
    /**
     * Loop wave data drawn after the main wave; it adds to the width but on its own does not
     * trigger the custom measuring.
     */
    public MusicWaveBean musicLoopWaveBean;

    public final int getMMarginStartX() {
        return this.marginStartX;
    }

    public final Paint getMPlayedPaint() {
        return this.playedPaint;
    }

    public final int getMSelectedPartWidth() {
        return this.selectedPartWidth;
    }

    /**
     * Bar pitch is startOffset + barWidth; e.g. 400 / (2 + 3) = 80 bars fit the selected part. A
     * zero pitch would divide by zero, so 60 is returned instead.
     */
    public final int getMaxCntOnScreen() {
        WaveSizeParams params = this.sizeParams;
        int gap = params.startOffset + params.barWidth;
        return gap != 0 ? this.selectedPartWidth / gap : 60;
    }

    public final MusicWaveBean getMusicLoopWaveBean() {
        return this.musicLoopWaveBean;
    }

    public final MusicWaveBean getMusicWaveBean() {
        return this.musicWaveBean;
    }

    /**
     * Same value as getMMarginStartX.
     */
    public final int getStartX() {
        return this.marginStartX;
    }

    /**
     * One pitch per main and per loop point; a null bean or null array counts as zero points. E.g.
     * 100 + 20 points at pitch 5 give 600 px.
     */
    public final int getViewWidth() {
        MusicWaveBean bean = this.musicWaveBean;
        int left = 0;
        float[] leftInfo;
        int n = bean != null && (leftInfo = bean.getMusicWavePointArray()) != null
                ? leftInfo.length
                : 0;
        MusicWaveBean bean2 = this.musicLoopWaveBean;
        float[] rightInfo;
        if ((bean2 != null && (rightInfo = bean2.getMusicWavePointArray()) != null)) {
            left = rightInfo.length;
        }
        return (n + left) * (sizeParams.startOffset + sizeParams.barWidth);
    }

    /**
     * Starts from a default CutMusicParams until setParam replaces the sizes; played and wave
     * colors come from theme attributes.
     */
    public CutMusicWaveView(Context context) {
        super(context, null, 0);
        this.clipRect = new RectF();
        CutMusicParams cutMusicParams = new CutMusicParams();
        int themedColor = ThemeAttrUtils.getAttrColor(R.attr.zd, context);
        this.playedColor = themedColor;
        this.waveColor = ThemeAttrUtils.getAttrColor(R.attr.a0u, context);
        // Flag 1 is ANTI_ALIAS_FLAG; the played paint fills bars in the themed played color.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(themedColor);
        this.playedPaint = paint;
        this.sizeParams = new WaveSizeParams(context, cutMusicParams);
        WaveDrawState state = new WaveDrawState();
        // Normal and dimmed paints both start filled and antialiased in the state's color.
        state.normalPaint = new Paint();
        Paint remindDot = state.normalPaint;
        Paint remindBadge = null;
        if (remindDot == null) remindDot = null;
        remindDot.setColor(state.color);
        Paint remindIcon = state.normalPaint;
        if (remindIcon == null) remindIcon = null;
        remindIcon.setStyle(Paint.Style.FILL);
        Paint remindTag = state.normalPaint;
        if (remindTag == null) remindTag = null;
        remindTag.setAntiAlias(true);
        state.dimmedPaint = new Paint();
        Paint remindGroup = state.dimmedPaint;
        if (remindGroup == null) remindGroup = null;
        remindGroup.setColor(state.color);
        Paint remindIconTint = state.dimmedPaint;
        if (remindIconTint == null) remindIconTint = null;
        remindIconTint.setStyle(Paint.Style.FILL);
        Paint remindTextColor = state.dimmedPaint;
        if (remindTextColor == null) remindTextColor = null;
        remindTextColor.setAntiAlias(true);
        Paint dimmedPaint = state.dimmedPaint;
        if (dimmedPaint != null) {
            remindBadge = dimmedPaint;
        }
        // Dimmed paint alpha is set to 25 out of 255, before setWaveColor receives the themed wave
        // color.
        remindBadge.setAlpha(25);
        state.loopPaint.setStyle(Paint.Style.FILL);
        state.loopPaint.setAntiAlias(true);
        state.setWaveColor(this.waveColor);
        // Copies the bar geometry into the draw state, as setParam does, since onDraw reads sizes
        // only from drawState.
        state.startOffset = sizeParams.startOffset;
        state.barWidth = sizeParams.barWidth;
        state.cornerRadius = sizeParams.cornerRadius;
        state.minBarHeight = sizeParams.minBarHeight;
        state.verticalPadding = sizeParams.verticalPadding;
        this.drawState = state;
        this.selectedPartWidth = sizeParams.selectedPartWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Three passes: main bars, then loop bars after them, then the played part redrawn inside
        // a clip.
        canvas.save();
        WaveDrawState state = this.drawState;
        int index = 0;
        // Each main sample becomes one bar whose height is sample times viewHeight, raised to
        // minBarHeight; e.g. 0.5 * 40 = 20, or minBarHeight if that is larger.
        int offset = state.wavePoints.length;
        while (index < offset) {
            float scale = state.wavePoints[index];
            int maxHeight = state.viewHeight;
            int barHeight = (int) (scale * maxHeight);
            int minHeight = state.minBarHeight;
            if (barHeight < minHeight) {
                barHeight = minHeight;
            }
            // Bars sit one pitch apart; e.g. index 3 with barWidth 3 and startOffset 2 starts at
            // 15.
            int left = index * (state.barWidth + state.startOffset);
            int gapWidth = state.cutPosition;
            // With no active cut range (cutPosition not positive or not past cutLimit) each bar
            // shifts right by startOffset, so index 3 lands at 17; with a range the shift is
            // skipped.
            if (gapWidth <= 0 || gapWidth <= state.cutLimit) {
                left += state.startOffset;
            }
            // Centers the bar in viewHeight, then moves it down by verticalPadding; e.g. (40 - 20)
            // / 2 + 4 = 14.
            int top = (maxHeight - barHeight) / 2 + state.verticalPadding;
            RectF segment = new RectF(left, top, left + state.barWidth, top + barHeight);
            // Without a cut range every bar uses the normal paint; with one, a bar keeps it only
            // if it overlaps the span from cutLimit to cutPosition. E.g. cutLimit 10 and
            // cutPosition 30: a bar from 5 to 8 is dimmed, one from 8 to 11 is not.
            int arc = state.cornerRadius;
            // Bars lying outside the range between cutLimit and cutPosition use the dimmed paint
            canvas.drawRoundRect(segment, arc, arc, (gapWidth <= 0 || gapWidth <= state.cutLimit || !(left + state.barWidth <= state.cutLimit || left >= gapWidth)) ? state.normalPaint : state.dimmedPaint);
            index++;
        }
        int loopOffset = 0;
        int loopCount = state.loopWavePoints.length;
        // Loop bars follow the same height and offset rules but always use loopPaint and are never
        // dimmed.
        while (loopOffset < loopCount) {
            float scale = state.loopWavePoints[loopOffset];
            int maxHeight = state.viewHeight;
            int barHeight = (int) (scale * maxHeight);
            int minHeight = state.minBarHeight;
            if (barHeight < minHeight) {
                barHeight = minHeight;
            }
            // Indexing continues past the main wave, so loop bar 0 after 100 main points at pitch
            // 5 starts at 500.
            int left = (state.wavePoints.length + loopOffset) * (state.barWidth + state.startOffset);
            int gapWidth = state.cutPosition;
            if (gapWidth <= 0 || gapWidth <= state.cutLimit) {
                left += state.startOffset;
            }
            int top = (maxHeight - barHeight) / 2 + state.verticalPadding;
            RectF segment = new RectF(left, top, left + state.barWidth, top + barHeight);
            int arc = state.cornerRadius;
            canvas.drawRoundRect(segment, arc, arc, state.loopPaint);
            loopOffset++;
        }
        // Pops the first save; the new save scopes the clip of the played pass.
        canvas.restore();
        canvas.save();
        // Redraw the already played part with the played paint
        if (this.marginStartX < this.scrollBaseX + (this.scrollRatio * getWidth())) {
            // The clip spans the full height from marginStartX to the played edge; e.g. margin 40
            // and edge 200 tint only what lies between 40 and 200, cutting partial bars mid-width.
            this.clipRect.set(this.marginStartX, 0.0f, this.scrollBaseX + (this.scrollRatio * getWidth()), getHeight());
            canvas.clipRect(this.clipRect);
            WaveDrawState clipState = this.drawState;
            Paint playedPaint = this.playedPaint;
            int playedOffset = 0;
            int totalWave = clipState.wavePoints.length;
            // Same geometry as the first pass, so played bars exactly cover the normal or dimmed
            // bars beneath.
            while (playedOffset < totalWave) {
                float scale = clipState.wavePoints[playedOffset];
                int maxHeight = clipState.viewHeight;
                int barHeight = (int) (scale * maxHeight);
                int minHeight = clipState.minBarHeight;
                if (barHeight < minHeight) {
                    barHeight = minHeight;
                }
                int left = playedOffset * (clipState.barWidth + clipState.startOffset);
                int gapWidth = clipState.cutPosition;
                if (gapWidth <= 0 || gapWidth <= clipState.cutLimit) {
                    left += clipState.startOffset;
                }
                int top = (maxHeight - barHeight) / 2 + clipState.verticalPadding;
                RectF segment = new RectF(left, top, left + clipState.barWidth, top + barHeight);
                int arc = clipState.cornerRadius;
                canvas.drawRoundRect(segment, arc, arc, playedPaint);
                playedOffset++;
            }
            // Loop bars are tinted only while showLoopWave is set; otherwise they keep loopPaint
            // even inside the clip.
            if (clipState.showLoopWave) {
                int playedLoopOffset = 0;
                int totalLoop = clipState.loopWavePoints.length;
                while (playedLoopOffset < totalLoop) {
                    float scale = clipState.loopWavePoints[playedLoopOffset];
                    int maxHeight = clipState.viewHeight;
                    int barHeight = (int) (scale * maxHeight);
                    int minHeight = clipState.minBarHeight;
                    if (barHeight < minHeight) {
                        barHeight = minHeight;
                    }
                    int left = (clipState.wavePoints.length + playedLoopOffset) * (clipState.barWidth + clipState.startOffset);
                    int gapWidth = clipState.cutPosition;
                    if (gapWidth <= 0 || gapWidth <= clipState.cutLimit) {
                        left += clipState.startOffset;
                    }
                    int top = (maxHeight - barHeight) / 2 + clipState.verticalPadding;
                    RectF segment = new RectF(left, top, left + clipState.barWidth, top + barHeight);
                    int arc = clipState.cornerRadius;
                    canvas.drawRoundRect(segment, arc, arc, playedPaint);
                    playedLoopOffset++;
                }
            }
        }
    }

    /**
     * A null bean is ignored and the previous data stays. Otherwise the bean is stored at once and
     * handed, with this view, in a runnable to HandlerHook.viewPost.
     */
    public final void setAudioLoopWaveViewData(MusicWaveBean musicWaveBean) {
        if (musicWaveBean != null) {
            this.musicLoopWaveBean = musicWaveBean;
            HandlerHook.viewPost(this, new ARunnableS100S0200000_34(musicWaveBean, this, 43));
        }
    }

    /**
     * Storing the bean before HandlerHook.viewPost lets getViewWidth and onMeasure count its
     * points right away; a null bean is ignored.
     */
    public void setAudioWaveViewData(MusicWaveBean musicWaveBean) {
        if (musicWaveBean != null) {
            this.musicWaveBean = musicWaveBean;
            HandlerHook.viewPost(this, new ARunnableS100S0200000_34(musicWaveBean, this, 44));
        }
    }

    /**
     * Affects only the loop bars of the first pass; the played pass uses playedPaint.
     */
    public final void setLoopWaveColor(int i) {
        this.drawState.loopPaint.setColor(i);
    }

    public final void setMMarginStartX(int i) {
        this.marginStartX = i;
    }

    public final void setMPlayedPaint(Paint paint) {
        this.playedPaint = paint;
    }

    public final void setMSelectedPartWidth(int i) {
        this.selectedPartWidth = i;
    }

    /**
     * Stores without posting anything, unlike setAudioLoopWaveViewData.
     */
    public final void setMusicLoopWaveBean(MusicWaveBean musicWaveBean) {
        this.musicLoopWaveBean = musicWaveBean;
    }

    /**
     * Stores without posting anything, unlike setAudioWaveViewData.
     */
    public final void setMusicWaveBean(MusicWaveBean musicWaveBean) {
        this.musicWaveBean = musicWaveBean;
    }

    /**
     * Rebuilds sizes from the params and copies them into the draw state as the constructor does;
     * onMeasure later rewrites verticalPadding from sizeParams again.
     */
    public final void setParam(CutMusicParams param) {
        WaveSizeParams sizeParams = this.sizeParams;
        sizeParams.initSizes(param);
        WaveDrawState waveDrawState = this.drawState;
        waveDrawState.startOffset = sizeParams.startOffset;
        waveDrawState.barWidth = sizeParams.barWidth;
        waveDrawState.cornerRadius = sizeParams.cornerRadius;
        waveDrawState.minBarHeight = sizeParams.minBarHeight;
        waveDrawState.verticalPadding = sizeParams.verticalPadding;
        this.selectedPartWidth = sizeParams.selectedPartWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without main wave points (null bean, null or empty array) default measuring runs and
        // loop data is not considered.
        MusicWaveBean musicWaveBean = this.musicWaveBean;
        float[] musicWavePointArray = musicWaveBean != null ? musicWaveBean.getMusicWavePointArray() : null;
        if (musicWavePointArray == null || musicWavePointArray.length == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Parent measure specs are not consulted here. Height is the tallest bar plus padding
            // on both sides; e.g. maxBarHeight 40 and padding 4 give 48, and viewHeight becomes 48
            // - 8 = 40, equal to maxBarHeight, since the state's padding was just set to the same
            // value.
            int width = getViewWidth();
            WaveDrawState waveDrawState = this.drawState;
            WaveSizeParams sizeParams2 = this.sizeParams;
            waveDrawState.verticalPadding = sizeParams2.verticalPadding;
            setMeasuredDimension(width, (sizeParams2.verticalPadding * 2) + sizeParams2.maxBarHeight);
            WaveDrawState state = this.drawState;
            WaveSizeParams sizeParams3 = this.sizeParams;
            state.viewHeight = (sizeParams3.verticalPadding * 2) + sizeParams3.maxBarHeight - (state.verticalPadding * 2);
        }
    }
}
