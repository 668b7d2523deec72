/*
 * Reacts to RelationAuthResponse values from a find-friends permission flow, for contacts
 * ($$layoutId 0) or Facebook ($$layoutId 1). Only SYNC actions are handled. An authorized response
 * is reported to the FindCtxViewModel held in AuthHelper.viewModel and recorded in the
 * RelationManager store. An unauthorized response shows a toast built from the captured context
 * and lifecycle owner. Both bodies return Unit whatever the action type.
 */
package Y;

import X.AuthActionType;
import X.AuthHelper;
import X.Continuation;
import X.FlowCollector;
import X.PlatformResponse;
import X.RelationAuthResponse;
import X.RelationManager;
import X.ToastBuilder6;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.setting.unit.privacy.FindCtxViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public class FindFriendsCollector implements FlowCollector {
    // Selects which emit body handles the collected value.
    public final int $$layoutId;
    /**
     * Copied into the PlatformResponse; it also decides whether the store records a plain skip or
     * a skip with the current time.
     */
    public boolean skipped;
    public Object context;
    public Object lifecycleOwner;

    /**
     * z is stored as skipped; context and lifecycleOwner are used only for the toast on an
     * unauthorized result.
     */
    public FindFriendsCollector(Context context, LifecycleOwner lifecycleOwner, boolean z, int layoutId) {
        this.$$layoutId = layoutId;
        this.skipped = z;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public static final Object emitContact(FindFriendsCollector findFriendsCollector, Object obj, Continuation continuation) {
        RelationAuthResponse relationAuthResponse = (RelationAuthResponse) obj;
        AuthActionType authActionType = relationAuthResponse.actionType;
        // Action types other than SYNC fall to default and do nothing.
        switch (authActionType) {
            case SYNC:
                if (relationAuthResponse.status.authorized) {
                    PlatformResponse platformResponse = new PlatformResponse("contact", findFriendsCollector.skipped);
                    FindCtxViewModel ctxViewModel = AuthHelper.viewModel;
                    // AuthHelper.viewModel is a static that may be null; the response is then
                    // dropped, but the store is still updated.
                    if (ctxViewModel != null) {
                        ctxViewModel.dispatchResult(platformResponse);
                    }
                    // The contact path passes 1 to the store and the Facebook path passes 2. A
                    // skipped flow records only the skip; otherwise the time from
                    // System.currentTimeMillis is stored with it.
                    if (findFriendsCollector.skipped) {
                        RelationManager.INSTANCE.getStore().recordSkip(1);
                    } else {
                        RelationManager.INSTANCE.getStore().recordSkipAt(1, System.currentTimeMillis());
                    }
                } else {
                    AuthHelper authHelper = AuthHelper.INSTANCE;
                    Context context = (Context) findFriendsCollector.context;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) findFriendsCollector.lifecycleOwner;
                    // getClass() throws NullPointerException if the singleton is null, before the
                    // static createToast call.
                    authHelper.getClass();
                    ToastBuilder6 createToast = AuthHelper.createToast(context, lifecycleOwner);
                    // createToast may return null, and then no message is shown.
                    if (createToast != null) {
                        createToast.setText(R.string.ipg);
                        createToast.show();
                    }
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to emitContact except for the platform label "facebook" and the store key 2.
     */
    public static final Object emitFacebook(FindFriendsCollector findFriendsCollector, Object obj, Continuation continuation) {
        RelationAuthResponse relationAuthResponse = (RelationAuthResponse) obj;
        AuthActionType authActionType = relationAuthResponse.actionType;
        switch (authActionType) {
            case SYNC:
                if (relationAuthResponse.status.authorized) {
                    PlatformResponse platformResponse = new PlatformResponse("facebook", findFriendsCollector.skipped);
                    FindCtxViewModel ctxViewModel = AuthHelper.viewModel;
                    if (ctxViewModel != null) {
                        ctxViewModel.dispatchResult(platformResponse);
                    }
                    if (findFriendsCollector.skipped) {
                        RelationManager.INSTANCE.getStore().recordSkip(2);
                    } else {
                        RelationManager.INSTANCE.getStore().recordSkipAt(2, System.currentTimeMillis());
                    }
                } else {
                    AuthHelper authHelper = AuthHelper.INSTANCE;
                    Context context = (Context) findFriendsCollector.context;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) findFriendsCollector.lifecycleOwner;
                    authHelper.getClass();
                    ToastBuilder6 createToast = AuthHelper.createToast(context, lifecycleOwner);
                    if (createToast != null) {
                        createToast.setText(R.string.ipg);
                        createToast.show();
                    }
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns null when $$layoutId is not 0 or 1.
     */
    @Override
    public final Object emit(Object emit, Continuation continuation) {
        switch (this.$$layoutId) {
            case 0:
                return emitContact(this, emit, continuation);
            case 1:
                return emitFacebook(this, emit, continuation);
            default:
                return null;
        }
    }
}
