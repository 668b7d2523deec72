/*
 * Builds a graph that starts at SCCacheCheckHandler. When validateInputs reports JUMP_TO_REQUIRE,
 * the extraction and auth-key steps both run and feed UploadAudioTask, which leads to
 * FetchSCHandler and then DownloadAudioTask. When it reports JUMP_TO_END, the cache check is bound
 * straight to the end. resetState installs five named ability factories.
 */
package app.ui;

public final class MultipleExtractPipeline extends PPBaseHandler {
    @Override
    public final void setupSteps() {
        SCCacheCheckHandler cacheCheckHandler = new SCCacheCheckHandler();
        if ((Object) cacheCheckHandler instanceof Initializable) {
            ((Initializable) (Object) cacheCheckHandler).initialize();
        }
        cacheCheckHandler.putExtra("SPEAKER_ID", "speaker_id");
        cacheCheckHandler.putExtra("TIME_WARP", "time_warp");
        // The download step also writes VC_FILE_PATH to res_vc_file_path, so a cached SC path and
        // a freshly downloaded one reach later readers under one name.
        cacheCheckHandler.putExtra("SC_LOCAL_PATH", "res_vc_file_path");

        ExtractAudioNode extractNode = new ExtractAudioNode();
        if ((Object) extractNode instanceof Initializable) {
            ((Initializable) (Object) extractNode).initialize();
        }
        extractNode.putExtra("NleModel", "original_nle_model");
        extractNode.putExtra("Set_Extract_File_Path", "extract_file_path");
        // Extract writes extract_res_path, which UploadAudioTask reads under the same
        // Extract_File_Path key.
        extractNode.putExtra("Extract_File_Path", "extract_res_path");

        AuthKeyHandler authKeyHandler = new AuthKeyHandler();
        if ((Object) authKeyHandler instanceof Initializable) {
            ((Initializable) (Object) authKeyHandler).initialize();
        }
        authKeyHandler.putExtra("AUTH_KEY", "authKey");

        UploadAudioTask uploadAudioTask = new UploadAudioTask();
        if ((Object) uploadAudioTask instanceof Initializable) {
            ((Initializable) (Object) uploadAudioTask).initialize();
        }
        // The auth-key step maps AUTH_KEY to authKey, so upload sees that step's key.
        uploadAudioTask.putExtra("AUTH_KEY", "authKey");
        uploadAudioTask.putExtra("Extract_File_Path", "extract_res_path");
        uploadAudioTask.putExtra("VID", "original_vid");

        FetchSCHandler fetchSCHandler = new FetchSCHandler();
        if ((Object) fetchSCHandler instanceof Initializable) {
            ((Initializable) (Object) fetchSCHandler).initialize();
        }
        fetchSCHandler.putExtra("VID", "original_vid");
        fetchSCHandler.putExtra("SpeakerId", "speaker_id");
        fetchSCHandler.putExtra("SamiRequestCommonData", "request_common_data");
        // The download step also maps download_url, and the cache check also maps time_warp.
        fetchSCHandler.putExtra("DOWNLOAD_URL", "download_url");
        fetchSCHandler.putExtra("LOG_ID", "server_log_id");
        fetchSCHandler.putExtra("TIME_WARP", "time_warp");

        DownloadAudioTask downloadAudioTask = new DownloadAudioTask("DownloadSC");
        if ((Object) downloadAudioTask instanceof Initializable) {
            ((Initializable) (Object) downloadAudioTask).initialize();
        }
        downloadAudioTask.putExtra("DOWNLOAD_URL", "download_url");
        downloadAudioTask.putExtra("SPEAKER_ID", "speaker_id");
        downloadAudioTask.putExtra("TARGET_PATH", "set_vc_file_path");
        downloadAudioTask.putExtra("VC_FILE_PATH", "res_vc_file_path");

        authKeyHandler.resetItemState(1, "schedule_item_all");
        // The handler group lists extract and auth-key, the two steps that both connect into
        // upload.
        uploadAudioTask.resetHandlerGroup("schedule_handler_all", CollectionHelper.toMutableList(extractNode, authKeyHandler));

        // Both branches hang off JUMP_TO_REQUIRE, the id validateInputs returns when any item
        // lacks a cached path or time warp.
        connect(cacheCheckHandler, "JUMP_TO_REQUIRE", extractNode);
        connect(cacheCheckHandler, "JUMP_TO_REQUIRE", authKeyHandler);
        connect(extractNode, "_CONNECT_ID_DEFAULT", uploadAudioTask);
        connect(authKeyHandler, "_CONNECT_ID_DEFAULT", uploadAudioTask);
        connect(uploadAudioTask, "_CONNECT_ID_DEFAULT", fetchSCHandler);
        connect(fetchSCHandler, "_CONNECT_ID_DEFAULT", downloadAudioTask);

        linkInnerStart(CollectionHelper.toList(cacheCheckHandler));
        // Two exits are bound: the download step, and the cache check's JUMP_TO_END branch for a
        // fully cached batch.
        buildGraph(CollectionHelper.toMutableList(
                new StepBinding(downloadAudioTask),
                new StepBinding(cacheCheckHandler, "JUMP_TO_END", false)
        ));
    }

    @Override
    public final void resetState() {
        AbilityProviderMap providerMap = new AbilityProviderMap();
        // Keys here name abilities; DownloadAudioFile is registered with the same factory that
        // MemeSoundPipeline uses.
        providerMap.register("MultipleExtract", new MultipleExtractFactory());
        providerMap.register("DownloadAudioFile", new DownloadAudioFileFactory());
        providerMap.register("FetchSC_SDK", new FetchScFactory());
        providerMap.register("GetAuthKey", new GetAuthKeyFactory());
        providerMap.register("UploadAudio", new UploadAudioFactory());
        abilityProviders = providerMap;
    }
}
