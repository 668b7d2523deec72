/*
 * Pairs read access to recharge state, namely diamond info, list extras, the UI state stream,
 * tracking data, eligibility, entry source and currency code, with two actions: reporting a
 * recharge error and requesting a recharge.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.wallet.Diamond;
import com.bytedance.tracking.TrackingEventV3Data;

import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

import webcast.api.profit.ListV3Result;

/**
 * Contract exposing recharge state and recharge actions.
 */
public interface RechargeStateProvider {

    Diamond getDiamondInfo();

    ListV3Result.Extra getExtraInfo();

    LiveData<RechargeTabState> getUiStateLiveData();

    TrackingEventV3Data buildTrackingData(boolean includeCallback);

    boolean canRecharge();

    String getEntrySource();

    String getCurrencyCode();

    void reportRechargeError(String channel, String country, int errorCode,
            DiamondPackageList errorMessage);

    /**
     * The callback's wildcards accept any function taking a DiamondPackageList supertype and
     * returning a LinkedList of list items.
     */
    void requestRecharge(String extra, boolean forceRefresh, Diamond data,
            boolean fromPermission, Function1<? super DiamondPackageList, ? extends LinkedList<RechargeListDataItem>> callback);
}
