/*
 * Dismiss listener for the mix videos dialog. In order, it tells the feed service the dialog is no
 * longer showing, runs a MultiDismissListener built for the dialog with the value 3, and finally
 * calls the optional callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog;
import com.ss.android.ugc.aweme.mix.services.IMixFeedService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MixVideosDismissListener implements DialogInterface.OnDismissListener {
    public final Function0<Unit> dismissCallback;
    public final IMixFeedService feedService;
    public final MixVideosDialog mixVideosDialog;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.feedService.setMixVideosDialogShowing(false);
        // A new MultiDismissListener is made on every dismiss rather than kept in a field.
        new MultiDismissListener(this.mixVideosDialog, 3).onDismiss(dialogInterface);
        Function0<Unit> function0 = this.dismissCallback;
        // The callback may be null, and then dismiss ends after the two steps above.
        if (function0 != null) {
            function0.invoke();
        }
    }

    public MixVideosDismissListener(IMixFeedService iMixFeedService, MixVideosDialog mixVideosDialog, Function0<Unit> function0) {
        this.feedService = iMixFeedService;
        this.mixVideosDialog = mixVideosDialog;
        this.dismissCallback = function0;
    }
}
