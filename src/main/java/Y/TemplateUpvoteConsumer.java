/*
 * Two callbacks chosen by index, each casting the captures it needs. Index 0 handles a failed
 * official template save: it updates the dialog status, shows and logs the error message, clears
 * the draft cache singleton, and tells the editor view to dismiss. Index 1 passes a delete result
 * to a captured function and then disposes a captured bag.
 */
package Y;

import app.ui.Consumer2;
import app.ui.DisposableBag;
import app.ui.DraftCacheManager;
import app.ui.LiveDialogHelper;
import app.ui.Logger26;
import app.ui.NoticeboardEditorView;
import app.ui.SaveAction;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ToastUtils;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public class TemplateUpvoteConsumer implements Consumer2 {
    public Object capture0;
    public Object capture1;
    public Object capture2;
    // Selects which of the callbacks below accept() runs.
    public final int index;

    public TemplateUpvoteConsumer(Object capture0, Object capture1, Object capture2, int index) {
        this.index = index;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    public static final void onOfficialAccountSave(TemplateUpvoteConsumer tuc, Object it) {
        TraceLogger.begin("NoticeboardEditorOfficial@51cd.onOfficialAccountSave$1$10");
        // The item is cast to Throwable, and its message is appended to both the toast text and
        // the log entry under the starling_template tag.
        Throwable error = (Throwable)it;
        ((LiveDialogHelper) tuc.capture0).showStatus((Context) tuc.capture1, "", "", true);
        ToastUtils.showToast(StringBuilderUtils.release(StringBuilderUtils.obtain().append("create official template unsuccessfully :( :( :(, errorMsg: ").append(error.getMessage())));
        Logger26.log("starling_template", StringBuilderUtils.release(StringBuilderUtils.obtain().append("create official template unsuccessfully :( :( :(, errorMsg: ").append(error.getMessage())));
        // The draft cache is cleared before the editor is told to handle DISMISS_SAVE.
        DraftCacheManager.Companion.getInstance().clear();
        ((NoticeboardEditorView) tuc.capture2).handleSaveAction(SaveAction.DISMISS_SAVE);
        TraceLogger.end("NoticeboardEditorOfficial@51cd.onOfficialAccountSave$1$10");
    }

    /**
     * Invokes the function in capture0 with the result, and only then disposes the bag in
     * capture2. This callback does not read capture1.
     */
    public static final void deleteUpvote(TemplateUpvoteConsumer tuc, Object result) {
        TraceLogger.begin("UpvotePublishVM@b134.deleteUpvote$2");
        ((Function1) tuc.capture0).invoke(result);
        ((DisposableBag) tuc.capture2).dispose();
        TraceLogger.end("UpvotePublishVM@b134.deleteUpvote$2");
    }

    @Override
    public final void accept(Object it) {
        // Only indices 0 and 1 are handled, and any other value does nothing.
        switch (index) {
            case 0:
                TemplateUpvoteConsumer.onOfficialAccountSave(this, it);
                break;
            case 1:
                TemplateUpvoteConsumer.deleteUpvote(this, it);
                break;
        }
    }
}
