/*
 * Reports a request as blocked by the Rust linker. When invoked, it first runs the linker's
 * fallback unless the linker is already downgraded. It then fails the given callback with the
 * BLOCK_BY_RUST_ERROR code and message. The failure carries empty prompt, alert and extra strings,
 * an empty first field and a null third field.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockErrorCallback extends LambdaBase implements Function0<Object> {
    public final LinkMicCallback3 callback;
    public final RustLinker receiver;

    public BlockErrorCallback(RustLinker rustLinker, LinkMicCallback3 linkMicCallback) {
        super(0);
        this.receiver = rustLinker;
        this.callback = linkMicCallback;
    }

    @Override
    public final Object invoke() {
        RustLinker rustLinker = this.receiver;
        if (!rustLinker.downgraded) {
            rustLinker.fallback.invoke();
        }
        LinkMicCallback3 linkMicCallback = this.callback;
        LinkCoreError blockError = LinkCoreError.Companion.getBLOCK_BY_RUST_ERROR();
        long errorCode = blockError.getErrorCode();
        String errorMsg = blockError.getErrorMsg();
        LinkMicError linkMicError = new LinkMicError(errorCode, errorMsg, "", "", "");
        linkMicCallback.onFailed(new LinkMicReqFailedModel("", linkMicError, null));
        return Unit.INSTANCE;
    }
}
