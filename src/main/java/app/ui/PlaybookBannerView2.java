/*
 * Holds the state of the playbook banner: view references, the anchor view model, the dialog as
 * lifecycle owner, a close action and a context source. getContext reads the context through a
 * value built from PlaybookBannerContextProvider. parseColor turns a color string into an int and
 * uses a theme color when parsing fails.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookBannerView2 {
   /**
    * The view fields are not set by the constructor and are null right after construction.
    */
   public View rootView;
   public AvatarView6 contentView;
   public TextView titleView;
   public LiveIconView iconView;
   public final Function0<Unit> closeAction;
   public final PlaybookAnchorViewModel model;
   public final Function0<Context> contextProvider;
   public final DeferredValue2 contextLazy;
   public final LifecycleOwner lifecycleOwner;

   public PlaybookBannerView2(PlaybookAnchorViewModel model, PlaybookPolymerizationDialog dialog, PolymerizationContextProvider contextProvider, PlaybookCloseAction closeAction) {
      super();
      this.model = model;
      // The dialog is kept only as a LifecycleOwner.
      this.lifecycleOwner = dialog;
      this.contextProvider = contextProvider;
      this.closeAction = closeAction;
      // contextProvider is assigned before this line, so the wrapped provider can read it whenever
      // the value is computed.
      this.contextLazy = LazyFactory2.create(new PlaybookBannerContextProvider(this));
   }

   public final Context getContext() {
      // The stored value is cast to Context; it comes from contextProvider through
      // PlaybookBannerContextProvider.
      return (Context)this.contextLazy.getValue();
   }

   // Falls back to the theme color when the string is not a valid color.
   public static final int parseColor(String color, PlaybookBannerView2 banner) {
      try {
         // The string goes through IntValueReporter.normalizeColor before Color.parseColor, which
         // throws IllegalArgumentException for formats it does not know.
         return Color.parseColor(IntValueReporter.normalizeColor(color));
      } catch (Exception e) {
         Logger26.error("PlaybookBannerView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parseColor color:").append(color).append(" error:").append(e.getMessage())));
         // Any exception, including one from normalization, is logged with the input and message,
         // and then attribute erk is resolved against the banner's context. The banner argument is
         // only read on this path.
         return ThemeAttributeResolver.resolveThemeColor(R.attr.erk, banner.getContext());
      }
   }
}
