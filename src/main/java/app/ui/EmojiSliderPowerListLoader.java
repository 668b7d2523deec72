/*
 * A page source for a viewer list whose work runs in coroutines. Both refresh and load-more launch
 * a task on a fresh scope built on the IO dispatcher. Each task fetches through the manager's
 * repository and resumes the given continuation with the result.
 */
package app.ui;

public final class EmojiSliderPowerListLoader extends BasePageSource {
    public final EmojiSliderReactionManager manager;

    @Override
    public void onRefresh(Continuation continuation) {
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new EmojiSliderPowerRefreshCoroutine(continuation, manager, null), 3);
    }

    public EmojiSliderPowerListLoader(EmojiSliderReactionManager manager, ListConfig3 config) {
        super(config);
        this.manager = manager;
    }

    @Override
    public void onLoadMore(Continuation continuation, Object offset) {
        // The cursor must be a Number. A Long or Integer offset such as 20 turns into 20L, and any
        // other type throws ClassCastException.
        long l = ((Number) offset).longValue();
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new EmojiSliderPowerLoadMoreCoroutine(continuation, manager, l, null), 3);
    }
}
