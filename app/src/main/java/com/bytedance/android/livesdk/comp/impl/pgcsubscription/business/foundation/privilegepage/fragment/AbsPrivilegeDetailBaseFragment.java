package com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.PgcSubscribeButtonRef;
import app.ui.PrivilegeDetailPageInitParam;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

/**
 * The base of the subscription privilege detail pages: the page's entry arguments, source and
 * room, the detail data that it shows and subscribes with, the selected package and tab, its
 * subscribe buttons, and the push status that the notification tip sets.
 */
public abstract class AbsPrivilegeDetailBaseFragment extends Fragment {
    public PrivilegeDetailPageInitParam privilegeEntryInfo;
    public Integer sourceType;
    public String showEntrance;
    public String pageName;
    public DataChannel dataChannel;
    public Room room;
    public Boolean isAnchor;
    public String secAnchorId;
    public String anchorSecUid = "";
    public PGCGetSubPrivilegeDetailResponse.Data detailData;
    public PGCGetSubPrivilegeDetailResponse.Data privilegeDetail;
    public PGCGetSubPrivilegeDetailResponse.Data subscribeData;
    public PGCGetSubPrivilegeDetailResponse.Data privilegeData;
    public String packageId;
    public String currentTabKey;
    public final Map<String, Parcelable> scrollStates = new HashMap<>();
    public View pageButton;
    public View popupButton;
    /** The button that shows whether the live notifications of the anchor are on. */
    public View pushStatusButton;
    public int pushStatus;
    /** A subscribe click that came before the detail data, to be handled once it has come. */
    public boolean pendingClick;
    /** What the subscribe button does: onSubscribeButtonClick, with the page's subscribe data. */
    public final Function0<Unit> subscribeButtonAction = new PgcSubscribeButtonRef(this);

    public Room getRoom() {
        return room;
    }

    public boolean isCurrentUserAnchor() {
        return Boolean.TRUE.equals(isAnchor);
    }

    /**
     * The subscribe button's click. Before the detail data has come, the click waits for it; with
     * the data, subscribing is a purchase, which this build doesn't take, so the page stays
     * unsubscribed.
     */
    public void handleSubscribeClick(PGCGetSubPrivilegeDetailResponse.Data data) {
        pendingClick = data == null;
    }

    /** Shows the push status that the notification tip gave: selected while notifications are on. */
    public void updatePushStatusButton(int status) {
        pushStatus = status;
        if (pushStatusButton != null) {
            pushStatusButton.setSelected(status != 0);
        }
    }
}
