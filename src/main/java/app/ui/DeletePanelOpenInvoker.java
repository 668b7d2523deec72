/*
 * Zero-argument function that, when invoked, logs the delete panel through
 * AwemeActionLogger.logDeletePanel with the captured dispatcher, Aweme, flag, enter-from, group
 * id, page name, success callback, external service and draft, tagged "delete_panel", and returns
 * Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.share.improve.action.delete.DeleteReeditSheetContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeletePanelOpenInvoker extends LambdaBase implements Function0 {
    public final String enterFrom;
    public final IExternalService service;
    public final AwemeDraft draft;
    public final EventDispatcher<VideoEvent> listener;
    public final Aweme aweme;
    public final boolean flag;
    public final String groupId;
    public final String pageName;
    public final Function0<Unit> onSuccess;

    public DeletePanelOpenInvoker(DeleteReeditSheetContentFragment fragment, Context context, String enterFrom, IExternalService externalService, AwemeDraft awemeDraft, EventDispatcher eventDispatcher, Aweme aweme, boolean flag, String groupId, String pageName, Function0 onSuccess) {
        super(0);
        this.enterFrom = enterFrom;
        this.service = externalService;
        this.draft = awemeDraft;
        this.listener = eventDispatcher;
        this.aweme = aweme;
        this.flag = flag;
        this.groupId = groupId;
        this.pageName = pageName;
        // Passed on to the logger as its callback; this class never calls it itself.
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        // Fields are read into locals and passed on unchanged.
        String str = enterFrom;
        IExternalService externalService = service;
        AwemeDraft awemeDraft = draft;
        EventDispatcher<VideoEvent> eventDispatcher = listener;
        Aweme aweme = this.aweme;
        boolean z = flag;

        String str2 = groupId;
        String str3 = pageName;
        Function0<Unit> bl = onSuccess;
        // Argument order differs from field order: enter-from comes after the Aweme and flag, and
        // the service and draft come after the callback.
        AwemeActionLogger.logDeletePanel(eventDispatcher, aweme, z, str, str2, str3, bl, externalService, awemeDraft, "delete_panel");
        return Unit.INSTANCE;
    }
}
