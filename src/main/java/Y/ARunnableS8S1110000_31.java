/*
 * Runs one of five deferred tasks chosen by kind, reusing target, text and flag for each. The
 * tasks render SVG content into a picture for a UISvg, emit an embedded-mode lifecycle event from
 * a LynxView, forward two Cronet service completion results, and finish a network diagnosis
 * request. Each task runs between TraceLogger markers, and a throwable that ExceptionFilter does
 * not accept is rethrown past the end marker. In kinds 2 to 4, a failing callback is caught as an
 * Exception and logged, so it does not abort the surrounding task.
 */
package Y;

import J.N;

import app.ui.ErrorLogger;
import app.ui.ExceptionFilter;
import app.ui.LifecycleEmitter;
import app.ui.LifecycleEmitterHolder;
import app.ui.MainThreadExecutor18;
import app.ui.PictureDrawable2;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import android.graphics.Picture;
import android.graphics.Rect;

import com.zenlafen.base.log.LynxLog;
import com.zenlafen.component.svg.UISvg;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.tasm.LynxTemplateRender;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.base.TraceController;
import com.zenlafen.tasm.base.TraceEvent;
import com.ttnet.org.chromium.net.impl.TTCronetMpaService;
import com.ttnet.org.chromium.net.impl.TTCronetNetExpRequest;

import java.util.HashMap;

public class ARunnableS8S1110000_31 implements Runnable {
    public final int kind;
    /**
     * A UISvg for kind 0, a LynxView for kind 1, a TTCronetMpaService for kinds 2 and 3, and a
     * TTCronetNetExpRequest for kind 4.
     */
    public Object target;
    /**
     * SVG content for kind 0, the lifecycle method name for kind 1, and the message or result text
     * passed to the callbacks for kinds 2 to 4.
     */
    public String text;
    /**
     * For kind 1, whether lifecycle args are attached; for kinds 2 and 3, the success value; for
     * kind 4, true skips the native release step.
     */
    public boolean flag;

    public ARunnableS8S1110000_31(Object target, String text, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.flag = flag;
    }

    public static final void runSetServalSvgDrawable(ARunnableS8S1110000_31 runnable) {
        TraceLogger.begin("UISvg@3a70.setServalSVGDrawable$1");
        try {
            runnable.setServalSvgDrawable();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("UISvg@3a70.setServalSVGDrawable$1");
    }

    public static final void runTriggerLifecycle(ARunnableS8S1110000_31 runnable) {
        TraceLogger.begin("LynxView@80d.triggerEmbeddedModeLifecycle$1");
        try {
            runnable.triggerEmbeddedModeLifecycle();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LynxView@80d.triggerEmbeddedModeLifecycle$1");
    }

    public static final void runOnInitFinish(ARunnableS8S1110000_31 runnable) {
        TraceLogger.begin("TTCronetMpaService@8037.onInitFinish$1");
        try {
            boolean success = runnable.flag;
            String message = runnable.text;
            try {
                ((TTCronetMpaService) runnable.target).LIZLLL.onFinish(success, message);
            } catch (Exception e) {
                ErrorLogger.log("Exception in callback: ", e);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTCronetMpaService@8037.onInitFinish$1");
    }

    public static final void runOnSetAccAddressFinish(ARunnableS8S1110000_31 runnable) {
        TraceLogger.begin("TTCronetMpaService@8037.onSetAccAddressFinish$1");
        try {
            boolean success = runnable.flag;
            String message = runnable.text;
            try {
                ((TTCronetMpaService) runnable.target).LJ.onFinish(success, message);
            } catch (Exception e) {
                ErrorLogger.log("Exception in callback: ", e);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTCronetMpaService@8037.onSetAccAddressFinish$1");
    }

    public static final void runOnNetExpRequestComplete(ARunnableS8S1110000_31 runnable) {
        TraceLogger.begin("TTCronetNetExpRequest@9ef4.onNetExpRequestComplete$1");
        try {
            runnable.onNetExpRequestComplete();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TTCronetNetExpRequest@9ef4.onNetExpRequestComplete$1");
    }

    public final void setServalSvgDrawable() {
        try {
            // Rendering needs LLIZ to be set; without it nothing is drawn, logged or posted.
            if (((UISvg) this.target).LLIZ != null) {
                // The picture is rendered at the view's current size; e.g. a 200 by 100 view gives
                // Rect(0, 0, 200, 100), and a view not yet laid out gives a 0 by 0 rect.
                Picture renderPicture = ((UISvg) this.target).LLIZ.renderPicture(this.text, new Rect(0, 0, ((UISvg) this.target).getWidth(), ((UISvg) this.target).getHeight()));
                LynxLog.i("lynx_UISvg", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setServalSVGDrawable, width is ").append(((UISvg) this.target).getWidth()).append(" height is ").append(((UISvg) this.target).getHeight()).append(" ui-svg hashCode:").append((UISvg) this.target)));
                // The drawable is handed, together with this runnable, to a separate runnable of
                // kind 12 posted through MainThreadExecutor18.
                MainThreadExecutor18.post(new ARunnableS97S0200000_31(this, new PictureDrawable2(renderPicture), 12));
            }
        } catch (Exception e) {
            // Any Exception from rendering or posting is logged with the stored content LLILL and
            // the error message, then swallowed.
            LynxLog.e("lynx_UISvg", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setDrawable: the content: ").append(((UISvg) this.target).LLILL).append(", the error message: ").append(e.getMessage())));
        }
    }

    public final void triggerEmbeddedModeLifecycle() {
        LynxTemplateRender render = ((LynxView) this.target).mLynxTemplateRender;
        // With no template render the whole method does nothing, including the trace event.
        if (render != null) {
            if (TraceController.isTracingStarted()) {
                HashMap hashMap = new HashMap();
                // The trace payload and the emitted map both carry text, under the keys
                // "lifecycle" and "method".
                hashMap.put("lifecycle", this.text);
                TraceEvent.LIZJ("TriggerEmbeddedModeLifecycle", hashMap);
            }
            JavaOnlyMap javaOnlyMap = new JavaOnlyMap();
            javaOnlyMap.put("method", this.text);
            // Args are added only when flag is set and a render is present; they come from
            // LJJLIL.LJIJ() on that render.
            if (this.flag) {
                LynxTemplateRender argsRender = ((LynxView) this.target).mLynxTemplateRender;
                if (argsRender != null) {
                    javaOnlyMap.put("args", argsRender.LJJLIL.LJIJ());
                }
            }
            // The render field is read and null-checked again here instead of reusing the earlier
            // local.
            LynxTemplateRender emitRender = ((LynxView) this.target).mLynxTemplateRender;
            if (emitRender != null) {
                LifecycleEmitterHolder emitterHolder = emitRender.LJIJJ;
                if (emitterHolder != null) {
                    // The event is emitted with the view that the render returns, together with
                    // the method and args map.
                    LynxView view = emitRender.LJIJJLI();
                    ((LifecycleEmitter) emitterHolder).emit(view, javaOnlyMap);
                }
            }
            if (TraceController.isTracingStarted()) {
                TraceEvent.LJII("TriggerEmbeddedModeLifecycle");
            }
        }
    }

    public final void onNetExpRequestComplete() {
        // When flag is false, the native step runs first, holding the lock in LJIIJ so it cannot
        // interleave with other code that synchronizes on that object.
        if (!this.flag) {
            synchronized (((TTCronetNetExpRequest) this.target).LJIIJ) {
                TTCronetNetExpRequest request = (TTCronetNetExpRequest) this.target;
                // Whatever LJIIIZ holds, the native call runs only when LJIIIIZZ is nonzero; the
                // field is then set to 0 under the same lock, so a later pass skips the call.
                if ((!request.LJIIIZ || request.LJIIIIZZ != 0) && request.LJIIIIZZ != 0) {
                    N.M6$xRvea(request.LJIIIIZZ, request);
                    ((TTCronetNetExpRequest) this.target).LJIIIIZZ = 0;
                }
            }
        }
        // The completion callback LJI is invoked whether or not the native step ran, with text as
        // the result.
        try {
            TTCronetNetExpRequest request = (TTCronetNetExpRequest) this.target;
            request.LJI.onNetDiagnosisRequestComplete(request, this.text);
        } catch (Exception e) {
            ErrorLogger.log("Exception in callback: ", e);
        }
    }

    @Override
    public final void run() {
        // Kinds outside 0 to 4 are ignored.
        switch (this.kind) {
            case 0:
                runSetServalSvgDrawable(this);
                return;
            case 1:
                runTriggerLifecycle(this);
                return;
            case 2:
                runOnInitFinish(this);
                return;
            case 3:
                runOnSetAccAddressFinish(this);
                return;
            case 4:
                runOnNetExpRequestComplete(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
