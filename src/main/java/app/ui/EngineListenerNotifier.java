/*
 * Static entry points, one per kind of engine event, that each take a listener and that event's
 * data: debug and info messages, readiness, errors with a code, connection state, GLES version,
 * native library load status, system stats and network type. Each body is empty as shown, so a
 * call returns without touching the listener.
 */
package app.ui;

import com.ss.bytertc.engine.GLESVersion;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.engine.ILyraxEngineListener;
import com.ss.lyrax.engine.LyraxConnectionState;
import com.ss.lyrax.engine.LyraxNativeLibraryLoadStatus;
import com.ss.lyrax.engine.LyraxNetworkType;
import com.ss.lyrax.engine.LyraxSysStats;

public final class EngineListenerNotifier {
   public static void notifyDebug(ILyraxEngineListener listener, String tag, String message) {
   }

   public static void notifyInfo(ILyraxEngineListener listener, String tag, String message) {
   }

   public static void notifyReady(ILyraxEngineListener listener) {
   }

   public static void notifyError(ILyraxEngineListener listener, String message, LyraxErrorCode code) {
   }

   public static void notifyConnectionState(ILyraxEngineListener listener, LyraxConnectionState state) {
   }

   public static void notifyGlesVersion(ILyraxEngineListener listener, GLESVersion version) {
   }

   public static void notifyLibraryLoadStatus(ILyraxEngineListener listener, LyraxNativeLibraryLoadStatus status, String message) {
   }

   public static void notifySysStats(ILyraxEngineListener listener, LyraxSysStats stats) {
   }

   public static void notifyNetworkType(ILyraxEngineListener listener, LyraxNetworkType type) {
   }
}
