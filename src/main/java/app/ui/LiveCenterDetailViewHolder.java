/*
 * Shows the shop figures revenueAmount, unitSales and buyers in three title/value rows of a detail
 * card. The constructor reads the room's gift flag and finds the overview stub. The first bind
 * that finds detail data may inflate the stub, looks up the rows and sets their titles. Every bind
 * after that fills the values from the shop info.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.tiktok.lite.R;

import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;

import webcast.data.RealtimeLiveCenterShopData;

public final class LiveCenterDetailViewHolder extends LiveCenterViewHolder {

    /**
     * Captured once from the room's auth status at construction and not refreshed on later binds.
     */
    public final boolean giftEnabled;
    public ScalableTextView2 titleView1;
    public ScalableTextView2 valueView1;
    public ScalableTextView2 titleView2;
    public ScalableTextView2 valueView2;
    public ScalableTextView2 titleView3;
    public ScalableTextView2 valueView3;
    public final ViewStub overviewStub;
    /**
     * Set by the first bind that has detail data, so stub inflation, view lookups and titles
     * happen only once; ViewStub.inflate cannot be repeated on the same stub.
     */
    public boolean initialized;

    @Override
    public void bindItem(int position) {
        if (getDetailData() != null) {
            RealtimeLiveCenterDetailData detailData = getDetailData();
            LiveUtilsKt.setVisibleOrGone(null, LiveUtilsKt.isTrue(detailData != null && detailData.shopInfo != null ? detailData.shopInfo.showShopData : null));
            if (!this.initialized) {
                if (LiveCenterNativePageRenew.INSTANCE.isEnable()) {
                    RealtimeLiveCenterDetailData data = getDetailData();
                    // With the renewed page enabled, layout gzz is chosen when the data hides the
                    // overview diamond and gifts are enabled, and gzy otherwise; both get inflated
                    // id uiw.
                    if ((data != null ? data.hideOverviewDiamond : false) && this.giftEnabled) {
                        if (this.overviewStub != null) {
                            this.overviewStub.setLayoutResource(R.layout.gzz);
                            this.overviewStub.setInflatedId(R.id.uiw);
                            this.overviewStub.inflate();
                        }
                    } else if (this.overviewStub != null) {
                        this.overviewStub.setLayoutResource(R.layout.gzy);
                        this.overviewStub.setInflatedId(R.id.uiw);
                        this.overviewStub.inflate();
                    }
                }
                // initialized is set even when the renewed page is off, so the stub is never
                // inflated on a later bind.
                this.initialized = true;
                // These lookups run after the optional inflation, so views from the inflated
                // layout can be found. Each of the rows ko5, kol and km2 holds a title kml and a
                // value kmk; a missing row leaves both of its views null, and the later null
                // checks skip it.
                View root = this.itemView;
                View view = root.findViewById(R.id.ko5);
                this.titleView1 = view != null ? (ScalableTextView2) view.findViewById(R.id.kml) : null;
                this.valueView1 = view != null ? (ScalableTextView2) view.findViewById(R.id.kmk) : null;
                View salesItem = root.findViewById(R.id.kol);
                this.titleView2 = salesItem != null ? (ScalableTextView2) salesItem.findViewById(R.id.kml) : null;
                this.valueView2 = salesItem != null ? (ScalableTextView2) salesItem.findViewById(R.id.kmk) : null;
                View buyersItem = root.findViewById(R.id.km2);
                this.titleView3 = buyersItem != null ? (ScalableTextView2) buyersItem.findViewById(R.id.kml) : null;
                this.valueView3 = buyersItem != null ? (ScalableTextView2) buyersItem.findViewById(R.id.kmk) : null;
                TextView title1 = this.titleView1;
                if (title1 != null) {
                    title1.setText(R.string.n4a);
                }
                TextView title2 = this.titleView2;
                if (title2 != null) {
                    title2.setText(R.string.n4_);
                }
                TextView title3 = this.titleView3;
                if (title3 != null) {
                    title3.setText(R.string.n49);
                }
            }
        }
        // The shop values are refreshed on every bind, not only the first.
        RealtimeLiveCenterDetailData data = getDetailData();
        boolean showShopData = LiveUtilsKt.isTrue(data != null && data.shopInfo != null ? data.shopInfo.showShopData : null);
        LiveUtilsKt.setVisibleOrGone(null, showShopData);
        if (showShopData) {
            RealtimeLiveCenterDetailData data1 = getDetailData();
            if (data1 != null) {
                RealtimeLiveCenterShopData shopInfo = data1.shopInfo;
                if (shopInfo != null) {
                    long revenue = 0;
                    TextView revenueView = this.valueView1;
                    if (revenueView != null) {
                        String revenueAmount = shopInfo.revenueAmount;
                        // If parseLong throws NumberFormatException, revenue stays 0 and that zero
                        // is formatted and shown instead of failing the bind.
                        try {
                            revenue = CastLongProtector.parseLong(revenueAmount);
                        } catch (NumberFormatException ignored) {
                        }
                        revenueView.setText(NumberFormatter.format(revenue));
                    }
                    TextView salesView = this.valueView2;
                    if (salesView != null) {
                        salesView.setText(NumberFormatter.format(shopInfo.unitSales));
                    }
                    TextView buyersView = this.valueView3;
                    if (buyersView != null) {
                        buyersView.setText(NumberFormatter.format(shopInfo.buyers));
                    }
                }
            }
        }
    }

    public LiveCenterDetailViewHolder(View itemView, LiveCenterHost host) {
        super(itemView, host);
        Room room = LiveUtilsKt.getRoom(getDataChannel());
        RoomAuthStatus roomAuthStatus = room != null ? room.getRoomAuthStatus() : null;
        this.giftEnabled = LiveUtilsKt.isTrue(roomAuthStatus != null ? roomAuthStatus.enableGift : null);
        this.overviewStub = (ViewStub) itemView.findViewById(R.id.uix);
        // Sets the card background from the feature flags right after construction, as
        // LiveCenterViewHolder.applyBackground decides.
        applyBackground();
    }
}
