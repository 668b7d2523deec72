/*
 * Task provider that keeps an edit model, an NLE model and load parameters. Each call to
 * createTask builds a fresh EditorProLoadTask from them.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditorProDataSourceFactory extends TaskProvider {
  public final VideoPublishEditModel editModel;
  public final NLEModel nleModel;
  public final EditorLoadParams loadParams;

  public EditorProDataSourceFactory(VideoPublishEditModel model, NLEModel nleModel,
      EditorLoadParams loadParams) {
    super();
    this.editModel = model;
    this.nleModel = nleModel;
    this.loadParams = loadParams;
  }

  @Override
  public final Object createTask(DiContainer env) {
    // Only the draft id is taken from loadParams, and the container is wrapped in a new
    // ServiceLocator for every task.
    return new EditorProLoadTask(new ServiceLocator(env), this.editModel,
        this.nleModel, this.loadParams.draftId);
  }
}
