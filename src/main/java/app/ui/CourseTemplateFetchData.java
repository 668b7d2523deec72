/*
 * Payment params for buying a single course, backed by an optional TemplateInfo and an order id.
 * The iap id, template id and currency getters fall back to an empty string when the template or
 * the field is missing, while the price getter returns null without a template. Each instance owns
 * its SessionParamStore, which network tasks fill and buildParams reads. getOwnerFollowStatus
 * reads the current room owner's follow status for logging and returns -1 when it cannot be read.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.lang.ref.WeakReference;

import webcast.api.sub.TemplateInfo;

public final class CourseTemplateFetchData extends TemplateLogParams {
    public final TemplateInfo templateInfo;
    public final long orderId;
    public final SessionParamStore paramsMap;

    /**
     * j is the order id; j2, j3 and j4 go to the parent as toUserId, userId and roomId.
     */
    public CourseTemplateFetchData(TemplateInfo templateInfo, long j, WeakReference weakReference, long j2, long j3, long j4, String str) {
        super(weakReference, j2, j3, j4, str);
        this.templateInfo = templateInfo;
        this.orderId = j;
        // Each instance gets a fresh store, so parameters are never shared between instances.
        this.paramsMap = new SessionParamStore();
    }

    @Override
    public PaymentType getPaymentType() {
        return PaymentType.ONETIME;
    }

    @Override
    public String getIapId() {
        String str;
        TemplateInfo templateInfo = this.templateInfo;
        return (templateInfo == null || (str = templateInfo.iapId) == null) ? "" : str;
    }

    @Override
    public String getTemplateId() {
        String str;
        TemplateInfo templateInfo = this.templateInfo;
        return (templateInfo == null || (str = templateInfo.id) == null) ? "" : str;
    }

    public String getAppId() {
        return this.appId;
    }

    @Override
    public String getCurrencyCode() {
        String str;
        TemplateInfo templateInfo = this.templateInfo;
        return (templateInfo == null || (str = templateInfo.currency) == null) ? "" : str;
    }

    @Override
    public Long getPriceAmountMicros() {
        TemplateInfo templateInfo = this.templateInfo;
        if (templateInfo != null) {
            return templateInfo.usdPriceAmountMicros;
        }
        return null;
    }

    @Override
    public SessionParamStore getParamStore() {
        return this.paramsMap;
    }

    /**
     * clear and markOffer do nothing for this type.
     */
    @Override
    public void clear() {
    }

    @Override
    public void markOffer() {
    }

    public static final int getOwnerFollowStatus() {
        // Looks up the current Room through DataChannelGlobal using RoomKey; a missing room, owner
        // or follow info each gives -1.
        Room theRoom = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomKey.class);
        if (theRoom != null) {
            User owner = theRoom.getOwner();
            if (owner == null) {
                return -1;
            }
            FollowInfo followInfo = owner.getFollowInfo();
            if (followInfo == null) {
                return -1;
            }
            // The follow status is narrowed to int by a cast.
            return (int) followInfo.getFollowStatus();
        }
        return -1;
    }
}
