/*
 * Receives a loaded member and hands it to the stored query callback from a coroutine launched in
 * the stored scope.
 */
package app.ui;

// QueryListener that passes a loaded member to the query callback in a coroutine.
public final class LoadMemberCallback implements QueryListener {
    public final CoroutineScope2 scope;
    public final UserQueryCallback2 callback;

    public LoadMemberCallback(CoroutineScope2 coroutineScope, UserQueryCallback2 userQueryCallback2) {
        this.scope = coroutineScope;
        this.callback = userQueryCallback2;
    }

    @Override
    public final void onLoadMember(ContactModel contactModel, QueryResult queryResult) {
        CoroutineScope2 coroutineScope = this.scope;
        TaskDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
        // Runs on the IO dispatcher; only the contact reaches the callback, and the QueryResult is
        // not passed on.
        CoroutineLauncher6.launch(coroutineScope, IoDispatcher.DISPATCHER, null, new OnLoadMemberCoroutine(this.callback, contactModel, null), 2);
    }
}
