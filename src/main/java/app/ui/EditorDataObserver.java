/*
 * LiveData observer that, on any change, connects the view model's editor context to the current
 * player session and surface view once both exist. It resolves the session from the preview API's
 * session state and, when EditorFlag is enabled, also resolves an editor. It then installs a path
 * provider if none is set, copies the ready flag, and initialises the context with the bundle's
 * NLE resource path. Finally it fires finishEvent and records the current state as lastState.
 */
package app.ui;

import android.view.SurfaceView;

import androidx.lifecycle.Observer;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import kotlin.Unit;

public final class EditorDataObserver<T> implements Observer {
  public final EditPreviewViewModel component;

  public final EditorState state;

  public EditorDataObserver(EditPreviewViewModel pViewModel, EditorState pBundleEditorState) {
    this.component = pViewModel;
    this.state = pBundleEditorState;
  }

  @Override
  public final void onChanged(Object it) {
    // The changed value passed in is ignored; every input is read fresh from the view model.
    SessionState sessionState = (SessionState) component.getEditPreviewApi().getSessionState().getValue();
    ResolvedSession st = sessionState != null ? SessionResolver.resolve(sessionState) : null;
    EditorSession session = st != null ? st.playerSession : null;
    SurfaceView view = (SurfaceView) component.getEditPreviewApi().getSurfaceView().getValue();
    // If either the session or the view is missing, nothing happens at all, and finishEvent does
    // not fire.
    if (session != null && view != null) {
      // Stays null while EditorFlag is off, so init then receives a null editor.
      NLEEditor editor = null;
      if (EditorFlag.isEnabled()) {
        // Session state is read and resolved again here instead of reusing st.
        SessionState currentState = (SessionState) component.getEditPreviewApi().getSessionState().getValue();
        st = currentState != null ? SessionResolver.resolve(currentState) : null;
        editor = st != null ? st.editor : null;
      }
      EditorContext editorContext = component.getEditorSession();
      if (editorContext != null) {
        EditorState $this$invoke$iv = state;
        // Set only when absent, so a provider placed earlier is kept.
        if (editorContext.getPathProvider() == null) {
          editorContext.setPathProvider(new VideoPublishPathProvider(
              $this$invoke$iv.bundle.editModel));
        }
        editorContext.setReady(component.isReady());
        editorContext.init(editor, PathUtil.resPath($this$invoke$iv.bundle.nleModel),
            view, session, null);
      }
      // Fires even when the view model has no editor context.
      component.finishEvent.setValue(Unit.INSTANCE);
      EditPreviewViewModel $this$updateOrDie$iv = component;
      // Snapshots the current state into lastState, which the re-show step later copies its
      // snapshot and monitor from.
      $this$updateOrDie$iv.lastState = $this$updateOrDie$iv.stateLiveData.getValue();
    }
  }
}
