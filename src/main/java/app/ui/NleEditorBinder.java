/*
 * Forwards an NLE editor, its key, a lifecycle owner and an edit task to the tracker supplied by
 * AppTracker.provider.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import tracking.AppTracker;

public final class NleEditorBinder {
   public static final void observeEditor(NLEEditor editor, String key, LifecycleOwner owner, BaseEditTask task) {
      AppTracker.provider.get().bindEditor(editor, key, owner, task);
   }
}
