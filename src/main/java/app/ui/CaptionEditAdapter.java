/*
 * Backs the editable caption list: each row is an edit field showing one TextStickerData's text,
 * with an icon and a loading animation. Binding wires per-row listeners that capture the row
 * position (focus, icon click, length limit, text change and backspace merge). Shared fields such
 * as focusIndex, selectionStart and suppressSelection carry focus and caret state between those
 * listeners and the next bind. applyFocusState turns that state into colors, focus, caret position
 * and icon or animation visibility, and reports the focused field through the edit callback.
 */
package app.ui;

import Y.ACListenerS44S0201000_8;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class CaptionEditAdapter extends RecyclerAdapter {
   public Context context;
   /**
    * Set on attach; the backspace listener posts follow-up work to it and skips that step when it
    * is null.
    */
   public RecyclerView recyclerView;
   /**
    * Holds the attached RecyclerView's layout manager; it must be a LinearLayoutManager or null,
    * or the cast in onAttachedToRecyclerView throws.
    */
   public LinearLayoutManager layoutManager;
   public View inflatedView;

   /**
    * Row that shows the loading animation instead of the icon while it is focused; -1 matches no
    * row.
    */
   public int focusedPosition = -1;

   public final VideoPublishEditModel model;
   public final EditorContext2 editorContext;
   public final String primaryTag;
   public final String secondaryTag;
   public final EditCallback2 editCallback;
   public final ArrayList<TextStickerData> stickers = new ArrayList<>();
   /**
    * Tracks the watcher added to each edit field so a recycled view sheds its old watcher on
    * rebind; weak keys let views be collected.
    */
   private final WeakHashMap<View, TextWatcher> textWatchers = new WeakHashMap<>();

   /**
    * Cleared to -1 once its row is bound.
    */
   public int pendingFocusIndex = -1;

   /**
    * Row that applyFocusState focuses on bind.
    */
   public int focusIndex;
   /**
    * Caret offset to restore in the focused row; a negative value means none. Written by the
    * backspace listener and by SelectionListener3.
    */
   public int selectionStart = -1;
   /**
    * While true, SelectionListener3 ignores selection changes, so selectionStart keeps the value
    * set here.
    */
   public boolean suppressSelection;

   public CaptionEditAdapter(VideoPublishEditModel model, EditorContext2 editorContext, String primaryTag, String secondaryTag, EditCallback2 editCallback) {
      super();
      this.model = model;
      this.editorContext = editorContext;
      this.primaryTag = primaryTag;
      this.secondaryTag = secondaryTag;
      this.editCallback = editCallback;
   }

   @Override
   public final int getItemCount() {
      return this.stickers.size();
   }

   @Override
   public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      this.recyclerView = recyclerView;
      RecyclerView.LayoutManager manager;
      if (recyclerView != null) {
         manager = recyclerView.getLayoutManager();
      } else {
         manager = null;
      }

      this.layoutManager = (LinearLayoutManager) manager;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The last inflated row and the parent's context are kept in fields; the context is later
      // used to resolve theme colors.
      this.inflatedView = ViewUtils5.inflate(ViewUtils5.inflaterFrom(parent.getContext()), R.layout.fjp, parent, false);
      this.context = parent.getContext();
      RecyclerView.ViewHolder holder = new EditViewHolder(this.inflatedView);

      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            // Failures while tagging are swallowed so view creation continues.
            itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent));
         }
      } catch (Throwable ignored) {
      }

      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));

      try {
         // The inflated view must not already be attached; detach it unless the setting turns this off
         if (holder.itemView.getParent() != null) {
            boolean catchCrash = true;
            try {
               SettingsManager.getInstance();
               catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            // The setting defaults to true and stays true if reading it throws.
            if (catchCrash) {
               ErrorReporter22.report(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                     .append(EditViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                     .append(" viewType ").append(viewType).toString());
               ViewGroup oldParent = (ViewGroup) holder.itemView.getParent();
               if (oldParent != null) {
                  ViewUtils5.detachFromParent(holder.itemView, oldParent);
               }
            }
         }
      } catch (Exception e) {
         ExceptionReporter2.report(e);
         ErrorReporter5.report(e);
      }

      // Records the holder class name in CrashContext.
      CrashContext.lastHolderName = EditViewHolder.class.getName();
      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      EditViewHolder holder = (EditViewHolder) viewHolder;
      View editView = holder.editText;
      int visibility = editView.getVisibility();
      // 0 is View.VISIBLE; the helper gets the old and new visibility.
      editView.setVisibility(0);
      AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, editView);
      // The old watcher is removed before setText so the new text does not fire a watcher tied to
      // another position; the new one is added only after setText.
      TextWatcher previousWatcher = this.textWatchers.remove(holder.editText);
      if (previousWatcher != null) {
         holder.editText.removeTextChangedListener(previousWatcher);
      }
      holder.editText.setText(ListProtector.get(this.stickers, position).getTextStr());
      if (this.pendingFocusIndex == position) {
         this.pendingFocusIndex = -1;
      }

      holder.editText.setOnFocusChangeListener(new FocusChangeListener3(position, holder, this));
      applyFocusState(holder, position, this.focusIndex == position);
      AlphaAnimator.setPressAlpha(holder.iconView, 0.75F);
      ViewUtils5.setClickAction(holder.iconView, new ACListenerS44S0201000_8(position, holder, this, 1));
      InputLimitListener limitListener = new InputLimitListener(position, holder, this);
      // A MaxLengthFilter reports to the row's InputLimitListener, followed by a LengthLimitFilter
      // at Integer.MAX_VALUE.
      holder.editText.setFilters(new InputFilter[]{new MaxLengthFilter(limitListener), new LengthLimitFilter(Integer.MAX_VALUE)});
      TextChangeWatcher textWatcher = new TextChangeWatcher(position, holder, this);
      this.textWatchers.put(holder.editText, textWatcher);
      holder.editText.addTextChangedListener(textWatcher);
      // Installed on every bind so its captured position stays current after rows shift.
      holder.editText.setSoftKeyListener(new BackspaceMergeListener(this, position));
   }

   public final void applyFocusState(EditViewHolder holder, int position, boolean focused) {
      // An unfocused row loses its background, gets the e8 color and drops focus.
      if (!focused) {
         holder.itemView.setBackgroundResource(0);
         holder.editText.setTextColor(ThemeUtils.resolveColor(R.attr.e8, this.context));
         ToolsLog.info("InlineCaptionTextFragment -> CaptionEditAdapter -> onBindViewHolder: fmc clearFocus pos " + position
               + " curFocusIndex " + this.focusIndex);
         holder.editText.clearFocus();
      } else {
         ToolsLog.info("InlineCaptionTextFragment -> CaptionEditAdapter -> onBindViewHolder: fmc requestFocus pos " + position
               + " curFocusIndex " + this.focusIndex);
         holder.editText.requestFocus();
         holder.editText.setTextColor(ThemeUtils.resolveColor(R.attr.e5, this.context));
         holder.itemView.setBackgroundColor(ThemeUtils.resolveColor(R.attr.dp, this.context));
         int selection = this.selectionStart;
         // The saved caret is applied only if it fits the current text: selectionStart 5 on "Hi"
         // (length 2) is skipped, and a null text counts as length 0.
         if (selection >= 0) {
            Editable editable = ApiCallHooks.readSoftKeyText(holder.editText,
                  new ApiCallCert("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yCqDphSc3PUrw9oGN6sSHjvJ2UK+u6Uuu5xMw8/wuM=",
                  null));
            if (selection <= (editable != null ? editable.length() : 0)) {
               ToolsLog.info("InlineCaptionTextFragment -> CaptionEditAdapter set bind selection focusIndex "
                     + this.focusIndex + " selectIndex " + this.selectionStart);
               holder.editText.setSelection(this.selectionStart);
            }
         }

         // From here on, caret moves in the focused field are written back to selectionStart.
         holder.editText.setOnSelectionChangedListener(new SelectionListener3(this));
         this.editCallback.onFocusedView(holder.editText);
      }

      // The animation replaces the icon on the focused item at focusedPosition
      if (this.focusedPosition == position) {
         if (focused) {
            ViewUtils5.setImageVisibility(8, holder.iconView);
            ViewUtils5.setAnimationVisibility(0, holder.animationView);
            return;
         }
      } else if (focused) {
         ViewUtils5.setImageVisibility(0, holder.iconView);
         ViewUtils5.setAnimationVisibility(8, holder.animationView);
         return;
      }

      // Reached when the row is not focused: both the icon and the animation are hidden (8 is
      // View.GONE).
      ViewUtils5.setImageVisibility(8, holder.iconView);
      ViewUtils5.setAnimationVisibility(8, holder.animationView);
   }
}
