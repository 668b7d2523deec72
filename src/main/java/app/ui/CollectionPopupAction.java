/*
 * A four-argument callback whose constructor-supplied kind picks one of three actions over the
 * stored target and extra objects. Kind 0 builds a CollectionManageRequest from its arguments and
 * sends it through the collection API, with the work on IoScheduler2 and results delivered on
 * MainScheduler. It then registers the subscription with the owning fragment. Kind 1 shows a
 * theater publish popup once the profile scene's owner is at least created. Kind 2 forwards all
 * four arguments to a five-argument callback, with the holder's receiver put first. Each action
 * returns Unit, and unknown kinds return null.
 */
package app.ui;

import Y.CallbackDispatcher3;

import android.view.ViewGroup;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest;
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListFragment;
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CollectionPopupAction extends LambdaBase implements FourArgCallback {
    /**
     * Must agree with the constructor used, because each action casts target and extra to the
     * types that one constructor stores.
     */
    public final int kind;
    public Object target;
    public Object extra;

    /**
     * Matches kind 1, which reads target as HostActivity and extra as AITheaterProfileService.
     */
    public CollectionPopupAction(HostActivity hostActivity, AITheaterProfileService aITheaterProfileService, int i) {
        super(4);
        this.kind = i;
        this.target = hostActivity;
        this.extra = aITheaterProfileService;
    }

    /**
     * Matches kind 2, which reads target as ReceiverHolder2 and extra as FiveArgCallback.
     */
    public CollectionPopupAction(ReceiverHolder2 receiverHolder2, FiveArgCallback f, int i) {
        super(4);
        this.kind = i;
        this.target = receiverHolder2;
        this.extra = f;
    }
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (kind) {
            case 0:
                return invokeManageCollections((CollectionPopupAction) this, obj, obj2, obj3, obj4);
            case 1:
                return invokeShowPopup((CollectionPopupAction) this, obj, obj2, obj3, obj4);
            case 2:
                return invokeReceiver((CollectionPopupAction) this, obj, obj2, obj3, obj4);
            default:
                return null;
        }
    }

    /**
     * Matches kind 0. The order is swapped relative to the parameters: the fragment goes in target
     * and the activity in extra.
     */
    public CollectionPopupAction(HostActivity hostActivity, CollaborativeCollectionListFragment collaborativeCollectionListFragment, int i) {
        super(4);
        this.kind = i;
        this.target = collaborativeCollectionListFragment;
        this.extra = hostActivity;
    }


    public static final Object invokeManageCollections(CollectionPopupAction lambdaBase, Object obj, Object obj2, Object obj3, Object obj4) {
        String item = (String) obj;
        // obj2 must be a Number and obj4 a Boolean; a null obj4 throws NullPointerException when
        // unboxed.
        int number = ((Number) obj2).intValue();
        List items = (List) obj3;
        boolean flag = (Boolean) obj4;
        // Only the title, the number and the item list come from the caller; the leading 1 and the
        // remaining nulls are fixed.
        CollectionManageRequest request = new CollectionManageRequest(1, null, item, null, null, null, null, null, number, items, null, null);
        // The request is sent with a fixed false as the second manageCollection argument. The
        // success consumer gets the items, number, title, flag, activity, fragment and request,
        // and a CallbackDispatcher3 bound to the same fragment and activity is the second
        // listener. The returned handle is then added to the fragment's disposables.
        SubscriptionHandle disposable = new CollectionCacheHolder().collectionApi.manageCollection(request, false).runOn(IoScheduler2.get()).deliverOn(MainScheduler.get()).listen(new CollaborativeCollectionAddConsumer<>(items, number, item, flag, (HostActivity) lambdaBase.extra, (CollaborativeCollectionListFragment) lambdaBase.target, request), new CallbackDispatcher3((CollaborativeCollectionListFragment) lambdaBase.target, (HostActivity) lambdaBase.extra, 10));
        
        ((CollaborativeCollectionListFragment) lambdaBase.target).getDisposables().addSubscription(disposable);
        
        return Unit.INSTANCE;
    }

    public static final Object invokeShowPopup(CollectionPopupAction lambdaBase, Object obj, Object obj2, Object obj3, Object obj4) {
        ViewGroup viewGroup = (ViewGroup) obj;
        boolean flag = (Boolean) obj2;
        Function0 func0 = (Function0) obj3;
        Function0 func1 = (Function0) obj4;

        ProfileBottomPartScene scene = ProfileBottomPartSceneHolder.getInstance((HostActivity) lambdaBase.target);
        // Nothing is shown before the scene's owner reaches at least the created state, or when
        // the service has no publish task.
        if (scene.isOwnerAtLeastCreated()) {
            AiTheaterCard theaterCard = ((AITheaterProfileService) lambdaBase.extra).getTheaterPublishTask();
            if (theaterCard != null) {
                // The two Function0 arguments go to createPopup unchanged, and the resulting popup
                // is passed to PopupManager.showPopup with true.
                PopupManager.showPopup(theaterCard.createPopup(scene, viewGroup, flag, func0, func1), true);
            }
        }
        
        return Unit.INSTANCE;
    }

    public static final Object invokeReceiver(CollectionPopupAction lambdaBase, Object obj, Object obj2, Object obj3, Object obj4) {
        UnusedMarkerInterface receiver = ((ReceiverHolder2) lambdaBase.target).getReceiver();
        // With no receiver the forward is skipped but Unit is still returned, so the caller cannot
        // tell the two cases apart.
        if (receiver != null) {
            ((FiveArgCallback) lambdaBase.extra).invoke(receiver, obj, obj2, obj3, obj4);
        }
        
        return Unit.INSTANCE;
    }
}
