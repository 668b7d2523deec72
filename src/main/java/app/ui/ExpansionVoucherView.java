/*
 * A frame layout that shows one expansion voucher card and acts on it. The constructor inflates
 * the card layout into itself, rounds the background image's corners and captures the tracking
 * parameters from TrackParamsStore. Those parameters then feed both the detail link built by
 * openVoucherDetail and the exposure event sent by reportVoucherExposure. Child views are looked
 * up by id on first access through the FromXml getters and kept in public fields, which the
 * matching setters can overwrite. cacheMysteryCoupon writes a voucher as JSON to key-value storage
 * under a key built from its voucher type id.
 */
package app.ui;

import app.lambdas.IndexedRunnable;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.model.ExpansionVoucher;
import com.ss.android.ugc.aweme.ecommerce.model.PanelVoucherInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ExpansionVoucherView extends FrameLayout {
    public static final int ZERO = 0;
    public TuxTextView tvVoucherTitle;
    public TuxTextView tvVoucherContent;
    public ActionButton voucherActionBtn;
    public SmartImageView ivVoucherBg;
    public SmartImageView ivVoucherIcon;
    /**
     * Set once in the constructor from TrackParamsStore.getParams() and read by openVoucherDetail
     * and reportVoucherExposure; reportVoucherExposure reads source_content_id, enter_from and
     * entrance_form from it, so it must be non-null by then.
     */
    public Map<String, String> trackParams;

    /**
     * Returns the cached title view and looks it up by id only while the field is null; a null
     * lookup result is not remembered, so the next call searches again. The other FromXml getters
     * follow the same pattern.
     */
    public final TuxTextView getTvVoucherTitleFromXml() {
        TuxTextView v = this.tvVoucherTitle;
        if (v == null) {
            v = findViewById(R.id.zqw);
            this.tvVoucherTitle = v;
        }
        return v;
    }

    public final TuxTextView getTvVoucherContentFromXml() {
        TuxTextView v = this.tvVoucherContent;
        if (v == null) {
            v = findViewById(R.id.zqv);
            this.tvVoucherContent = v;
        }
        return v;
    }

    public final ActionButton getVoucherActionBtnFromXml() {
        ActionButton v = this.voucherActionBtn;
        if (v == null) {
            v = findViewById(R.id.voucher_action_btn);
            this.voucherActionBtn = v;
        }
        return v;
    }

    public final SmartImageView getIvVoucherBgFromXml() {
        SmartImageView v = this.ivVoucherBg;
        if (v == null) {
            v = findViewById(R.id.lhz);
            this.ivVoucherBg = v;
        }
        return v;
    }

    public final SmartImageView getIvVoucherIconFromXml() {
        SmartImageView v = this.ivVoucherIcon;
        if (v == null) {
            v = findViewById(R.id.li0);
            this.ivVoucherIcon = v;
        }
        return v;
    }

    public ExpansionVoucherView(Context context) {
        // Passes no attribute set and a zero default style, then inflates the card layout with
        // this view as its root so the FromXml getters can find the children.
        super(context, null, 0);
        LayoutInflaterHelper.inflate(context, R.layout.ani, this, true);
        SmartImageView ivVoucherBgFromXml = getIvVoucherBgFromXml();
        // Rounds the background image with an 8 dp corner radius, converted to pixels for the
        // current display.
        RoundedCircleOptionsBuilder optionsBuilder = new RoundedCircleOptionsBuilder();
        optionsBuilder.cornerRadius = DisplayUtils.dpToPx(8);
        ivVoucherBgFromXml.setCircleOptions(new RoundedCircleOptions(optionsBuilder));
        trackParams = TrackParamsStore.getParams();
    }

    /**
     * Writes nothing unless expandedVoucherInfo and its voucherTypeId are both non-null. For a
     * voucherTypeId of "42" the storage key becomes mystery_coupon_infos_42.
     */
    public final void cacheMysteryCoupon(ExpansionVoucher voucher) {
        PanelVoucherInfo expandedVoucherInfo = voucher.expandedVoucherInfo;
        if (expandedVoucherInfo != null) {
            String voucherTypeId = expandedVoucherInfo.voucherTypeId;
            if (voucherTypeId != null) {
                String key = StringBuilderCache.release(StringBuilderCache.obtain().append("mystery_coupon_infos_").append(voucherTypeId));
                try {
                    KeyValueStorage.of(getContext()).save(JsonUtils.toJson(voucher), key);
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable e) {
                    // caching is best effort
                }
                return;
            }
        }
    }

    /**
     * Builds the detail link from the configured MysteryCouponSchema URL, adds the whole tracking
     * map as one JSON value under trackParams plus the voucher type id, then opens it through
     * SmartRouter.
     */
    public final void openVoucherDetail(ExpansionVoucher voucher) {
        Uri.Builder builder = UriProtector.parse((String) MysteryCouponSchema.url.getValue()).buildUpon()
                .appendQueryParameter("trackParams", JsonUtils.toJson(trackParams));
        PanelVoucherInfo expandedVoucherInfo = voucher.expandedVoucherInfo;
        // When expandedVoucherInfo is null, null is passed as the voucher_type_id value.
        String schema = builder.appendQueryParameter("voucher_type_id",
                expandedVoucherInfo != null ? expandedVoucherInfo.voucherTypeId : null).build().toString();
        SmartRouter.buildRoute(getContext(), schema).open();
    }

    public final void setIvVoucherBgFromXml(SmartImageView view) {
        ivVoucherBg = view;
    }

    public final void setIvVoucherIconFromXml(SmartImageView view) {
        ivVoucherIcon = view;
    }

    public final void setTvVoucherContentFromXml(TuxTextView view) {
        tvVoucherContent = view;
    }

    public final void setTvVoucherTitleFromXml(TuxTextView view) {
        tvVoucherTitle = view;
    }

    public final void setVoucherActionBtnFromXml(ActionButton button) {
        voucherActionBtn = button;
    }

    /**
     * Logs one exposure event through AnchorEventTracker3 with the fixed labels "video_panel_half"
     * and "get_directly", the position as a decimal string (position 3 becomes "3") and the full
     * tracking map. It then posts an IndexedRunnable for this view to the main thread.
     */
    public final void reportVoucherExposure(ExpansionVoucher voucher, int position) {
        AnchorEventTracker3 tracker = AnchorEventTracker3.INSTANCE;
        String sourceContentId = trackParams.get("source_content_id");
        PanelVoucherInfo voucherInfo = voucher.expandedVoucherInfo;
        String enterFrom = trackParams.get("enter_from");
        String entranceForm = trackParams.get("entrance_form");
        String positionLabel = String.valueOf(position);
        Map<String, String> params = this.trackParams;
        tracker.getClass();
        AnchorEventTracker3.logEvent(sourceContentId, voucherInfo, enterFrom, entranceForm,
                "video_panel_half", "get_directly", positionLabel, params);
        AvatarThreadUtil.postMain(new IndexedRunnable(this, 86));
    }
}
