/*
 * No-argument task that hands a list of LinkedUserInfo to the multi linker's updateSeiLinkedList.
 * The list is kept as given and not copied here, so changes made to it before the task runs are
 * what the linker receives.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicUserListUpdateTask extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper session;
    public final List<LinkedUserInfo> users;

    @Override 
    public final Object invoke() {
        session.linker.updateSeiLinkedList(users);
        return Unit.INSTANCE;
    }

    public LinkMicUserListUpdateTask(MultiLinkerWrapper session, List<LinkedUserInfo> users) {
        super(0);
        this.session = session;
        this.users = users;
    }
}
