/*
 * Routes a click to one of thirteen static handlers picked by branch. The untyped host, animator
 * and controller fields are cast differently by each handler, so a listener must be built with
 * objects matching its branch. Five guide handlers hide a guide view, make it non-clickable,
 * cancel an AnimatorSet and tell a GuideDismissListener. Other handlers select effects in adapters
 * after a position bounds check, toggle album selection and refresh the previous row, or switch
 * beauty tabs unless analysis is running. The rest toggle a push-off reason, or change the karaoke
 * voice echo and log the setting change.
 */
package Y;

import X.AlbumAdapter;
import X.AlbumViewHolder;
import X.AnalyzeState;
import X.BeautyEffectAdapter;
import X.BeautyEffectViewHolder;
import X.BeautyTabManager;
import X.BeautyViewModelFactory;
import X.BeautyViewModelProviders;
import X.CompanionGuideController;
import X.EchoHelper;
import X.EffectGridAdapter;
import X.EffectListAdapter;
import X.EffectViewHolder;
import X.GuideDismissListener;
import X.KaraokeTracker;
import X.LiveEffectTab;
import X.PushOffReasonAdapter;
import X.PushOffReasonViewHolder;
import X.StickerEffectAdapter;
import X.SwitchView;
import X.TabItem;
import X.ViewUtils;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.effect.AIBeautyInterceptEvent;
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel;
import com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.live.effect.music.entity.Album;
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReason;
import com.ss.android.ugc.aweme.setting.serverpush.ui.PushOffReasonBottomSheetFragment;

import java.util.ArrayList;

// Click listener shared by several views; branch selects the handler.
public class MultiClickListener implements View.OnClickListener {
   /**
    * Values 0 to 12 select a handler in onClick; any other value ignores the click.
    */
   public final int branch;
   public Object host;
   /**
    * An AnimatorSet only in the guide handlers; elsewhere it holds a tab, adapter, album, effect
    * or fragment, depending on branch.
    */
   public Object animator;
   /**
    * A GuideDismissListener only in the guide handlers; elsewhere a TabItem, view holder,
    * LiveEffect, PushOffReason or SwitchView.
    */
   public Object controller;

   public MultiClickListener(Object host, Object animator, Object controller, int command) {
      this.branch = command;
      this.host = host;
      this.animator = animator;
      this.controller = controller;
   }

   public static final void onTryModeGuideClick(MultiClickListener listener, View view) {
      // The guide is hidden and made non-clickable before its animation is cancelled and the
      // dismissal is reported to the controller.
      ViewUtils.setViewVisibility(8, ((TryModeBroadcastFragment) listener.host).getGuideView());
      ((TryModeBroadcastFragment) listener.host).getGuideView().setClickable(false);
      ((AnimatorSet) listener.animator).cancel();
      ((GuideDismissListener) listener.controller).onGuideDismissed();
   }

   /**
    * While the shared view model reports ANALYZING, the tab key is posted on the data channel as
    * an AIBeautyInterceptEvent instead of switching. Otherwise performClick on the tab view
    * triggers that tab's own click handling.
    */
   public static final void onBeautyTabClick(MultiClickListener listener, View view) {
      // Tab switches are blocked while the AI beauty analysis runs
      if (BeautyViewModelProviders.of(new BeautyViewModelFactory()).get(LiveSmallItemBeautyViewModel.class).analyzeState == AnalyzeState.ANALYZING) {
         ((BeautyTabManager) listener.host).dataChannel.put(AIBeautyInterceptEvent.class, ((LiveEffectTab) listener.animator).tabKey);
         return;
      }
      ((TabItem) listener.controller).tabView.performClick();
   }

   public static final void onPushOffReasonClick(MultiClickListener listener, View view) {
      ((PushOffReasonViewHolder) listener.host).checkBox.toggle();
      // The checkbox is toggled even when there is no fragment; only the report is skipped. The
      // report carries the toggled state.
      PushOffReasonBottomSheetFragment fragment = ((PushOffReasonAdapter) listener.animator).fragment;
      if (fragment != null) {
         fragment.onReasonCheckedChanged(((PushOffReason) listener.controller).category, ((PushOffReasonViewHolder) listener.host).checkBox.isChecked());
      }
   }

   /**
    * Forwards the effect and its holder to the adapter's own click method; the listener adds no
    * checks of its own.
    */
   public static final void onStickerItemClick(MultiClickListener listener, View view) {
      ((StickerEffectAdapter) listener.host).onStickerClick((LiveEffect) listener.animator, (RecyclerView.ViewHolder) listener.controller, true);
   }

   public static final void onGridEffectItemClick(MultiClickListener listener, View view) {
      ((EffectGridAdapter) listener.host).onEffectClick((LiveEffect) listener.animator, (RecyclerView.ViewHolder) listener.controller, true);
   }

   public static final void onGuideMaskClick(MultiClickListener listener, View view) {
      // Same dismissal as the other guide handlers, with the mask view restored to full opacity
      // first when it exists.
      View maskView = ((CompanionGuideController) listener.host).maskView;
      if (maskView != null) {
         ViewUtils.setAlpha(maskView, 1.0F);
      }
      ViewUtils.setVisibility(8, ((CompanionGuideController) listener.host).guideView);
      ((CompanionGuideController) listener.host).guideView.setClickable(false);
      ((AnimatorSet) listener.animator).cancel();
      ((GuideDismissListener) listener.controller).onGuideDismissed();
   }

   /**
    * Identical to onGuideSkipClick and onGuidePlusClick; all three differ from onGuideMaskClick
    * only by leaving the mask alpha unchanged.
    */
   public static final void onGuideRightClick(MultiClickListener listener, View view) {
      ViewUtils.setVisibility(8, ((CompanionGuideController) listener.host).guideView);
      ((CompanionGuideController) listener.host).guideView.setClickable(false);
      ((AnimatorSet) listener.animator).cancel();
      ((GuideDismissListener) listener.controller).onGuideDismissed();
   }

   public static final void onBeautyEffectClick(MultiClickListener listener, View view) {
      // getAdapterPosition is -1 when the holder has no current position. The range check also
      // rejects stale positions: with 3 effects, -1 and 3 are skipped while 0 to 2 select.
      int adapterPosition = ((BeautyEffectViewHolder) listener.host).getAdapterPosition();
      if (adapterPosition >= 0 && adapterPosition < ((ArrayList) ((BeautyEffectAdapter) listener.animator).effects).size()) {
         ((BeautyEffectAdapter) listener.animator).selectEffect(adapterPosition, (LiveEffect) listener.controller);
      }
   }

   public static final void onEffectListClick(MultiClickListener listener, View view) {
      int adapterPosition = ((EffectViewHolder) listener.host).getAdapterPosition();
      // Same bounds rule as onBeautyEffectClick, applied to the effect list adapter's list.
      if (adapterPosition >= 0 && adapterPosition < ((ArrayList) ((EffectListAdapter) listener.animator).effects).size()) {
         ((EffectListAdapter) listener.animator).onEffectSelected(adapterPosition, (LiveEffect) listener.controller);
      }
   }

   /**
    * 0L marks no selection. For example, with album 5 selected, clicking 5 clears both ids and
    * calls onAlbumSelected with null. Clicking 7 instead sets previous to 5 and selected to 7,
    * refreshes row 5 and calls the callback with album 7.
    */
   public static final void onAlbumClick(MultiClickListener listener, View view) {
      AlbumAdapter adapter = (AlbumAdapter) listener.host;
      long selectedId = adapter.selectedAlbumId;
      long albumId = ((Album) listener.animator).id;
      // Clicking the selected album clears the selection
      if (selectedId == albumId) {
         AlbumAdapter.setSelected((AlbumViewHolder) listener.controller, false);
         AlbumAdapter clearedAdapter = (AlbumAdapter) listener.host;
         clearedAdapter.selectedAlbumId = 0L;
         clearedAdapter.previousAlbumId = 0L;
         clearedAdapter.onAlbumSelected.invoke(null);
         return;
      }
      adapter.previousAlbumId = selectedId;
      adapter.selectedAlbumId = albumId;
      // The clicked row is marked directly through its holder, while the previous row is refreshed
      // through notifyItemChanged with the selection payload.
      AlbumAdapter.setSelected((AlbumViewHolder) listener.controller, true);
      AlbumAdapter selectedAdapter = (AlbumAdapter) listener.host;
      // A negative index means the previous album is not in the list, so no row is refreshed.
      int previousIndex = selectedAdapter.indexOfAlbum(selectedAdapter.previousAlbumId);
      if (previousIndex >= 0) {
         AlbumAdapter previousAdapter = (AlbumAdapter) listener.host;
         previousAdapter.notifyItemChanged(previousIndex, previousAdapter.selectionPayload);
      }
      ((AlbumAdapter) listener.host).onAlbumSelected.invoke((Album) listener.animator);
   }

   public static final void onGuideSkipClick(MultiClickListener listener, View view) {
      ViewUtils.setVisibility(8, ((CompanionGuideController) listener.host).guideView);
      ((CompanionGuideController) listener.host).guideView.setClickable(false);
      ((AnimatorSet) listener.animator).cancel();
      ((GuideDismissListener) listener.controller).onGuideDismissed();
   }

   public static final void onGuidePlusClick(MultiClickListener listener, View view) {
      ViewUtils.setVisibility(8, ((CompanionGuideController) listener.host).guideView);
      ((CompanionGuideController) listener.host).guideView.setClickable(false);
      ((AnimatorSet) listener.animator).cancel();
      ((GuideDismissListener) listener.controller).onGuideDismissed();
   }

   public static final void onVoiceSwitchClick(MultiClickListener listener, View view) {
      // Only when the clicked view is a SwitchView is echo set to the opposite of its checked
      // state at click time. The sync and tracking below run for any view.
      if (view instanceof SwitchView) {
         CompoundButton button = (CompoundButton) view;
         ((EchoHelper) listener.host).setEchoEnabled(!button.isChecked(), true, false);
      }
      ((EchoHelper) listener.host).syncState(((KaraokeSettingFragment) listener.animator).dataChannel);
      KaraokeTracker tracker = KaraokeTracker.INSTANCE;
      DataChannel channel = ((KaraokeSettingFragment) listener.animator).dataChannel;
      // Tracking reads the controller switch, not the clicked view, and reports not singing when
      // the fragment has no view model.
      boolean checked = ((SwitchView) listener.controller).isChecked();
      KaraokeViewModel model = ((KaraokeSettingFragment) listener.animator).viewModel;
      tracker.logSettingChange(channel, "voice", checked, model != null ? model.isSinging() : false);
   }

   @Override
   public final void onClick(View view) {
      // The case numbers do not follow the declaration order of the handlers, so the mapping must
      // be kept in step with how listeners are constructed.
      switch (this.branch) {
         case 0:
            onTryModeGuideClick(this, view);
            return;
         case 1:
            onBeautyTabClick(this, view);
            return;
         case 2:
            onGuideMaskClick(this, view);
            return;
         case 3:
            onGuideRightClick(this, view);
            return;
         case 4:
            onBeautyEffectClick(this, view);
            return;
         case 5:
            onEffectListClick(this, view);
            return;
         case 6:
            onAlbumClick(this, view);
            return;
         case 7:
            onGuideSkipClick(this, view);
            return;
         case 8:
            onGuidePlusClick(this, view);
            return;
         case 9:
            onVoiceSwitchClick(this, view);
            return;
         case 10:
            onPushOffReasonClick(this, view);
            return;
         case 11:
            onStickerItemClick(this, view);
            return;
         case 12:
            onGridEffectItemClick(this, view);
            return;
         default:
            return;
      }
   }
}
