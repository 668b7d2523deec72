/*
 * Card view for one amber alert in a feed. The constructor inflates the layout into the view
 * itself and caches the child views, and AmberAlertFeedItem later fills them from parsed card
 * info. bindPicture fills one picture slot. buildLogParams assembles the analytics parameters
 * shared by the view and dismiss events from cardInfo and from the stored shown record for the
 * alert. The impressionLogged, dismissLogged and viewStartTime fields are not touched here; the
 * feed item reads and writes them to control when events fire.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.keva.Keva;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.compliance.api.model.AmberAlertCardInfo;
import com.ss.android.ugc.aweme.compliance.api.model.PictureInfo;
import com.ss.android.ugc.aweme.compliance.protection.amberalert.AmberAlertStorage;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class AmberAlertCardView3 extends AbstractCardView {
    public final TuxIconView iconView;
    public final TuxTextView titleView;
    public final View picturePlaceholder;
    public final View firstPictureContainer;
    public final SmartImageView firstPictureImage;
    public final TuxTextView firstPictureTitle;
    public final View secondPictureContainer;
    public final SmartImageView secondPictureImage;
    public final TuxTextView secondPictureTitle;
    public final RecyclerView descriptionList;
    public final TuxButton moreDetailsButton;
    public final TuxButton callButton;

    /**
     * Parsed card data. It is null until bound, or when the JSON could not be parsed, and every
     * reader in this document checks for null.
     */
    public AmberAlertCardInfo cardInfo;
    public IViewPagerComponentAbility viewPagerAbility;
    /**
     * Set after the shown record is stored, so logImpression stores it at most once for this view;
     * nothing shown resets it.
     */
    public boolean impressionLogged;
    /**
     * Set by either dismiss path, so that onPause does not log a second dismiss after logDismiss
     * has already logged one.
     */
    public boolean dismissLogged;
    /**
     * Epoch milliseconds when the card last became visible. The dismiss events subtract it from
     * the current time to get time_spent; while it is still 0, time_spent equals the current epoch
     * time.
     */
    public long viewStartTime;

    public AmberAlertCardView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come first, because the findViewById lookups below only find children
        // once the layout has been added to this view.
        ViewUtils5.inflate(R.layout.bg4, ViewUtils5.layoutInflaterOf(context), this);
        this.iconView = (TuxIconView) findViewById(R.id.an8);
        this.titleView = (TuxTextView) findViewById(R.id.an_);
        this.picturePlaceholder = findViewById(R.id.pv5);
        this.firstPictureContainer = findViewById(R.id.pv2);
        this.firstPictureImage = (SmartImageView) findViewById(R.id.pv0);
        this.firstPictureTitle = (TuxTextView) findViewById(R.id.pv9);
        this.secondPictureContainer = findViewById(R.id.pv3);
        this.secondPictureImage = (SmartImageView) findViewById(R.id.pv1);
        this.secondPictureTitle = (TuxTextView) findViewById(R.id.pv_);
        this.descriptionList = (RecyclerView) findViewById(R.id.an7);
        this.moreDetailsButton = (TuxButton) findViewById(R.id.fe3);
        this.callButton = (TuxButton) findViewById(R.id.cxg);
    }

    /**
     * Returns without touching any view when the link is null or empty, so the container keeps its
     * earlier visibility and the caption keeps its old text. Otherwise it makes the container
     * visible, loads the image into imageView and sets the caption. pictureInfo itself must not be
     * null, and the container and title may be null.
     */
    public static void bindPicture(View container, SmartImageView imageView, TuxTextView titleView, PictureInfo pictureInfo) {
        String pictureLink = pictureInfo.getPictureLink();
        if (pictureLink == null || pictureLink.length() == 0) {
            return;
        }
        if (container != null) {
            ViewUtils5.setVisibility(0, container);
        }
        // The link is parsed and given one extra fixed query parameter before the image is
        // requested.
        ImageRequest imageRequest = ImageRequestFactory4.load(UriProtector.parse(pictureInfo.getPictureLink()).buildUpon().appendQueryParameter("x-tt-pns-dt-pass-id", "269484039").toString());
        imageRequest.targetView = imageView;
        ViewUtils5.display(imageRequest);
        if (titleView != null) {
            titleView.setText(pictureInfo.getPictureName());
        }
    }

    /**
     * Each card field falls back to null when cardInfo is null. The stored record is looked up by
     * alert id, using an empty id when none is available. amber_alert_send_frequency falls back to
     * 0 when no record exists for that id.
     */
    public final ParamsBuilder buildLogParams() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        AmberAlertCardInfo amberAlertCardInfo = this.cardInfo;
        paramsBuilder.putSanitized("amberalert_id", amberAlertCardInfo != null ? amberAlertCardInfo.getAlertId() : null);
        AmberAlertCardInfo amberAlertCardInfo2 = this.cardInfo;
        paramsBuilder.putObject(amberAlertCardInfo2 != null ? amberAlertCardInfo2.getAmberAlertVersion() : null, "amber_alert_version");
        AmberAlertCardInfo amberAlertCardInfo3 = this.cardInfo;
        paramsBuilder.putSanitized("messagetimestamp", amberAlertCardInfo3 != null ? amberAlertCardInfo3.getMessageTimeStamp() : null);
        Keva keva = AmberAlertStorageHelper.storage;
        AmberAlertCardInfo amberAlertCardInfo4 = this.cardInfo;
        String alertId;
        if (amberAlertCardInfo4 == null || (alertId = amberAlertCardInfo4.getAlertId()) == null) {
            alertId = "";
        }
        AmberAlertStorage loadStorage = AmberAlertStorageHelper.loadStorage(alertId);
        paramsBuilder.putInt(loadStorage != null ? loadStorage.getTotalShownTimes() : 0, "amber_alert_send_frequency");
        return paramsBuilder;
    }
}
