/*
 * Runs one of two callbacks, chosen by type. Type 0 shows a top-positioned tooltip with the given
 * text over a view anchor, then records the shown priority on the controller. Type 1 reports an
 * export compile result to a listener held in a box: an error for a negative value, done
 * otherwise. It clears the compiler's listener field before or after that call, depending on the
 * compiler's enabled flag.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.ExportCompiler;
import app.ui.CompileListener3;
import app.ui.Popup2;
import app.ui.PopupPosition4;
import app.ui.SoftKeyboardTipController;
import app.ui.TooltipBuilder2;
import app.ui.TraceLogger;
import app.ui.ValueBox;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public class TooltipRunnable implements Runnable {

    public Object target;

    public Object payload;

    public String message;

    /**
     * In type 0 this is stored as currentPriority; in type 1 it is the result code, and any
     * negative value is reported as an error.
     */
    public int value;

    public final int type;

    public TooltipRunnable(Object target, Object payload, String message, int value, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.message = message;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.type == 0) {
            TraceLogger.begin("AITheaterPriorityTooltipOperator@983e.requestShowToolTips$1");
            try {
                SoftKeyboardTipController controller = (SoftKeyboardTipController) this.target;
                View anchor = (View) this.payload;
                String text = this.message;
                Context context = controller.contextProvider.invoke();
                // With no context, or no anchor from either source, nothing is shown, but the
                // priority fields below are still updated.
                if (context != null) {
                    TooltipBuilder2 builder = new TooltipBuilder2(context);
                    // Fall back to the controller's own anchor when none was passed
                    if (anchor != null || (anchor = controller.defaultAnchor) != null) {
                        builder.params.anchorView = anchor;
                        builder.setStyleAttr(R.attr.e5);
                        PopupPosition4 position = PopupPosition4.TOP;
                        builder.params.position = position;
                        builder.text = text;
                        Popup2 popup = builder.build();
                        popup.show();
                        // The shown popup is kept on the controller.
                        controller.tooltip = popup;
                    }
                }
                SoftKeyboardTipController owner = (SoftKeyboardTipController) this.target;
                // requestedPriority is reset to -1 and currentPriority takes value; for example,
                // value 2 leaves requested at -1 and current at 2.
                owner.requestedPriority = -1;
                owner.currentPriority = this.value;
            } catch (Throwable e) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e;
                }
            }
            TraceLogger.end("AITheaterPriorityTooltipOperator@983e.requestShowToolTips$1");
        } else if (this.type == 1) {
            TraceLogger.begin("NLEExporterImplPublic$innerSetInfoListener$1@3196.onInfoCallback$1L");
            // When enabled, the field is cleared before the callback; the callback still runs
            // because it uses the listener from the ValueBox, not the field.
            if (((ExportCompiler) this.target).enabled) {
                ((ExportCompiler) this.target).compileListener = null;
            }
            // A negative value is passed as both code arguments with 0.0f, and a null message
            // becomes an empty string; for example, value -3 calls onCompileError(-3, -3, 0.0f,
            // "").
            if (this.value < 0) {
                ((CompileListener3) ((ValueBox) this.payload).element).onCompileError(this.value, this.value, 0.0f, this.message == null ? "" : this.message);
            } else {
                ((CompileListener3) ((ValueBox) this.payload).element).onCompileDone();
            }
            // When not enabled, the field is cleared after the callback instead.
            if (!((ExportCompiler) this.target).enabled) {
                ((ExportCompiler) this.target).compileListener = null;
            }
            TraceLogger.end("NLEExporterImplPublic$innerSetInfoListener$1@3196.onInfoCallback$1L");
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.type);
        sb.append('_');
        sb.append(super.toString());
        return sb.toString();
    }
}
