/*
 * Draws an audio waveform as rounded bars, one per point height, each scaled to the maximum bar
 * height, held to a minimum and centred vertically. onDraw paints the bars in the unplayed color,
 * then paints them again in the played color, clipped to the progress fraction of the view width.
 * Only bars lying wholly between visibleLeft and visibleRight are drawn. setAudioWaveViewData
 * supplies the heights, and onMeasure sizes the view from visibleRight and the spacing once the
 * bean has points.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class MusicWaveView extends View {

    public final WaveRenderConfig renderConfig;
    /**
     * Played-color paint; renderConfig.paint carries the unplayed color.
     */
    public final Paint paint;
    public final WaveSpacing waveSpacing;
    public final RectF clipRect;
    /**
     * Fraction of the view width already played; at zero or below the played pass is skipped.
     */
    public float progress;
    public int visibleLeft;
    /**
     * Pixel bounds of the bars to draw; visibleRight also serves as the measured width.
     */
    public int visibleRight;
    public MusicWaveBean waveBean;

    public MusicWaveView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicWaveView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);
        this.clipRect = new RectF();
        final CutMusicParams params = new CutMusicParams();
        final Integer playedAttr = ThemeAttrResolver2.resolveInt(R.attr.zd, context);
        // A theme without the attribute yields color 0, which is fully transparent.
        final int playedColor = (playedAttr != null) ? playedAttr : 0;
        final Integer unplayedAttr = ThemeAttrResolver2.resolveInt(R.attr.a0r, context);
        final int unplayedColor = (unplayedAttr != null) ? unplayedAttr : 0;
        (this.paint = new Paint(1)).setStyle(Paint.Style.FILL);
        this.paint.setColor(playedColor);
        final WaveSpacing spacing = new WaveSpacing(context, params);
        this.waveSpacing = spacing;
        final WaveRenderConfig renderConfig = new WaveRenderConfig();
        renderConfig.paint.setColor(renderConfig.color);
        renderConfig.paint.setStyle(Paint.Style.FILL);
        renderConfig.paint.setAntiAlias(true);
        renderConfig.color = unplayedColor;
        renderConfig.paint.setColor(unplayedColor);
        renderConfig.gap = spacing.gap;
        renderConfig.barWidth = spacing.barWidth;
        renderConfig.cornerRadius = spacing.cornerRadius;
        renderConfig.minBarHeight = spacing.minBarHeight;
        renderConfig.paddingTop = spacing.padding;
        this.renderConfig = renderConfig;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.save();
        final WaveRenderConfig config = this.renderConfig;
        final int left = this.visibleLeft;
        final int right = this.visibleRight;
        final int count = config.pointHeights.length;
        int playedIndex = 0;
        int index = 0;
        // Bars before the visible range are skipped; drawing stops at the first bar past it.
        while (index < count) {
            final float point = config.pointHeights[index];
            final int maxHeight = config.maxBarHeight;
            int barHeight = (int) (point * maxHeight);
            final int minHeight = config.minBarHeight;
            if (barHeight < minHeight) {
                barHeight = minHeight;
            }
            // index is advanced before the left edge is computed, so bar i starts at (gap +
            // barWidth) * (i + 1). With gap 2 and barWidth 3, the first bar spans 5 to 8 and the
            // second 10 to 13. A height of 0.5 with maxBarHeight 40 gives a 20 px bar whose top is
            // 10 plus paddingTop.
            index++;
            final int barWidth = config.barWidth;
            final int barLeft = (config.gap + barWidth) * index;
            final int barTop = (maxHeight - barHeight) / 2 + config.paddingTop;
            final int barRight = barWidth + barLeft;
            final int barBottom = barHeight + barTop;
            if (barLeft < left) {
                continue;
            }
            // Bar lefts only grow, so the first bar ending past visibleRight ends the loop.
            if (barRight > right) {
                break;
            }
            final float radius = config.cornerRadius;
            canvas.drawRoundRect(new RectF(barLeft, barTop, barRight, barBottom), radius, radius, config.paint);
        }
        canvas.restore();
        canvas.save();
        final float n = this.progress * this.getWidth();
        if (n <= 0.0f) {
            return;
        }
        final RectF clipRect = this.clipRect;
        // The played overlay covers progress times width, so 0.25 of an 800 px view clips to the
        // first 200 px.
        clipRect.set(0.0f, 0.0f, this.progress * this.getWidth(), (float) this.getHeight());
        canvas.clipRect(this.clipRect);
        // Played part: the same bars again, clipped to the progress and drawn with the played paint.
        final WaveRenderConfig playedConfig = this.renderConfig;
        final Paint playedPaint = this.paint;
        final int playedLeft = this.visibleLeft;
        final int playedRight = this.visibleRight;
        final int playedCount = playedConfig.pointHeights.length;
        while (playedIndex < playedCount) {
            final float point = playedConfig.pointHeights[playedIndex];
            final int maxHeight = playedConfig.maxBarHeight;
            int barHeight = (int) (point * maxHeight);
            final int minHeight = playedConfig.minBarHeight;
            if (barHeight < minHeight) {
                barHeight = minHeight;
            }
            playedIndex++;
            final int barWidth = playedConfig.barWidth;
            final int barLeft = (playedConfig.gap + barWidth) * playedIndex;
            final int barTop = (maxHeight - barHeight) / 2 + playedConfig.paddingTop;
            final int barRight = barWidth + barLeft;
            final int barBottom = barHeight + barTop;
            if (barLeft < playedLeft) {
                continue;
            }
            if (barRight > playedRight) {
                return;
            }
            final float radius = playedConfig.cornerRadius;
            canvas.drawRoundRect(new RectF(barLeft, barTop, barRight, barBottom), radius, radius, playedPaint);
        }
    }

    /**
     * Changes only the unplayed bars' alpha; the played paint keeps its own.
     */
    public final void setAlpha(final int alpha) {
        this.renderConfig.paint.setAlpha(alpha);
        this.invalidate();
    }

    public final void setAudioWaveViewData(final MusicWaveBean waveBean) {
        // A null bean is ignored. A bean whose points fail the validity check still replaces
        // waveBean but leaves the previous heights in place.
        if (waveBean != null) {
            this.waveBean = waveBean;
            final WaveRenderConfig config = this.renderConfig;
            final float[] points = waveBean.getMusicWavePointArray();
            if (PointArrayUtils.isValid(points)) {
                final float[] copy;
                if (points == null) {
                    copy = new float[0];
                } else {
                    // Copying keeps the drawn heights independent of the array the bean returned.
                    copy = Arrays.copyOf(points, points.length);
                }
                config.pointHeights = copy;
            }
            // invalidate only redraws, so onMeasure sees the new bean only when a layout pass
            // runs.
            this.invalidate();
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final MusicWaveBean waveBean = this.waveBean;
        if (waveBean != null) {
            final float[] points = waveBean.getMusicWavePointArray();
            if (points != null && points.length != 0) {
                final int paddingTop = this.renderConfig.paddingTop = this.waveSpacing.padding;
                this.setMeasuredDimension(this.visibleRight, this.waveSpacing.height + paddingTop * 2);
                // paddingTop was just set to the spacing padding, so maxBarHeight equals
                // waveSpacing.height. With height 40 and padding 4, the view is 48 tall and bars
                // reach 40.
                this.renderConfig.maxBarHeight = this.waveSpacing.height + this.waveSpacing.padding * 2
                        - this.renderConfig.paddingTop * 2;
                return;
            }
        }
        // Without a bean or points, default measuring applies and maxBarHeight keeps its previous
        // value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
