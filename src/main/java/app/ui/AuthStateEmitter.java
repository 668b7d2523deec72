/*
 * Reacts to each RelationAuthResponse collected from an auth flow for one entry id. REQUEST, SYNC
 * and END responses either call the optional caller hooks or fall back to AuthManager work. That
 * work clears state and records consent on success, requests auth again, removes the entry's
 * uploaded data, or resets. Every response returns Unit.
 */
package app.ui;

import X._02e8;
import X._03KS;
import X._03s5;
import Y.FriendsUploadConsumer;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthStateEmitter<T> implements _02e8 {
    /**
     * Passed to AuthManager.toType, requestAuth and removeByIds as the id of this entry.
     */
    public final int entryId;
    public final CoroutineContextHolder flow;
    /**
     * Optional hooks. A null onRequest or onSync makes the emitter fall back to AuthManager, while
     * a null onSyncSkipped does nothing.
     */
    public final Function0<Unit> onRequest;
    public final Function0<Unit> onSync;
    public final Function0<Unit> onSyncSkipped;
    public final AuthManager sync;

    public AuthStateEmitter(AuthManager authManager, int i, Function0<Unit> function0, CoroutineContextHolder mainScope, Function0<Unit> function02, Function0<Unit> function03) {
        this.sync = authManager;
        this.entryId = i;
        this.onRequest = function0;
        this.flow = mainScope;
        this.onSync = function02;
        this.onSyncSkipped = function03;
    }

    @Override
    public final Object emit(Object obj, _03KS continuation) {
        RelationAuthResponse relationAuthResponse = (RelationAuthResponse) obj;
        AuthActionType authActionType = relationAuthResponse.actionType;
        switch (authActionType) {
            case REQUEST:
                RelationAuthStatus relationAuthStatus = relationAuthResponse.status;
                boolean z = relationAuthStatus.isSuccess;
                int i2 = this.entryId;
                // On success, clears the relation helper, hides the permission dialog when a
                // controller is present, then stores CONSENT for the type mapped from the entry
                // id.
                if (z) {
                    AuthManager authManager = this.sync;
                    authManager.getClass();
                    RelationManager.INSTANCE.getHelper().clear();
                    HomeBottomController homeBottomController = (HomeBottomController) authManager.dialogHolder.getValue();
                    if (homeBottomController != null) {
                        homeBottomController.hideDialog("permission_dialog", false, null);
                    }
                    AuthRepository authRepository = AuthRepository.INSTANCE;
                    int type2 = AuthManager.toType(i2);
                    int consentState = ConsentState2.CONSENT.getValue();
                    authRepository.getClass();
                    AuthRepository.updateConsent(type2, consentState);
                } else if (!relationAuthStatus.didBlockPopup) {
                    Function0 function0 = this.onRequest;
                    if (function0 != null) {
                        function0.invoke();
                    } else {
                        AuthManager authManager2 = this.sync;
                        authManager2.requestAuth(i2);
                        AuthManager.reset();
                    }
                }
                break;
            case SYNC:
                boolean z2 = relationAuthResponse.status.isSuccess;
                int i4 = this.entryId;
                if (z2) {
                    Function0 function02 = this.onSync;
                    if (function02 != null) {
                        function02.invoke();
                        break;
                    } else {
                        AuthManager authManager3 = this.sync;
                        authManager3.getClass();
                        AuthRepository authRepository2 = AuthRepository.INSTANCE;

                        List<Integer> asList = Collections.singletonList(i4);
                        authRepository2.getClass();
                        // Without an onSync hook, the entry's data is removed by its id with flag
                        // true. Two FriendsUploadConsumer instances that differ only in their last
                        // argument are subscribed, and the subscription is added to the manager's
                        // disposables.
                        _03s5 subscribe = AuthRepository.removeByIds(asList, true)
                                .subscribe(new FriendsUploadConsumer(i4, null, authManager3, 1), new FriendsUploadConsumer(i4, null, authManager3, 0));
                        authManager3.disposables.add(subscribe);
                        break;
                    }
                } else {
                    // A failed sync only calls onSyncSkipped, and only when it is set.
                    Function0 function04 = this.onSyncSkipped;
                    if (function04 != null) {
                        function04.invoke();
                    }
                }
                break;
            case END:
                AuthManager authManager4 = this.sync;
                authManager4.getClass();
                // END only resets AuthManager; other action types fall to default and are ignored.
                AuthManager.reset();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
