/*
 * Runnable that applies the stored visibility value to the relation assem's container view through
 * ToolBarViewUtils, passing the callback along, inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

public final class ContainerVisibilityTask implements Runnable {
  public final VideoAuthorInfoRelationAssem assem;

  public final int visibility;

  public final EventKey2 callback;

  @Override
  public final void run() {
    TraceLogger.begin("VideoAuthorInfoRelationAssem@40b3.setContainerVisibility$1");
    try {
      ToolBarViewUtils.applyVisibility(assem.getContainerView(), visibility, callback);
    } catch (Throwable exception) {
      if (!ExceptionFilter.shouldIgnore(exception)) {
        throw exception;
      }
    }
    TraceLogger.end("VideoAuthorInfoRelationAssem@40b3.setContainerVisibility$1");
  }

  public ContainerVisibilityTask(VideoAuthorInfoRelationAssem assem, int visibility,
                                 EventKey2 callback) {
    this.assem = assem;
    this.visibility = visibility;
    this.callback = callback;
  }
}
