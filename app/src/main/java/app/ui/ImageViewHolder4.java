/*
 * Creates a fixed-size image row whose item view is a new SmartImageView, sized by a width and
 * height computed once at class load.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import kotlin.math.MathKt;

public final class ImageViewHolder4 extends RecyclerView.ViewHolder {
  public static final int IMAGE_HEIGHT;
  public static final int IMAGE_WIDTH;
  public int boundHeight;
  public final Context context;

  static {
    int roundToInt = MathKt.roundToInt(DpConverter2.toPx(140));
    IMAGE_WIDTH = roundToInt;
    // Divides the width by 0.75 and truncates, giving a 3:4 portrait box, so a 420 px width yields
    // a 560 px height.
    IMAGE_HEIGHT = (int) (roundToInt / 0.75d);
  }

  public ImageViewHolder4(Context context) {
    super(new SmartImageView(context));
    int height = IMAGE_HEIGHT;
    ViewUtils5.applyLayoutParams(
        this.itemView, new RecyclerView.LayoutParams(IMAGE_WIDTH, height));
    this.context = context;
    this.boundHeight = height;
  }
}
