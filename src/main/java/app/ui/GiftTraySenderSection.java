/*
 * Fills the sender part of a gift tray: name and its colour, avatar, border icon and background.
 * The background view is also the anchor whose width the tray layout measures. bindChannel looks
 * the views up in the container, so it must run before bindListeners and showGift, and later calls
 * skip any view that was not found. showGift picks the background in a fixed order: custom tray
 * background, then sponsor gift, then the default. hide detaches the click listeners, and dispose
 * clears the channel, listener and every view reference.
 */
package app.ui;

import Y.ACListenerS125S0200000_26;
import Y.ACListenerS144S0100000_26;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.BorderInfo;
import com.bytedance.android.livesdk.model.GiftTrayInfo;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class GiftTraySenderSection extends BaseGiftTray implements TrayAnchorProvider {
    /**
     * Created once per section and returned unchanged by getAnimationController.
     */
    public final NoOpTrayAnimationController animator;
    /**
     * These view fields are filled by bindChannel and nulled by dispose. Each one stays null when
     * its id is missing from the container.
     */
    public ImageView avatarView;
    public View backgroundView;
    public ImageView boardIconView;
    public ScalableTextView nameView;
    public View rightTagView;

    public GiftTraySenderSection(FrameLayout parentView) {
        super(parentView);
        this.animator = new NoOpTrayAnimationController();
    }

    @Override
    public final void onGiftChanged(GiftMessage giftMessage) {
    }

    @Override
    public final void bindListeners(Context context) {
        // If this runs before bindChannel or after dispose, the views are null and no listener is
        // attached; hide removes both listeners again.
        if (this.rightTagView != null) {
            View view = this.rightTagView;
            ACListenerS144S0100000_26 clickListener = new ACListenerS144S0100000_26(this, 247);
            ViewUtils.setClickListener(clickListener, view);
        }
        if (this.nameView != null) {
            ScalableTextView scalableTextView = this.nameView;
            ACListenerS125S0200000_26 downListener = new ACListenerS125S0200000_26(this, context, 38);
            ViewUtils.attachClickListener(scalableTextView, downListener);
        }
    }

    @Override
    public final void show() {
    }

    @Override
    public final void bindChannel(DataChannel dataChannel, GiftTrayStyle giftTrayStyle) {
        // style is read later by showGift to choose between small and normal tray assets.
        this.channel = dataChannel;
        this.style = giftTrayStyle;
        this.avatarView = (ImageView) this.container.findViewById(R.id.user_avatar_iv_new);
        this.nameView = (ScalableTextView) this.container.findViewById(R.id.u3b);
        ScalableTextView scalableTextView = this.nameView;
        if (scalableTextView != null) {
            // The name is given weight 500, sized from the text size it already has.
            scalableTextView.setTypeface(TextStyleHelper.createTypeface(scalableTextView.getTextSize(), 500, scalableTextView.getContext()));
        }
        this.boardIconView = (ImageView) this.container.findViewById(R.id.user_avatar_board_iv);
        this.backgroundView = this.container.findViewById(R.id.bk6);
        this.rightTagView = this.container.findViewById(R.id.b_3);
    }

    @Override
    public final TrayAnimationController getAnimationController() {
        return this.animator;
    }

    @Override
    public final void showGift(GiftMessage giftRecord, GiftRoomSource source, int index) {
        this.giftRecord = giftRecord;
        if (this.nameView != null) {
            this.nameView.setText(giftRecord.senderName);
        }
        // trayInfo is read with no null check, so giftRecord must not be null here.
        GiftTrayInfo giftTrayInfo = giftRecord.trayInfo;
        String featureMessageNameColor = giftTrayInfo != null ? giftTrayInfo.trayNameTextColor : null;
        // A missing or empty colour falls back to -1, which is opaque white as an Android colour
        // int.
        if (featureMessageNameColor == null || featureMessageNameColor.length() == 0) {
            if (this.nameView != null) {
                this.nameView.setTextColor(-1);
            }
        } else {
            // An unparsable string makes Color.parseColor throw. The exception is caught and
            // logged, and the name keeps its previous colour; a value such as "#FF0000" gives red.
            try {
                if (this.nameView != null) {
                    this.nameView.setTextColor(Color.parseColor(featureMessageNameColor));
                }
            } catch (Exception e) {
                GiftTrayLogger.debug("LiveGiftTraySenderSection", "ignore, no need to change color");
            }
        }
        if (this.giftRecord != null) {
            User user = this.giftRecord.sender;
            if (user != null) {
                ImageModel avatarThumb = user.getAvatarThumb();
                if (avatarThumb != null) {
                    if (this.giftRecord != null) {
                        System.currentTimeMillis();
                    }
                    // The avatar loads only when the sender and thumbnail exist. Otherwise the
                    // avatar view keeps the previous gift's image.
                    ServiceLocator.getService(IHostFrescoHelper.class).loadImage(avatarThumb, new GiftIconBitmapTarget(this.avatarView, source, this, index));
                }
            }
        }
        BorderInfo borderInfo = BorderInfoUtils.getBorderInfo(this.giftRecord != null ? this.giftRecord.sender : null);
        ImageModel imageModel = borderInfo != null ? borderInfo.icon : null;
        // The border icon is always loaded as a LOCAL source with index 0.
        if (imageModel != null) {
            GiftRoomSource giftRoomSource = GiftRoomSource.LOCAL;
            ImageView imageView = this.boardIconView;
            ServiceLocator.getService(IHostFrescoHelper.class).loadImage(imageModel, new GiftIconBitmapTarget(imageView, giftRoomSource, this, 0));
        } else {
            ImageView imageView2 = this.boardIconView;
            if (imageView2 != null) {
                // Resource 0 clears the icon so a previous sender's border does not stay on
                // screen.
                imageView2.setImageResource(0);
            }
        }
        if (this.backgroundView != null) {
            if (GiftMessageChecks.hasCustomTrayBackground(this.giftRecord)) {
                // This gradient of two translucent blacks with radius 24 is the fallback when the
                // record has no usable tray image or colours.
                List list = ListUtils.listOf(new String[]{"#99000000", "#33000000"});
                Drawable background = GiftTrayConfigHelper.createGradientBackground(list, true, 24.0f);
                // The assignment inside the condition re-reads trayInfo from the current record
                // into giftTrayInfo.
                if (this.giftRecord == null || (giftTrayInfo = this.giftRecord.trayInfo) == null) {
                    this.backgroundView.setBackground(background);
                } else {
                    ImageModel imageModel2 = GiftNotifyUtils.isMultiHostSmall(this.style) ? giftTrayInfo.traySmallBgImg : giftTrayInfo.trayNormalBgImg;
                    List<String> list2 = GiftNotifyUtils.isMultiHostSmall(this.style) ? giftTrayInfo.traySmallBgColor : giftTrayInfo.trayNormalBgColor;
                    List<String> urls = imageModel2 != null ? imageModel2.getUrls() : null;
                    // An image with at least one URL wins over colours. With no URLs, the colour
                    // list is used if present, otherwise the fallback gradient.
                    if (urls != null && !urls.isEmpty()) {
                        ImageRequestBuilder request = ImageLoader.getInstance().load(imageModel2);
                        request.scaleType = ImageView.ScaleType.FIT_XY;
                        request.into(this.backgroundView);
                    } else if (this.backgroundView != null) {
                        if (list2 != null) {
                            background = GiftTrayConfigHelper.createGradientBackground(list2, true, 24.0f);
                        }
                        this.backgroundView.setBackground(background);
                    }
                }
            } else if (GiftMessageChecks.isSponsorGift(this.giftRecord)) {
                // Sponsor gifts get a helper gradient with radius 120 in the small style.
                // Otherwise they get a drawable, then an asset image loaded over it.
                boolean isMultiHostSmall = GiftNotifyUtils.isMultiHostSmall(this.style);
                if (isMultiHostSmall) {
                    if (this.backgroundView != null) {
                        List colors = GiftTrayConfigHelper.getGradientColors(0, "gallery");
                        this.backgroundView.setBackground(GiftTrayConfigHelper.createGradientBackground(colors, true, 120.0f));
                    }
                } else if (this.backgroundView != null) {
                    this.backgroundView.setBackground(DrawableLoader.getDrawable(this.container.getContext(), R.drawable.e7z));
                    ResourceImageLoader.loadInto(this.backgroundView, "tiktok_live_revenue_normal_1", "ttlive_bg_sponsor_medium_tray.png", ImageView.ScaleType.FIT_XY);
                }
            } else {
                this.backgroundView.setBackground(GiftTrayConfigHelper.getDefaultBackground(this.giftRecord));
            }
            // In right-to-left layouts the background is mirrored horizontally; nothing here
            // resets the scale for left-to-right.
            if (DisplayUtils.isRtl()) {
                ViewUtils.setScaleX(this.backgroundView, -1.0f);
            }
        }
    }

    @Override
    public final void hide() {
        if (this.nameView != null) {
            // Only the listeners are removed; the views and gift record stay for the next
            // showGift.
            ViewUtils.attachClickListener(this.nameView, null);
        }
        if (this.rightTagView != null) {
            ViewUtils.setClickListener(null, this.rightTagView);
        }
    }

    @Override
    public final void dispose() {
        // After dispose, bindChannel has to run again before showGift can update any view.
        this.channel = null;
        this.listener = null;
        this.avatarView = null;
        this.nameView = null;
        this.boardIconView = null;
        this.backgroundView = null;
        this.rightTagView = null;
    }

    @Override
    public final View getAnchorView() {
        // Callers such as the combo listener read this view's measured width when computing the
        // tray width.
        return this.backgroundView;
    }
}
