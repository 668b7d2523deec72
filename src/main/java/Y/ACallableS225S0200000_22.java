/*
 * Runs one of two deferred operations, selected by switchingField. Selector 1 builds a
 * ContentLanguageGuideDialog for a ContentLanguageGuideManager from the Context argument and the
 * manager's guideData. It then attaches a dismiss listener and shows the dialog unless it is
 * already showing. Selector 0 asks a ProfileAwemeModel for feed data, using the model's own stored
 * state. Other selectors return null.
 */
package Y;

import app.ui.ProfileAwemeModel;
import shared.TraceSection;
import app.ui.DialogTracker;
import shared.ContentLanguageGuideManager;
import shared.ContentLanguageGuideDialog;
import app.ui.DialogDismissListener15;
import app.ui.DialogUtils4;
import app.ui.BaseDialog3;

import android.app.Dialog;
import android.content.Context;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS225S0200000_22 implements Callable {
    // Selects which of the merged bodies call() runs.
    public final int switchingField;
    public Object receiver;
    public Object argument;

    public ACallableS225S0200000_22(Object obj, Object obj2, int i) {
        this.switchingField = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        if (this.switchingField == 1) {
            TraceSection.begin("ContentLanguageGuideManager@9c78.showDialog$1");
            ((ContentLanguageGuideManager) this.receiver).dialog = new ContentLanguageGuideDialog((Context) this.argument, ((ContentLanguageGuideManager) this.receiver).guideData);
            ContentLanguageGuideManager manager = (ContentLanguageGuideManager) this.receiver;
            Dialog dialog = manager.dialog;
            if (dialog != null) {
                // The listener is given the manager and the constant 5.
                dialog.setOnDismissListener(new DialogDismissListener15(manager, 5));
            }
            BaseDialog3 baseDialog3 = ((ContentLanguageGuideManager) this.receiver).dialog;
            // The dialog is shown only when it is present and not already showing; the field is
            // read again before show(), so the null check is repeated for that read.
            if (baseDialog3 != null && !baseDialog3.isShowing()) {
                BaseDialog3 baseDialog32 = ((ContentLanguageGuideManager) this.receiver).dialog;
                if (baseDialog32 != null) {
                    baseDialog32.show();
                    // After show(), the same dialog goes in turn to DialogUtils4,
                    // PopupMonitorServiceImpl and DialogTracker.
                    DialogUtils4.onShow(baseDialog32);
                    PopupMonitorServiceImpl.monitorDialog(baseDialog32);
                    DialogTracker.track(baseDialog32);
                }
            }
            Unit unit = Unit.INSTANCE;
            TraceSection.end("ContentLanguageGuideManager@9c78.showDialog$1");
            return unit;
        }
        if (this.switchingField != 0) {
            return null;
        }
        ProfileAwemeModel profileAwemeModel = (ProfileAwemeModel) this.receiver;
        // The model's current data type, count, flags and user id are passed to fetchFeedData
        // unchanged.
        String mCurrentDataType = profileAwemeModel.currentDataType;
        int count = profileAwemeModel.count;
        Object obj = profileAwemeModel.mData;
        // The cursor is mData's maxCursor, or 0 when mData is null; for example, a model with no
        // data yet fetches from cursor 0. The argument must be an Object[] with at least six
        // entries whose index 5 holds a String or null, or the cast or the index access throws.
        return profileAwemeModel.fetchFeedData(false, mCurrentDataType, count, -1L, obj == null ? 0L : ((FeedItemList) obj).maxCursor, 0, (String) ((Object[]) this.argument)[5], profileAwemeModel.requestFlag, profileAwemeModel.secondRequestFlag, true, profileAwemeModel.awemeUserId, (String) null, 0, false, false);
    }
}
