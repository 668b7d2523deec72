/*
 * Resume point for the provider's handleFetchStickerList suspend call. Each invokeSuspend stores
 * the resumed value in items, sets the sign bit of label, and calls handleFetchStickerList again
 * with this object as its continuation. The response, category and stage fields are public and are
 * not touched here.
 */
package app.ui;

@SuspendMetadata(
    c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.StickerResProvider",
    f = "StickerResProvider.kt",
    l = {103, 108},
    m = "handleFetchStickerList")
public final class HandleStickerListContinuation extends SuspendContinuationImpl {

  public Object response;
  public Object category;
  public int stage;
  public Object items;
  public int label;
  public final StickerResProvider provider;

    public HandleStickerListContinuation(
            final StickerResProvider stickerResProvider,
            Continuation<? super HandleStickerListContinuation> continuation) {
        super(continuation);
        this.provider = stickerResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "StickerResProvider@ef8d.handleFetchStickerList$1");
        this.items = obj;
        // The sign bit forces label negative; for example, 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The fixed arguments 0, null and null are passed on every resume, so only this object's
        // fields change between calls.
        Object objHandleFetchStickerList = this.provider.handleFetchStickerList(0, null, null, this);
        TraceLogger.end(
                "StickerResProvider@ef8d.handleFetchStickerList$1");
        return objHandleFetchStickerList;
    }
}
