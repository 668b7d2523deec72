/*
 * Paints an audio track's label: a framed tag whose text depends on the track view's apply type,
 * followed by the track's own text. TagLabelDrawer draws the tag and records its width. This class
 * then reads that width to place the text, so the tag must be drawn first in each call.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.tiktok.lite.R;

public final class ApplyTypeLabelRenderer implements LabelPainter {
   public final AudioTrackView trackView;
   public final TextPaint textPaint;
   public final Context context;
   public final Rect textBounds;
   public final TagLabelDrawer labelDrawer;
   
   public ApplyTypeLabelRenderer(AudioTrackView trackView, Context context) {
      this.trackView = trackView;
      this.context = context;
      labelDrawer = new TagLabelDrawer(trackView);
      textBounds = new Rect();
      TextPaint paint = new TextPaint();
      paint.setColor(Color.WHITE);
      paint.setAntiAlias(true);
      paint.setTextSize(DensityUtils6.toPx(12f));
      paint.setStrokeWidth(DensityUtils6.toPx(1f));
      paint.setStyle(Paint.Style.FILL);
      this.textPaint = paint;
   }
   
   @Override
   public final void prepare(TrackLabelPaintData trackLabelPaintData) {
   }
   
   @Override
   public final void drawLabel(TrackItem trackItem, NLETrackSlot nleTrackSlot, RectF frame, Canvas canvas, int x, long time) {
      // Apply types 0, 1 and 2 pick one of three string resources. Any other value draws no tag
      // and leaves labelWidth at the last drawn tag's width, or 0 if no tag was ever drawn.
      switch (trackView.getApplyType$editor_trackpanel_release()) {
         case 0:
            labelDrawer.drawLabel(canvas, trackView.getResources().getString(R.string.krg), trackView.getBgColor());
            break;
         case 1:
            labelDrawer.drawLabel(canvas, trackView.getResources().getString(R.string.mqj), trackView.getBgColor());
            break;
         case 2:
            labelDrawer.drawLabel(canvas, trackView.getResources().getString(R.string.d78), trackView.getBgColor());
            break;
      }
      
      // Size and colour are set again on every call, overriding the 12dp size from the
      // constructor.
      textPaint.setTextSize(AudioStickPointsSegment.paddingXLarge);
      this.textPaint.setColor(ColorResolver2.getColor(context, R.color.m8));
      this.textPaint.getTextBounds(trackView.getText(), 0, trackView.getText().length(), textBounds);
      // The baseline is the vertical centre plus half of (|ascent| − descent), plus 1dp. With a
      // 40px height, ascent −11 and descent 3, it is 20 + 4 + 1dp.
      canvas.drawText(trackView.getText(), labelDrawer.labelWidth + AudioStickPointsSegment.paddingLarge + AudioStickPointsSegment.paddingSmall, trackView.getMeasuredHeight() / 2 + (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2 + DensityUtils6.toPx(1f), textPaint);
   }
}
