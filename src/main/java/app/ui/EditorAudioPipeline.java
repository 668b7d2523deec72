/*
 * Builds a fixed audio preparation graph. A frame upload step fans out to a text branch and a
 * music list branch. A separately started voice list step joins the text branch at the
 * text-to-speech step. The music branch ends at a download step. prepare creates each handler,
 * binds its extras to shared key names and wires the edges with connect, then declares which
 * handlers start the graph and which end it. resetState points the inherited providerMap back at
 * the host given to the constructor.
 */
package app.ui;

public final class EditorAudioPipeline extends PPBaseHandler {
    /**
     * Map that resetState installs as providerMap on every reset.
     */
    public final AbilityProviderMap host;

    public EditorAudioPipeline(AbilityProviderMap host) {
        this.host = host;
    }

    @Override
    public void prepare() {
        UploadVideoFramesHandler uploadHandler = new UploadVideoFramesHandler();
        // Each handler is released before it is configured if it is a ManagedStep. The same guard
        // repeats for every handler below.
        if ((Object) uploadHandler instanceof ManagedStep) {
            ((ManagedStep) (Object) uploadHandler).release();
        }
        // Second arguments are shared key names. 'video_frame_uri' here is the same name the text
        // and music list handlers read, which is how the upload result reaches both branches.
        uploadHandler.putExtra("frame_uri", "video_frame_uri");
        uploadHandler.threadType = 4;

        // Fetch text handler
        BaseScheduleHandler fetchTextHandler = new FetchTextsHandler();
        if (fetchTextHandler instanceof ManagedStep) {
            ((ManagedStep) fetchTextHandler).release();
        }
        fetchTextHandler.putExtra("frameUri", "video_frame_uri");
        fetchTextHandler.putExtra("texts", "text_list");
        fetchTextHandler.putExtra("description", "text_description");
        fetchTextHandler.putExtra("log_id", "server_log_id");
        fetchTextHandler.threadType = 4;

        // Fetch voice list
        PPFetchVoiceListHandler fetchVoiceListHandler = new PPFetchVoiceListHandler();
        if ((Object) fetchVoiceListHandler instanceof ManagedStep) {
            ((ManagedStep) (Object) fetchVoiceListHandler).release();
        }
        fetchVoiceListHandler.putExtra("voice_list", "voice_list");
        fetchVoiceListHandler.putExtra("fetch_voice_list_result", "fetch_voice_list_result");
        fetchVoiceListHandler.threadType = 4;

        // TTS audio handler - chains after fetchTextHandler & fetchVoiceListHandler
        BaseScheduleHandler ttsAudioHandler = new PPFetchTTSAudioHandler();
        if (ttsAudioHandler instanceof ManagedStep) {
            ((ManagedStep) ttsAudioHandler).release();
        }
        // 'voice_list' and 'text_list' match the names the voice list and text handlers write
        // above, so TTS reads their outputs.
        ttsAudioHandler.putExtra("voice_list", "voice_list");
        ttsAudioHandler.putExtra("text_list", "text_list");
        ttsAudioHandler.putExtra("audio_files", "tts_audio_path_list");
        ttsAudioHandler.putExtra("speaker_id_list", "tts_speaker_id_list");
        ttsAudioHandler.putExtra("tts_model_list", "tts_model_list");
        // Registers both upstream handlers under one group key for the TTS step, matching the two
        // connect edges into it below.
        ttsAudioHandler.resetHandlerGroup("schedule_handler_all",
                ListUtils16.listOf(new BaseScheduleHandler[]{fetchTextHandler, fetchVoiceListHandler}));
        // TTS and download use thread type 1. The other four steps use 4.
        ttsAudioHandler.threadType = 1;

        // Fetch music list
        BaseScheduleHandler fetchMusicListHandler = new FetchMusicListHandler();
        if (fetchMusicListHandler instanceof ManagedStep) {
            ((ManagedStep) fetchMusicListHandler).release();
        }
        fetchMusicListHandler.putExtra("creation_id", "creation_id");
        fetchMusicListHandler.putExtra("shoot_way", "shoot_way");
        fetchMusicListHandler.putExtra("enter_from", "enter_from");
        fetchMusicListHandler.putExtra("upload_frames_uri", "video_frame_uri");
        fetchMusicListHandler.putExtra("music_model", "music_model");
        fetchMusicListHandler.threadType = 4;

        // Download music
        BaseScheduleHandler downloadMusicHandler = new DownloadMusicHandler();
        if (downloadMusicHandler instanceof ManagedStep) {
            ((ManagedStep) downloadMusicHandler).release();
        }
        downloadMusicHandler.putExtra("music_model", "music_model");
        downloadMusicHandler.putExtra("music_file_path", "music_file_path");
        downloadMusicHandler.threadType = 1;

        // Chain: uploadHandler -> fetchTextHandler -> ttsAudioHandler
        connect(uploadHandler, "_CONNECT_ID_DEFAULT", fetchTextHandler);
        connect(fetchTextHandler, "_CONNECT_ID_DEFAULT", ttsAudioHandler);
        // The voice list is a second input edge into TTS, independent of the upload branch.
        connect(fetchVoiceListHandler, "_CONNECT_ID_DEFAULT", ttsAudioHandler);

        // Chain: uploadHandler -> fetchMusicListHandler -> downloadMusicHandler
        connect(uploadHandler, "_CONNECT_ID_DEFAULT", fetchMusicListHandler);
        // The music branch reads 'music_model' from the list handler and writes 'music_file_path'.
        connect(fetchMusicListHandler, "_CONNECT_ID_DEFAULT", downloadMusicHandler);

        // Upload and voice list are the only handlers with no incoming edge, so the graph starts
        // from them.
        linkInnerStart(ListUtils16.listOf(new EntryHandler[]{uploadHandler, fetchVoiceListHandler}));
        // The two handlers with no outgoing edge, TTS and download, are passed to linkAbilities.
        linkAbilities(ListUtils16.listOf(new BaseScheduleHandler[]{ttsAudioHandler, downloadMusicHandler}), null);
    }

    @Override
    public void resetState() {
        // Rebinds providerMap to host, so a reset restores the constructor's map even if
        // providerMap was changed.
        this.providerMap = host;
    }
}
