/*
 * Two-argument callback that drives a loading indicator and fills a moderator dialog from a
 * loading event, which arrives as the second argument while the first is ignored. A done event
 * resets loading, and a failure shows a default tip whose action dismisses the dialog. A success
 * hides loading, then either launches the dialog's pin-card binding when the preview response has
 * a non-empty pin card list, or creates a bio fragment and places it in the dialog. When the
 * loading ability is null, every indicator call is skipped but the dialog work still runs.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SimplePinCardInfo;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.PcsServiceBioModeratorDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.api.sub.SMBServicePinInfo;

public final class BioDialogEventHandler extends LambdaBase implements Function2 {
    public final IPcsLoadingAbility ability;
    public final PcsServiceBioModeratorDialog dialog;

    public BioDialogEventHandler(IPcsLoadingAbility loadingAbility, PcsServiceBioModeratorDialog dialog) {
        super(2);
        this.ability = loadingAbility;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A value of another type makes the cast throw ClassCastException; null passes the cast,
        // matches no branch and just returns Unit.
        ResultBase4 event = (ResultBase4) second;
        if (event instanceof DoneResult) {
            IPcsLoadingAbility ability = this.ability;
            if (ability != null) {
                ability.resetLoading();
            }
        } else if (event instanceof LoadSuccess2) {
            IPcsLoadingAbility loadingAbility = this.ability;
            if (loadingAbility != null) {
                loadingAbility.dismissLoading();
            }
            PcsServiceBioModeratorDialog dialog = this.dialog;
            SMBServicePinInfo pinInfo = ((LoadSuccess2) event).smbPreviewResponse.smbServicePinInfo;
            // A missing pinInfo gives a null list, which sends control to the fragment branch
            // below.
            List<SimplePinCardInfo> pinCardList = pinInfo != null ? pinInfo.pinCardList : null;
            if (pinCardList != null && LiveUtilsKt.isNotEmptyCollection(pinCardList)) {
                CoroutineLauncher5.launch(dialog, false, null, new PcsServiceBioModeratorDialogBindings(dialog), 3);
            } else {
                BioSourceInfo sourceInfo = dialog.sourceInfo;
                // Missing source info or missing fields fall back to empty strings, so the
                // fragment parameter always gets non-null id, sku and source.
                String id = sourceInfo != null && sourceInfo.id != null ? sourceInfo.id : "";
                String sku = sourceInfo != null && sourceInfo.sku != null ? sourceInfo.sku : "";
                String source = sourceInfo != null && sourceInfo.source != null ? sourceInfo.source : "";
                PcsServiceBioFragmentV2 fragment = ServiceLocator26.get(IPcsService.class).getBioFragmentFactory().createBioFragment(new PcsServiceBioDialogParam(id, sku, source, false), MapFactory.emptyMap());
                // The factory can hand back null; then no transaction is started and the dialog
                // gets no fragment.
                if (fragment != null) {
                    FragmentTransaction3 newTransaction = dialog.getChildFragmentManager().beginTransaction();
                    newTransaction.placeFragment(com.ss.android.ugc.tiktok.lite.R.id.u70, fragment, null);
                    newTransaction.commit();
                }
            }
        } else if (event instanceof ThrowableFailure) {
            IPcsLoadingAbility ability2 = this.ability;
            if (ability2 != null) {
                PcsServiceBioModeratorDialog dialog2 = this.dialog;
                ability2.showLoading(GuideTipsKt.createDefaultTip(new DialogDismissAction(dialog2)), null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
