/*
 * Shows Image items, each in a SmartImageView loaded through ImageLoader11 at high priority.
 * Binding turns an item into a URL model, submits a tagged request aimed at the holder's view and
 * then applies a color filter. Creating a view inflates a layout chosen by useCompactLayout, tags
 * the row and detaches it from any leftover parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.CancellationException;

public final class ImageAdapter extends ListAdapterBase3 {
   /**
    * The field is final and true, so onCreateViewHolder always inflates R.layout.amx.
    */
   public final boolean useCompactLayout = true;

   public ImageAdapter() {
      super(new ImageDiffCallback());
   }

   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ImageViewHolder3 imageHolder = (ImageViewHolder3) holder;
      // Positions at or beyond getItemCount bind nothing and leave the view as it was.
      if (position < this.getItemCount()) {
         try {
            Image image = (Image) this.getItem(position);
            if (image != null) {
               ImageUrlModel2 url = image.toImageUrlModel();
               // A null image or a null URL model skips the load, but the color filter below is
               // still applied.
               if (url != null) {
                  ImageRequestBuilder request = ImageLoader11.request(url);
                  request.priority = ImagePriority.HIGH;
                  request.setTag("aggregate_image_tag");
                  request.imageView = imageHolder.image;
                  ViewUtils.submitImageRequest(request);
               }
            }

            imageHolder.image.setColorFilter(134217728);
         } catch (CancellationException e) {
            throw e;
         } catch (Throwable ignored) {
            // Failures while binding an image are ignored
         }
      }

   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      int layoutId = this.useCompactLayout ? R.layout.amx : R.layout.an5;
      View view = ViewUtils.inflate(ViewUtils.getInflater(parent.getContext()), layoutId, parent, false);
      RecyclerView.ViewHolder holder = new ImageViewHolder3(view);
      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagHelper.createTag(parent));
         }
      } catch (Throwable ignored) {
      }

      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // An item view that is still attached elsewhere is detached before use
         if (holder.itemView.getParent() != null) {
            // If the settings read fails, catchCrash stays true, so the log and the detach happen
            // unless the setting is explicitly false.
            boolean catchCrash = true;
            try {
               SettingsManager.LIZLLL();
               catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               StringBuffer sb = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
               sb.append(ImageViewHolder3.class.getName());
               sb.append(" parent ");
               sb.append(parent.getClass().getName());
               sb.append(" viewType ");
               sb.append(viewType);
               ErrorReporter.logMessage(sb.toString());
               ViewGroup itemParent = (ViewGroup) holder.itemView.getParent();
               if (itemParent != null) {
                  ViewUtils.detachFromParent(holder.itemView, itemParent);
               }
            }
         }
      } catch (Exception e) {
         ExceptionReporter.report(e);
         CrashLogger.log(e);
      }

      CrashContext.viewHolderClassName = ImageViewHolder3.class.getName();
      return holder;
   }
}
