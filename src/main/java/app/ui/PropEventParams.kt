/*
 * Builds the common parameter maps for prop events from EventState. buildBaseParams copies the
 * init model's source fields, and when neither pendingShoot nor pendingProp is set it adds
 * comma-joined prop lists. The other two builders start from its map and add resource lists;
 * buildResourceParams also adds media counts.
 */
package app.ui

/**
 * 道具事件参数构建器
 */
object PropEventParams {
    
    /**
     * Accepts every prop, so each filter keeps the whole propList in its order.
     */
    private val isSelectedPropPredicate = { 
        it: PropModel2 -> true
    }
    
    fun buildResourceParams(params: Map<String, String>, statusProvider: FlagHolder9): Map<String, Any?> {
        // The cast holds because buildBaseParams creates a HashMap, which lets keys be added.
        val out = buildBaseParams(params) as HashMap<String, Any?>
        
        if (!EventState.pendingShoot && !EventState.pendingProp) {
            val list = EventState.creationState.propList
                .filter(isSelectedPropPredicate)
                .joinToString(",") { it.propId }
            
            out["resource_list"] = list
        }
        
        // Counts are written only when pendingShoot and skipMediaCount are false and
        // statusProvider.enabled is true.
        if (!EventState.pendingShoot && !EventState.creationState.skipMediaCount) {
            if (statusProvider.enabled) {
                val mediaCount = EventState.creationState.mediaCount
                
                // Any stored state other than exactly one video and no pictures is written as is;
                // for example, 2 pictures and 1 video give pic_cnt "2" and video_cnt "1".
                if (mediaCount.videoCount != 1 || mediaCount.picCount != 0) {
                    out["pic_cnt"] = mediaCount.picCount.toString()
                    out["video_cnt"] = mediaCount.videoCount.toString()
                } else {
                    val v = params["video_cnt"] ?: "0"
                    val p = params["pic_cnt"] ?: "0"
                    
                    // Keep the caller's counts when they already describe a single picture or video
                    val isOne = (v == "1" && p == "0") || (v == "0" && p == "1")
                    
                    // For example, a stored 1 video and 0 pictures with params video_cnt "0" and
                    // pic_cnt "1" writes nothing; with both keys absent, v and p are "0", so
                    // pic_cnt "0" and video_cnt "1" are written.
                    if (!isOne) {
                        out["pic_cnt"] = mediaCount.picCount.toString()
                        out["video_cnt"] = mediaCount.videoCount.toString()
                    }
                }
            }
        }
        
        return out
    }
    
    fun buildPropResourceParams(params: Map<String, String>): Map<String, Any?> {
        val out = buildBaseParams(params) as HashMap<String, Any?>
        
        if (!EventState.pendingShoot && !EventState.pendingProp) {
            val list = EventState.creationState.propList
                .filter(isSelectedPropPredicate)
                .joinToString(",") { it.resourceId }
            
            out["prop_resource_list"] = list
        }
        
        return out
    }
    
    fun buildBaseParams(params: Map<String, String>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        
        val init = EventState.creationState.initModel
        map["shoot_way"] = init.shootWay
        map["from_prop_id"] = init.fromPropId
        map["from_prop_resource_id"] = init.fromPropResourceId
        map["from_group_id_prop_list"] = init.fromGroupIdPropList
        map["from_group_id_prop_resource_list"] = init.fromGroupIdPropResourceList
        
        if (!EventState.pendingShoot && !EventState.pendingProp) {
            val selected = EventState.creationState.propList.filter(isSelectedPropPredicate)
            
            // Each list has one entry per prop in list order, so an empty propList gives empty
            // strings.
            map["prop_list"] = selected.joinToString(",") { it.propId }
            map["prop_selected_from"] = selected.joinToString(",") { it.enterFrom }
            map["prop_impr_position"] = selected.joinToString(",") { it.imprPosition }
            map["effect_source"] = selected.joinToString(",") { it.effectSource }
            
            // The first prop with isDefaultProp "1" sets is_default_prop and returns at once,
            // which skips mergeParams; if no prop matches, the key is never set.
            for (item in selected) {
                if (item.isDefaultProp == "1") {
                    map["is_default_prop"] = "1"
                    return map
                }
            }
            
            EventReporter5.mergeParams(map, params)
        }
        
        return map
    }
}
