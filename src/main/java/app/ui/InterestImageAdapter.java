/*
 * Grid adapter for interest selection that shows each interest's text and selected state, and can
 * also show a square cover image. It passes the same list to the base class as both the full list
 * and the displayed list, so indices from indexOfInterest line up with display positions. Content
 * holders are created between startup timing marks. Binding looks up the interest by the holder's
 * item index rather than by the position argument.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterestImageAdapter extends InterestSelectionBaseAdapter {
   /**
    * When false, binding skips the cover image request entirely.
    */
   public final boolean showCover;

   public InterestImageAdapter(List<NewUserInterestStruct> interests, Function1<Integer, Unit> onSelected, InterestHeaderModel header, InterestSelectionFailureHandler failureHandler, boolean showCover) {
      // The same list is passed for allInterests and displayedInterests.
      super(interests, interests, onSelected, header, failureHandler);
      this.showCover = showCover;
   }

   @Override
   public final RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent) {
      // The start and end marks bracket both the layout inflation and the holder construction, so
      // the measured time covers both.
      AppStartInfo.getInstance().markStart("interest_fragment_create_dataholder", false);
      View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.d2r, parent, false);
      SelectInterestGridViewHolder viewHolder = new SelectInterestGridViewHolder(this, view);
      AppStartInfo.getInstance().markEnd("interest_fragment_create_dataholder", false);
      return viewHolder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof SelectInterestGridViewHolder) {
         SelectInterestGridViewHolder gridHolder = (SelectInterestGridViewHolder) holder;
         // The item index comes from the holder, and the position parameter is never read.
         NewUserInterestStruct interest = ListProtector.get(gridHolder.owner.displayedInterests, gridHolder.getItemIndex());
         ((TextView) gridHolder.itemView.findViewById(R.id.khw)).setText(interest.text);
         ((ImageView) gridHolder.itemView.findViewById(R.id.khk)).setSelected(gridHolder.owner.isSelected(interest));
         if (gridHolder.owner.showCover) {
            // The cover view's current width is used for both target width and height, so the
            // requested image is square.
            int width = gridHolder.itemView.findViewById(R.id.kho).getWidth();
            String coverUrl = interest.cover_url;
            // A null cover URL is replaced with an empty string so the builder always receives a
            // non-null value.
            ImageRequestBuilder request = ImageRequestFactory4.fromUrl(coverUrl == null ? "" : coverUrl);
            request.overrideWidth = width;
            request.overrideHeight = width;
            // Tags the request with the hosting context's class name.
            request.setTag(gridHolder.itemView.getContext().getClass().getName());
            request.target = (DraftEffectMarker) gridHolder.itemView.findViewById(R.id.kho);
            // Load callbacks go to an ImageFailureListener that wraps the owner's failure handler.
            request.loadAsyncSafelyWithCallback(new ImageFailureListener(gridHolder.owner.failureHandler));
         }
      }

   }
}
