/*
 * Countdown timer element on a multi-guest spot view. It inflates a CountDownLayout from a
 * ViewStub on demand and sizes it to the window bounds. When attached to a window it subscribes to
 * the remaining-time and fan-ticket streams of the spot's link-mic info. On a click it opens a
 * gift ranking, using either a region-specific navigator or the target user's id. The guest info
 * center is held through a WeakReference, so every lookup may find it gone and stop early.
 */
package app.ui;

import Y.CallbackConsumer6;
import app.lambda.WidthChangeListener;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLeaveGiftRankIsUSRegionSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

import alrelin.linkmic.common.PosIdentity;

public final class CountdownTimerElement extends LayoutBizViewElement {

    public final DataChannel channel;
    /**
     * Weak, so this element does not keep the info center alive; each use calls get() and checks
     * for null.
     */
    public final WeakReference<MultiGuestInfoCenter> infoCenterRef;
    public final BehaviorSubject2<Boolean> visibilitySubject;
    /**
     * Null until initCountdownView inflates the stub, and it stays null if inflation fails or the
     * inflated view is another type.
     */
    public CountDownLayout countDownLayout;

    public CountdownTimerElement(Context context, MultiGuestSpotView multiGuestSpotView, DataChannel dataChannel, BehaviorSubject2<Boolean> behaviorSubject, WeakReference<MultiGuestInfoCenter> weakReference) {
        super(context, dataChannel, multiGuestSpotView);
        this.channel = dataChannel;
        this.infoCenterRef = weakReference;
        this.visibilitySubject = behaviorSubject;
    }

    /**
     * Finds the first user in the link-mic info for this spot; returns null if the info center is
     * gone, the info is missing, or the user list is empty.
     */
    private final User getTargetUser() {
        MultiGuestInfoCenter multiGuestInfoCenter = this.infoCenterRef.get();
        User user = null;
        if (multiGuestInfoCenter != null) {
            PosIdentity posIdentity = getWindow().getPosIdentity();
            // Only a position identity of type 1 supplies a value; any other type sends a null key
            // into the lookup.
            String str = posIdentity != null && posIdentity.type == 1 ? posIdentity.value : null;
            LinkMicInfo2 linkMicInfo = multiGuestInfoCenter.getLinkMicInfo(str, false, false);
            if (linkMicInfo != null) {
                BehaviorSubject2<List<UserWithAvatar>> behaviorSubject2 = linkMicInfo.userOptional;
                if (behaviorSubject2 != null) {
                    List<UserWithAvatar> value = behaviorSubject2.getValue();
                    if (value != null) {
                        UserWithAvatar first = ListUtils.firstOrNull(value);
                        if (first != null) {
                            user = first.user;
                        }
                    }
                }
            }
        }
        return user;
    }

    public final void initCountdownView() {
        ViewStub viewStub = (ViewStub) findViewById(R.id.eot);
        // Inflation is tried only while no layout is held, so later calls reuse the first inflated
        // layout and skip the stub.
        if (this.countDownLayout == null) {
            // Inflation failures are caught and wrapped in a discarded result
            Unit unit = null;
            try {
                View viewInflate = viewStub != null ? viewStub.inflate() : null;
                CountDownLayout layout = viewInflate instanceof CountDownLayout ? (CountDownLayout) viewInflate : null;
                this.countDownLayout = layout;
                if (layout != null) {
                    // Only a successful cast registers the width listener and marks the result
                    // with Unit; otherwise the result holds null.
                    ViewUtils5.setWidthListener(layout, new WidthChangeListener(this, 194));
                    unit = Unit.INSTANCE;
                }
                Result2.constructor_impl(unit);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        CountDownLayout countDownLayout = this.countDownLayout;
        if (countDownLayout != null) {
            // Runs on every call, so calling again after the window shape changes updates the
            // layout width to the new bounds.
            countDownLayout.setLayoutWidth(getWindow().getShapeDescriptor().bounds.width());
        }
    }

    /**
     * Inside the US region the navigator is given the data channel; elsewhere the ranking is
     * opened with the target user's id, or 0 when no user is found.
     */
    public final void onCountdownClick() {
        if (MultiGuestLeaveGiftRankIsUSRegionSetting.INSTANCE.isInUS()) {
            DataChannel dataChannel = getDataChannel();
            GiftRankNavigator.navigate(getContext(), dataChannel);
            return;
        }
        User targetUser = getTargetUser();
        GiftRankRouter.openGiftRank(getContext(), targetUser != null ? targetUser.getId() : 0L);
    }

    @Override
    public DataChannel getDataChannel() {
        return this.channel;
    }

    @Override
    public ElementType3 getElementType() {
        return ElementType3.COUNTDOWN_TIMER;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.hrv;
    }

    /**
     * Subscribes only when the position identity has type 1 and a non-null value and the info
     * center still exists; otherwise nothing is subscribed.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        PosIdentity posIdentity = getWindow().getPosIdentity();
        if (posIdentity == null || posIdentity.type != 1) {
            return;
        }
        String str = posIdentity.value;
        if (str == null) {
            return;
        }
        MultiGuestInfoCenter multiGuestInfoCenter = this.infoCenterRef.get();
        if (multiGuestInfoCenter == null) {
            return;
        }
        LinkMicInfo2 linkMicInfo = multiGuestInfoCenter.getLinkMicInfo(str, false, false);
        if (linkMicInfo != null) {
            // combineLatest emits once both subjects have a value and then again on each change of
            // either, pairing the latest remain time with the countdown seconds.
            MappedObservable remainTimes = RxObservable.combineLatest(linkMicInfo.remainTimeSubject.toV3Observer(), linkMicInfo.countDownRemainTimeInSecond.toV3Observer(), PairZipper.INSTANCE).map(new CallbackConsumer6(this, 218));
            RxDisposable remainTimeDisposable = new NObservableK2<>(remainTimes).observeOnMain().subscribe();
            // Adding each subscription to the composite disposable ties its lifetime to the
            // element, which can dispose them together.
            getCompositeDisposable().add(remainTimeDisposable);
            MappedObservable fanTickets = linkMicInfo.countDownFanTicketData.toV3Observer().map(new CallbackConsumer6(this, 219));
            RxDisposable fanTicketDisposable = new NObservableK2<>(fanTickets).observeOnMain().subscribe();
            getCompositeDisposable().add(fanTicketDisposable);
        }
    }
}
