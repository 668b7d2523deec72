/*
 * Bridge method that stores a keyboard pop-up value in the KeyboardModel view model and then
 * answers with success. To scope the view model it picks a fragment: first a scene host found from
 * the source view's context, then the nearest SceneHost5 in the view's fragment chain, and finally
 * SAFHelper's current fragment. Any exception is logged, reported and answered with a failure
 * message.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.common.viewmodel.KeyboardModel;

import unnamed.KeyboardPopUpMethod;

/**
 * 键盘弹出状态变化处理器
 * <p>
 * 更新 KeyboardModel 中的键盘弹出状态
 */
public final class KeyboardChangeHandler extends KeyboardPopUpMethod {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        KeyboardPopUpMethod.ParamModel bVar = (KeyboardPopUpMethod.ParamModel) xBaseParamModel;
        try {
            // The value is unboxed here, so a missing value throws and ends in the failure
            // callback.
            int popUp = bVar.getPopUp().intValue();

            // Resolve source view safely
            View sourceView = null;
            // Without a bridge SDK context there is no source view, and the fragment falls back to
            // SAFHelper's current fragment.
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            if (sdkContext != null) {
                sourceView = sdkContext.getView();
            }

            // Resolve SAF context
            SAFHelper safHelper = SAFHelper.INSTANCE;
            safHelper.getClass();
            Fragment safFragment;
            // This activity, not the source view's, decides below whether the view model is
            // updated.
            Activity activity = SAFHelper.getCurrentActivity(null);
            if (sourceView != null) {
                DynamicCardHost cardHost = SAFExtensionKt.findSafContextHolder(sourceView.getContext());
                SceneHost5 sceneHost = cardHost != null ? cardHost.getSceneHost() : null;
                if (sceneHost == null) {
                    // Look for a parent scene only when the host activity has SAF enabled (or is unknown)
                    boolean searchParents = true;
                    // An activity that cannot be resolved leaves searchParents true. With
                    // SafConfig disabled, any SafActivity passes; otherwise it must also return
                    // true from getEnableSAF.
                    if (SAFExtensionKt.getActivityFromContext(sourceView.getContext()) != null) {
                        Activity hostActivity = SAFExtensionKt.getActivityFromContext(sourceView.getContext());
                        if (SafConfig.isDisabled() ? !(hostActivity instanceof SafActivity)
                                : !(hostActivity instanceof SafActivity) || !((SafActivity) hostActivity).getEnableSAF()) {
                            searchParents = false;
                        }
                    }
                    if (searchParents) {
                        Fragment candidate = ViewTagHelper.findFragment(sourceView);
                        if (candidate != null) {
                            Context ctx = candidate.getContext();
                            Activity baseActivity = (ctx != null) ? SAFExtensionKt.getActivityFromContext(ctx) : null;
                            // The fragment's own activity must pass the same test; a fragment
                            // without a context stops the search.
                            if ((SafConfig.isDisabled() ? baseActivity instanceof SafActivity : baseActivity instanceof SafActivity && ((SafActivity) baseActivity).getEnableSAF())) {
                                Fragment cursor = candidate;
                                // Moves up through parent fragments and stops at the first
                                // SceneHost5; reaching the top without one leaves sceneHost null.
                                do {
                                    if (cursor instanceof SceneHost5) {
                                        sceneHost = (SceneHost5) cursor;
                                        break;
                                    }
                                    cursor = cursor.getParentFragment();
                                } while (cursor != null);
                            }
                        }
                    }
                }
                if (sceneHost != null) {
                    safFragment = (Fragment) sceneHost;
                } else {
                    SAFHelper fallbackHelper = SAFHelper.INSTANCE;
                    fallbackHelper.getClass();
                    safFragment = SAFHelper.getCurrentFragment();
                }
            } else {
                SAFHelper fallbackHelper = SAFHelper.INSTANCE;
                fallbackHelper.getClass();
                safFragment = SAFHelper.getCurrentFragment();
            }

            // Update keyboard state on activity ViewModel if possible
            if (activity != null && activity instanceof HostActivity) {
                HostActivity androidxActivity = (HostActivity) activity;
                // The fragment chosen above is passed along with the activity to pick the
                // KeyboardModel instance.
                KeyboardModel keyboard = SafViewModelProviders.getViewModelProvider(safFragment, androidxActivity).get(KeyboardModel.class);
                ((NextLiveData) keyboard.keyboardState.getValue()).setValue(popUp);
            }

            String containerId = null;
            BridgeSdkContext ctx2 = IBridgeSdkContext;
            if (ctx2 != null) {
                containerId = ctx2.getContainerID();
            }
            XBaseResultModel resultModel = (XBaseResultModel) ModelFactory.create(KeyboardPopUpMethod.ResultModel.class, containerId);
            completionBlock.onSuccess(resultModel, "");
        } catch (Exception e) {
            BridgeLogger.error("KeyboardChange", (Throwable) e);
            String message = e.getMessage();
            // A default text keeps the failure callback from carrying a null message.
            if (message == null) {
                message = "change keyboard fail";
            }
            BridgeCallbacks.callFailure(completionBlock, 0, message, null, 4);
            ViewUtils5.reportError((Throwable) e);
        }
    }
}
