/*
 * Binds one effect cell in a sticker grid: a full bind sets the name, the marquee, the icon and a
 * tag check, and later binds set selection and download state. A click works out the item's index
 * within its section from the controller's category effect positions, then sends a select request
 * through the data source.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class EffectItemViewHolder2 extends EffectViewHolderBase {
   public final EffectRepository8 repository;

   @Override
   public final void bindEffectState(Effect effect, DownloadState7 state, Integer progress, int position) {
      // Download state is applied first; the selected look then depends on the matcher, and with
      // no matcher the cell is always shown unselected.
      this.updateDownloadState(state, progress);
      EffectMatcher2 matcher = this.matcher;
      if(matcher != null && matcher.matches(this.stickerController.getSelectedEffect(), effect)) {
         this.setSelectedState(true);
         return;
      }

      this.setSelectedState(false);
   }

   @Override
   public final void bindItem(int position, Object item) {
      Effect effect = (Effect)item;
      this.gradientHost.setText(effect.getName());
      TextView textView = this.gradientHost.getTextView();
      // Marquee scrolling of the name is on only for effects in the current category that are not
      // game-control effects, and only when the text view supports it.
      if(EffectCategoryUtils2.isInCurrentCategory(this.stickerController, effect) && !EffectFlags.isGameControlEffect(effect)) {
         if(textView instanceof EllipsizeTextView) {
            ((EllipsizeTextView)textView).setMarqueeEnable(true);
         }
      } else if(textView instanceof EllipsizeTextView) {
         ((EllipsizeTextView)textView).setMarqueeEnable(false);
      }

      // The icon is loaded from the first URL in the list; a missing model, list or first entry
      // leaves the image untouched.
      UrlModel iconUrl = effect.getIconUrl();
      if(iconUrl != null) {
         List<String> urlList = iconUrl.getUrlList();
         if(urlList != null) {
            String url = ListUtils17.firstOrNull(urlList);
            if(url != null) {
               EffectImageLoader.loadImage(this.gradientHost, effect, url, null, null);
            }
         }
      }

      // The tag update check runs with a listener that does nothing on either answer.
      this.repository.checkTagUpdate(effect, new EmptyTagListener());
      this.itemView.setContentDescription(effect.getName());
   }

   @Override
   public final void onBindExtra(int position, DownloadState7 state, Integer progress, Object item) {
      bindEffectState((Effect)item, state, progress, position);
   }

   @Override
   public final void onClick(View view) {
      Object item = this.data;
      if(item == null) {
         return;
      }

      int adapterPosition = this.getAdapterPosition();
      // -1 is RecyclerView's no-position value, which means the holder is not bound to an adapter
      // position.
      if(-1 == adapterPosition) {
         return;
      }

      // The map is read before ensureCategoriesLoaded runs, and the section starts are looked up
      // under the null key.
      Map<String, List<Integer>> categoryEffects = this.stickerController.getCategoryEffects();
      this.stickerController.ensureCategoriesLoaded();
      Integer sectionStart = null;
      List<Integer> sectionStarts = categoryEffects.get(null);
      int offset = 0;
      if(sectionStarts != null) {
         // Find the last section start before the clicked position
         ListIterator<Integer> iterator = sectionStarts.listIterator(sectionStarts.size());
         // Walking backwards, the first start strictly below the position wins. For example,
         // starts [0, 5, 12] with position 7 give start 5 and index 2, while position 5 itself
         // gives start 0 and index 5.
         while(iterator.hasPrevious()) {
            Integer previous = iterator.previous();
            if(adapterPosition > previous.intValue()) {
               sectionStart = previous;
               break;
            }
         }

         if(sectionStart != null) {
            offset = sectionStart;
         }
      }

      // If no start matches, the offset stays 0 and the raw adapter position is sent.
      int indexInSection = adapterPosition - offset;
      this.dataSource.sendRequest(new StickerSelectRequest<>(item, indexInSection, this.panelPosition, false, false, null, null, null, null, 1008));
   }

   public EffectItemViewHolder2(View itemView, GradientHost gradientHost, StickerController2 stickerController, EffectRepository8 repository, EffectDataSource<Effect> dataSource) {
      super(itemView, gradientHost, stickerController, dataSource);
      this.repository = repository;
   }
}
