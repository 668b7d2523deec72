/*
 * Header adapter layered over a CategoryAdapter2, which gives effect categories a second level of
 * headers. Outer position 0 always reports view type -2147483646, fills the whole row and gets its
 * holder from the owner's createTitleViewHolder. Other header rows are a themed title or a
 * placeholder, depending on owner.showCategoryTitles. Banner animation follows attach state, and
 * detaching the position 0 row stops every banner controller the owner holds.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tools.infosticker.repository.internal.GifEntranceBannerController;

import java.util.ArrayList;
import java.util.Iterator;

public final class GifCategoryAdapter extends BaseCategoryAdapter {
  public final InfoStickerCompactHeaderViewModel owner;

  @Override
  public final int getSpanSize(int i, GridLayoutManager gridLayoutManager) {
    // The position 0 row fills the whole row; other rows use the base rules.
    if (getItemViewType(i) == -2147483646) {
      return gridLayoutManager.getSpanCount();
    }
    return super.getSpanSize(i, gridLayoutManager);
  }

  @Override
  public final void bindHeader(RecyclerView.ViewHolder viewHolder, Object obj) {
    EffectCategoryResponse effectCategoryResponse = (EffectCategoryResponse) obj;
    this.owner.bindCategoryTitle(viewHolder, effectCategoryResponse);
  }

  @Override
  public final RecyclerView.ViewHolder createHeaderHolder(ViewGroup viewGroup) {
    if (this.owner.showCategoryTitles) {
      View view = ViewUtils2.inflate(ViewUtils2.getInflater(viewGroup.getContext()), R.layout.fva, viewGroup, false);
      view.setTag(R.id.k9p, Boolean.TRUE);
      TextView textView = (TextView) view.findViewById(R.id.vi_);
      // The text color comes from a theme attribute and stays at the layout default when the
      // attribute does not resolve.
      Integer num = StickerTipHelper.getAttrColor(R.attr.a0r, textView.getContext());
      if (num != null) {
        textView.setTextColor(num.intValue());
      }
      return new TitleViewHolder5(view, textView, null);
    }
    // With titles hidden, headers still take up their positions but show a placeholder layout.
    return new PlaceholderViewHolder14(ViewUtils2.inflate(ViewUtils2.getInflater(viewGroup.getContext()), R.layout.cwd, viewGroup, false));
  }

  @Override
  public final int getItemViewType(int i) {
    // This is checked before the header map, and header keys start at 1, so no header is hidden.
    // Position 0 is still bound by the inner adapter at inner position 0, because only the base
    // header type goes to bindHeader.
    if (i == 0) {
      return -2147483646;
    }
    return super.getItemViewType(i);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder viewHolder;
    // Only the position 0 type is created here. All other types, headers included, go through the
    // base method.
    if (i == -2147483646) {
      viewHolder = this.owner.createTitleViewHolder(viewGroup);
    } else {
      viewHolder = super.onCreateViewHolder(viewGroup, i);
    }
    // The returned holder gets the same tagging, parent check and holder-name recording as in the
    // base method.
    try {
      View view = viewHolder.itemView;
      if (view != null) {
        view.setTag(R.id.ec2, ViewTagHelper.tagFor(viewGroup));
      }
    } catch (Throwable unused) {
    }
    viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
    try {
      if (viewHolder.itemView.getParent() != null) {
        boolean z = true;
        try {
          z = SettingsManager.getInstance().getBoolean("catch_onCreateViewHolder_crash", true);
        } catch (Exception unused2) {
        }
        if (z) {
          StringBuffer stringBuffer = new StringBuffer();
          stringBuffer.append("onCreateViewHolder getParent() != null crash hook, holder ");
          stringBuffer.append(viewHolder.getClass().getName());
          stringBuffer.append(" parent ");
          stringBuffer.append(viewGroup.getClass().getName());
          stringBuffer.append(" viewType ");
          stringBuffer.append(i);
          CrashHookLogger.log(stringBuffer.toString());
          ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
          if (viewGroup2 != null) {
            ViewUtils2.removeFromParent(viewHolder.itemView, viewGroup2);
          }
        }
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
      CrashReporter.report(e);
    }
    ViewHolderTracker.lastHolderName = viewHolder.getClass().getName();
    return viewHolder;
  }

  @Override
  public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
    super.onViewAttachedToWindow(viewHolder);
    if (viewHolder instanceof GifBannerViewHolder) {
      GifBannerViewHolder bannerViewHolder = (GifBannerViewHolder) viewHolder;
      bannerViewHolder.bannerController.animating = true;
      bannerViewHolder.bannerController.startAnimation();
    }
  }

  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
    super.onViewDetachedFromWindow(viewHolder);
    // When the position 0 row leaves the window, every controller in owner.bannerControllers stops
    // animating; other banner holders stop only their own.
    if (viewHolder.getItemViewType() == -2147483646) {
      Iterator it = ((ArrayList) this.owner.bannerControllers).iterator();
      while (it.hasNext()) {
        ((GifEntranceBannerController) it.next()).animating = false;
      }
    } else if (viewHolder instanceof GifBannerViewHolder) {
      ((GifBannerViewHolder) viewHolder).bannerController.animating = false;
    }
  }

  public GifCategoryAdapter(InfoStickerCompactHeaderViewModel infoStickerCompactHeaderViewModel, CategoryAdapter2 categoryAdapter2) {
    // The wrapped adapter is a CategoryAdapter2, so inner positions here are that adapter's outer
    // positions.
    super(categoryAdapter2);
    this.owner = infoStickerCompactHeaderViewModel;
  }
}
