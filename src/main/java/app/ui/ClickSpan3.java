/*
 * A clickable text span that carries several click and styling behaviours, picked by the type code
 * given at construction. onClick and updateDrawState switch on type and pass this span to a static
 * handler, and that handler casts target to the host object that type expects. A target of the
 * wrong class for its type fails with a ClassCastException when the span is clicked or drawn.
 * Types 4 and 6, and any unknown code, keep ClickableSpan's default drawing.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem;
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneAgreementFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public class ClickSpan3 extends ClickableSpan {
   // Selects which of the behaviours below this span uses.
   public final int type;
   /**
    * Host object for the handlers. Its runtime class must match the cast used for type, for
    * example VideoDownloadStatusBar for types 0 and 1.
    */
   public Object target;

   public ClickSpan3(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   /**
    * Calls the status bar's click listener with true, but only while its download-failed text is
    * visible (visibility 0 is View.VISIBLE), so clicks on hidden text do nothing. A null listener
    * is skipped.
    */
   public static final void onClickDownloadFailedRetry(ClickSpan3 span, View view) {
      if (((VideoDownloadStatusBar) span.target).getDownloadFailedTextView().getVisibility() == 0) {
         DownloadClickListener listener = ((VideoDownloadStatusBar) span.target).getVideoDownloadClickListener();
         if (listener != null) {
            listener.onDownloadFailedClick(true);
         }
      }
   }

   /**
    * Same as the retry handler, except that it passes false to onDownloadFailedClick.
    */
   public static final void onClickDownloadFailedNoRetry(ClickSpan3 span, View view) {
      if (((VideoDownloadStatusBar) span.target).getDownloadFailedTextView().getVisibility() == 0) {
         DownloadClickListener listener = ((VideoDownloadStatusBar) span.target).getVideoDownloadClickListener();
         if (listener != null) {
            listener.onDownloadFailedClick(false);
         }
      }
   }

   /**
    * Opens agreement_detail_page through the fragment's clone session. It does nothing when the
    * session holder is null.
    */
   public static final void onClickAgreementDetail(ClickSpan3 span, View widget) {
      CloneSessionHolder cloneSession = ((com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneAgreementFragment) span.target).cloneSession;
      if (cloneSession != null) {
         cloneSession.session.openPage("agreement_detail_page");
      }
   }

   /**
    * Identical to onClickAgreementDetail and reached through type 3.
    */
   public static final void onClickAgreementDetailCopy(ClickSpan3 span, View widget) {
      CloneSessionHolder cloneSession = ((com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneAgreementFragment) span.target).cloneSession;
      if (cloneSession != null) {
         cloneSession.session.openPage("agreement_detail_page");
      }
   }

   /**
    * Drops the click when ViewClickThrottle2 reports it as rapid for this widget. Otherwise it
    * forwards the click to the music description's title handler.
    */
   public static final void onClickMusicTitle(ClickSpan3 span, View widget) {
      if (ViewClickThrottle2.isRapidClick(widget)) {
         return;
      }
      ((MusicDescAssem) span.target).onTitleClick();
   }

   /**
    * Logs click_account_button with the challenge cid and the author's secuid before it opens the
    * author's profile route. The route carries the same author's uid and sec_user_id.
    */
   public static final void onClickChallengeAuthor(ClickSpan3 span, View widget) {
      ParamsBuilder builder = new ParamsBuilder();
      builder.put("enter_from", "challenge");
      builder.put("secuid", ((ChallengeHeaderView) span.target).getMChallenge().getAuthor().getSecUid());
      builder.put("page_type", "challenge");
      builder.put("tag_id", ((ChallengeHeaderView) span.target).getMChallenge().getCid());
      EventTracker43.logEvent("click_account_button", builder.builder);
      SmartRoute route = SmartRouter.buildRoute(AppContextHolder20.getContext(), "aweme://user/profile/");
      route.withParam("uid", ((ChallengeHeaderView) span.target).getMChallenge().getAuthor().getUid());
      route.withParam("sec_user_id", ((ChallengeHeaderView) span.target).getMChallenge().getAuthor().getSecUid());
      route.open();
   }

   /**
    * Runs the Function0 stored as target, so type 6 lets any callback serve as the click action.
    */
   public static final void onClickCallback(ClickSpan3 span, View view) {
      ((Function0) span.target).invoke();
   }

   /**
    * Only sets a typeface built with style 83. The superclass draw state is not applied on this
    * path, so the default link colour and underline are not set.
    */
   public static final void updateDrawStateTypefaceFirst(ClickSpan3 span, TextPaint paint) {
      TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
      typefaceBuilder.setStyle(83);
      paint.setTypeface(typefaceBuilder.getTypeface());
   }

   /**
    * Same as updateDrawStateTypefaceFirst; type 1 draws through it.
    */
   public static final void updateDrawStateTypefaceSecond(ClickSpan3 span, TextPaint paint) {
      TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
      typefaceBuilder.setStyle(83);
      paint.setTypeface(typefaceBuilder.getTypeface());
   }

   /**
    * Applies the default link styling first and then removes the underline. While the fragment
    * still has a context, the colour is replaced with attribute a0t resolved under theme x2. A
    * null context or an unresolved attribute keeps the default link colour.
    */
   public static final void updateDrawStateColorFirst(ClickSpan3 span, TextPaint paint) {
      span.superUpdateDrawState(paint);
      paint.setUnderlineText(false);
      if (((InstantCloneAgreementFragment) span.target).getContext() != null) {
         Integer color = ThemeAttrResolver2.resolveAttrValue(R.attr.a0t, new ContextThemeWrapper(((InstantCloneAgreementFragment) span.target).getContext(), R.style.x2));
         if (color != null) {
            paint.setColor(color);
         }
      }
   }

   /**
    * Same as updateDrawStateColorFirst and used for type 3.
    */
   public static final void updateDrawStateColorSecond(ClickSpan3 span, TextPaint paint) {
      span.superUpdateDrawState(paint);
      paint.setUnderlineText(false);
      if (((InstantCloneAgreementFragment) span.target).getContext() != null) {
         Integer color = ThemeAttrResolver2.resolveAttrValue(R.attr.a0t, new ContextThemeWrapper(((InstantCloneAgreementFragment) span.target).getContext(), R.style.x2));
         if (color != null) {
            paint.setColor(color);
         }
      }
   }

   /**
    * Unlike the colour variants, this skips the superclass draw state. It sets the colour from
    * theme attribute a0u read through the header view's context.
    */
   public static final void updateDrawStateThemeColor(ClickSpan3 span, TextPaint ds) {
      ds.setUnderlineText(false);
      ds.setColor(ThemeUtils.getThemeColor(R.attr.a0u, ((ChallengeHeaderView) span.target).getContext()));
   }

   @Override
   public final void onClick(View widget) {
      switch (type) {
         case 0 -> ClickSpan3.onClickDownloadFailedRetry(this, widget);
         case 1 -> ClickSpan3.onClickDownloadFailedNoRetry(this, widget);
         case 2 -> ClickSpan3.onClickAgreementDetail(this, widget);
         case 3 -> ClickSpan3.onClickAgreementDetailCopy(this, widget);
         case 4 -> ClickSpan3.onClickMusicTitle(this, widget);
         case 5 -> ClickSpan3.onClickChallengeAuthor(this, widget);
         case 6 -> ClickSpan3.onClickCallback(this, widget);
         default -> super.onClick(widget);
      }
   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      switch (type) {
         case 0 -> {
            ClickSpan3.updateDrawStateTypefaceFirst(this, ds);
            return;
         }
         case 1 -> {
            ClickSpan3.updateDrawStateTypefaceSecond(this, ds);
            return;
         }
         case 2 -> {
            ClickSpan3.updateDrawStateColorFirst(this, ds);
            return;
         }
         case 3 -> {
            ClickSpan3.updateDrawStateColorSecond(this, ds);
            return;
         }
         case 5 -> {
            ClickSpan3.updateDrawStateThemeColor(this, ds);
            return;
         }
         default -> super.updateDrawState(ds);
      }
   }

   /**
    * Gives the static handlers, which cannot call super themselves, access to ClickableSpan's
    * default link styling for this span.
    */
   private void superUpdateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
   }
}
