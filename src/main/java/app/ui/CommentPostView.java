/*
 * Action-bar view that shows one of three cells for making a comment into a post: an add cell, a
 * loading cell with a circular progress icon, and an added cell. bind stores the comment and its
 * Aweme and calls updateCellState. That method picks the cell from the comment's post status (0, 1
 * or 2) and sets the button's click listener and press effect to match. Child views are looked up
 * lazily by id from the layout inflated in the constructor and cached in fields, which the setters
 * can replace. An optional callback runs when the view detaches from its window.
 */
package app.ui;

import Y.ACListenerS142S0100000_24;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentPostView extends CommentActionBarView {
   public Comment comment;
   public Aweme aweme;
   public CommentStatusListener statusListener;
   /**
    * Invoked from onDetachedFromWindow when set.
    */
   public Function0<Unit> onDetached;
   /**
    * Empty until setStatusListener sets it to comment_panel.
    */
   public String source = "";
   /**
    * Read once at construction from InboxAddAsPostConfig. It decides whether the progress icon is
    * shown in the loading state.
    */
   public final boolean enabled;
   /**
    * Plain flag read and written through the ReportedAddAsPostShow accessors.
    */
   public boolean reportedAddAsPost;
   /**
    * These cached child views are filled on first use by the matching getter.
    */
   public LinearLayout addCell;
   public LinearLayout loadingCell;
   public ConstraintLayout commentPostButton;
   public CircularProgressView3 iconLoading;
   public TuxTextView textLoading;
   public LinearLayout addedCell;

   @Override
   public final boolean isReportedAddAsPostShow() {
      return this.reportedAddAsPost;
   }

   @Override
   public void setReportedAddAsPostShow(boolean reported) {
      this.reportedAddAsPost = reported;
   }

   /**
    * At config level 2 this only attaches a click listener to the button. At any other level it
    * shows the loading cell alone, and clears the button's listener and press effect.
    */
   @Override
   public final void initViews() {
      if (IntConfig642.getLevel() == 2) {
         ViewUtils5.setClickListener(this.getCommentPostButtonFromXml(), new ACListenerS142S0100000_24(this, 21));
      } else {
         // Visibility 8 is View.GONE and 0 is View.VISIBLE.
         ViewUtils5.setVisibility(8, this.getAddCellFromXml());
         ViewUtils5.setVisibility(0, this.getLoadingCellFromXml());
         ViewUtils5.setVisibility(8, this.getAddedCellFromXml());
         if (this.enabled) {
            // Progress starts from the comment's stored post progress, or from 0 when no comment
            // is bound.
            ViewUtils5.setVisibilityFlag(this.getIconLoadingFromXml(), 0);
            CircularProgressView3 iconLoadingView = this.getIconLoadingFromXml();
            Comment currentComment = this.comment;
            float progress;
            if (currentComment != null) {
               progress = currentComment.getCommentPostProgress();
            } else {
               progress = 0.0F;
            }

            iconLoadingView.setProgressAnimated(progress, false);
            // Pads the loading text by 4 dp.
            RtlUtils4.setPaddingRtl(this.getTextLoadingFromXml(), DimensionUtils2.dpToPx(DpConverter2.dp(4)), 0, 0, 0, false, 16);
         }

         ViewUtils5.setClickListener(this.getCommentPostButtonFromXml(), null);
         ClickEffectHelper.applyEffectDefaults$default(ClickEffectHelper.INSTANCE, this.getCommentPostButtonFromXml(), AnimationType4.NULL, 0.0F, null, 12);
      }
   }

   /**
    * Does nothing when no comment is bound, or for post statuses other than 0, 1 and 2.
    */
   public final void updateCellState() {
      Comment currentComment = this.comment;
      if (currentComment != null) {
         switch(currentComment.getCommentPostStatus()) {
         // Status 0 shows only the add cell and gives the button a listener with code 243 and the
         // BUTTON press effect.
         case 0:
            ViewUtils5.setVisibility(0, this.getAddCellFromXml());
            ViewUtils5.setVisibility(8, this.getLoadingCellFromXml());
            ViewUtils5.setVisibility(8, this.getAddedCellFromXml());
            ViewUtils5.setClickListener(this.getCommentPostButtonFromXml(), new ACListenerS142S0100000_24(this, 243));
            ClickEffectHelper.applyEffectDefaults$default(ClickEffectHelper.INSTANCE, this.getCommentPostButtonFromXml(), AnimationType4.BUTTON, 0.0F, null, 12);
            break;
         case 1:
            // Status 1 reuses initViews to show the loading state.
            this.initViews();
            break;
         case 2:
            // At config level 2 the whole view is hidden once the post is added, and the old and
            // new visibility are passed to AttachInfoRecomputeHelper.
            if (IntConfig642.getLevel() == 2) {
               int oldVisibility = this.getVisibility();
               this.setVisibility(8);
               AttachInfoRecomputeHelper.animateVisibility(oldVisibility, 8, this);
            }

            ViewUtils5.setVisibility(8, this.getAddCellFromXml());
            ViewUtils5.setVisibility(8, this.getLoadingCellFromXml());
            ViewUtils5.setVisibility(0, this.getAddedCellFromXml());
            ViewUtils5.setClickListener(this.getCommentPostButtonFromXml(), new ACListenerS142S0100000_24(this, 244));
            ClickEffectHelper.applyEffectDefaults$default(ClickEffectHelper.INSTANCE, this.getCommentPostButtonFromXml(), AnimationType4.BUTTON, 0.0F, null, 12);
            break;
         default:
         }
      }
   }

   @Override
   public final void bind(Comment comment, Aweme aweme) {
      this.comment = comment;
      this.aweme = aweme;
      // The cells reflect the new comment only after this refresh.
      this.updateCellState();
   }

   @Override
   public final void setStatusListener(CommentStatusListener listener) {
      this.statusListener = listener;
      // Setting a listener also fixes the source to comment_panel.
      this.source = "comment_panel";
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      Function0<Unit> callback = this.onDetached;
      if (callback != null) {
         callback.invoke();
      }

   }

   /**
    * Each child getter finds its view by id on the first call and caches it. A setter can replace
    * the cached view, and the next getter call returns that view without a lookup.
    */
   public final LinearLayout getAddCellFromXml() {
      View view = this.addCell;
      if (view == null) {
         view = this.findViewById(R.id.a65);
         this.addCell = (LinearLayout)view;
      }

      return (LinearLayout)view;
   }

   public final TuxTextView getTextLoadingFromXml() {
      View view = this.textLoading;
      if (view == null) {
         view = this.findViewById(R.id.wzq);
         this.textLoading = (TuxTextView)view;
      }

      return (TuxTextView)view;
   }

   public final LinearLayout getLoadingCellFromXml() {
      View view = this.loadingCell;
      if (view == null) {
         view = this.findViewById(R.id.n1v);
         this.loadingCell = (LinearLayout)view;
      }

      return (LinearLayout)view;
   }

   public final LinearLayout getAddedCellFromXml() {
      View view = this.addedCell;
      if (view == null) {
         view = this.findViewById(R.id.a8x);
         this.addedCell = (LinearLayout)view;
      }

      return (LinearLayout)view;
   }

   public final CircularProgressView3 getIconLoadingFromXml() {
      View view = this.iconLoading;
      if (view == null) {
         view = this.findViewById(R.id.jmb);
         this.iconLoading = (CircularProgressView3)view;
      }

      return (CircularProgressView3)view;
   }

   public final ConstraintLayout getCommentPostButtonFromXml() {
      View view = this.commentPostButton;
      if (view == null) {
         view = this.findViewById(R.id.e2g);
         this.commentPostButton = (ConstraintLayout)view;
      }

      return (ConstraintLayout)view;
   }

   public final void setAddCellFromXml(LinearLayout layout) {
      this.addCell = layout;
   }

   public final void setLoadingCellFromXml(LinearLayout layout) {
      this.loadingCell = layout;
   }

   public final void setTextLoadingFromXml(TuxTextView view) {
      this.textLoading = view;
   }

   public final void setAddedCellFromXml(LinearLayout layout) {
      this.addedCell = layout;
   }

   public final void setIconLoadingFromXml(CircularProgressView3 view) {
      this.iconLoading = view;
   }

   public final void setCommentPostButtonFromXml(ConstraintLayout layout) {
      this.commentPostButton = layout;
   }

   public final void setOnDetached(Function0<Unit> callback) {
      this.onDetached = callback;
   }

   public CommentPostView(Context context, AttributeSet attrs, int flags) {
      // Bit 2 of flags drops the attribute set.
      super(context, (flags & 2) != 0 ? null : attrs, 0);
      // enabled is fixed here, so later config changes do not affect this instance.
      this.enabled = InboxAddAsPostConfig.isInboxAddAsPostEnabled();
      // Inflates the layout into this view, supplying the children that the lazy getters find by
      // id.
      View.inflate(context, R.layout.yb, this);
   }

   public CommentPostView(Context context, AttributeSet attrs) {
      // 4 & 2 is 0, so attrs is passed through to the superclass.
      this(context, attrs, 4);
   }
}
