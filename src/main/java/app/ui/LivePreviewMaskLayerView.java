/*
 * Custom layout that draws a mask over a live preview card. It inflates its own layout.
 * bindMaskLayer fills the title and subtitle from the room's mask layer, sets a fixed icon and
 * connects both buttons to click listeners. It then loads the owner's avatar as a blurred cover.
 * Nothing is bound when the room or its mask layer is null.
 */
package app.ui;

import Y.ACListenerS23S1300000_6;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.MaskLayer;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class LivePreviewMaskLayerView extends RelativeLayout {
  public final View rootView;
  public final TextView titleView;
  public final TextView subTitleView;
  public final TuxButton primaryButton;
  public final TuxButton secondaryButton;
  public final SmartImageView coverView;
  public boolean clickSkip;
  public LivePreviewCallbacks callbacks;

  /**
   * Views are looked up once, right after inflation, and kept in final fields, so the inflated
   * layout must contain all five ids.
   */
  public LivePreviewMaskLayerView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.rootView = View.inflate(context, R.layout.bcp, this);
    this.titleView = this.rootView.findViewById(R.id.he9);
    this.subTitleView = this.rootView.findViewById(R.id.he7);
    this.primaryButton = this.rootView.findViewById(R.id.he_);
    this.secondaryButton = this.rootView.findViewById(R.id.he6);
    this.coverView = this.rootView.findViewById(R.id.jah);
  }

  /**
   * Uses the first URL of the owner's large avatar. If the owner, avatar, list or first entry is
   * missing, url stays empty, no request is made and the cover is left as it was.
   */
  private final void setRadioCover(LiveRoomStruct room) {
    String url = "";

    User owner = room.owner;
    if (owner != null) {
      UrlModel avatar = owner.getAvatarLarger();
      if (avatar != null) {
        List<String> urlList = avatar.getUrlList();
        if (urlList != null) {
          String first = ListProtector.get(urlList, 0);
          if (first != null) {
            url = first;
          }
        }
      }
    }

    if (url.length() > 0) {
      LightenImageRequestBuilder request =
          ImageRequestFactory4.fromUrl(url);
      // Applies a blur post-processor, built with the arguments 25 and 3, to the decoded image
      // before it is shown.
      request.decodeOptions =
              new BlurPostProcessor(25, 3);
      // ARGB_8888 keeps an alpha channel and 8 bits for each channel in the blurred bitmap.
      request.bitmapConfig = Bitmap.Config.ARGB_8888;
      request.target = this.coverView;
      ViewUtils5.loadImage(request);
    }

  }

  public final void setClickWatchLive(boolean enabled) {}
  public final void setClickSkip(boolean skip) {
    this.clickSkip = skip;
  }

  public final void bindMaskLayer(LiveRoomStruct room, String enterFrom) {
    if (room != null) {
      MaskLayer maskLayer = room.maskLayer;
      if (maskLayer != null) {
        TextBinder2.bindText(this.titleView, maskLayer.getTitle());
        TextBinder2.bindText(this.subTitleView, maskLayer.getSubTitle());

        ((AppCompatImageView)
            (this.rootView.findViewById(R.id.he8)))
            .setImageResource(R.drawable.bbs);
        // Both buttons get the same listener class with the same view, mask layer, room and
        // enterFrom. Only the last argument tells them apart: 0 for the primary button and 1 for
        // the secondary one.
        ViewUtils5.bindClick(
            this.primaryButton,
            new ACListenerS23S1300000_6(this, maskLayer, room, enterFrom, 0));
        ViewUtils5.bindClick(
            this.secondaryButton,
            new ACListenerS23S1300000_6(this, maskLayer, room, enterFrom, 1));
        this.setRadioCover(room);
      }
    }

  }
}
