/*
 * Turns one publish request into analytics events, each built as a string map and sent through
 * sendEvent, which adds two shared keys before calling CarouselAnalytics.report.
 * reportPublishDetails first calls reportPublishResult for the single summary event. If package
 * data is present, it then sends one event per object and one per command. Each event builds its
 * own fresh map, and the object holds no state of its own between calls.
 */
package app.ui

/**
 * Reports effect publish analytics events:
 * - `publish_effect_result`: aggregate publish result with all project metadata
 * - `effect_object_detail`: per-object/feature details for each object in the project
 * - `effect_command_detail`: per-command details for each command in the project
 *
 * All events include `is_ame_data=1` and `user_status_ame_published` as extra params.
 */
internal object PublishReporter {

    /**
     * Sends an event with common extra params:
     * - `is_ame_data=1`
     * - `user_status_ame_published`, taken from DraftCounter
     */
    fun sendEvent(eventName: String, paramsMap: Map<String, String>) {
        // Copying leaves the caller's map untouched. Because the two shared keys are written after
        // the copy, they overwrite any same-named keys the caller passed in.
        val map = paramsMap.toMutableMap()
        map["is_ame_data"] = "1"
        // The count is read when each event is sent, so every detail event carries the value
        // current at its own send time.
        map["user_status_ame_published"] = DraftCounter.publishedCount.toString()
        CarouselAnalytics.report(eventName, map)
    }

    /**
     * Builds and sends the `publish_effect_result` event.
     * Contains overall publish result plus all project metadata fields:
     * analytics params, effect complexity, timing breakdowns, AIGC params,
     * icon binding info, and template/shoot metadata.
     */
    fun reportPublishResult(request: EffectPublishRequest, failure: DraftTriple?) {
        // Elapsed wall-clock milliseconds since publishStartMillis, measured when this method
        // starts rather than after the map is built.
        val uploadDuration = System.currentTimeMillis() - request.publishStartMillis
        val eventParams = mutableMapOf<String, String>()
        val packageData = request.packageData

        // Basic project identifiers
        eventParams["project_id"] = packageData?.projectId ?: ""
        // Missing package data turns these text fields into empty strings, unlike the numeric
        // fields further down.
        eventParams["enter_from"] = packageData?.enterFrom ?: ""
        eventParams["ame_enter_from"] = packageData?.ameEnterFrom ?: ""

        // Incentive entries are reported as campaign traffic
        if ("ame_incentive" == packageData?.enterFrom) {
            // For incentive entries this overwrites the ame_enter_from written just above. It also
            // presets campaign_id, which the later getOrPut keeps, so draftId is not used in this
            // case.
            eventParams.put("campaign_id", "ame_profile_frame");
            eventParams.put("ame_enter_from", "campaign");
        }

        eventParams["loki_effect_id"] = request.lokiEffectId
        eventParams["ttep_effect_id"] = request.effectId
        eventParams["project_source"] = packageData?.projectSource ?: ""
        eventParams["template_id"] = packageData?.templateId ?: ""
        // Both keys receive the same templateId value.
        eventParams["ame_template_id"] = packageData?.templateId ?: ""

        // Result status
        if (failure != null) {
            // The failure keys exist only on failed events; a success event has only
            // result="success" and none of these keys.
            eventParams["result"] = "fail"
            eventParams["fail_reason"] = failure.first
            eventParams["error_code"] = failure.errorCode.toString()
            eventParams["error_msg"] = failure.errorMsg ?: ""
        } else {
            eventParams["result"] = "success"
        }

        // Preupload and timing info
        eventParams["is_preupload_enable"] = if (request.published) "1" else "0"
        eventParams["preupload_hitted_actions"] = request.attempt.toString()
        eventParams["elapsedms_on_publish"] = request.submitTime.toString()
        eventParams["upload_duration"] = uploadDuration.toString()
        eventParams["publish_method"] = request.action
        eventParams["publish_source"] = request.publishSource

        // Project size and effect statistics
        eventParams["project_size"] = packageData?.projectSize.toString()
        eventParams["effect_size"] = request.effectSize.toString()
        eventParams["duration"] = packageData?.duration.toString()
        eventParams["layer_duration"] = packageData?.layerDuration.toString()
        eventParams["interaction_duration"] = packageData?.interactionDuration.toString()
        eventParams["object_cnt"] = packageData?.objectCount.toString()
        eventParams["command_cnt"] = packageData?.commandCount.toString()
        eventParams["trigger_cnt"] = packageData?.triggerCount.toString()
        eventParams["action_cnt"] = packageData?.actionCount.toString()
        eventParams["valid_command_cnt"] = packageData?.validCommandCount.toString()
        eventParams["valid_action_cnt"] = packageData?.validActionCount.toString()
        eventParams["valid_trigger_cnt"] = packageData?.validTriggerCount.toString()
        // Each command contributes its whole name collection's toString text, joined with commas.
        // With standard lists, two commands holding [a, b] and [c] give "[a, b],[c]". The
        // per-command events below join the names themselves instead.
        eventParams["trigger_name_list"] =
            packageData?.commandDataList?.joinToString(",") { it.triggerNameList.toString() } ?: ""
        eventParams["action_name_list"] =
            packageData?.commandDataList?.joinToString(",") { it.actionNameList.toString() } ?: ""
        eventParams["sequence_cnt"] = packageData?.sequenceCount.toString()
        eventParams["performance_score"] = packageData?.performanceScore.toString()
        // A null flag or null packageData both give "0".
        eventParams["if_contain_ai_makeup_asset"] = if (packageData?.containsAIMakeup == true) "1" else "0"

        // Step-by-step timing breakdowns (in milliseconds)
        eventParams["get_effectid_costms"] = request.startTime.toString()
        eventParams["zip_effect_costms"] = request.createEndTime.toString()
        eventParams["get_auth_key_costms"] = request.uploadStartTime.toString()
        eventParams["upload_pack_costms"] = request.uploadEndTime.toString()
        eventParams["upload_icon_costms"] = request.createStartTime.toString()
        eventParams["post_mobile_effect_costms"] = request.durationMillis.toString()

        // User entry method (explicit > derived > fallback)
        val explicitUserEntryMethod = packageData?.userEntryMethod
        // Precedence works as follows: a non-empty explicit value wins. Otherwise two exact
        // enterFrom/shootWay pairs are matched, and anything else falls back to enterFrom. Missing
        // data gives an empty string. For example, enterFrom "mobile_effect_detail_page" with
        // shootWay "prop_page" takes the first branch.
        val derivedUserEntryMethod = if (!explicitUserEntryMethod.isNullOrEmpty()) {
            explicitUserEntryMethod
        } else {
            val enterFrom = packageData?.enterFrom ?: ""
            val shootWay = packageData?.shootWay ?: ""
            when {
                enterFrom == "mobile_effect_detail_page" && shootWay == "prop_page" ->
                    "mobile_effect_detail_page"
                enterFrom == "EH_h5_banner" && shootWay == "h5_banner" ->
                    "EH_h5_banner"
                else -> enterFrom
            }
        }
        eventParams["user_entry_method"] = derivedUserEntryMethod
        eventParams["shoot_way"] = packageData?.shootWay ?: ""
        eventParams["tab_key"] = packageData?.tabKey ?: ""
        eventParams["shoot_tab_name"] = packageData?.shootTabName ?: ""
        eventParams["template_resource_id"] = packageData?.templateResId ?: ""

        // Campaign binding
        eventParams.getOrPut("campaign_id") { request.draftId }
        // A null status text becomes an empty string.
        eventParams["campaign_bind_method"] = request.statusText ?: ""

        // Project icon asset information (position 1 and position 2)
        val iconPair = request.iconPair
        // Each icon slot is reported on its own. A null slot leaves out all four of its keys,
        // while a null pair leaves out all eight.
        if (iconPair != null) {
            val first = iconPair.first
            val second = iconPair.second
            if (first != null) {
                eventParams["icon_asset_id_pos1"] = first.assetId
                eventParams["is_icon_effect_applied_pos1"] = if (first.effectApplied == true) "1" else "0"
                eventParams["icon_asset_source_pos1"] = first.assetSource ?: ""
                // A null edited value reports "0"; otherwise the value's own toString text is
                // used.
                eventParams["is_icon_edited_pos1"] = first.edited?.toString() ?: "0"
            }
            if (second != null) {
                eventParams["icon_asset_id_pos2"] = second.assetId
                eventParams["is_icon_effect_applied_pos2"] = if (second.effectApplied == true) "1" else "0"
                eventParams["icon_asset_source_pos2"] = second.assetSource ?: ""
                eventParams["is_icon_edited_pos2"] = second.edited?.toString() ?: "0"
            }
        }

        // Passed through as stored, with "0" when it or packageData is null.
        eventParams["any_from_discover"] = packageData?.anyFromDiscover ?: "0"
        eventParams["is_from_template_unedited"] = if (packageData?.isFromTemplateUnedited == true) "1" else "0"
        // Derived only from projectSource equalling "template", independent of templateId.
        eventParams["is_pro_template"] = if (packageData?.projectSource == "template") "1" else "0"
        // The null check runs first and short-circuits, so GreenScreenChecker only ever receives a
        // non-null packageData.
        eventParams["if_contains_greenscreen_asset"] = if (packageData != null && GreenScreenChecker.hasGreenScreen(packageData)) "1" else "0"

        // Whether any object was added during onboarding
        val isOnboarding = packageData?.objectDataList?.any { it.addMethod == "onboarding" } ?: false
        eventParams["is_onboarding"] = if (isOnboarding) "1" else "0"

        // AIGC-specific fields (only present when this is an AIGC effect)
        val ameAigcEnterFrom = packageData?.ameAigcEnterFrom ?: ""
        // Only a non-empty ameAigcEnterFrom turns on the AIGC keys. Here if_ame_aigc_effect takes
        // ameAigcType's text, or "0" when that is null, whereas the per-object events write a
        // fixed "1".
        if (ameAigcEnterFrom.isNotEmpty()) {
            eventParams["if_ame_aigc_effect"] = packageData?.ameAigcType?.toString() ?: "0"
            eventParams["ame_aigc_enter_from"] = ameAigcEnterFrom
            eventParams["ame_aigc_style_id"] = packageData?.ameAigcStyleId ?: ""
            eventParams["preset_id"] = packageData?.ameAigcPresetId ?: ""
            eventParams["prompt_text_before_trans"] = packageData?.ameAigcPromptTextBeforeTrans ?: ""
            eventParams["prompt_text_after_trans"] = packageData?.ameAigcPromptTextAfterTrans ?: ""
            eventParams["fl2v_preset_id"] = packageData?.ameAigcFl2vPresetId ?: ""
            eventParams["fl2v_prompt_text_before_trans"] = packageData?.ameAigcPromptTextBeforeTransFl2v ?: ""
            eventParams["fl2v_prompt_text_after_trans"] = packageData?.ameAigcPromptTextAfterTransFl2v ?: ""
            eventParams["if_add_reference"] = if (packageData?.ameAigcIfAddReference == true) "1" else "0"
            eventParams["aigc_model_id"] = packageData?.ameAigcAigcModelId ?: ""
        } else {
            // Not an AIGC effect
            eventParams["if_ame_aigc_effect"] = "0"
        }

        // One summary event per call, whether the publish succeeded or failed.
        sendEvent("publish_effect_result", eventParams)
    }

    /**
     * Reports the overall publish result, then sends:
     * - `effect_object_detail`: one event per object (feature) in the project
     * - `effect_command_detail`: one event per command in the project
     */
    fun reportPublishDetails(request: EffectPublishRequest, failure: DraftTriple?) {
        // The summary event is always sent first, even when packageData is null. The early return
        // below then skips every detail event.
        reportPublishResult(request, failure)
        val packageData = request.packageData
        if (packageData == null) return
        // A null or empty object list produces no object events; otherwise objects are sent one at
        // a time in list order.
        packageData.objectDataList?.let { objects ->
            for (obj in objects) {
                val eventParams = mutableMapOf<String, String>()
                // packageData is known to be non-null here, so its fields are read directly
                // instead of being defaulted to "".
                eventParams["project_id"] = packageData.projectId
                eventParams["enter_from"] = packageData.enterFrom
                eventParams["ame_enter_from"] = packageData.ameEnterFrom
                eventParams["loki_effect_id"] = request.lokiEffectId
                eventParams["ttep_effect_id"] = request.effectId
                eventParams["feature_id"] = obj.featureId
                // Optional keys follow one rule: a key is omitted when its value is null, blank or
                // empty. An absent key therefore means no value, not an empty one.
                if (!obj.distortionStatus.isNullOrBlank()) {
                    eventParams["distortion_status"] = obj.distortionStatus
                }
                // The liquify status entries are joined with commas, for example ["a","b"] becomes
                // "a,b".
                if (obj.liquifyStatus.isNotEmpty()) {
                    eventParams["liquify_status"] = obj.liquifyStatus.joinToString(",")
                }
                eventParams["feature_name"] = obj.featureName
                eventParams["texture_from"] = obj.textureFrom
                if (!obj.textureType.isNullOrBlank()) {
                    eventParams["texture_type"] = obj.textureType
                }
                eventParams["asset_id"] = obj.assetId
                // Keys assigned unconditionally, like this one, are present on every object event.
                eventParams["strength_num"] = obj.strengthNum
                eventParams["feature_type"] = obj.featureType
                eventParams["category_key"] = obj.categories
                if (obj.videoLength.isNotEmpty()) {
                    eventParams["video_length"] = obj.videoLength
                }
                // Decided per object by whether templateResourceId is non-empty, separately from
                // the project-level is_pro_template.
                eventParams["is_from_template"] = if (obj.templateResourceId.isNotEmpty()) "1" else "0"
                // Green screen detection by feature type
                eventParams["if_contains_greenscreen_asset"] = if (obj.featureType == "ame_greenscreen") "1" else "0"
                if (obj.distortionClass.isNotEmpty()) {
                    eventParams["distortion_class"] = obj.distortionClass
                }
                if (obj.ameAssetId.isNotEmpty()) {
                    eventParams["ame_asset_id"] = obj.ameAssetId
                }
                if (obj.trackingType.isNotEmpty()) {
                    eventParams["tracking_type"] = obj.trackingType
                }
                if (obj.defaultTrackingType.isNotEmpty()) {
                    eventParams["default_tracking_type"] = obj.defaultTrackingType
                }
                if (obj.shapeResId.isNotEmpty()) {
                    eventParams["shape_resource_id"] = obj.shapeResId
                }
                // Music sticker fields
                if (obj.musicId.isNotEmpty()) {
                    eventParams["music_id"] = obj.musicId
                }
                if (obj.musicName.isNotEmpty()) {
                    eventParams["music_name"] = obj.musicName
                }
                if (obj.musicSearchTerm.isNotEmpty()) {
                    eventParams["music_search_term"] = obj.musicSearchTerm
                }
                // Onboarding: whether this object was added during onboarding
                eventParams["is_onboarding"] = if (obj.addMethod == "onboarding") "1" else "0"
                // Sticker source and search term
                if (obj.stickerAddFrom.isNotEmpty()) {
                    eventParams["sticker_add_from"] = obj.stickerAddFrom
                }
                if (obj.giphyInputWord.isNotEmpty()) {
                    eventParams["giphy_input_word"] = obj.giphyInputWord
                }
                // Image cutout fields
                if (obj.isFromCustomTab.isNotEmpty()) {
                    eventParams["is_from_custom_tab"] = obj.isFromCustomTab
                }
                // Always present, as "1" or "0", unlike the optional cutout keys around it.
                eventParams["is_sticker_image_cutout"] = if (obj.isStickerImageCutout) "1" else "0"
                if (obj.facialCutoutArea.isNotEmpty()) {
                    eventParams["facial_cutout_area"] = obj.facialCutoutArea
                }
                if (obj.cutoutTabFrom.isNotEmpty()) {
                    eventParams["cutout_tab_from"] = obj.cutoutTabFrom
                }
                // Face stretch and green screen cutout fields, only added when present
                obj.faceStretchMode?.let { eventParams["face_stretch_mode"] = it }
                obj.greenScreenCutoutStatus?.let { eventParams["greenscreen_cutout_status"] = it }
                obj.greenScreenType?.let { eventParams["greenscreen_type"] = it }
                // AIGC entry info
                val ameAigcEnterFrom = packageData.ameAigcEnterFrom ?: ""
                // The AIGC flag comes from the project, so every object event of one publish
                // carries the same two values.
                if (ameAigcEnterFrom.isNotEmpty()) {
                    eventParams["if_ame_aigc_effect"] = "1"
                    eventParams["ame_aigc_enter_from"] = ameAigcEnterFrom
                } else {
                    eventParams["if_ame_aigc_effect"] = "0"
                }
                // Each object gets its own map and event; no keys carry over between objects.
                sendEvent("effect_object_detail", eventParams)
            }
        }
        // Per-command detail
        packageData.commandDataList?.let { commands ->
            for (cmd in commands) {
                // Command events carry only project_id and the two effect ids as identifiers;
                // there is no enter_from here.
                val eventParams = mutableMapOf<String, String>()
                eventParams["project_id"] = packageData.projectId
                eventParams["loki_effect_id"] = request.lokiEffectId
                eventParams["ttep_effect_id"] = request.effectId
                eventParams["is_valid"] = if (cmd.isValid) "1" else "0"
                // The command's index is sent as its decimal text.
                eventParams["index"] = cmd.index.toString()
                eventParams["command_add_from"] = cmd.commandAddFrom
                eventParams["trigger_cnt"] = cmd.triggerCount.toString()
                eventParams["action_cnt"] = cmd.actionCount.toString()
                eventParams["valid_action_cnt"] = cmd.validActionCount.toString()
                eventParams["valid_object_cnt"] = cmd.validObjectCount.toString()
                // Here the names are joined directly with commas, for example ["tap","shake"]
                // gives "tap,shake". The key is left out when the list is empty.
                if (cmd.triggerNameList.isNotEmpty()) {
                    eventParams["trigger_name_list"] = cmd.triggerNameList.joinToString(",")
                }
                if (cmd.actionNameList.isNotEmpty()) {
                    eventParams["action_name_list"] = cmd.actionNameList.joinToString(",")
                }
                // One event per command, sent in list order after all object events.
                sendEvent("effect_command_detail", eventParams)
            }
        }
    }
}
