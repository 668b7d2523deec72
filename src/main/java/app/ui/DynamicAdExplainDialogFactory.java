/*
 * Builds a DynamicAdExplainDialog from the activity, ad, source, type and optional InfoModel
 * without showing it, so callers such as InfoModelCallback must call show themselves.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.DynamicAdExplainDialog;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.InfoModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class DynamicAdExplainDialogFactory {
    public static DynamicAdExplainDialog create(HostActivity activity, AwemeRawAd ad, String source, int type, InfoModel infoModel) {
        return new DynamicAdExplainDialog(activity, ad, source, type, infoModel);
    }
}
