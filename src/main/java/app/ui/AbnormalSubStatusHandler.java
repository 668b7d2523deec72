/*
 * Reacts to a package-page UI state by deciding whether the subscription sheet should be replaced
 * by an abnormal-status screen or closed. A callback result code of 5 shows a toast and runs the
 * page's onDismiss. An error state mounts the renewal special-status fragment. A failed pre-check
 * mounts the multi-account guide fragment. Otherwise an INCORRECT_PRECHECK_UNKNOWN scene shows a
 * toast and dismisses. The checks run in that order, so the first match wins, and each step reads
 * the model afresh through assem.getSourceModel().
 */
package app.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageAbnormalSubStatusAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageMultiAccountGuideFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AbnormalSubStatusHandler extends LambdaBase implements Function2 {
    /**
     * Source of the page model, the container view and the page source; every branch reads through
     * it instead of caching the model once.
     */
    public final SubPackageAbnormalSubStatusAssem assem;

    public AbnormalSubStatusHandler(SubPackageAbnormalSubStatusAssem assem) {
        super(2);
        this.assem = assem;
    }

    /**
     * Only the second argument is read, as a PackagePageUiState; the first is ignored.
     */
    @Override
    public final Object invoke(Object scope, Object obj) {
        PackagePageUiState state = (PackagePageUiState) obj;
        // A null state skips all three checks and falls through to the INCORRECT_PRECHECK_UNKNOWN
        // check at the end.
        if (state != null) {
            PackageCallbackData callbackData = state.callbackData;
            if (callbackData != null) {
                Integer code = callbackData.resultCode;
                // Result code 5 short-circuits everything else: even an error state carrying this
                // code only toasts and dismisses, without mounting a fragment.
                if (code != null && code.intValue() == 5) {
                    ToastUtils.showToast(ResourceUtils.getString(com.ss.android.ugc.tiktok.lite.R.string.mk3));
                    PackagePageState pageState = assem.getSourceModel();
                    if (pageState != null) {
                        Function0<Unit> onDismiss = pageState.onDismiss;
                        if (onDismiss != null) {
                            onDismiss.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // The container is shown before the fragment is built, and it stays shown even if the
            // transaction below does not run.
            if (state.isErrorState()) {
                ViewGroup viewGroup = assem.container;
                if (viewGroup != null) {
                    LiveUtilsKt.setVisible(viewGroup);
                }
                PackagePageState pageState = assem.getSourceModel();
                SubscribePackagePageData pageInfo;
                // Falls back to a SubscribePackagePageData built from constructor defaults when
                // the model or its pageInfo is missing, so the fragment never receives a null
                // pageInfo.
                if (pageState == null || (pageInfo = pageState.pageInfo) == null) {
                    pageInfo = new SubscribePackagePageData(null, null, null, false, 0, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, null, false, null, 0, null, null, null, null, null, null,
                            false, 0, null, 0L, 0L, false, -1, 3);
                }
                PackagePageState statusState = assem.getSourceModel();
                SubscribeStatusInfo statusInfo;
                SpecialScene scene;
                // A null anywhere along model, statusInfo and specialScene yields
                // NOT_SPECIAL_SCENE, so the fragment always gets a scene.
                if (statusState == null || (statusInfo = statusState.statusInfo) == null || (scene = statusInfo.specialScene) == null) {
                    scene = SpecialScene.NOT_SPECIAL_SCENE;
                }
                PackagePageState paramsState = assem.getSourceModel();
                Map<String, String> extraParams = paramsState != null ? paramsState.extraParams : null;
                String pageSource = assem.pageSource;
                // Unlike the multi-account branch, this fragment also gets an action handler and a
                // page source; a null page source becomes an empty string.
                RenewalActionHandler actionHandler = new RenewalActionHandler();
                RenewalDismissAction dismissAction = new RenewalDismissAction(assem);
                SubPackageRenewalSpecialStatusFragment fragment = new SubPackageRenewalSpecialStatusFragment();
                fragment.pageInfo = pageInfo;
                fragment.onDismiss = dismissAction;
                fragment.specialScene = scene;
                fragment.extraParams = extraParams;
                fragment.actionHandler = actionHandler;
                fragment.pageSource = pageSource == null ? "" : pageSource;
                // A missing model, manager or transaction skips the commit, and any exception is
                // swallowed; either way invoke still returns Unit with the container already
                // visible.
                try {
                    PackagePageState managerState = assem.getSourceModel();
                    if (managerState != null) {
                        FragmentManager manager = managerState.fragmentManager;
                        if (manager != null) {
                            FragmentTransaction transaction = manager.LJIIJ();
                            if (transaction != null) {
                                transaction.LJIJ(com.ss.android.ugc.tiktok.lite.R.id.qf, fragment, null);
                                transaction.LJIIIZ();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
            PackageCallbackData checkData = state.callbackData;
            if (checkData != null) {
                PreCheckStatus preCheckResult = checkData.preCheckResult;
                // Only a non-null pre-check result other than eligible gets past here; a null or
                // eligible result falls through to the final check.
                if (preCheckResult != null && preCheckResult != PreCheckStatus.PRE_CHECK_STATUS_ELIGIBLE) {
                    PackagePageState pageState = assem.getSourceModel();
                    SubscribeStatusInfo currentStatus;
                    SpecialScene currentScene;
                    if (pageState != null && (currentStatus = pageState.statusInfo) != null) {
                        currentScene = currentStatus.specialScene;
                    } else {
                        currentScene = null;
                    }
                    // When the scene is already INCORRECT_PRECHECK_UNKNOWN, the guide is skipped
                    // and control drops to the final step. For example, a failed pre-check in that
                    // scene gives the mk7 toast and onDismiss, with no fragment.
                    if (currentScene != SpecialScene.INCORRECT_PRECHECK_UNKNOWN) {
                        ViewGroup viewGroup = assem.container;
                        if (viewGroup != null) {
                            LiveUtilsKt.setVisible(viewGroup);
                        }
                        PackagePageState infoState = assem.getSourceModel();
                        SubscribePackagePageData pageInfo;
                        if (infoState == null || (pageInfo = infoState.pageInfo) == null) {
                            pageInfo = new SubscribePackagePageData(null, null, null, false, 0, null, null, null, null, null, null, null,
                                    null, null, null, null, null, false, null, false, null, 0, null, null, null,
                                    null, null, null, false, 0, null, 0L, 0L, false, -1, 3);
                        }
                        PackagePageState statusState = assem.getSourceModel();
                        SubscribeStatusInfo statusInfo;
                        SpecialScene scene;
                        if (statusState == null || (statusInfo = statusState.statusInfo) == null || (scene = statusInfo.specialScene) == null) {
                            scene = SpecialScene.NOT_SPECIAL_SCENE;
                        }
                        PackagePageState paramsState = assem.getSourceModel();
                        Map<String, String> extraParams = paramsState != null ? paramsState.extraParams : null;
                        // Uses the same pageInfo and scene fallbacks as the error branch, but this
                        // fragment takes no action handler or page source.
                        MultiAccountDismissAction dismissAction = new MultiAccountDismissAction(assem);
                        SubPackageMultiAccountGuideFragment fragment = new SubPackageMultiAccountGuideFragment();
                        fragment.pageInfo = pageInfo;
                        fragment.onDismiss = dismissAction;
                        fragment.specialScene = scene;
                        fragment.extraParams = extraParams;
                        try {
                            PackagePageState managerState = assem.getSourceModel();
                            if (managerState != null) {
                                FragmentManager manager = managerState.fragmentManager;
                                if (manager != null) {
                                    FragmentTransaction transaction = manager.LJIIJ();
                                    if (transaction != null) {
                                        transaction.LJIJ(com.ss.android.ugc.tiktok.lite.R.id.qf, fragment, null);
                                        transaction.LJIIIZ();
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        PackagePageState callbackState = assem.getSourceModel();
                        if (callbackState != null && callbackState.piCallback != null) {
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
        }
        // Reached for a null state, a non-error state without a failing pre-check, or a failed
        // pre-check in the INCORRECT_PRECHECK_UNKNOWN scene; any other scene just returns Unit.
        SpecialScene specialScene = null;
        PackagePageState pageState = assem.getSourceModel();
        if (pageState != null) {
            SubscribeStatusInfo statusInfo = pageState.statusInfo;
            if (statusInfo != null) {
                specialScene = statusInfo.specialScene;
            }
        }
        if (specialScene == SpecialScene.INCORRECT_PRECHECK_UNKNOWN) {
            ToastUtils.showToast(ResourceUtils.getString(com.ss.android.ugc.tiktok.lite.R.string.mk7));
            PackagePageState dismissState = assem.getSourceModel();
            if (dismissState != null) {
                Function0<Unit> onDismiss = dismissState.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
