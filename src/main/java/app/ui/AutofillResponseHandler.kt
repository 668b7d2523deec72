/*
 * Handles an autofill fetch response. On status code 0 it marks the ad's popup as shown and
 * rebuilds the response as an AdAutofillV2Model through a JSON round trip. For each source-3 field
 * that has contacts, it passes the first contact entry and the contact and payment switches to
 * AdAutofillTracker. For the AD scene it then logs a load event with the creative type, the status
 * message and the contact field names captured while parsing. All of this runs inside a trace
 * section opened and closed in accept.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.ss.android.ugc.aweme.autofill.AdAutofillV2Model
import com.ss.android.ugc.aweme.autofill.api.AdAutofillGetResponse
import org.json.JSONArray

class AutofillResponseHandler<T>(
    val adId: String,
    val entryType: String,
    val adWebModel: AdWebModel?,
    val adType: AdScene
) : Consumer2<AdAutofillGetResponse> {

    override fun accept(response: AdAutofillGetResponse) {
        val name = "AdAutofillManagerV2@4585.getAutofill\$fetchService\$1"
        TraceSection.begin(name)
        val autofillModel = response
        // Field names of the first contact entry, reported with the load event
        val infoTypeRef = ElementRef<String?>()
        val statusCode: Int? = autofillModel.statusCode
        // Only status 0 records the popup and parses fields; any other or null status goes
        // straight to logging with info_type still null.
        if (statusCode == 0) {
            AdAutofillTracker.popupShownByUid.put(adId, true)
            // Serializing and reparsing converts the response into the V2 model; any exception
            // yields null and skips the field scan.
            var parsed: AdAutofillV2Model? = try {
                JsonUtils.fromJson(JsonUtils.toJson(response), AdAutofillV2Model::class.java)
            } catch (e: Exception) {
                null
            }
            if (parsed != null) {
                val fields = parsed.fields
                // A null or empty field list is treated like a failed parse.
                if (fields == null || fields.isEmpty()) {
                    parsed = null
                }
                if (parsed != null) {
                    val info = parsed.fields.iterator()
                    while (info.hasNext()) {
                        val autofillDetailInfo = info.next()
                        val contactArray = JSONArray(autofillDetailInfo.contactInfos)
                        // If several fields match, infoTypeRef ends up holding the key names from
                        // the last matching field.
                        if (autofillDetailInfo.source == 3 && contactArray.length() > 0) {
                            val obj2 = contactArray.get(0)
                            val contactInfo = obj2?.toString()
                            AdAutofillTracker.saveContactInfo(contactInfo, "loadFinish", false)
                            val jSONObject = JSONArrayProtectorUtils.getJSONObject(contactArray, 0)
                            // names() lists the keys of the first contact object, so keys phone
                            // and email become the JSON text ["phone","email"].
                            infoTypeRef.element = jSONObject?.names()?.toString()
                            AdAutofillTracker.setContactSwitch("loadFinish", autofillDetailInfo.isContactInfoEnabled, false)
                            val isPaymentInfoEnabled = autofillDetailInfo.isPaymentInfoEnabled
                            // entryType "1" selects loadFinish, and the same test below selects
                            // web_card over page_card.
                            val str = if (entryType == "1") "loadFinish" else "other"
                            AdAutofillTracker.setPaymentSwitch(adWebModel, str, isPaymentInfoEnabled)
                        }
                    }
                }
            }
            response.toString()
        }
        if (adType == AdScene.AD) {
            val logger: EventLogger = DefaultEventLogger()
            logger.log(LogEvents.autofillEvent) { log ->
                if (statusCode == 0) {
                    log.labelName("autofill_popup_load_completed")
                }
                val creativeTypeKey = "creative_type"
                if (entryType == "1") {
                    log.param(creativeTypeKey, "web_card")
                } else {
                    log.param(creativeTypeKey, "page_card")
                }
                // A missing status message is reported as "other".
                val errorCode = autofillModel.statusMessage ?: "other"
                log.param("error_code", errorCode)
                val infoType = infoTypeRef.element
                log.param("info_type", infoType)
            }
        }
        // Closes the section opened under the same name at the start of accept.
        TraceSection.end(name)
    }
}
