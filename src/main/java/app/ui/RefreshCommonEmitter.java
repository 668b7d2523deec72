/*
 * An observable source that, on each subscription, launches a RefreshCommonContinuation with the
 * emitter on the IO dispatcher in the repository's scope. subscribe returns at once, so values
 * arrive asynchronously.
 */
package app.ui;

public final class RefreshCommonEmitter<T> implements ObservableSource {
  public RefreshCommonEmitter(EffectProfileListRepository repository) {
    super();
    this.repository = repository;
  }

  @Override
  public final void subscribe(Emitter emitter) {
    TraceLogger.begin("EffectProfileListRepository@4ea9.refreshCommon$1");
    CoroutineLauncher.launch(repository.contextProvider.scope(), CoroutineDispatchers.IO, null, new RefreshCommonContinuation(emitter, repository, null), 2);
    TraceLogger.end("EffectProfileListRepository@4ea9.refreshCommon$1");
  }

  public final EffectProfileListRepository repository;
}
