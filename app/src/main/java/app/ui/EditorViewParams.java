/*
 * Immutable bundle of an editor, a surface view, an editor session, an optional seek time and a
 * force flag.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

public final class EditorViewParams {
  public final NLEEditor editor;
  public final SurfaceView view;
  public final EditorSession playerSession;
  /**
   * Boxed, so it may be null.
   */
  public final Long seekTime;
  public final boolean force;

  /**
   * The shorter form passes force as false.
   */
  public EditorViewParams(NLEEditor editor, SurfaceView surfaceView, EditorSession session,
      Long seekTime) {
    this(editor, surfaceView, session, seekTime, false);
  }
  public EditorViewParams(NLEEditor editor, SurfaceView surfaceView, EditorSession playerSession,
      Long seekTime, boolean force) {
    this.editor = editor;
    this.view = surfaceView;
    this.playerSession = playerSession;
    this.seekTime = seekTime;
    this.force = force;
  }
}
