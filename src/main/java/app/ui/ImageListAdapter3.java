/*
 * Binds Image items into fixed-width image holders for a RecyclerView list, diffing items with
 * ImageDiffCallback2. Each bind may resize the row to itemHeight, loads the image into the
 * SmartImageView, signals itemBindListener and attaches a click handler that carries the adapter,
 * holder, position and image. Holder creation also tags the view, detaches it from any parent it
 * already has and records the holder class name in CrashContext.
 */
package app.ui;

import Y.ACListenerS43S0201000_5;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class ImageListAdapter3 extends ListAdapterBase3 {
  public ItemBindListener itemBindListener;
  /**
   * With zero or a negative value, each holder keeps the height it already has.
   */
  public int itemHeight;

  public ImageListAdapter3() {
    super(new ImageDiffCallback2());
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
    ImageViewHolder4 imageViewHolder = (ImageViewHolder4) viewHolder;
    final Image image = (Image) getItem(i);
    int height = this.itemHeight;
    // boundHeight prevents resetting layout params on every rebind. For example, itemHeight 300 on
    // a holder at 560 resizes it once, and later binds at 300 skip this step.
    if (imageViewHolder.boundHeight != height && height > 0) {
      imageViewHolder.boundHeight = height;
      ViewUtils5.setLayoutParams(
          imageViewHolder.itemView,
          new RecyclerView.LayoutParams(ImageViewHolder4.IMAGE_WIDTH, height));
    }
    View view = imageViewHolder.itemView;
    if (view instanceof SmartImageView) {
      SmartImageView smartImageView = (SmartImageView) view;
      if (smartImageView != null) {
        ImageRequestBuilder request = ImageLoader11.newRequest(image);
        request.placeholder = ThemeAttrs.resolve(R.attr.zc, imageViewHolder.context);
        request.scaleType = ScaleType2.CENTER_CROP;
        request.targetView = smartImageView;
        request.display();
      }
    }
    ItemBindListener listener = this.itemBindListener;
    if (listener != null) {
      // Fires after every single bind, so listeners get one call per bound row rather than one per
      // list.
      listener.onBindFinished();
    }
    ViewUtils5.setClickListener(
        new ACListenerS43S0201000_5(this, imageViewHolder, i, image, 1), imageViewHolder.itemView);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Every viewType receives the same holder type.
    ImageViewHolder4 holder = new ImageViewHolder4(viewGroup.getContext());
    try {
      View view = holder.itemView;
      if (view != null) {
        view.setTag(R.id.ec2, TagUtil.getTagExtra(viewGroup));
      }
    } catch (Throwable ignored) {
    }
    holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
    try {
      // If the new view already has a parent and the catch setting is true (it also stays true
      // when reading the setting throws), the case is reported and the view is detached, because
      // RecyclerView cannot take an item view that is already attached.
      if (holder.itemView.getParent() != null) {
        boolean catchCrash = true;
        try {
          SettingsManager.LIZLLL().getClass();
          catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
        } catch (Exception ignored) {
        }
        if (catchCrash) {
          ErrorReporter22.report(
              new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                  .append(ImageViewHolder4.class.getName())
                  .append(" parent ")
                  .append(viewGroup.getClass().getName())
                  .append(" viewType ")
                  .append(i)
                  .toString());
          ViewGroup parent = (ViewGroup) holder.itemView.getParent();
          if (parent != null) {
            ViewUtils5.detachFromParent(holder.itemView, parent);
          }
        }
      }
    } catch (Exception e) {
      ExceptionReporter2.report(e);
      ErrorLogger3.report(e);
    }
    CrashContext.holderClassName = (String) ImageViewHolder4.class.getName();
    return holder;
  }
}
