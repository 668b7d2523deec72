package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.List;

public final class CopyrightAudioExtractor implements TextProvider4 {
  public final QuickPostOnEditPageCheckModel editContext;

  public CopyrightAudioExtractor(QuickPostOnEditPageCheckModel editContext) {
    this.editContext = editContext;
  }

  @Override
  public final String getText() {
    List<EditVideoSegment> segments = this.editContext.editModel.getPreviewInfo().getVideoList();
    ArrayList collection = new ArrayList(CollectionsKt11.computeCapacity(segments, 10));
    for (EditVideoSegment segment : segments) {
      collection.add(segment.getVideoPath());
    }

    List videoPaths = collection;
    LogScope scope = LogScope.COPYRIGHT;
    ToolsLog.debug(scope, StringBuilderCache.buildString(
        StringBuilderCache.newBuilder()
            .append("submitProcess compile audio from ")
            .append(videoPaths)));
    IPathService pathService = ServiceLocator30.getInstance().getServiceContainer().getPathService();
    String path =
        pathService.resolvePath(this.editContext.editModel.getCreativeInfo(), CacheDirectoryType.AUDIO_COPYRIGHT_DETECT, "originalAudio.wav", true);
    ToolsLog.debug(scope,
        "QuickPostOnEditPageServiceImpl",
        StringBuilderCache.buildString(
            StringBuilderCache.newBuilder()
                .append("detectCopyright to ")
                .append(path)));
    Object[] pathArray = videoPaths.toArray(new String[0]);
    // All collected paths go in as one array, and the returned code alone decides the result
    // below.
    int err =
        VEUtils.detachAudioFromVideos(path, (String[]) pathArray, new long[]{-1L}, new long[]{-1L}, -1L, -1L, new float[]{1.0F}, 1, 131072, 16000);
    ToolsLog.debug(scope,
        "QuickPostOnEditPageServiceImpl",
        StringBuilderCache.buildString(
            StringBuilderCache.newBuilder()
                .append("detectCopyright file size:")
                .append(new LocalFile(path).length())));
    ToolsLog.debug(scope,
        "QuickPostOnEditPageServiceImpl",
        StringBuilderCache.buildString(
            StringBuilderCache.newBuilder().append("detectCopyright err:").append(err)));
    // Zero means success. Any other code yields an empty string, not a path.
    return err != 0 ? "" : path;
  }
}
