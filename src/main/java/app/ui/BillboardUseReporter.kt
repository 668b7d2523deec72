/*
 * Turns billboard usage into analytics events. reportUseTime measures how long a stored record has
 * been in use. For template records it sends one use event per template that is no longer shown,
 * or that is the selected one, and then one list-level summary event. For photo records it sends a
 * single use event when a photo id exists. reportTemplateUse sends one template event per listed
 * template, or one photo event for non-template use; neither method keeps state in the object.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

object BillboardUseReporter {

    /**
     * Stands in for a missing template useTime, so such a template reports the current epoch
     * milliseconds as its used time.
     */
    const val DEFAULT_VALUE = 0

    fun reportUseTime(
        roomId: String,
        liveRecordId: String,
        isPreview: Boolean,
        record: UseEffectRecord2?,
        currentTemplateList: List<TemplateItem>?,
        selectedTemplateId:String?
    ) {
        record ?: return
        val timeStamp = System.currentTimeMillis()
        // A null record useTime counts as 0, which makes this difference far above an hour, so the
        // check below returns early.
        val useTime = timeStamp - (record.useTime ?: 0)

        // Records in use for an hour or more (3,600,000 ms) send nothing; a record started 59
        // minutes ago goes on with useTime 3,540,000.
        if(useTime >= 60 * 60 * 1000){
            return
        }
        if (record.isTemplate) {
            record.templateList?.forEach {
                if (currentTemplateList != null) {
                    // Templates still shown are skipped unless they are the selected one
                    val matchedTemplates = currentTemplateList.filter { template ->
                        template.templateId == it.templateId
                    }
                    // With a null selectedTemplateId, every template still in currentTemplateList
                    // is skipped; a null currentTemplateList skips none.
                    if (matchedTemplates.size != 0 &&
                        (selectedTemplateId == null || selectedTemplateId != it.templateId)
                    ) {
                        return@forEach
                    }
                }
                val isLiveTakeDefault = it.isLiveTakeDefault
                val resourceId = record.resourceId ?: ""
                val stickerId = record.stickerId ?: ""
                val isAutoDisplay = it.trackParams.isAutoDisplay
                val isChanged = it.isChanged
                val templateType = it.type
                val isTitleDecorationTypeOne =
                    EffectTemplateHelper.isTitleDecorationTypeOne(it)

                // Counts the stored list, not the current one, so a two-template record reports
                // true even when one template was skipped.
                val isTemplateChange = record.templateList.size > 1
                // Measured from the template's own useTime rather than the record's, with a fresh
                // clock read.
                val usedTime = System.currentTimeMillis() - (it.useTime ?: DEFAULT_VALUE.toLong())

                EventParamsBuilder8.sendUseEvent(
                    roomId = roomId,
                    liveRecordId = liveRecordId,
                    isPreview = isPreview,
                    isLiveTakeDefault = isLiveTakeDefault,
                    resourceId = resourceId,
                    stickerId = stickerId,
                    isTemplate = true,
                    isAutoDisplay = isAutoDisplay,
                    isChanged = isChanged,
                    templateType = templateType,
                    isTitleDecorationTypeOne = isTitleDecorationTypeOne,
                    isTemplateChange = isTemplateChange,
                    usedTime = usedTime,
                    photoId = null,
                    templateId = it.templateId,
                    productId = EffectTemplateHelper.getProductId(it),
                    operatedFrom = it.trackParams.operatedFrom
                )
            }

            // The summary covers every template in the record, including those skipped above.
            val templateTypeList = arrayListOf<Int>()
            record.templateList?.forEach {
                templateTypeList.add(it.type)
            }

            // Templates without a product id are left out, so types [1, 2] with one product id "p"
            // join to "1_2" and "p".
            val productIdList = arrayListOf<String>()
            record.templateList?.forEach {
                val productId = EffectTemplateHelper.getProductId(it)
                if (productId != null) {
                    productIdList.add(productId)
                }
            }

            val isSuggestTemplate =
                (record.templateList?.filter {
                    EffectTemplateHelper.isTitleDecorationTypeOne(it)
                }?.size ?: 0) > 0

            // A null list counts as zero, so it is not a collage.
            val isCollageTemplate = (record.templateList?.size ?: 0) > 1

            // use_time here is the record-level elapsed time, not a per-template value.
            val params = EventParamsBuilder8.buildBaseParams(roomId, liveRecordId, null, isPreview, "", null)
            params.remove("page_name")
            params["is_live_take_default"] = if (record.isLiveTakeDefault) 1 else 0
            params["resource_id"] = record.resourceId ?: ""
            params["sticker_id"] = record.stickerId ?: ""
            params["template_type_list"] = templateTypeList.joinToString("_")
            params["is_suggested_template"] = if (isSuggestTemplate) 1 else 0
            params["is_collage_template"] = if (isCollageTemplate) 1 else 0
            params["product_id_list"] = productIdList.joinToString("_")
            params["use_time"] = useTime
            params["operated_from"] = record.trackParams.operatedFrom ?: ""
            EventLogger.sendEvent("livesdk_tiktokec_billboard_list_use_time", params)
        } else {
            // A record with no photo id sends nothing; the reported time is the record-level
            // elapsed time.
            if (StringUtils.isNotEmpty(record.photoId)) {
                EventParamsBuilder8.sendUseEvent(
                    roomId = roomId,
                    liveRecordId = liveRecordId,
                    isPreview = isPreview,
                    isLiveTakeDefault = record.isLiveTakeDefault,
                    resourceId = record.resourceId ?: "",
                    stickerId = record.stickerId ?: "",
                    isTemplate = false,
                    isAutoDisplay = record.trackParams.isAutoDisplay,
                    isChanged = null,
                    templateType = null,
                    isTitleDecorationTypeOne = null,
                    isTemplateChange = null,
                    usedTime = useTime,
                    photoId = record.photoId,
                    templateId = null,
                    operatedFrom = record.trackParams.operatedFrom,
                    productId = null
                )
            }
        }
    }


    fun reportTemplateUse(
        roomId: String,
        liveRecordId: String,
        isPreview: Boolean,
        resourceId: String,
        stickerId: String,
        isTemplate: Boolean,
        isSuggestedOverride: Boolean?,
        templateList: List<TemplateItem>?,
        selectedTemplateId: String?,
        photoId: String?,
        extra: String,
        isLiveTakeDefault: Boolean,
        operatedFrom: String?,
        isAutoDisplay: Boolean,
    ) {
        // Non-template use sends at most one event, and only with a non-empty photoId;
        // operatedFrom travels as logId.
        if (!isTemplate) {
            if (StringUtils.isNotEmpty(photoId)) {
                EventParamsBuilder8.sendTemplateEvent(
                    roomId = roomId,
                    liveRecordId = liveRecordId,
                    isPreview = isPreview,
                    isLiveTakeDefault = isLiveTakeDefault,
                    resourceId = resourceId,
                    stickerId = stickerId,
                    isTemplate = false,
                    isAutoDisplay = isAutoDisplay,
                    isChanged = null,
                    templateType = null,
                    isSuggestedTemplate = null,
                    isCollageTemplate = null,
                    templateId = null,
                    photoId = photoId,
                    productId = null,
                    extra = "",
                    logId = operatedFrom
                )
            }
            return
        }
        // A null templateList sends nothing.
        if (templateList != null) {
            val isCollageTemplate = templateList.size > 1
            templateList.forEach {
                // For the selected template, the caller's override sets isChanged, with null
                // becoming false; all other templates report their own isChanged flag.
                val isSuggestedTemplate = if (selectedTemplateId != null && selectedTemplateId == it.templateId) {
                    isSuggestedOverride ?: false
                } else {
                    it.isChanged
                }

                // The live-take-default flag passes through only for a room id that is neither
                // empty nor "0"; otherwise false is sent.
                EventParamsBuilder8.sendTemplateEvent(
                    roomId = roomId,
                    liveRecordId = liveRecordId,
                    isPreview = isPreview,
                    isLiveTakeDefault =
                        if (roomId.isNotEmpty() && roomId != "0") it.isLiveTakeDefault
                        else false,
                    resourceId = resourceId,
                    stickerId = stickerId,
                    isTemplate = true,
                    isAutoDisplay = it.trackParams?.isAutoDisplay ?: false,
                    isChanged = isSuggestedTemplate,
                    templateType = it.type,
                    isSuggestedTemplate = EffectTemplateHelper.isTitleDecorationTypeOne(it),
                    isCollageTemplate = isCollageTemplate,
                    templateId = it.templateId,
                    photoId = null,
                    productId = EffectTemplateHelper.getProductId(it),
                    extra = extra,
                    logId = it.trackParams?.operatedFrom
                )
            }
        }
    }
}
