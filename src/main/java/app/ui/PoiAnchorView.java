/*
 * Binds a feed item's POI data into a row made of an icon, a title, a subtitle and a divider,
 * reports when the row is shown, and styles it for two layout modes. applyLayout finds the child
 * views by id and sizes them, bind loads the icon, sets the texts and installs the click listener,
 * and reportShow logs a show event from the values bind stored. bind and reportShow share the
 * aweme, enterFrom and entranceSubtype fields, so reportShow sends nothing until bind has run with
 * a non-null aweme and enterFrom.
 */
package app.ui;

import Y.ACListenerS12S2200000_22;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.click3.TrackingClickListener;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.PoiAnchorInfo;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import clickwrap.ClickListenerWrapper;

public final class PoiAnchorView extends LinearLayout {
   /**
    * Stored by bind and read by reportShow; reportShow sends nothing while this is null.
    */
   public String enterFrom;
   public String entranceSubtype;
   /**
    * The last item passed to bind with a non-null value; bind ignores null, so an earlier item
    * stays in place.
    */
   public Aweme aweme;
   /**
    * Child views are found by applyLayout or given through the setters, and any of them may be
    * null; bind skips the texts unless title, subtitle and divider are all set.
    */
   public TuxTextView titleView;
   public TuxTextView subTitleView;
   public TuxTextView dividerView;
   public SmartImageView tagIcon;

   public PoiAnchorView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
   }

   /**
    * Does nothing when aweme is null, which leaves every field as it was. Otherwise it stores the
    * three arguments for reportShow, loads the icon by one of two paths chosen by
    * AnchorExperimentGate, fills the texts and installs the click listener.
    */
   public final void bind(Aweme aweme, String enterFrom, String entranceSubtype) {
      if (aweme != null) {
         this.aweme = aweme;
         this.enterFrom = enterFrom;
         this.entranceSubtype = entranceSubtype;
         String suffix = null;
         // Gated path: the icon request carries the POI id as an extra parameter and runs through
         // a tracker that is bound to tagIcon and then started.
         if (AnchorExperimentGate.isEnabled()) {
            PoiImageRequestBuilder requestBuilder = new PoiImageRequestBuilder("feed_detail", "poi_anchor", null);
            PoiDataStruct poiDataStruct = aweme.getPoiDataStruct();
            String poiId;
            // A missing struct or id falls back to an empty string, so the extra parameters always
            // get a non-null id.
            if (poiDataStruct == null || (poiId = poiDataStruct.getPoiId()) == null) {
               poiId = "";
            }

            requestBuilder.extraParams = new ImageExtraParams(poiId, null, null, null, 14);
            aweme.getPoiDataStruct();
            Context context = this.getContext();
            PoiDataStruct iconPoiDataStruct = aweme.getPoiDataStruct();
            PoiImageLcpTracker tracker = PoiAnchorIconHelper.createTracker(requestBuilder, context, ImageUrlModelsKt.toImageUrlModel(iconPoiDataStruct != null ? iconPoiDataStruct.getIcon() : null));
            tracker.bindLcpNode(this.tagIcon);
            tracker.start();
         } else {
            // Plain path: a direct image request whose target is tagIcon; a null struct passes a
            // null icon to toImageUrlModel.
            PoiDataStruct iconPoiDataStruct = aweme.getPoiDataStruct();
            ImageLoadRequest request = ImageRequestFactory.create(ImageUrlModelsKt.toImageUrlModel(iconPoiDataStruct != null ? iconPoiDataStruct.getIcon() : null));
            request.targetView = this.tagIcon;
            request.loadSafely();
         }

         PoiDataStruct namePoiDataStruct = aweme.getPoiDataStruct();
         String poiName;
         if (namePoiDataStruct != null) {
            poiName = namePoiDataStruct.getPoiName();
         } else {
            poiName = null;
         }

         PoiDataStruct tagPoiDataStruct = aweme.getPoiDataStruct();
         // suffix stays null unless both the struct and its video tag exist, and it is passed to
         // PoiTextBinder as it is.
         if (tagPoiDataStruct != null) {
            PoiAnchorInfo videoTag = tagPoiDataStruct.getVideoTag();
            if (videoTag != null) {
               suffix = videoTag.getSuffix();
            }
         }

         TuxTextView title = this.titleView;
         TuxTextView subTitle = this.subTitleView;
         TuxTextView divider = this.dividerView;
         // Texts are bound only when there is a name and all three text views exist; otherwise the
         // views keep their earlier text.
         if (poiName != null && title != null && subTitle != null && divider != null) {
            PoiTextBinder.bindTexts(poiName, title, suffix, subTitle, divider, null);
         }

         // The listener is built from this view, the bind arguments and the item.
         // ClickWrapperSwitch decides whether it is wrapped once before TrackingClickListener
         // wraps it again.
         View.OnClickListener listener = new ACListenerS12S2200000_22(this, enterFrom, entranceSubtype, aweme, 1);
         View.OnClickListener wrappedListener = ClickWrapperSwitch.enabled ? new ClickListenerWrapper(listener) : listener;
         TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
         // When the offline check is true, injectViewListener runs on this view before the click
         // listener is set.
         if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
         }

         // Each bind replaces the previous listener, so clicks use the latest item and entry
         // values.
         this.setOnClickListener(trackingListener);
      }

   }

   /**
    * Sends the show event for the values stored by the last bind, and sends nothing when aweme or
    * enterFrom is missing. The page is looked up from this view before that check.
    */
   public final void reportShow() {
      PoiLogHelper logHelper = PoiLogHelper.INSTANCE;
      Aweme aweme = this.aweme;
      String enterFrom = this.enterFrom;
      String entranceSubtype = this.entranceSubtype;
      PageFinder pf = PageFinder.via(this);
      logHelper.getClass();
      if (aweme != null && enterFrom != null) {
         ParamsBuilder paramsBuilder = new ParamsBuilder();
         // The entrance type is fixed to tag, and the subtype is passed as stored even when it is
         // null.
         paramsBuilder.putSanitized("enter_from", enterFrom);
         paramsBuilder.putSanitized("dist_poi_entrance_type", "tag");
         paramsBuilder.putSanitized("dist_poi_entrance_subtype", entranceSubtype);
         PoiDataStruct poiDataStruct = aweme.getPoiDataStruct();
         String poiId;
         if (poiDataStruct != null) {
            poiId = poiDataStruct.getPoiId();
         } else {
            poiId = null;
         }

         // poi_id goes through putOptional, so a missing struct or id is handled there and not
         // here.
         PoiParamUtils.putOptional(paramsBuilder, "poi_id", poiId);
         PoiLogHelper.putAnchorInfo(paramsBuilder, aweme);
         PoiDataStruct collectPoiDataStruct = aweme.getPoiDataStruct();
         String collectInfo;
         if (collectPoiDataStruct != null) {
            collectInfo = collectPoiDataStruct.getCollectInfo();
         } else {
            collectInfo = null;
         }

         PoiParamUtils.putCollectInfo(paramsBuilder, collectInfo);
         Map<String, String> params = paramsBuilder.params;
         PageFinderExtData extData = new PageFinderExtData(pf);
         PoiEventReporter.INSTANCE.getClass();
         PoiEventReporter.report("ttls_dist_poi_entrance_show", params, extData);
      }

   }

   public final TuxTextView getDividerView() {
      return this.dividerView;
   }

   public final TuxTextView getSubTitleView() {
      return this.subTitleView;
   }

   public final SmartImageView getTagIcon() {
      return this.tagIcon;
   }

   public final TuxTextView getTitleView() {
      return this.titleView;
   }

   /**
    * Finds the four child views and styles them; gameMode picks the font value and the icon size
    * and removes the background. Example: false gives font value 72 on all three texts and a 14 dp
    * square icon after DimensionUtils.adjust, while true gives 52 and 16 dp.
    */
   public final void applyLayout(boolean gameMode) {
      this.titleView = (TuxTextView)this.findViewById(R.id.wej);
      this.subTitleView = (TuxTextView)this.findViewById(R.id.wec);
      this.dividerView = (TuxTextView)this.findViewById(R.id.xck);
      this.tagIcon = (SmartImageView)this.findViewById(R.id.wdh);
      int size;
      int space;
      if (gameMode) {
         size = 52;
         space = 16;
      } else {
         size = 72;
         space = 14;
      }

      int iconPx = DimensionUtils.adjust(DpConverter.dpToPx(space));
      TuxTextView textView = this.titleView;
      if (textView != null) {
         textView.setTuxFont(size);
      }

      textView = this.subTitleView;
      if (textView != null) {
         textView.setTuxFont(size);
      }

      textView = this.dividerView;
      if (textView != null) {
         textView.setTuxFont(size);
      }

      // Width and height both get iconPx, which keeps the icon square; an icon with no layout
      // params keeps its size.
      View iconView = this.tagIcon;
      if (iconView != null) {
         ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
         if (layoutParams != null) {
            layoutParams.width = iconPx;
         }
      }

      iconView = this.tagIcon;
      if (iconView != null) {
         ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
         if (layoutParams != null) {
            layoutParams.height = iconPx;
         }
      }

      Drawable background;
      // Game mode clears any background; otherwise a gradient drawable is built with a 4 dp stroke
      // and the themed color attribute.
      if (gameMode) {
         background = null;
      } else {
         GradientDrawableBuilder drawableBuilder = new GradientDrawableBuilder();
         drawableBuilder.strokeWidth = (float)DimensionUtils.adjust(DpConverter.dpToPx(4));
         drawableBuilder.color = R.attr.i9;
         background = drawableBuilder.build(this.getContext());
      }

      this.setBackground(background);
   }

   /**
    * The setters let callers supply child views in place of applyLayout, and bind uses whatever is
    * set when it is called.
    */
   public final void setDividerView(TuxTextView view) {
      this.dividerView = view;
   }

   public final void setSubTitleView(TuxTextView view) {
      this.subTitleView = view;
   }

   public final void setTagIcon(SmartImageView view) {
      this.tagIcon = view;
   }

   public final void setTitleView(TuxTextView view) {
      this.titleView = view;
   }
}
