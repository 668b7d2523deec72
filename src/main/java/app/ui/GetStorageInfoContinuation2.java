/*
 * Keeps the progress of the storage service's getStorageInfoAsyncDirect between suspensions; each
 * resumption saves the incoming result, flags label and re-enters that method with this object,
 * inside a trace span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation for getStorageInfoAsyncDirect. */
@DebugMetadata(
    f = "StorageKevaService.kt",
    l = {652},
    m = "getStorageInfoAsyncDirect",
    c = "com.bytedance.amg.minigameruntime.common.platform_misc.StorageKevaService")
public final class GetStorageInfoContinuation2 extends ContinuationImpl {
  // Saved across suspension points.
  public StorageKevaService spilledService;
  public Object result;
  public int label;
  public final StorageKevaService service;

  public GetStorageInfoContinuation2(
      StorageKevaService storageKevaService,
      Continuation<? super GetStorageInfoContinuation2> continuation) {
    super((Continuation) continuation);
    this.service = storageKevaService;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("StorageKevaService@753b.getStorageInfoAsyncDirect$1");
    this.result = obj;
    // OR-ing Integer.MIN_VALUE sets just the sign bit, so the other bits of label survive for the
    // re-entered method to read.
    this.label |= Integer.MIN_VALUE;
    Object storageInfoAsyncDirect = this.service.getStorageInfoAsyncDirect(this);
    TraceLogger.end("StorageKevaService@753b.getStorageInfoAsyncDirect$1");
    return storageInfoAsyncDirect;
  }
}
