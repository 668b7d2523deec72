/*
 * Binds a template effect cell. After the base binding it enables long-press in the My Effects
 * list, shows a badge for moderated or draft effects, sets the name, and dims unselected drafts.
 * When the bound item matches the selection and the hosting activity's intent asks for it, it
 * reports one template click event built from the short-video context and then drops that context.
 * A long press passes the item, its adapter position and the panel position to the supplied
 * action.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect;

import kotlin.Pair;
import kotlin.Unit;

public final class EffectTemplateViewHolder extends BaseEffectHolder implements View.OnLongClickListener {
   /**
    * Receives the effect, the adapter position and the panel position on a long press.
    */
   public final ThreeArgCallback<Effect, Integer, Integer, Unit> longClickAction;
   public final View moderationBadge;
   /**
    * Source of the creation id, entry and shoot values for the click report; it is set at
    * construction.
    */
   public ShortVideoContext shortVideoContext;

   @Override
   public final void bindEffectState(Effect effect, DownloadState7 state, Integer progress, int position) {
      super.bindEffectState(effect, state, progress, position);
      EffectDataSource<Effect> source = this.dataSource;
      // Long press is wired only when the data source is the My Effects view model.
      if(source instanceof MyEffectsViewModel && source != null) {
         this.itemView.setOnLongClickListener(this);
      }

      MobileEffect mobileEffect;
      if(effect instanceof MobileEffect) {
         mobileEffect = (MobileEffect)effect;
      } else {
         mobileEffect = null;
      }

      // Only a MobileEffect with moderation status 2 counts as under moderation.
      int underModeration = mobileEffect != null && mobileEffect.getModerationStatus() == 2 ? 1 : 0;
      View badge = this.moderationBadge;
      if(badge != null) {
         // The badge is shown for effects under moderation and for drafts
         UIUtils.setViewVisibility(underModeration == 0 && !(effect instanceof DraftEffect) ? 8 : 0, badge);
      }

      TextView textView = this.gradientHost.getTextView();
      if(textView != null) {
         textView.setText(effect.getName());
      }

      // Draft effects show full opacity when they match the selection and half opacity otherwise.
      if(effect instanceof DraftEffect) {
         EffectMatcher2 matcher = this.matcher;
         if(matcher != null && matcher.matches(this.stickerController.getSelectedEffect(), effect)) {
            View imageView = this.gradientHost.getImageView();
            ViewUtils.prepareView(imageView);
            imageView.setAlpha(1.0F);
         } else {
            View imageView = this.gradientHost.getImageView();
            ViewUtils.prepareView(imageView);
            imageView.setAlpha(0.5F);
         }
      }

      try {
         EffectMatcher2 matcher = this.matcher;
         // The match is checked against the holder's bound data, not the effect argument, and it
         // needs an Activity context to read the intent.
         if(matcher != null && matcher.matches(this.stickerController.getSelectedEffect(), this.data) && this.itemView.getContext() instanceof Activity) {
            Intent intent = ((Activity)this.itemView.getContext()).getIntent();
            if(intent != null) {
               try {
                  // Without a first_face_sticker extra, or if reading it throws, nothing is
                  // reported.
                  if(intent.getStringExtra("first_face_sticker") == null) {
                     return;
                  }
               } catch (Exception e) {
                  return;
               }

               // The template click is reported only once per intent
               if(!intent.getBooleanExtra("template_tmp_key", false) && intent.getBooleanExtra("move_sticker_to_first", false)) {
                  // The key is set before reporting, so a later bind in the same activity sees it
                  // and skips the report.
                  intent.putExtra("template_tmp_key", true);
                  ShortVideoContext videoContext = this.shortVideoContext;
                  String fallback = "";
                  if(videoContext != null) {
                     CreativeModel creativeModel = videoContext.creativeModel;
                     MecReportModel mecReportModel;
                     String entryMethod;
                     // A missing creative model, report model or entry method gives an empty entry
                     // method.
                     if(creativeModel == null || (mecReportModel = creativeModel.mecReportModel) == null || (entryMethod = mecReportModel.entryMethod) == null) {
                        entryMethod = "";
                        if(videoContext == null) {
                           return;
                        }
                     }

                     Pair[] params = new Pair[8];
                     String creationId = videoContext.getCreationId();
                     params[0] = new Pair<>("creation_id", creationId);
                     String enterFrom = videoContext.enterFrom;
                     // Null enter_from and shoot_way values are sent as empty strings.
                     String enterFromValue = enterFrom == null ? "" : enterFrom;
                     params[1] = new Pair<>("enter_from", enterFromValue);
                     String shootWay = videoContext.shootWay;
                     String shootWayValue = shootWay != null ? shootWay : fallback;
                     params[2] = new Pair<>("shoot_way", shootWayValue);
                     String id = effect.getId();
                     params[3] = new Pair<>("template_id", id);
                     String name = effect.getName();
                     params[4] = new Pair<>("template_name", name);
                     // The event always marks the template as pro and as not an existing effect.
                     params[5] = new Pair<>("is_existing_effect", "0");
                     params[6] = new Pair<>("is_pro_template", "1");
                     params[7] = new Pair<>("user_entry_method", entryMethod);
                     CarouselAnalytics.report("click_mobile_effect_template", MapUtils.mapOf(params));
                     // Clearing the context stops this holder from reporting again.
                     this.shortVideoContext = null;
                     return;
                  }
               }
            }
         }
      } catch (Error e) {
         // An Error thrown anywhere in the reporting block is printed, and the bind still
         // completes.
         e.printStackTrace();
      }
   }

   @Override
   public final void onBindExtra(int position, DownloadState7 state, Integer progress, Object item) {
      bindEffectState((Effect)item, state, progress, position);
   }

   @Override
   public final boolean onLongClick(View view) {
      Object item = this.data;
      if(item == null) {
         // A long press is always consumed, even when there is no item or position to act on.
         return true;
      }

      int adapterPosition = this.getAdapterPosition();
      if(-1 == adapterPosition) {
         return true;
      }

      ((ThreeArgCallback)this.longClickAction).invoke(item, adapterPosition, this.panelPosition);
      return true;
   }

   public EffectTemplateViewHolder(View itemView, GradientHost gradientHost, StickerController2 stickerController, EffectRepository8 repository, EffectDataSource<Effect> dataSource, View moderationBadge, ThreeArgCallback<? super Effect, ? super Integer, ? super Integer, Unit> longClickAction, ShortVideoContext shortVideoContext) {
      super(itemView, gradientHost, stickerController, repository, dataSource);
      this.moderationBadge = moderationBadge;
      this.longClickAction = (ThreeArgCallback<Effect, Integer, Integer, Unit>)longClickAction;
      this.shortVideoContext = shortVideoContext;
   }
}
