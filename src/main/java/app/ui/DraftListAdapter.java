/*
 * Feeds a RecyclerView with header, draft and footer rows, where each draft row shows its cover,
 * date, task status and selection checkbox. getItemViewType maps each row to its DraftViewType
 * ordinal, onCreateViewHolder inflates a matching binding wrapped in BindingViewHolder, and the
 * full bind fills in draft rows only. Partial rebinds go through the payload overload, which
 * refreshes just the selection or just the status, based on change keys. Click and long-press
 * listeners are attached again on every status bind, and in a grid layout a span lookup is
 * installed when the adapter attaches.
 */
package app.ui;

import Y.ACListenerS86S0300000_12;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bddatefmt.BDDateFormat;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class DraftListAdapter extends ListAdapterBase3 {
   public final DraftItemListener listener;

   public DraftListAdapter(DraftItemListener listener) {
      super(new StoryThoughtDiffCallback());
      this.listener = listener;
   }

   /**
    * Touches only the checkbox, so a payload rebind can call it without redrawing the rest of the
    * cell.
    */
   public static void bindSelection(StoryThoughtDraftItem draftItem, DraftViewHolder holder) {
      TuxCheckBox checkBox = holder.checkBox;
      // 0 is View.VISIBLE and 8 is View.GONE, so the checkbox shows whenever selection mode is
      // anything but NONE and is checked only for SELECTED.
      ViewUtils5.setVisibility(draftItem.selectionMode != SelectionMode.NONE ? 0 : 8, checkBox);
      holder.checkBox.setChecked(draftItem.selectionMode == SelectionMode.SELECTED);
   }

   /**
    * Loads the cover, sets the status overlays, then attaches the click listeners with the
    * position current at this bind.
    */
   public final void bindDraftStatus(StoryThoughtDraftItem draftItem, DraftViewHolder holder, int position) {
      File coverFile = draftItem.draft.getCoverFile();
      // With no cover file nothing is loaded, and the image view is cleared.
      if (coverFile.exists()) {
         ImageLoader7.loadImage(holder.cover, Uri.fromFile(coverFile).toString(), -1, -1);
      } else {
         holder.cover.setImageDrawable(null);
      }

      // A task-status value that matches no entry falls back to NONE, which hides every overlay.
      TaskStatus9 status = DraftStatusResolver.findByValue(draftItem.draft.getTaskStatus());
      // Every branch sets all five overlay views explicitly, because holders are recycled and a
      // previous draft's overlays would otherwise stay visible.
      switch (status) {
         case NONE:
            ViewUtils5.setVisibility(8, holder.readDot);
            ViewUtils5.setVisibility(8, holder.statusIcon);
            ViewUtils5.setVisibility(8, holder.spinner);
            ViewUtils5.setVisibility(8, holder.messageText);
            ViewUtils5.setVisibility(8, holder.retryView);
            break;
         // Failed and cancelled drafts show a tinted cross icon, a message and the retry view,
         // with no spinner.
         case FAIL:
         case TNS_FAIL:
         case CANCELLED: {
            ViewUtils5.setVisibility(8, holder.readDot);
            ViewUtils5.setVisibility(0, holder.statusIcon);
            holder.statusIcon.setIconRes(R.raw.icon_x_mark_fill_small);
            holder.statusIcon.setTintColorRes(R.attr.a0v);
            ViewUtils5.setVisibility(8, holder.spinner);
            ViewUtils5.setVisibility(0, holder.messageText);
            TuxTextView messageText = holder.messageText;
            messageText.setText(messageText.getContext().getString(R.string.hf8));
            ViewUtils5.setVisibility(0, holder.retryView);
            break;
         }
         // Running or uploading drafts show the spinner and a message, but no retry view.
         case IN_PROGRESS:
         case UPLOADING: {
            ViewUtils5.setVisibility(8, holder.readDot);
            ViewUtils5.setVisibility(8, holder.statusIcon);
            ViewUtils5.setVisibility(0, holder.spinner);
            TuxSpinner spinner = holder.spinner;
            Integer color = ThemeColorResolver.resolveColor(R.attr.ys, spinner.getContext());
            // Fall back to -1 when the theme attribute can't be resolved
            spinner.setIconAndColor(R.raw.icon_spinner_normal, color != null ? color.intValue() : -1);
            ViewUtils5.setVisibility(0, holder.messageText);
            TuxTextView messageText = holder.messageText;
            messageText.setText(messageText.getContext().getString(R.string.bt));
            ViewUtils5.setVisibility(8, holder.retryView);
            break;
         }
         case FINISHED: {
            View readDot = holder.readDot;
            // The read dot is hidden only when AvatarFlag is enabled and the draft is read; with
            // the flag off, every finished draft shows the dot.
            ViewUtils5.setVisibility(AvatarFlag.isEnabled() && draftItem.draft.isRead() ? 8 : 0, readDot);
            ViewUtils5.setVisibility(8, holder.statusIcon);
            ViewUtils5.setVisibility(8, holder.spinner);
            ViewUtils5.setVisibility(8, holder.messageText);
            ViewUtils5.setVisibility(8, holder.retryView);
            break;
         }
         default:
            // Reached only if the status matches none of the cases above.
            throw new NoWhenBranchException();
      }

      // The checkbox and the whole cell get separate listeners built from the same item, holder
      // and position.
      ViewUtils5.setClickListener(holder.checkBox, new ACListenerS86S0300000_12(this, draftItem, holder, position, 8));
      View rootView = holder.rootLayout;
      View.OnClickListener clickListener = new ACListenerS86S0300000_12(this, draftItem, holder, position, 9);
      // The cell listener is wrapped in ClickListenerWrapper only when ClickWrapConfig.enabled is
      // set, and it is always wrapped in TrackingClickListener.
      View.OnClickListener wrappedListener = ClickWrapConfig.enabled ? new ClickListenerWrapper(clickListener) : clickListener;
      TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
      // When offline, ViewListenerInjector processes the root view before the click listener is
      // set.
      if (OfflineChecker.INSTANCE.isOffline()) {
         ViewListenerInjector.INSTANCE.injectViewListener(rootView);
      }
      rootView.setOnClickListener(trackingListener);
      holder.rootLayout.setOnLongClickListener(new LongClickListener3(this, draftItem, holder, position, 0));
   }

   /**
    * Full bind. A null item leaves the holder untouched.
    */
   public final void onBindViewHolder(BindingViewHolder<RootViewProvider> holder, int position) {
      DraftListItem item = (DraftListItem) this.getItemOrNull(position);
      if (item == null) {
         return;
      }
      switch (item.getViewType()) {
         // Header and footer rows have static content, so there is nothing to bind.
         case HEADER:
         case FOOTER:
            break;
         case DRAFT: {
            StoryThoughtDraftItem draftItem = (StoryThoughtDraftItem) item;
            // The cast holds because onCreateViewHolder builds a DraftViewHolder for the DRAFT
            // view type.
            DraftViewHolder draftHolder = (DraftViewHolder) holder.binding;
            // The date is formatted with BDDateFormat pattern "L" in the device's default locale
            // on every full bind.
            draftHolder.dateText.setText(new BDDateFormat("L").format(draftItem.draft.getCreatedTime(), Locale.getDefault()));
            this.bindDraftStatus(draftItem, draftHolder, position);
            bindSelection(draftItem, draftHolder);
            break;
         }
         default:
            throw new NoWhenBranchException();
      }
   }

   @Override
   public final int getItemViewType(int position) {
      DraftListItem item = (DraftListItem) this.getItemOrNull(position);
      if (item != null) {
         DraftViewType viewType = item.getViewType();
         if (viewType != null) {
            // The view type is the enum ordinal, which onCreateViewHolder compares against each
            // DraftViewType ordinal.
            return viewType.ordinal();
         }
      }
      // A missing item or view type yields 0, the ordinal of the first DraftViewType constant.
      return 0;
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView host) {
      super.onAttachedToRecyclerView(host);
      RecyclerView.LayoutManager layoutManager = host.getLayoutManager();
      // Only grid layout managers get the span lookup; any other layout manager is left as it is.
      if (layoutManager instanceof GridLayoutManager) {
         GridLayoutManager manager = (GridLayoutManager) layoutManager;
         manager.setSpanSizeLookup(new DraftSpanSizeLookup(this, manager, 2));
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder wraps every binding in a BindingViewHolder.
      this.onBindViewHolder((BindingViewHolder) holder, position);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      BindingViewHolder bindingHolder = (BindingViewHolder) holder;
      // An empty payload list means a full rebind.
      if (payloads.isEmpty()) {
         this.onBindViewHolder(bindingHolder, position);
      } else {
         DraftListItem item = (DraftListItem) this.getItemOrNull(position);
         if (item != null) {
            // Only the first payload is read, and it must be a List of change keys. Anything else
            // yields no keys, so nothing is rebound. For example, [["selected_state"]] refreshes
            // only the checkbox, while [["selected_state","modified_time"]] refreshes both.
            Object firstPayload = ListUtils17.firstOrNull(payloads);
            List changes;
            if (firstPayload instanceof List) {
               changes = (List) firstPayload;
            } else {
               changes = Collections.emptyList();
            }

            if (changes.contains("selected_state")) {
               bindSelection((StoryThoughtDraftItem) item, (DraftViewHolder) bindingHolder.binding);
            }

            if (changes.contains("modified_time")) {
               // Also reloads the cover and attaches the listeners again with the current
               // position.
               this.bindDraftStatus((StoryThoughtDraftItem) item, (DraftViewHolder) bindingHolder.binding, position);
            }
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RootViewProvider binding;
      // Header rows and any unknown view type both use SimpleBinding.
      if (viewType == DraftViewType.HEADER.ordinal()) {
         binding = SimpleBinding.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), parent);
      } else if (viewType == DraftViewType.DRAFT.ordinal()) {
         // Inflated without attaching to the parent, because RecyclerView attaches item views
         // itself.
         View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.fjd, parent, false);
         // missingId always holds the ID being checked, so the exception below names the first
         // child that could not be found.
         int missingId = R.id.dem;
         DraftViewHolder draftBinding = null;
         // The required children are looked up in order, and a null at any step leaves
         // draftBinding null.
         TuxCheckBox checkBox = (TuxCheckBox) ViewFinder.findChildViewById(missingId, view);
         if (checkBox != null) {
            FixedRatioFrameLayout rootLayout = (FixedRatioFrameLayout) view;
            missingId = R.id.eg7;
            // These two IDs are only checked for presence and are not kept in the holder.
            if (ViewFinder.findChildViewById(missingId, view) != null) {
               missingId = R.id.eic;
               if (ViewFinder.findChildViewById(missingId, view) != null) {
                  missingId = R.id.cover;
                  SmartImageView cover = (SmartImageView) ViewFinder.findChildViewById(missingId, view);
                  if (cover != null) {
                     missingId = R.id.jjn;
                     TuxIconView statusIcon = (TuxIconView) ViewFinder.findChildViewById(missingId, view);
                     if (statusIcon != null) {
                        missingId = R.id.jmb;
                        TuxSpinner spinner = (TuxSpinner) ViewFinder.findChildViewById(missingId, view);
                        if (spinner != null) {
                           missingId = R.id.jp9;
                           View readDot = ViewFinder.findChildViewById(missingId, view);
                           if (readDot != null) {
                              missingId = R.id.p_y;
                              View retryView = ViewFinder.findChildViewById(missingId, view);
                              if (retryView != null) {
                                 missingId = R.id.yjh;
                                 TuxTextView messageText = (TuxTextView) ViewFinder.findChildViewById(missingId, view);
                                 if (messageText != null) {
                                    missingId = R.id.zoa;
                                    TuxTextView dateText = (TuxTextView) ViewFinder.findChildViewById(missingId, view);
                                    if (dateText != null) {
                                       draftBinding = new DraftViewHolder(rootLayout, checkBox, cover, statusIcon, spinner, readDot, retryView, messageText, dateText);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         if (draftBinding == null) {
            // getResourceName turns the numeric ID into its resource name for the error message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         binding = draftBinding;
      } else if (viewType == DraftViewType.FOOTER.ordinal()) {
         View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), R.layout.fje, parent, false);
         if (view == null) {
            throw new NullPointerException("rootView");
         }
         binding = new FooterViewHolder4((FrameLayout) view);
      } else {
         binding = SimpleBinding.inflate(ViewUtils5.getLayoutInflater(parent.getContext()), parent);
      }

      // Every view type is wrapped the same way, so the bind methods can always cast to
      // BindingViewHolder.
      RecyclerView.ViewHolder holder = new BindingViewHolder<>(binding);

      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            // The item view is tagged with the parent's tag. Any failure here is swallowed, so
            // tagging never blocks holder creation.
            itemView.setTag(R.id.ec2, ViewTagHelper.getParentTag(parent));
         }
      } catch (Throwable ignored) {
      }

      // The parent's hash code is stored under a separate tag ID.
      holder.itemView.setTag(R.id.xrv, parent.hashCode());

      // An item view that already has a parent would crash when attached; report it and detach it
      try {
         if (holder.itemView.getParent() != null) {
            // Defaults to true, so a failed settings read still leads to reporting and detaching.
            boolean catchCrash = true;
            try {
               catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            // With the setting off, an item view that already has a parent is neither reported nor
            // detached.
            if (catchCrash) {
               ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(BindingViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
               ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
               if (oldParent != null) {
                  ViewUtils5.removeFromParent(holder.itemView, oldParent);
               }
            }
         }
      } catch (Exception e) {
         // Any exception from the check is logged and reported instead of propagating out of
         // onCreateViewHolder.
         ExceptionLogger.log(e);
         CrashReporter.report(e);
      }

      // Records the holder class name in CrashContext.
      CrashContext.lastViewHolderClass = BindingViewHolder.class.getName();
      return holder;
   }
}
