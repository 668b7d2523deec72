/*
 * Two-argument callback run for one share panel item. It asks the item whether it can process the
 * given share context, reports that answer with the share package to the holder's share handler,
 * and then turns on the view model's loading flag unless the item is hidden.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.DownloadAndShareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadAndShareResultAction extends Lambda implements Function2 {
    public final PanelItem panelState;
    public final Context context;
    public final SharePackageHolder sharePackageHolder;
    public final DownloadAndShareViewModel viewModel;

    public DownloadAndShareResultAction(Context context, DownloadAndShareViewModel downloadAndShareViewModel, PanelItem panelState, SharePackageHolder sharePackageHolder) {
        super(2);
        this.panelState = panelState;
        this.context = context;
        this.sharePackageHolder = sharePackageHolder;
        this.viewModel = downloadAndShareViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShareContext6 shareContext6 = (ShareContext6) obj;
        ((Boolean) obj2).booleanValue();
        // The answer goes to the handler as it is and does not decide whether loading starts
        // below.
        boolean z = panelState.canProcess(shareContext6, context, null);
        SharePackageHolder sharePackageHolder = this.sharePackageHolder;
        ShareHandler2 shareHandler2 = sharePackageHolder.shareHandler;
        // With no handler set nothing is reported, but the loading flag can still be set.
        if (shareHandler2 != null) {
            shareHandler2.onShareEvent(panelState, z, sharePackageHolder.sharePackage, context);
        }
        // Hidden items leave the loading flag untouched; visible items set it to true whether or
        // not they can process the context.
        if (!panelState.isHidden()) {
            this.viewModel.loading.setValue(Boolean.TRUE);
        }
        // Returns Unit because Function2 needs a result object.
        return Unit.INSTANCE;
    }
}
