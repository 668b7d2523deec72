package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * View contract for an anchor banner that joins the lifecycle and action callbacks with accessors
 * for the banner's child views and setters for animation, commodity card, touch and click
 * handling. AnchorPresenter receives it through attachView and measureAnchor.
 */
public interface AnchorBannerView extends AnchorLifecycleCallback, AnchorActionCallback2 {
   View getActionArea();

   View getAnchorView();

   SmartImageView getBackgroundImage();

   TextView getButtonText();

   View getCloseView();

   TextView getDescriptionView();

   View getDivider();

   View getIconContainer();

   TextView getPrimaryText();

   TextView getSecondaryText();

   Map<String, String> getStayTimeBizExtraMap();

   TextView getTitleView();

   TuxIconView getTuxIcon();

   void hideAnchorContent();

   void setAlphaRatio(double ratio);

   void setAnimationBundle(AnchorAnimationBundle bundle);

   void setCommodityCard(CommodityCard card);

   void setInteceptorTouchAction(Function0<Unit> action);

   void setLegacyContentClickListener(Function1<? super View, Unit> listener);

   void setProgressPercent(int percent);

   /**
    * In AnchorBannerLayout this is an inner child view, while getAnchorView returns the whole
    * frame.
    */
   View rootView();
}
