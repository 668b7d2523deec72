/*
 * Bridges engine export events to the exporter's compile listener by posting each callback onto
 * the exporter's compile handler, so listeners run there and not inside the event call. An error
 * is posted through ErrorCallbackRunnable when a listener is set. Info code 4105 carries progress,
 * and 4103 logs the listener's identity and posts a runnable with the sub-code and message. Other
 * info codes and all keyframe events are ignored.
 */
package app.ui;

import Y.ARunnableS3S1201000_15;

import com.bytedance.ies.nle.editor_jni.KeyframeType;
import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nleeditor.NLE;

public final class NleListenerAdapter implements ExportEventListener {
    public final ExportCompiler session;

    public NleListenerAdapter(ExportCompiler exportCompiler) {
        this.session = exportCompiler;
    }

    @Override
    public final void onKeyframe(String s, long j, String s2, KeyframeType keyframeType) {

    }

    @Override
    public final void onError(int i, int i2, float f, String s) {
        ExportCompiler NLEExporterImplPublic2 = this.session;
        // The listener is read at event time; if none is set, the error is dropped.
        CompileListener3 compileListener3 = NLEExporterImplPublic2.compileListener;
        if (compileListener3 != null) {
            ViewUtils2.postToHandler(NLEExporterImplPublic2.getCompileHandler(), new ErrorCallbackRunnable(compileListener3, i, i2, f, s));
        }
    }

    @Override
    public final void onInfo(int code, int subCode, float value, String extraMessage) {
        if (code == 4103) {
            // The holder is filled only when a listener exists, and is then handed to the posted
            // runnable.
            ObjectRef<CompileListener3> ref = new ObjectRef<>();
            CompileListener3 listener = this.session.compileListener;
            if (listener == null) {
                NLELoggerListener nLELIBEx = NLE.INSTANCE.getLogger();
                if (nLELIBEx != null) {
                    nLELIBEx.onLog(LogLevel.LEVEL_ERROR, "internalCompileListener null");
                }
            } else {
                // The identity hash identifies the attached listener instance in the log.
                int identityHashCode = System.identityHashCode(listener);
                NLELoggerListener nLELIBEx2 = NLE.INSTANCE.getLogger();
                if (nLELIBEx2 != null) {
                    nLELIBEx2.onLog(LogLevel.LEVEL_INFO, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("internalCompileListener address ").append(identityHashCode)));
                }
            }
            // The field is read again instead of reusing the earlier local, so if the listener is
            // cleared between the reads, nothing is posted.
            CompileListener3 listener2 = this.session.compileListener;
            if (listener2 != null) {
                ref.element = listener2;
                ExportCompiler exportCompiler = this.session;
                int code2 = subCode;
                String extra = extraMessage;
                ViewUtils2.postToHandler(exportCompiler.getCompileHandler(), new ARunnableS3S1201000_15(exportCompiler, ref, extra, code2, 1));
                return;
            }
            return;
        }
        if (code == 4105) {
            CompileListener3 iCompileListener3Var = this.session.compileListener;
            if (iCompileListener3Var != null) {
                // For progress events, the float value is passed as the progress; the sub-code and
                // message are unused.
                ViewUtils2.postToHandler(this.session.getCompileHandler(), new ProgressCallbackRunnable(iCompileListener3Var, value));
            }
        }
    }
}
