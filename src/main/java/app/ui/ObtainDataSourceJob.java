/*
 * Coroutine body that builds an alpha-player DataSource from bundled heart_3d assets. It reads the
 * config and video asset paths, parses the JSON config into a VideoFileModel, and copies the
 * portrait item's layout fields into a DataInfo for the video. invoke creates a fresh job and runs
 * invokeSuspend once with Unit. The result is the DataSource, or null when an asset path is
 * missing, the JSON yields no model, or an Exception is thrown inside the try.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;
import com.ss.android.ugc.aweme.vibefeed.model.VideoFileModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendTask;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeDiggResManagerImpl$obtainDataSource$2",
        f = "VibeDiggResManagerImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ObtainDataSourceJob extends SuspendBlock implements Function2<CoroutineContextHolder, Resumable<? super DataSource>, Object> {
    public final DiggResourceManager manager;

    @Override
    public final Object invoke(CoroutineContextHolder p1, Resumable<? super DataSource> p2) {
        return ((SuspendTask) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Resumable<Unit> create(Object value, Resumable<?> completion) {
        // Ignores the incoming value and copies the manager into a new job bound to the given
        // completion.
        return (Resumable<Unit>) (Resumable) new ObtainDataSourceJob(manager, (Resumable) completion);
    }

    // Builds the alpha player data source from the heart animation config and video.
    @Override
    public final Object invokeSuspend(Object result) {
        Object dataSource;
        TraceLogger.begin("VibeDiggResManagerImpl@524d.obtainDataSource$2");
        CoroutineMarkers.suspendedMarker();
        // Rethrows a failure passed in as the resume result before any asset is read.
        ResultUtils.throwOnFailure(result);

        try {
            String configPath = DiggResourceManager.readAsset("/heart_3d/config.json");
            String videoPath = DiggResourceManager.readAsset("/heart_3d/output.mp4");
            // A null path for either asset yields null without reading the config.
            if (configPath != null && videoPath != null) {
                String configJson = DiggResourceManager.readJson(configPath);
                VideoFileModel model = (VideoFileModel) GsonHelper.fromJson(configJson, VideoFileModel.class);
                // A null model from the JSON parse yields null rather than an empty DataSource.
                if (model == null) {
                    dataSource = null;
                } else {
                    DataSource source = new DataSource();
                    VideoFileModel.Item portrait = model.portrait;
                    // Without a portrait item, a DataSource with no portrait info is still
                    // returned.
                    if (portrait != null) {
                        DataSource.DataInfo info = new DataSource.DataInfo(videoPath);
                        info.setScaleType(portrait.align);
                        info.setVersion(portrait.version);
                        info.setTotalFrame(portrait.totalFrame);
                        info.setMasks(portrait.masks);
                        info.setVideoWidth(portrait.videoWidth);
                        info.setVideoHeight(portrait.videoHeight);
                        info.setActualWidth(portrait.actualWidth);
                        info.setActualHeight(portrait.actualHeight);
                        info.setAlphaArea(portrait.alphaFrame);
                        info.setLayers(portrait.getLayers());
                        info.setRgbArea(portrait.rgbFrame);
                        source.setPortraitDataInfo(info);
                    }

                    dataSource = source;
                }
            } else {
                dataSource = null;
            }
        } catch (Exception e) {
            // Read or parse errors are logged and turned into a null result instead of
            // propagating.
            ViewUtils.logException(e);
            dataSource = null;
        }

        TraceLogger.end("VibeDiggResManagerImpl@524d.obtainDataSource$2");
        return dataSource;
    }


    public ObtainDataSourceJob(DiggResourceManager manager, Resumable<? super ObtainDataSourceJob> completion) {
        super(2, (Resumable) completion);
        this.manager = manager;
    }

}
