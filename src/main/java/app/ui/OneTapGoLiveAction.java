/*
 * Kotlin Function0 that holds two success flags and the OneTapGoLiveManager, and on invoke chooses
 * how one-tap go-live proceeds. If either flag is false, it shows an error dialog whose code
 * contains both flags. Otherwise it calls startLiveAfterServerCheck directly, unless the manager
 * says the current room must be closed. In that case it either shows a non-cancelable go-live
 * alert from the top context, or finishes the live play activity and then starts live.
 */
package app.ui;

import lambdas.OneTapGoLiveClickListener;

import android.content.Context;

import com.bytedance.android.livesdk.broadcast.preview.onetap.OneTapGoLiveManager;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneTapGoLiveAction extends Lambda implements Function0 {
    public final boolean roomCreateInfoSuccess;
    public final boolean notNeedApplyOrApplySuccess;
    public final OneTapGoLiveManager this$0;

    @Override
    public final Object invoke() {
        // Both flags must be true; otherwise, for roomCreateInfoSuccess true and
        // notNeedApplyOrApplySuccess false, the dialog code is
        // "parse_create_info_error_true_false".
        if (this.roomCreateInfoSuccess && this.notNeedApplyOrApplySuccess) {
            if (!this.this$0.shouldCloseRoom) {
                this.this$0.startLiveAfterServerCheck();
            } else {
                if (this.this$0.shouldShowGoLiveAlert) {
                    // Pending requests are disposed even when the context reference or its context
                    // is null, in which case no alert appears and nothing else starts here.
                    this.this$0.disposePendingRequests();
                    Logger.info("OneTapGoLiveManager", "show go live alert");
                    Reference topContextRef = this.this$0.topContextRef;
                    if (topContextRef != null) {
                        Context context = (Context) topContextRef.get();
                        if (context != null) {
                            LiveDialogBuilder builder = new LiveDialogBuilder(context);
                            builder.title = ResourceHelper.getString(com.ss.android.ugc.tiktok.lite.R.string.w71);
                            builder.setMessage(ResourceHelper.getString(com.ss.android.ugc.tiktok.lite.R.string.w6z));
                            builder.setPositiveButton(ResourceHelper.getString(com.ss.android.ugc.tiktok.lite.R.string.w70),
                                    new OneTapGoLiveClickListener(this.this$0, 10));
                            builder.setNegativeButton(ResourceHelper.getString(com.ss.android.ugc.tiktok.lite.R.string.w6y), AlertDismissAction.INSTANCE);
                            // With cancelable false, the alert closes only through its positive or
                            // negative button.
                            builder.cancelable = false;
                            DialogShower.show(builder.build());
                        }
                    }
                } else {
                    Logger.info("OneTapGoLiveManager", "closeRoomAsAudienceAndStartLive");
                    // The live play activity is finished first, and startLiveAfterServerCheck then
                    // runs with no confirmation.
                    ServiceLocator.getInstance().finishLivePlayActivityAndGoLiveActivity();
                    this.this$0.startLiveAfterServerCheck();
                }
            }
        } else {
            this.this$0.showErrorDialog(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("parse_create_info_error_").append(this.roomCreateInfoSuccess).append('_').append(this.notNeedApplyOrApplySuccess)));
            Logger.warn("OneTapGoLiveManager", "oneTapGoLive failed,roomCreateInfoSucc && notNeedApplyOrApplySuccis false");
        }
        return Unit.INSTANCE;
    }

    public OneTapGoLiveAction(boolean z, boolean z2, OneTapGoLiveManager oneTapGoLiveManager) {
        super(0);
        this.roomCreateInfoSuccess = z;
        this.notNeedApplyOrApplySuccess = z2;
        this.this$0 = oneTapGoLiveManager;
    }
}
