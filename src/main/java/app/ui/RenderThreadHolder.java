/*
 * Lazily creates and caches a video capture GL thread, a common GL thread and a utility thread
 * with their handlers. Every getter and release share the object's lock, so concurrent callers get
 * one thread per role, and after release the next getter call starts a fresh thread.
 */
package app.ui;

import android.os.Handler;

import com.ss.ttlivestreamer.core.opengl.GLThread;
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

public final class RenderThreadHolder implements Releasable4 {

  public GLThread videoCaptureThread;
  public Handler videoCaptureHandler;

  public GLThread commonGlThread;
  public Handler commonGlHandler;

  public SafeHandlerThread utilThread;
  public Handler utilHandler;

  public RenderThreadHolder() {}

  public synchronized Handler getVideoCaptureHandler() {
    if (videoCaptureHandler == null) {
      GLThread thread =
          ThreadPolicies.createGLThread(
              ThreadRole.VIDEO_CAPTURE, "LiveCoreVideoCaptureThread");
      // The thread is started before its handler is read, and both fields are set only after the
      // start returns.
      thread.start();
      videoCaptureHandler = thread.getHandler();
      videoCaptureThread = thread;
    }
    return videoCaptureHandler;
  }

  public synchronized Handler getCommonGlHandler() {
    if (commonGlHandler == null) {
      GLThread thread =
          ThreadPolicies.createGLThread(
              ThreadRole.COMMON_GL, "TTLHCommonGLThread");
      thread.start();
      commonGlHandler = thread.getHandler();
      commonGlThread = thread;
    }
    return commonGlHandler;
  }

  public synchronized SafeHandlerThread getUtilThread() {
    if (utilThread == null) {
      SafeHandlerThread thread = ThreadPolicies.createUtilThread();
      thread.start();
      utilThread = thread;
    }
    return utilThread;
  }

  public synchronized Handler getUtilHandler() {
    if (utilHandler == null) {
      // Asking for the handler also creates and starts the utility thread if needed; the nested
      // call reuses the lock already held.
      utilHandler = getUtilThread().getHandler();
    }
    return utilHandler;
  }

  @Override
  public synchronized void onRelease() {
    // Each thread is quit and its handler nulled together, so no cached handler outlives its quit
    // thread.
    if (utilThread != null) {
      HandlerThreadFactory.quitThread(utilThread);
      utilThread = null;
      utilHandler = null;
    }
    if (videoCaptureThread != null) {
      HandlerThreadFactory.quitThread(videoCaptureThread);
      videoCaptureThread = null;
      videoCaptureHandler = null;
    }
    if (commonGlThread != null) {
      HandlerThreadFactory.quitThread(commonGlThread);
      commonGlThread = null;
      commonGlHandler = null;
    }
  }

}
