/*
 * Forwards export work to a native exporter controller through JNI: compiling video, audio-only or
 * to a file, cancelling, destroying, reading results and error codes, and setting dump path or
 * smart-recode options. The controller comes lazily from the shared editor host, and most calls
 * lock on that host and return -1, false, null or an empty string when no native handle exists.
 * Compile variants first store the caller's listener; the first such call builds a message
 * dispatcher on the player and adds one adapter wrapping this session, and both are then reused.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.bytedance.ies.nle.editor_jni.NLEAudioCompileEncodeSettings;
import com.bytedance.ies.nle.editor_jni.NLECompileResult;
import com.bytedance.ies.nle.editor_jni.NLEExporterController;
import com.bytedance.ies.nle.editor_jni.NLELoggerListener;
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig;
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEMediaMessageListener;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEPlayer;
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings;
import com.bytedance.ies.nleeditor.NLE;

import java.util.ArrayList;

public final class ExportCompiler extends BaseSession {
    /**
     * Created at most once in setCompileListener; attached to the player when one exists, and
     * holds the adapter in its listener list.
     */
    public ListenerDispatcher messageListener;
    /**
     * Non-null once registration has happened, which makes later setCompileListener calls only
     * replace compileListener.
     */
    public NleListenerAdapter internalListener;
    public final NLEMediaConfig config;
    /**
     * Latest non-null listener passed in; each registration overwrites it.
     */
    public CompileListener3 compileListener;
    /**
     * Starts true in the constructor and changes only through setEnabled.
     */
    public boolean enabled;

    /**
     * Returns the native status code, or -1 when no native handle exists.
     */
    public final int cancelCompile() {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_cancelCompile(controller.LIZ, controller) : -1;
        }
    }

    /**
     * Returns an empty string, not null, both when there is no controller and when the native call
     * yields null; getCompileStuckResult instead returns null.
     */
    public final String getAudioMatrixResult() {
        NLEExporterController controller = getController();
        if (controller != null) {
            String result = NLEMediaPublicJniJNI.NLEExporterController_getAudioMatrixResult(controller.LIZ, controller);
            if (result != null) {
                return result;
            }
        }
        return "";
    }

    /**
     * The settings object is read for its pointer only when a controller exists, so a null
     * settings fails only in that case.
     */
    public final int getCompileLevel(NLEVideoEncodeSettings settings) {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_getCompileLevel(controller.LIZ, controller,
                    settings.LIZ, settings) : -1;
        }
    }

    public final String getCompileStuckResult() {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_getCompileStuckResult(controller.LIZ, controller)
                    : null;
        }
    }

    /**
     * Builds a new result wrapper around the native value on every call.
     */
    public final NLECompileResult getCompileResult() {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? new NLECompileResult(NLEMediaPublicJniJNI.NLEExporterController_getCompileResult(controller.LIZ,
                    controller)) : null;
        }
    }

    public final int getRemuxErrorCode(NLEVideoEncodeSettings settings) {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_getRemuxErrorCode(controller.LIZ, controller,
                    settings.LIZ, settings) : -1;
        }
    }

    public final boolean isRemuxEnabled(NLEVideoEncodeSettings settings) {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_isEnableRemuxVideo(controller.LIZ, controller,
                    settings.LIZ, settings) : false;
        }
    }

    public final void setCompileDumpPath(String path) {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEExporterController_setCompileDumpFilePath(controller.LIZ, controller, path);
            }
        }
    }

    public final void setEnabled(Boolean value) {
        this.enabled = value;
    }

    /**
     * Registers no listener, so progress goes to whichever listener an earlier call set.
     */
    public final boolean compile(String path, NLEVideoEncodeSettings settings) {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_compile__SWIG_0(controller.LIZ, controller, path,
                    settings.LIZ, settings) : false;
        }
    }

    /**
     * Unlike compile, the native call here runs outside the editorHost lock.
     */
    public final boolean compileWithListener(String path, NLEVideoEncodeSettings settings, CompileListener3 listener) {
        this.setCompileListener(listener);
        NLEExporterController controller = getController();
        return controller != null
                ? NLEMediaPublicJniJNI.NLEExporterController_compile__SWIG_0(controller.LIZ, controller, path,
                settings.LIZ, settings) : false;
    }

    /**
     * The listener is stored before taking the editorHost lock; setCompileListener locks on this
     * session instead.
     */
    public final boolean compileToFile(String path, String filePath, NLEVideoEncodeSettings settings, CompileListener3 listener) {
        this.setCompileListener(listener);
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_compile__SWIG_1(controller.LIZ, controller, path,
                    filePath, settings.LIZ, settings) : false;
        }
    }

    public final boolean compileAudioOnly(String path, NLEAudioCompileEncodeSettings settings, CompileListener3 listener) {
        this.setCompileListener(listener);
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_compileOnlyAudio(controller.LIZ, controller, path,
                    settings.LIZ, settings) : false;
        }
    }

    public final int destroyCompiler() {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            return controller != null
                    ? NLEMediaPublicJniJNI.NLEExporterController_destroyCompiler(controller.LIZ, controller) : -1;
        }
    }

    /**
     * Null when the host has no native handle; otherwise the host's lazy value, created on first
     * access. No lock is taken here, so callers hold editorHost.
     */
    public final NLEExporterController getController() {
        if (editorHost.nleHandle == null) {
            return null;
        } else {
            return (NLEExporterController) editorHost.controllerLazy.getValue();
        }
    }

    /**
     * The native call takes enableModule before level, the reverse of this method's parameter
     * order.
     */
    public final void setSmartRecode(int level, boolean enableModule) {
        synchronized (editorHost) {
            NLEExporterController controller = getController();
            if (controller != null) {
                NLEMediaPublicJniJNI.NLEExporterController_setSmartRecodeParam(controller.LIZ, controller,
                        enableModule, level);
            }
        }
    }

    /**
     * A null listener is ignored and leaves the current one in place.
     */
    public final void setCompileListener(CompileListener3 listener) {
        if (listener != null) {
            this.compileListener = listener;
            // The identity hash only labels the listener in the log line.
            int addr = System.identityHashCode(listener);
            NLELoggerListener logger = NLE.INSTANCE.getLogger();
            if (logger != null) {
                logger.onLog(LogLevel.LEVEL_INFO, "set internalCompileListener address " + addr);
            }

            // Locking on this keeps concurrent callers from creating two dispatchers or two
            // adapters.
            synchronized (this) {
                ListenerDispatcher dispatcher;
                if (this.internalListener == null) {
                    if (this.messageListener == null) {
                        // Whether exceptions thrown in callbacks are caught is read from the media
                        // config.
                        dispatcher = new ListenerDispatcher(
                                NLEMediaJniJNI.NLEMediaConfig_enableCatchExceptionInCallback_get(config.LIZ, config));
                        NLEPlayer player = editorHost.getPlayer();
                        // With no player, the dispatcher is still stored but receives no player
                        // messages.
                        if (player != null) {
                            NLEMediaPublicJniJNI.NLEPlayer_addMessageListener(player.LIZ, player,
                                    NLEMediaMessageListener.getCPtr(dispatcher), dispatcher);
                        }
                        this.messageListener = dispatcher;
                    }

                    NleListenerAdapter adapter = new NleListenerAdapter(this);

                    // Reread from the field so the adapter goes into whichever dispatcher is
                    // stored, new or existing.
                    dispatcher = this.messageListener;
                    if (dispatcher != null) {
                        ((ArrayList) dispatcher.listeners).add(adapter);
                    }
                    this.internalListener = adapter;
                }
            }
        }
    }

    /**
     * Enabled defaults to true; the host is passed on to the base session, which supplies
     * editorHost.
     */
    public ExportCompiler(EditorHost host, NLEMediaConfig config) {
        super(host);
        this.config = config;
        this.enabled = true;
    }
}
