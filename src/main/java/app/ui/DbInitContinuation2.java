/*
 * Keeps the suspension state for the provider's init call. When resumed, it stores the result,
 * marks the label, and calls init again with itself, so init can go on from its saved label. The
 * api field is a slot that is not touched here.
 */
package app.ui;

@DebugMetadata(c ="com.bytedance.effectcreatormobile.infrastructure.storage.dao.DBApiImpl", f ="DBApiImpl.kt", l = 16, m ="init")

  public final class DbInitContinuation2 extends ContinuationImpl {
    public DatabaseProvider api;

    public Object result;

    public int label;

    public final DatabaseProvider provider;

    public DbInitContinuation2(DatabaseProvider mf, Continuation<? super DbInitContinuation2> cont) {
      super((Continuation) cont);
      this.provider = mf;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("DBApiImpl@1996.init$1");
      result = $result;
      // Flag the continuation as resumed before re-entering the suspending call.
      label |= 0x80000000;
      // This returns exactly what init returns, which is the suspended marker if init suspends
      // again.
      Object outcome = provider.init(this);
      TraceLogger.end("DBApiImpl@1996.init$1");
      return outcome;
    }
  }
