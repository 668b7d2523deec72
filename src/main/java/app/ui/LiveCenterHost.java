/*
 * Interface through which view holders reach shared live-center state; LiveCenterViewHolder reads
 * the context, channel id, data channel, detail data and background from it. The other members
 * expose tabs, the session id, observers, room status, refresh, and the attaching or replacing of
 * kit and spark views.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;
import alrelin.api.anchor_data.RealtimeLiveCenterLayoutTab;

public interface LiveCenterHost {
    MoreClickFrameLayout getStore();

    RealtimeLiveCenterDetailData getDetailData();

    RealtimeLiveCenterLayoutTab getTabAt(int position);

    RealtimeLiveCenterLayoutTab getLayoutTab(String key);

    String getSessionId();

    Context getContext();

    DataChannel getDataChannel();

    void addObserver(LiveCenterListener listener);

    void observeEnabled(Function1<? super Boolean, Unit> observer);

    Drawable getBackground();

    boolean isRoomActive();

    long getChannelId();

    boolean hasOwnership();

    void refresh();

    void attachKit(KitView newKitView);

    void replaceKit(KitView oldKitView, KitView newKitView);

    void attachSpark(SparkView sparkView);

    void replaceSpark(SparkView oldSparkView, SparkView newSparkView);
}
