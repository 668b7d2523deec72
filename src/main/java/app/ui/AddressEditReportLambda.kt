/*
 * Builds the tracking parameters for one address-edit save attempt, as a function applied to a
 * LaneParams. The values captured in the constructor are combined with state read from the
 * AddressEditViewModel. The if_edit_last_rec_flag value comes from comparing the current address
 * items and districts against the model's original address, keeping only the configured geo keys.
 * Suggestion data and the saved address detail are added only when the save succeeded, through the
 * unchecked withNotCheckParam(s) calls.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import org.json.JSONObject

/**
 * Holds the outcome of one save attempt, and invoke copies these values into the given params next
 * to the live view-model state.
 */
class AddressEditReportLambda(
    val isSuccess: Boolean,
    val failReasons: List<String>?,
    val model: AddressEditViewModel,
    val updateAddressFormatSelect: String?,
    val duration: Long,
    val isValid: Int,
    val address: Address?,
    val invalidReasonCode: String?,
    val errCode: Int?,
    val zipcodeFailReason: String?,
    val checkType: Int?,
    val extraParams: HashMap<String, Any?>?
) : (LaneParams) -> Unit {
    override fun invoke(params: LaneParams) {
        // is_success is sent as the integer 1 or 0, while is_with_tip and is_fullscreen are sent
        // as the strings "0" and "1".
        params.plusAssign("is_success", if (isSuccess) 1 else 0)
        // Reasons are joined with commas, for example ["a","b"] gives "a,b", and a null list gives
        // a null value.
        params.plusAssign("fail_reason", failReasons?.joinToString(","))
        params.plusAssign("is_with_tip", "0")
        params.plusAssign("pdp_from", model.enterParams?.pdpFrom)
        params.plusAssign("update_address_format_select", updateAddressFormatSelect)
        params.plusAssign("duration", duration)
        params.plusAssign("is_valid", isValid)
        // Falls back to 0 when there is no address or no delivery instruction info.
        params.plusAssign(
            "delivery_instruction_type",
            address?.deliveryInstructionInfo?.instructionType ?: 0
        )
        params.plusAssign("address_result", model.addressResult)
        params.plusAssign("invalid_reason_code", invalidReasonCode)
        params.plusAssign("is_all_filled", model.isAllFilled())
        params.plusAssign(
            "previous_page",
            model.previousMap?.get("previous_page")
        )
        params.plusAssign("is_fullscreen", if (model.fullScreen) "1" else "0")

        val origAddr = model.originalAddress
        val curAddr = address
        val inputItemData = model.inputItemData
        val geoItemKeys = inputItemData?.config?.geoItemKeys
        // JSON of the configured geo keys, each flagged by whether it differs from the original address
        val ifEditLastRecFlag = if (origAddr == null || curAddr == null
            || geoItemKeys == null || geoItemKeys.length == 0
        ) {
            ""
        } else {
            // Maps each item key and each geo_lN name to the bit string of its changed flag, and
            // is filtered against geoItemKeys below.
            val result = mutableMapOf<String, Any?>()
            val curItems = curAddr.items
            if (curItems != null) {
                // An item with no matching key in the original address compares against null, so
                // it counts as changed unless its own value is also null.
                curItems.forEach { item ->
                    val origValue = origAddr.items
                        ?.find { it.key == item.key }
                        ?.value
                    val changed = origValue != item.value
                    val itemKey = item.key
                    if (itemKey != null) {
                        result.put(itemKey, ConfigStrings.toBitString(changed))
                    }
                }
            }
            val curDistricts = curAddr.districts
            if (curDistricts != null) {
                // Districts are compared by position, so index 0 becomes geo_l1; a missing
                // original district compares as "", which makes any other current id count as
                // changed.
                curDistricts.forEachIndexed { index, district ->
                    val curId = district.geoNameId
                    val origId = origAddr.districts
                        ?.getOrNull(index)
                        ?.geoNameId ?: ""
                    result.put(
                        "geo_l${index + 1}",
                        ConfigStrings.toBitString(curId != origId)
                    )
                }
            }
            val json = JSONObject()
            // The output follows the order of geoItemKeys and drops keys with no entry, for
            // example keys "geo_l1,zip" with only geo_l1 computed yield a JSON holding just
            // geo_l1.
            geoItemKeys.split(",").forEach { key ->
                if (result.containsKey(key)) {
                    json.put(key, result.get(key))
                }
            }
            // An empty string is sent when serialisation returns null.
            ViewUtils5.jsonToString(json) ?: ""
        }
        params.plusAssign("if_edit_last_rec_flag", ifEditLastRecFlag)
        params.plusAssign("err_code", errCode)
        // A null or empty raw value gives ""; otherwise raw is parsed as a JSON map and its own
        // zipcode_fail_reason entry is sent.
        params.plusAssign(
            "zipcode_fail_reason",
            zipcodeFailReason.let { raw ->
                if (raw == null || raw.length == 0) return@let ""
                val map = JsonMapUtils6.parseMap(raw)
                map?.get("zipcode_fail_reason").toString()
            }
        )
        params.plusAssign("check_type", checkType)
        params.plusAssign(
            "page_show_type",
            if (model.fullScreen) "full_screen" else "seven_screen"
        )
        // Unlike previous_page, which comes from previousMap, this value is parsed out of the JSON
        // trackParams of the enter params.
        params.plusAssign(
            "source_previous_page",
            model.enterParams?.trackParams
                ?.let { JsonMapUtils6.parseMap(it) }
                ?.get("previous_page")
        )
        params.plusAssign("trigger_event", model.enterParams?.triggerEvent)
        params.plusAssign("tax_type", extraParams?.get("tax_type")?.toString())
        // After tax_type is read out, every extra entry is also added unchecked under its own key.
        if (extraParams != null) {
            params.withNotCheckParams(extraParams)
        }
        // sug_address_detail describes the model's suggested address, while save_address_detail
        // describes the address passed into this object.
        if (isSuccess) {
            model.sugAddress?.let { sugAddress ->
                val detail = AddressFormatter.addressToString(sugAddress)
                if (detail != null) {
                    params.withNotCheckParam("sug_address_detail", detail)
                }
            }
            model.sugType?.let { params.withNotCheckParam("sug_type", it) }
            model.zipcodeSugType
                ?.let { params.withNotCheckParam("zipcode_sug_type", it) }
            model.sugAddress?.let { sugAddress ->
                val latLng = AddressFormatter.addressToLatLng(sugAddress)
                if (latLng != null) {
                    params.withNotCheckParam("latitude_longitude", latLng)
                }
            }
            model.addressExtras?.let { params.withNotCheckParams(it) }
            address?.let { addr ->
                val detail = AddressFormatter.addressToString(addr)
                if (detail != null) {
                    params.withNotCheckParam("save_address_detail", detail)
                }
            }
        }
    }
}
