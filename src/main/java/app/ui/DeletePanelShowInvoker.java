/*
 * One-argument function that, when invoked, logs the delete panel through
 * AwemeActionLogger.logDeletePanel with the captured values, tagged "delete_panel", and returns
 * Unit. It holds no draft and passes null in the draft position.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeletePanelShowInvoker extends LambdaBase implements Function1 {
    public final String enterFrom;
    public final IExternalService service;
    public final EventDispatcher<VideoEvent> eventBus;
    public final Aweme aweme;
    public final boolean flag;
    public final String groupId;
    public final String pageName;
    public final Function0<Unit> onDeleted;
    public final Function0<Unit> onCancelled;

    public DeletePanelShowInvoker(Context context, String enterFrom, IExternalService externalService, EventDispatcher eventDispatcher, Aweme aweme, boolean flag, String groupId, String pageName, Function0 onDeleted, Function0 onCancelled) {
        // Arity 1 matches invoke(Object); the argument p1 is not read.
        super(1);
        this.enterFrom = enterFrom;
        this.service = externalService;
        this.eventBus = eventDispatcher;
        this.aweme = aweme;
        this.flag = flag;
        this.groupId = groupId;
        this.pageName = pageName;
        this.onDeleted = onDeleted;
        this.onCancelled = onCancelled;
    }

    @Override
    public final Object invoke(Object p1) {
        // Fields are copied into locals and forwarded unchanged; nothing is checked here.
        String enterFrom = this.enterFrom;
        IExternalService iExternalService = service;
        EventDispatcher<VideoEvent> eventDispatcher = eventBus;
        Aweme aweme2 = aweme;
        boolean flag2 = flag;
        String groupId = this.groupId;
        String pageName = this.pageName;
        Function0<Unit> function0 = onDeleted;
        // Argument order: dispatcher, Aweme, flag, enter-from, group id, page name, callback,
        // service, then null for the draft.
        AwemeActionLogger.logDeletePanel(eventDispatcher, aweme2, flag2, enterFrom, groupId, pageName, function0, iExternalService, null, "delete_panel");
        return Unit.INSTANCE;
    }
}
