/*
 * A five-argument callback whose kind picks one of three actions over the stored target and extra
 * objects. Kind 0 sends a CollectionManageRequest built from its arguments through the collection
 * API, working on IoScheduler2 and delivering on MainScheduler. It then registers the subscription
 * with a ChooseCollectionSheetFragment. Kind 1 hides the profile guide widget, first re-handling
 * the profile state when its number argument is 0. It also updates an optional GuideState and
 * clears AvatarPhotoHelper's showing flag. Kind 2 forwards its five arguments to a six-argument
 * callback with the holder's receiver first; unknown kinds return null.
 */
package app.ui;

import Y.CallbackDispatcher3;

import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

import java.util.List;

import kotlin.Unit;

public class CollectionSheetAction extends LambdaBase implements FiveArgCallback {
    /**
     * Must match the constructor used, since each action casts target and extra to the types that
     * constructor stores.
     */
    public final int kind;
    public Object target;
    public Object extra;

    /**
     * For kind 0: the fragment is stored as target and the activity as extra, the reverse of the
     * parameter order.
     */
    public CollectionSheetAction(HostActivity hostActivity, ChooseCollectionSheetFragment chooseCollectionSheetFragment, int i) {
        super(5);
        this.kind = i;
        this.target = chooseCollectionSheetFragment;
        this.extra = hostActivity;
    }

    /**
     * For kind 1. guideState may be null, and hideGuide checks for that before using it.
     */
    public CollectionSheetAction(MyProfileGuideWidgetV2 myProfileGuideWidgetV2, GuideState guideState, int i) {
        super(5);
        this.kind = i;
        this.target = myProfileGuideWidgetV2;
        this.extra = guideState;
    }

    /**
     * For kind 2, which reads target as ReceiverHolder2 and extra as SixArgCallback.
     */
    public CollectionSheetAction(ReceiverHolder2 receiverHolder2, SixArgCallback callback, int i) {
        super(5);
        this.kind = i;
        this.target = receiverHolder2;
        this.extra = callback;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (kind) {
            case 0:
                return invokeChooseCollections((CollectionSheetAction) this, obj, obj2, obj3, obj4, obj5);
            case 1:
                return hideGuide((CollectionSheetAction) this, obj, obj2, obj3, obj4, obj5);
            case 2:
                return invokeReceiver((CollectionSheetAction) this, obj, obj2, obj3, obj4, obj5);
            default:
                return null;
        }
    }

    public static final Object invokeChooseCollections(CollectionSheetAction lambdaBase, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String title = (String) obj;
        int chooseCollectionSerial = ((Number) obj2).intValue();
        List items = (List) obj3;
        // obj4 and obj5 must be non-null Booleans, or unboxing throws NullPointerException.
        boolean createNewCollection = (Boolean) obj4;
        boolean chooseCreateNewSheet = (Boolean) obj5;
        // Same request shape as the collaborative popup flow: title, serial number and items are
        // the only caller-supplied fields.
        CollectionManageRequest request = new CollectionManageRequest(1, null, title, null, null, null, null, null, chooseCollectionSerial, items, null, null);
        // Unlike the popup flow, the second manageCollection argument comes from the fragment's
        // getRequestFlag instead of a fixed false. The success consumer receives the fragment and
        // all five inputs, and the handle is then added to the fragment's disposables.
        SubscriptionHandle disposable = new CollectionCacheHolder().collectionApi.manageCollection(request, ((ChooseCollectionSheetFragment) lambdaBase.target).getRequestFlag()).runOn(IoScheduler2.get()).deliverOn(MainScheduler.get()).listen(new CreateCollectionCallback2<>((ChooseCollectionSheetFragment) lambdaBase.target, chooseCollectionSerial, createNewCollection, title, chooseCreateNewSheet, items), new CallbackDispatcher3((ChooseCollectionSheetFragment) lambdaBase.target, (HostActivity) lambdaBase.extra, 11));
        
        ((ChooseCollectionSheetFragment) lambdaBase.target).getDisposables().addSubscription(disposable);
        
        return Unit.INSTANCE;
    }

    /**
     * obj is a StateContainer used to read the widget's view-model state and obj2 a Number; obj3
     * to obj5 are ignored.
     */
    public static Object hideGuide(CollectionSheetAction lambdaBase, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        StateContainer stateContainer = (StateContainer) obj;
        int i = ((Number) obj2).intValue();
        // The state is read on every call, even though only the i == 0 branch uses it.
        ProfileState profileState = (ProfileState) stateContainer.withState(((MyProfileGuideWidgetV2) lambdaBase.target).getViewModel(), ProfileStateSelector.PROFILE_STATE);
        // For example, i = 0 reapplies the profile state and then hides the widget, while i = 1
        // only hides it.
        if (i == 0) {
            ((MyProfileGuideWidgetV2) lambdaBase.target).handleState(profileState);
        }
        ((MyProfileGuideWidgetV2) lambdaBase.target).setGuideVisibility(8);
        // Null when the widget was built without a guide state, in which case the update is
        // skipped.
        GuideState guideState = (GuideState) lambdaBase.extra;
        if (guideState != null) {
            ViewUtils5.update(guideState, 4);
        }
        AvatarPhotoHelper.INSTANCE.getClass();
        // This is a static flag, so clearing it here on every hide affects every reader of
        // AvatarPhotoHelper.showing.
        AvatarPhotoHelper.showing = false;
        return Unit.INSTANCE;
    }

    public static final Object invokeReceiver(CollectionSheetAction lambdaBase, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        UnusedMarkerInterface receiver = ((ReceiverHolder2) lambdaBase.target).getReceiver();
        // When there is no receiver the six-argument callback is not called, yet Unit is returned
        // as usual.
        if (receiver != null) {
            ((SixArgCallback) lambdaBase.extra).invoke(receiver, obj, obj2, obj3, obj4, obj5);
        }
        
        return Unit.INSTANCE;
    }
}
