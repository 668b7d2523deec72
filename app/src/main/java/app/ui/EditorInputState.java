/*
 * Mutable holder pairing a path string with an NLE model; both start as null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class EditorInputState {
  public String path = null;
  public NLEModel nleModel = null;
}
