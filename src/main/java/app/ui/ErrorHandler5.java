/*
 * Handles uncaught coroutine errors for two screens, chosen by kind. Kind 0 reports and logs the
 * error for a TextToImageEditScene3 and clears its isDialogShowing flag. Kind 1 clears a
 * TTSPanelUIComponent's text. Kind 2 also fills and submits that component's error report first.
 * The key goes to AbstractKeyedElement, and target is cast by each body.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class ErrorHandler5 extends AbstractKeyedElement implements CoroutineExceptionHandler {
    // selects which body handleException runs
    public final int kind;
    public Object target;
    public ErrorHandler5(ContextKey2 key, Object target, int kind) {
        super(key);
        this.kind = kind;
        this.target = target;
    }


    /**
     * The report message concatenates "text2image error" with the throwable's string form, and the
     * same throwable is then logged with its stack.
     */
    public static final void onCoroutineError(ErrorHandler5 handler, CoroutineContext context, Throwable throwable) {
        ErrorReporter22.report(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("text2image error").append(throwable)));
        ToolsLog.error(EditLogTag.EDITOR, "TextToImageTitleBarApi", "clickNext error", throwable);
        ((TextToImageEditScene3)handler.target).isDialogShowing = false;
    }

    public static final void onCoroutineError$1(ErrorHandler5 handler, CoroutineContext context, Throwable throwable) {
        ((TTSPanelUIComponent)handler.target).updateText("");
    }

    public static final void onCoroutineError$2(ErrorHandler5 handler, CoroutineContext context, Throwable throwable) {
        ErrorReport report = ((TTSPanelUIComponent)handler.target).drmExtraParams;
        String message = throwable.getMessage();
        // A throwable without a message is reported as "unknow error". The report then gets code
        // 900 and the client source before submit, and the text is cleared last.
        report.setMessage(message != null ? message : "unknow error");
        ((TTSPanelUIComponent)handler.target).drmExtraParams.setErrorCode(900);
        ((TTSPanelUIComponent)handler.target).drmExtraParams.setSource(ErrorSource.CLIENT.getValue());
        ((TTSPanelUIComponent)handler.target).drmExtraParams.submit();
        ((TTSPanelUIComponent)handler.target).updateText("");
    }


    /**
     * Any kind other than 0, 1 or 2 ignores the exception.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (kind){
            case 0:
                onCoroutineError(this,context,throwable);
                break;
            case 1:
                onCoroutineError$1(this,context,throwable);
                break;
            case 2:
                onCoroutineError$2(this,context,throwable);
                break;
        }
    }
}
