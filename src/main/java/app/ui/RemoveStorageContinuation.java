/*
 * Keeps the progress of the storage service's removeStorageAsyncDirect between suspensions, with
 * two spill slots; on resumption it saves the incoming result, flags label and re-enters that
 * method passing itself, inside a trace span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation for removeStorageAsyncDirect. */
@DebugMetadata(
    f = "StorageKevaService.kt",
    l = {642},
    m = "removeStorageAsyncDirect",
    c = "com.bytedance.amg.minigameruntime.common.platform_misc.StorageKevaService")
public final class RemoveStorageContinuation extends ContinuationImpl {
  // Locals saved across suspension points.
  public StorageKevaService spilledService;
  public Object spilledValue;
  public Object result;
  public int label;
  public final StorageKevaService service;

  public RemoveStorageContinuation(
      StorageKevaService storageKevaService,
      Continuation<? super RemoveStorageContinuation> continuation) {
    super((Continuation) continuation);
    this.service = storageKevaService;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("StorageKevaService@753b.removeStorageAsyncDirect$1");
    this.result = obj;
    // Only the sign bit is set, so the lower bits of label stay intact for the method being
    // re-entered.
    this.label |= Integer.MIN_VALUE;
    Object removeStorageAsyncDirect = this.service.removeStorageAsyncDirect(null, this);
    TraceLogger.end("StorageKevaService@753b.removeStorageAsyncDirect$1");
    return removeStorageAsyncDirect;
  }
}
