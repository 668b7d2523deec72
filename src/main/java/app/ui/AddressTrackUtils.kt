/*
 * Keeps process-wide tracking state for address form fields: sets of recorded and pending keys,
 * and a snapshot per field key holding typed input and suggestion data. updateSnapshot and
 * createSnapshot fill snapshots, snapshotParams turns a snapshot and its previous one into event
 * parameters, and reportInputItems walks the form fields, refreshing snapshots and pending keys
 * and calling the reporter once per field. buildAuthParams separately shapes candidate-input data
 * into parameters. All members share the same mutable collections with no locking.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData

object AddressTrackUtils {
    /**
     * Filled only by addRecorded; removeRecorded takes keys out.
     */
    val recordedKeys = HashSet<String>()
    /**
     * Filled by addRecorded, addPending and reportInputItems, and emptied only through
     * removePending.
     */
    val pendingKeys = HashSet<String>()
    /**
     * Per-key snapshot that may link to one earlier snapshot through previous.
     */
    val snapshots = HashMap<String, app.ui.EventInfo3>()

    // Keys whose typed input is never kept in a snapshot
    val sensitiveKeys = setOf(
        "name", "first_name", "last_name", "phone", "plain_phone",
        "alternate_phone", "plain_alternate_phone", "email", "tax_id"
    )

    fun addRecorded(key: String?) {
        // A null key is ignored. A recorded key also becomes pending, but removeRecorded leaves it
        // pending.
        if (key == null) return
        recordedKeys.add(key)
        pendingKeys.add(key)
    }

    fun removeRecorded(key: String): Boolean = recordedKeys.remove(key)

    fun addPending(key: String?) {
        if (key == null) return
        pendingKeys.add(key)
    }

    fun removePending(key: String): Boolean = pendingKeys.remove(key)

    /**
     * Sets module_type from isAuth and adds latitude_longitude as "lat,lng", for example 1.5 and
     * 2.0 give "1.5,2.0". The parsed daInfo JSON is merged last, so its keys overwrite any earlier
     * entry with the same name.
     */
    fun buildAuthParams(data: CandInputData?, isAuth: Boolean): Map<String, Any?> {
        val latLng = data?.address?.let {
            "${it.latitude},${it.longitude}"
        }
        val eventInfo = LinkedHashMap<String, Any?>()
        eventInfo["module_type"] =
            if (isAuth) "with_address_authorization" else "without_address_authorization"
        if (latLng != null) {
            eventInfo["latitude_longitude"] = latLng
        }
        if (data != null) {
            val addr = data.address
            if (addr != null) {
                val itemDetail = addr.items?.let { JsonMapUtils6.toJson(it) }
                if (itemDetail != null) {
                    eventInfo["sug_address_detail"] = itemDetail
                }
            }
            val daInfoMap = data.daInfo?.let { JsonMapUtils6.parseMap(it) }
            if (daInfoMap != null) {
                eventInfo.putAll(daInfoMap)
            }
        }
        return eventInfo
    }

    /**
     * Returns null when no snapshot exists and an empty map for an empty snapshot. Values from the
     * previous snapshot keep their plain names, while current ones get a final_ prefix. A list
     * input is joined with ", ", so ["a","b"] becomes "a, b". All previous extras are merged,
     * after latitude_longitude and before sug_address_detail, so they can overwrite the first two
     * keys but not the third. From the current extras only sug_address_id is copied.
     */
    fun snapshotParams(key: String): Map<String, Any?>? {
        val snap = snapshots[key] ?: return null
        val result = LinkedHashMap<String, Any?>()
        val prev = snap.previous
        if (prev != null) {
            val inputPrev = prev.inputBoxDetail
            if (inputPrev != null) {
                val inputDetail = if (inputPrev is List<*>) {
                    inputPrev.joinToString()
                } else {
                    inputPrev
                }
                if (inputDetail != null) {
                    result["input_box_detail"] = inputDetail
                }
            }
            val latLng = prev.latitudeLongitude
            if (latLng != null) {
                result["latitude_longitude"] = latLng
            }
            val extras = prev.extraMap
            if (extras != null) {
                result.putAll(extras)
            }
            val sugDetail = prev.sugAddressDetail
            if (sugDetail != null) {
                result["sug_address_detail"] = sugDetail
            }
        }
        val inputCur = snap.inputBoxDetail
        if (inputCur != null) {
            val curDetail = if (inputCur is List<*>) {
                inputCur.joinToString()
            } else {
                inputCur
            }
            if (curDetail != null) {
                result["final_input_box_detail"] = curDetail
            }
        }
        val latLngCur = snap.latitudeLongitude
        if (latLngCur != null) {
            result["final_latitude_longitude"] = latLngCur
        }
        val extrasCur = snap.extraMap
        if (extrasCur != null) {
            val sugId = extrasCur["sug_address_id"]
            if (sugId != null) {
                result["final_sug_address_id"] = sugId
            }
        }
        val sugDetailCur = snap.sugAddressDetail
        if (sugDetailCur != null) {
            result["final_sug_address_detail"] = sugDetailCur
        }
        val sugType = snap.sugType
        if (sugType != null) {
            result["sug_type"] = sugType
        }
        return result
    }

    fun updateSnapshot(key: String?, value: Any?, other: app.ui.EventInfo3?, noPrevious: Boolean) {
        // A null key or value leaves the snapshots unchanged.
        if (key == null || value == null) return
        var target: app.ui.EventInfo3? = snapshots[key]
        // With noPrevious, the existing snapshot drops its own previous and becomes the previous
        // of a fresh one, so a chain is at most two deep. Otherwise the existing snapshot is
        // reused or a new one is created.
        target = if (noPrevious) {
            target?.previous = null
            app.ui.EventInfo3(previous = target)
        } else {
            target ?: app.ui.EventInfo3()
        }
        // All four fields are copied from other even when they are null, which replaces what the
        // target held.
        if (other != null) {
            target.latitudeLongitude = other.latitudeLongitude
            target.extraMap = other.extraMap
            target.sugAddressDetail = other.sugAddressDetail
            target.sugType = other.sugType
        }
        snapshots[key] = target
        if (key in sensitiveKeys) {
            target.inputBoxDetail = null
        } else {
            target.inputBoxDetail = value
        }
    }

    fun createSnapshot(
        address: Address?,
        sugType: String?,
        extraMap: Map<String, Any?>?
    ): app.ui.EventInfo3 {
        val info = app.ui.EventInfo3()
        // Location, extras and suggested detail are filled only for the latitude_longitude
        // suggestion type, but sugType is recorded in every case.
        if (sugType == "latitude_longitude") {
            info.latitudeLongitude = AddressFormatter.addressToLatLng(address)
            info.extraMap = extraMap
            info.sugAddressDetail = AddressFormatter.addressToString(address)
        }
        info.sugType = sugType
        return info
    }

    fun reportInputItems(address: Address?, fields: List<AddressFieldState>?, reporter: ThreeArgCallback) {
        // Without an address nothing is reported, and null fields report nothing as well.
        if (address == null) return

        fun emitItem(state: AddressFieldState) {
            // Fields without a key are skipped entirely and are not marked pending.
            val key = state.item.key ?: return
            pendingKeys.add(key)
            val snap = snapshots[key]
            val sup = HashMap<String, Any?>()
            sup["module_type"] = "seller_region_match"
            snap?.sugType?.let { sup["sug_type"] = it }
            val inputValue = ItemTrackUtils.getInputBoxDetail(address, state)
            // Only an existing snapshot is updated here, and no new snapshot is created for a key
            // without one.
            snap?.inputBoxDetail = if (key in sensitiveKeys) null else inputValue
            val selectedValue = ItemTrackUtils.getSelectedValue(state)
            // For type 0, input_box_type is "select", and is_selected is added only when a
            // selected value exists; it is false when that value is not a SelectValue.
            if (state.item.type == 0) {
                val sel = selectedValue as? SelectValue
                selectedValue?.let { sup["is_selected"] = sel?.isSelected() == true }
                sup["input_box_type"] = "select"
            } else {
                val inputType = ItemTrackUtils.getInputType(state)
                if (inputType != null) {
                    sup["input_box_type"] = inputType
                }
            }
            sup["input_box_detail"] = inputValue
            // input_box_level is the index of the last entry kept by FilterCallback.instance, for
            // example kept indices 0 and 2 give "2", and it is null when no entry is kept.
            val nonNegativeIndices = state.item.items.asSequence()
                .withIndex()
                .filter(FilterCallback.instance)
                .toList()
            val lastIndex = nonNegativeIndices.lastIndex
            val indexStr = if (lastIndex >= 0) {
                nonNegativeIndices.get(lastIndex).index.toString()
            } else null
            sup["input_box_level"] = indexStr
            val regionEventName = address.convertLocationInfo()?.getRegionEventName()
            // Without a region event name, both keys are still present with null values. Otherwise
            // the parsed JSON is merged and the field key is recorded as region_match_item_type.
            if (regionEventName == null) {
                sup.put("seller_region", null)
                sup.put("region_match_item_type", null)
            } else {
                val parsed = JsonMapUtils6.parseMap(regionEventName)
                sup.putAll(parsed ?: emptyMap())
                sup["region_match_item_type"] = key
            }
            sup["is_cand_input"] = if (state.isFromCandInput) "1" else "0"
            reporter.invoke(
                EcomAddressTrack.INPUT_ITEM_TYPE_CONFIRM,
                sup,
                state
            )
        }

        for (field in fields ?: emptyList<AddressFieldState>()) {
            val value = field.value
            val type = field.item.type
            // Group fields carry their child field states as a list
            if (type == -100 || field.item.type == -101) {
                if (value is List<*>) {
                    val states = value.filterIsInstance<AddressFieldState>()
                    for (state in states) {
                        // Each state is copied, and the copy is what reaches the reporter.
                        emitItem(state.copy())
                    }
                }
            } else {
                emitItem(field.copy())
            }
        }
    }
}
