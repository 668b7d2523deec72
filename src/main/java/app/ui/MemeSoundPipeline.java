/*
 * Chains three steps in order: ClearMemeSongTask, FetchMemeSongAbility and DownloadAudioTask, each
 * connected to the next on the default connection id. The clear step is the inner start and the
 * download step is the pipeline's end. resetState replaces abilityProviders with a map of two
 * named factories.
 */
package app.ui;

import java.util.Collections;

public final class MemeSoundPipeline extends PPBaseHandler {
    @Override
    public final void setupSteps() {
        ClearMemeSongTask clearSongTask = new ClearMemeSongTask();
        // Each step is initialized, when it is Initializable, before its extras are mapped.
        if ((Object) clearSongTask instanceof Initializable) {
            ((Initializable) (Object) clearSongTask).initialize();
        }
        clearSongTask.putExtra("base_download_path", "base_path");

        FetchMemeSongAbility fetchSongTask = new FetchMemeSongAbility();
        if ((Object) fetchSongTask instanceof Initializable) {
            ((Initializable) (Object) fetchSongTask).initialize();
        }
        fetchSongTask.putExtra("prompt", "prompt");
        fetchSongTask.putExtra("base_down_path", "base_path");
        // The second argument is a shared name. Fetch and download both map to download_url,
        // meme_style and target_path, so those values line up between the two steps.
        fetchSongTask.putExtra("DOWNLOAD_URL", "download_url");
        fetchSongTask.putExtra("LOG_ID", "server_log_id");
        fetchSongTask.putExtra("MEMESONG_MODEL", "memesong_model");
        fetchSongTask.putExtra("STYLE", "meme_style");
        fetchSongTask.putExtra("TARGET_DOWNLOAD_PATH", "target_path");

        // The constructor name tells this download step apart from the DownloadSC instance in
        // MultipleExtractPipeline.
        DownloadAudioTask downloadSongTask = new DownloadAudioTask("DownloadMemeSong");
        if ((Object) downloadSongTask instanceof Initializable) {
            ((Initializable) (Object) downloadSongTask).initialize();
        }
        downloadSongTask.putExtra("DOWNLOAD_URL", "download_url");
        downloadSongTask.putExtra("SPEAKER_ID", "meme_style");
        downloadSongTask.putExtra("TARGET_PATH", "target_path");
        downloadSongTask.putExtra("VC_FILE_PATH", "downloaded_song_path");

        connect(clearSongTask, "_CONNECT_ID_DEFAULT", fetchSongTask);
        connect(fetchSongTask, "_CONNECT_ID_DEFAULT", downloadSongTask);
        linkInnerStart(CollectionHelper.toList(clearSongTask));
        linkAbilities(Collections.singletonList(downloadSongTask), null);
    }

    @Override
    public final void resetState() {
        AbilityProviderMap providerMap = new AbilityProviderMap();
        providerMap.register("FetchMemeSong", new FetchMemeSongFactory());
        providerMap.register("DownloadAudioFile", new DownloadAudioFileFactory());
        abilityProviders = providerMap;
    }
}
