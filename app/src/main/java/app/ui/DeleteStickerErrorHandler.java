/*
 * Shows a toast for a failed sticker delete. An ApiServerException shows its own prompt, any other
 * Exception shows a fixed string resource, and a Throwable that is not an Exception shows nothing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Result;
import kotlin.Unit;

public final class DeleteStickerErrorHandler<T> implements Consumer2 {
    public static final DeleteStickerErrorHandler instance = new DeleteStickerErrorHandler();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("StickerView@fe9c.deleteSticker2Server$2");
        Throwable error = (Throwable) obj;
        // A throwable raised while showing the toast is caught and wrapped in a Result.Failure.
        // That keeps it from leaving accept, so TraceSection.end below still runs.
        try {
            if (error instanceof Exception) {
                if (error instanceof ApiServerException) {
                    ToastUtils.show(((ApiServerException) error).getPrompt());
                } else {
                    ToastUtils.show(DisplayUtils3.getStringResource(R.string.uzf));
                }
            } else {
                Result2.constructor_impl(Unit.INSTANCE);
            }
        } catch (Throwable throwable) {
            Result2.constructor_impl(new Result.Failure(throwable));
        }
        TraceSection.end("StickerView@fe9c.deleteSticker2Server$2");
    }
}
