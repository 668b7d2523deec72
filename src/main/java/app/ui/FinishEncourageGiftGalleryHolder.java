/*
 * Shows a gift-gallery encouragement card. createView inflates the layout and caches the title and
 * animation views. bindData picks an effect animation from the gallery's classType and fills in
 * the title. playEntrance runs the entrance animation on the inflated view. bindData and
 * playEntrance only act on views that createView assigns, so they do nothing useful before it has
 * run. bindData hides the title and resetViews shows it again, and stop pauses the effect before
 * the superclass stops.
 */
package app.ui;

import adapter.AnimationEndAdapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import alrelin.api.anchor_data.FinishEncourageGiftGallery;

public final class FinishEncourageGiftGalleryHolder extends WeakContainerComponent {
   /**
    * Last gallery accepted by bindData; it keeps its previous value when bindData receives data of
    * another type.
    */
   public FinishEncourageGiftGallery gallery;
   public ScalableTextView2 titleView;
   public EffectAnimationView animationView;

   @Override
   public void bindData(int position, int flags, Object data) {
      super.bindData(position, flags, data);
      // Data that is not a FinishEncourageGiftGallery leaves the stored gallery and every view
      // untouched.
      if (data instanceof FinishEncourageGiftGallery) {
         FinishEncourageGiftGallery newGallery = (FinishEncourageGiftGallery) data;
         if (newGallery != null) {
            this.gallery = newGallery;
            EffectAnimationView animation = this.animationView;
            // Stays empty unless the stored gallery has a non-null finishTitle, so the title view
            // never receives null.
            String title = "";
            if (animation != null) {
               int classType = newGallery.classType;
               String resourceKey;
               String fileName;
               // Maps classType to a resource key and archive: 1 gives
               // tiktok_live_broadcast_demand_13 with archive a, 2 gives demand_9 with b, 3 gives
               // demand_10 with c and 4 gives demand_11 with d. Any other value, such as 0 or 5,
               // reaches the innermost chain, where none of the 1 to 4 tests match, so both
               // strings end up empty and are still passed to the loader.
               if (classType != 1) {
                  if (classType != 2) {
                     if (classType != 3) {
                        if (classType != 4) {
                           resourceKey = "";
                           if (classType == 1) {
                              fileName = "ttlive_finish_encourage_gift_gallery_a_weak.zip";
                           } else if (classType == 2) {
                              fileName = "ttlive_finish_encourage_gift_gallery_b_weak.zip";
                           } else if (classType == 3) {
                              fileName = "ttlive_finish_encourage_gift_gallery_c_weak.zip";
                           } else if (classType != 4) {
                              fileName = "";
                           } else {
                              fileName = "ttlive_finish_encourage_gift_gallery_d_weak.zip";
                           }
                        } else {
                           resourceKey = "tiktok_live_broadcast_demand_11";
                           fileName = "ttlive_finish_encourage_gift_gallery_d_weak.zip";
                        }
                     } else {
                        resourceKey = "tiktok_live_broadcast_demand_10";
                        fileName = "ttlive_finish_encourage_gift_gallery_c_weak.zip";
                     }
                  } else {
                     resourceKey = "tiktok_live_broadcast_demand_9";
                     fileName = "ttlive_finish_encourage_gift_gallery_b_weak.zip";
                  }
               } else {
                  resourceKey = "tiktok_live_broadcast_demand_13";
                  fileName = "ttlive_finish_encourage_gift_gallery_a_weak.zip";
               }

               // The load runs only when the animation view exists; the title below is filled
               // either way.
               ImageLoader9.loadAnimation(animation, resourceKey, fileName, false, new LottieLoadListener7(this, 4));
            }

            FinishEncourageGiftGallery currentGallery = this.gallery;
            if (currentGallery != null) {
               String finishTitle = currentGallery.finishTitle;
               if (finishTitle != null) {
                  title = finishTitle;
               }
            }

            ScalableTextView2 titleText = this.titleView;
            if (titleText != null) {
               // Passes 8 (View.GONE), so the title stays hidden after binding until resetViews
               // passes 0 (View.VISIBLE).
               ViewUtils2.setVisibility(titleText, 8);
            }

            titleText = this.titleView;
            if (titleText != null) {
               // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the inherited textSize is applied in
               // density-independent pixels.
               titleText.setTextSize(1, this.textSize);
            }

            Typeface typeface = this.createTypeface();
            TextView textView = this.titleView;
            if (textView != null) {
               textView.setTypeface(typeface);
            }

            textView = this.titleView;
            if (textView != null) {
               textView.setText(title);
            }
         }
      }

   }

   @Override
   public long getDuration() {
      // A fixed value that does not depend on the bound gallery.
      return 1750L;
   }

   @Override
   public ContainerType8 getContainerType() {
      return GiftGalleryContainerType.INSTANCE;
   }

   @Override
   public void resetViews() {
      EffectAnimationView animation = this.animationView;
      if (animation != null) {
         AnimationViewHelper.reset(animation);
      }

      ScalableTextView2 titleText = this.titleView;
      if (titleText != null) {
         ViewUtils2.setVisibility(titleText, 0);
      }

   }

   @Override
   public void stop() {
      // The pause is guarded so that any exception from the effect view is swallowed and
      // super.stop still runs.
      try {
         EffectAnimationView animation = this.animationView;
         if (animation != null) {
            animation.pauseAnimation();
         }
      } catch (Exception e) {
      }

      super.stop();
   }

   @Override
   public void playEntrance() {
      View view = this.contentView;
      if (view != null) {
         // The base entrance animator is wrapped in a fresh set so this holder can attach its own
         // end listener and keep the set in entranceAnimator. Nothing runs if createView has not
         // set contentView.
         AnimatorSet entrance = WeakContainerComponent.createEntranceAnimator(view);
         AnimatorSet animatorSet = new AnimatorSet();
         animatorSet.playTogether(entrance);
         animatorSet.addListener(new AnimationEndAdapter(this, 37));
         this.entranceAnimator = animatorSet;
         animatorSet.start();
      }

   }

   @Override
   public View createView(Context context, ViewGroup parent) {
      View view = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(context), R.layout.ggm, parent, false);
      this.titleView = (ScalableTextView2) view.findViewById(R.id.z35);
      this.animationView = (EffectAnimationView) view.findViewById(R.id.n7u);
      this.contentView = view;
      // The card starts fully transparent, so it is not seen until its alpha is raised.
      ViewUtils2.setAlpha(view, 0.0F);
      return view;
   }
}
