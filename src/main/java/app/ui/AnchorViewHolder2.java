/*
 * Anchor row inside a PickupLocationPresenter. attachView inflates the row and keeps its title,
 * icon, count and arrow views. bind filters the Aweme's anchors, wires a click listener and fills
 * those views, with one layout for a single match and another for several. When nothing matches,
 * bind leaves the views as they were.
 */
package app.ui;

import Y.ACListenerS79S0300000_5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.AnchorPanelAction;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class AnchorViewHolder2 extends PickupLocationPresenter {
   public TuxIconView arrowView;
   public TuxTextView countView;
   public View anchorView;
   public SmartImageView iconView;
   public TuxTextView titleView;

   public AnchorViewHolder2(View view) {
      super(view);
   }

   @Override
   public final void onUnbind() {
   }

   @Override
   public final void onDataCenter(DataCenter dataCenter) {
   }

   @Override // app.ui.PickupLocationPresenter
   public final void bind(AnchorBindData anchorBindData) {
      super.bind(anchorBindData);
      // Null bind data, a null Aweme or a null anchor list all lead to the empty list, so bind
      // does nothing past the super call.
      Aweme aweme = anchorBindData != null ? anchorBindData.aweme : null;
      List<AnchorCommonStruct> allAnchors = aweme != null ? aweme.getAnchors() : null;
      List anchors;
      if (allAnchors != null) {
         // Keeps an anchor only if its type is 28 and at least one of its actions has action type
         // 1. For example, with three anchors where two have type 28 and only one of those has an
         // action of type 1, one anchor is kept.
         ArrayList<AnchorCommonStruct> arrayList = new ArrayList<>();
         for (AnchorCommonStruct anchor : allAnchors) {
            if (anchor.getType() == 28) {
               List<AnchorPanelAction> actions = anchor.getActions();
               if (actions != null) {
                  AnchorPanelAction found = null;
                  for (AnchorPanelAction action : actions) {
                     if (action.getActionType() == 1) {
                        found = action;
                        break;
                     }
                  }
                  if (found != null) {
                     arrayList.add(anchor);
                  }
               }
            }
         }
         anchors = arrayList;
      } else {
         anchors = EmptyList2.INSTANCE;
      }
      // With no matches, the listener, icon and texts are not touched, so they keep whatever an
      // earlier bind set.
      if (!anchors.isEmpty()) {
         Fragment fragment;
         // The fragment manager is null when there is no fragment; it is handed to the click
         // listener with the filtered anchors.
         FragmentManager fragmentManager = (anchorBindData == null || (fragment = anchorBindData.fragment) == null) ? null : fragment.getFragmentManager();
         View view = this.anchorView;
         if (view != null) {
            ViewUtils5.setClickListener(new ACListenerS79S0300000_5(this, anchors, fragmentManager, 2), view);
         }
         // The icon always comes from the first filtered anchor, even when several are shown.
         AnchorCommonStruct firstAnchor = (AnchorCommonStruct) ListProtector.get(anchors, 0);
         ImageRequestBuilder request = ImageRequestFactory4.createRequest(ImageUrlModelsKt.toImageUrlModel(firstAnchor != null ? firstAnchor.getIcon() : null));
         request.targetView = this.iconView;
         ViewUtils5.loadImage(request);
         // Single match: the title is that anchor's keyword, or empty when null. The arrow is set
         // to 8 (View.GONE) and the count text is cleared.
         if (anchors.size() == 1) {
            TextView textView = this.titleView;
            if (textView != null) {
               String keyword = ((AnchorCommonStruct) ListProtector.get(anchors, 0)).getKeyword();
               if (keyword == null) {
                  keyword = "";
               }
               textView.setText(keyword);
            }
            TuxIconView tuxIconView = this.arrowView;
            if (tuxIconView != null) {
               ViewUtils5.setVisibility(tuxIconView, 8);
            }
            TextView textView2 = this.countView;
            if (textView2 != null) {
               textView2.setText("");
               return;
            }
            return;
         }
         // Several matches: the title comes from a string resource, read only when the item view
         // and its context exist. The arrow is set to 0 (View.VISIBLE), and the count text is
         // built around anchors.size().
         TextView textView3 = this.titleView;
         if (textView3 != null) {
            String str = null;
            View view2 = this.itemView;
            if (view2 != null) {
               Context context = view2.getContext();
               if (context != null) {
                  str = context.getString(R.string.kbb);
               }
            }
            textView3.setText(str);
         }
         TuxIconView tuxIconView2 = this.arrowView;
         if (tuxIconView2 != null) {
            ViewUtils5.setVisibility(tuxIconView2, 0);
         }
         TextView textView4 = this.countView;
         if (textView4 != null) {
            StringBuilder sb = StringBuilderPool.obtain();
            sb.append("({");
            sb.append(anchors.size());
            sb.append("})");
            textView4.setText(StringBuilderPool.release(sb));
         }
      }
   }

   @Override
   public final String getName() {
      return "anchor";
   }

   @Override
   public final void attachView(View view) {
      // Only a ViewGroup gets the row. For any other view the fields stay null, and the null
      // checks in bind then skip every view update.
      if (view instanceof ViewGroup) {
         ViewGroup viewGroup = (ViewGroup) view;
         // Inflated with no parent, then added to the group explicitly below.
         View inflateView = ViewUtils5.inflateView(R.layout.d3b, ViewUtils5.getInflater(viewGroup.getContext()), null);
         this.anchorView = inflateView;
         this.titleView = inflateView != null ? (TuxTextView) inflateView.findViewById(R.id.lle) : null;
         View view2 = this.anchorView;
         this.iconView = view2 != null ? (SmartImageView) view2.findViewById(R.id.llc) : null;
         View view3 = this.anchorView;
         this.countView = view3 != null ? (TuxTextView) view3.findViewById(R.id.llf) : null;
         View view4 = this.anchorView;
         this.arrowView = view4 != null ? (TuxIconView) view4.findViewById(R.id.lld) : null;
         viewGroup.addView(this.anchorView);
      }
   }
}
