/*
 * Keeps the progress of the storage service's clearStorageAsyncDirect between suspensions; on
 * resumption it records the incoming result, flags label and calls that method again with itself,
 * wrapped in a trace span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation for clearStorageAsyncDirect. */
@DebugMetadata(
    f = "StorageKevaService.kt",
    l = {647},
    m = "clearStorageAsyncDirect",
    c = "com.bytedance.amg.minigameruntime.common.platform_misc.StorageKevaService")
public final class ClearStorageContinuation2 extends ContinuationImpl {
  // Saved across suspension points.
  public StorageKevaService spilledService;
  public Object result;
  public int label;
  public final StorageKevaService service;

  public ClearStorageContinuation2(
      StorageKevaService storageKevaService,
      Continuation<? super ClearStorageContinuation2> continuation) {
    super((Continuation) continuation);
    this.service = storageKevaService;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("StorageKevaService@753b.clearStorageAsyncDirect$1");
    this.result = obj;
    // Setting only the sign bit leaves the lower bits of label as they were, so the re-entered
    // method sees both the flag and the earlier label bits.
    this.label |= Integer.MIN_VALUE;
    Object clearStorageAsyncDirect = this.service.clearStorageAsyncDirect(this);
    TraceLogger.end("StorageKevaService@753b.clearStorageAsyncDirect$1");
    return clearStorageAsyncDirect;
  }
}
