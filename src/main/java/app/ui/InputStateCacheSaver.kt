/*
 * Saves the create panel's current inputs to shared preferences. save() reads one configuration
 * snapshot from the presenter. It fetches the selected images only when the last generation did
 * not succeed, and after a success it passes the panel context's preview images to the preview
 * API. The values are copied into an AiCreateLastUserInputs record, and each field is written
 * under a fixed prefix plus AigcPreferences.keySuffix(); a null field erases its key. A final
 * block removes the prompt and image-selection keys after a success, and a trace span wraps the
 * whole call.
 */
package app.ui

class InputStateCacheSaver(private val component: AigcCreatePanelPresenter) {

    suspend fun save() {
        // This label must match the one passed to TraceLogger.end at the bottom of save so the two
        // calls pair up.
        TraceLogger.begin("EPAICreateConfigurationComponent@d429.setInputStateInCache\$1")
        val config = component.getConfiguration()

        // isGenerateSuccess is nullable, and comparing it with true maps null to false. So null
        // takes the not-succeeded path, and the selected images are fetched.
        val isGenerateSuccess = config.isGenerateSuccess == true
        // On success no images are fetched, so cache stays null and the selected-image-state key
        // is erased further down.
        val cache = if (isGenerateSuccess) {
            null
        } else {
            component.fetchSelectedImages()
        }

        if (isGenerateSuccess) {
            // If previewImages is null, the preview API is not called and the preview is left as
            // it is.
            val previewImages = component.getPanelContext10().cameraParam.previewImages
            if (previewImages != null) {
                component.getPreviewApi10().updatePreview(previewImages)
            }
        }

        // Several values are stored in reduced form: panelUiType by enum name, promptSource by its
        // value, and the rephraser and models by their keys. A null rephraser or model therefore
        // gives a null field, and its key is erased.
        val lastUserInputs = AiCreateLastUserInputs(
            panelUiType = config.panelUiType.name,
            promptRephraserKey = config.promptRephraser?.effectId,
            promptSource = config.promptUpdateSource.value,
            videoModelReqKey = config.videoModel?.modelKey,
            imageModelReqKey = config.imageModel?.modelKey,
            imageAspectRatioState = config.imageAspectRatioState,
            imageAspectRatioValue = config.imageAspectRatioValue,
            videoAspectRatioState = config.videoAspectRatioState,
            videoAspectRatioValue = config.videoAspectRatioValue,
            lastPromptState = config.promptState,
            lastStylePromptState = config.stylePromptState,
            lastStyleEffectIdState = config.styleEffectIdState,
            lastStyleNameState = config.styleNameState,
            lastStylePositionState = config.stylePositionState,
            lastDurationState = config.durationState,
            lastDurationValue = config.duration,
            lastSelectedImageState = cache,
            lastSelectedImageSource = config.selectedImageSource,
            lastSelectedImageAI = config.selectedImageAi,
            lastSelectedImageMagic = config.selectedImageMagic,
        )

        // Each value is stored under its key; a missing value erases the key.
        lastUserInputs.panelUiType?.let { 
            AigcPreferences.sharedPreferences().storeString("ep_ai_create_panel_ui_type_${AigcPreferences.keySuffix()}", it) 
        } ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_panel_ui_type_${AigcPreferences.keySuffix()}")

        // The ?: checks the result of let, not only the field, so the erase also runs if the store
        // call itself returns null.
        lastUserInputs.promptRephraserKey?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_model_prompt_rephraser_key_${AigcPreferences.keySuffix()}", it) } 
            ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_model_prompt_rephraser_key_${AigcPreferences.keySuffix()}")
            
        // The prompt source is stored as an int, and a successful generation erases it again in
        // the final block.
        lastUserInputs.promptSource?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_model_prompt_source_${AigcPreferences.keySuffix()}", it) } 
            ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_model_prompt_source_${AigcPreferences.keySuffix()}")

        // After a successful generation this key is written here and then erased by the final
        // block, so only failed or unfinished attempts leave a prompt behind.
        lastUserInputs.lastPromptState?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_last_prompt_state_${AigcPreferences.keySuffix()}", it) }
            ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_last_prompt_state_${AigcPreferences.keySuffix()}")
            
        lastUserInputs.videoModelReqKey?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_model_req_key_video_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_model_req_key_video_${AigcPreferences.keySuffix()}")

        lastUserInputs.imageModelReqKey?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_model_req_key_image_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_model_req_key_image_${AigcPreferences.keySuffix()}")

        // Aspect ratio uses four keys: an int state and a string value, kept separately for image
        // and for video.
        lastUserInputs.imageAspectRatioState?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_aspect_ratio_state_image_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_aspect_ratio_state_image_${AigcPreferences.keySuffix()}")

        lastUserInputs.imageAspectRatioValue?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_aspect_ratio_value_image_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_aspect_ratio_value_image_${AigcPreferences.keySuffix()}")

        lastUserInputs.videoAspectRatioState?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_aspect_ratio_state_video_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_aspect_ratio_state_video_${AigcPreferences.keySuffix()}")

        lastUserInputs.videoAspectRatioValue?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_aspect_ratio_value_video_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_aspect_ratio_value_video_${AigcPreferences.keySuffix()}")

        // Both prompts are written from one state object, and both keys are erased together when
        // it is null. The default prompt and the i2i prompt are therefore never left half updated.
        lastUserInputs.lastStylePromptState?.let {
             AigcPreferences.sharedPreferences().storeString("ep_ai_create_style_prompt_state_${AigcPreferences.keySuffix()}", it.defaultPrompt)
             AigcPreferences.sharedPreferences().storeString("ep_ai_create_style_prompt_state_i2i_${AigcPreferences.keySuffix()}", it.i2iPrompt)
        } ?: run {
             AigcPreferences.sharedPreferences().erase("ep_ai_create_style_prompt_state_${AigcPreferences.keySuffix()}")
             AigcPreferences.sharedPreferences().erase("ep_ai_create_style_prompt_state_i2i_${AigcPreferences.keySuffix()}")
        }

        lastUserInputs.lastStyleEffectIdState?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_style_effect_id_state_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_style_effect_id_state_${AigcPreferences.keySuffix()}")

        lastUserInputs.lastStyleNameState?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_style_name_state_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_style_name_state_${AigcPreferences.keySuffix()}")

        lastUserInputs.lastStylePositionState?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_style_position_state_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_style_position_state_${AigcPreferences.keySuffix()}")

        // Duration state and duration value are separate int keys, and each is stored or erased on
        // its own.
        lastUserInputs.lastDurationState?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_duration_state_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_duration_state_${AigcPreferences.keySuffix()}")

        lastUserInputs.lastDurationValue?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_duration_value_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_duration_value_${AigcPreferences.keySuffix()}")

        // The image collection is converted to a String array for storeStringArray. On success
        // cache is null, so this takes the erase branch.
        lastUserInputs.lastSelectedImageState?.let { AigcPreferences.sharedPreferences().storeStringArray("ep_ai_create_selected_image_state_${AigcPreferences.keySuffix()}", it.toTypedArray()) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_state_${AigcPreferences.keySuffix()}")

        // The source comes from the configuration even after a success, so the final block has to
        // remove it.
        lastUserInputs.lastSelectedImageSource?.let { AigcPreferences.sharedPreferences().storeString("ep_ai_create_selected_image_source_${AigcPreferences.keySuffix()}", it) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_source_${AigcPreferences.keySuffix()}")

        // Booleans are stored as 1 / 0
        lastUserInputs.lastSelectedImageAI?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_selected_image_ai_${AigcPreferences.keySuffix()}", if (it) 1 else 0) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_ai_${AigcPreferences.keySuffix()}")

        lastUserInputs.lastSelectedImageMagic?.let { AigcPreferences.sharedPreferences().storeInt("ep_ai_create_selected_image_magic_${AigcPreferences.keySuffix()}", if (it) 1 else 0) }
             ?: AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_magic_${AigcPreferences.keySuffix()}")

        // After a successful generation the prompt and image selection are not kept
        if (isGenerateSuccess) {
            // This block must run after all the writes above; placed before them, the writes would
            // store these keys again. Once it runs on success, none of the six keys remain.
            AigcPreferences.sharedPreferences().erase("ep_ai_create_last_prompt_state_${AigcPreferences.keySuffix()}")
            AigcPreferences.sharedPreferences().erase("ep_ai_create_model_prompt_source_${AigcPreferences.keySuffix()}")
            AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_state_${AigcPreferences.keySuffix()}")
            AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_source_${AigcPreferences.keySuffix()}")
            AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_ai_${AigcPreferences.keySuffix()}")
            AigcPreferences.sharedPreferences().erase("ep_ai_create_selected_image_magic_${AigcPreferences.keySuffix()}")
        }
        
        // Closes the trace span opened at the start of save.
        TraceLogger.end("EPAICreateConfigurationComponent@d429.setInputStateInCache\$1")
    }
}
