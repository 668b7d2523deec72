/*
 * Checks mixed-page show and click events for shop and showcase cards against the search results
 * cached in the owning SearchResultManager. The manager calls matches first and calls verify only
 * on a match. verify looks up the cached list under the event's search_id and compares one ID from
 * the first cached card's raw data with the event's search_result_id. When no cached list is
 * found, it records the event name and a message in eventName and errorMsg before returning false.
 */
package app.ui

import org.json.JSONObject

class AddressingCardTracker(val owner: SearchResultManager) : SearchEventRule {
    val eventNames =
        ArrayListFactory.toArrayList("search_result_show", "search_result_click", "tiktokec_product_show", "tiktokec_product_click")
    val cardTypes =
        ArrayListFactory.toArrayList("shop_card", "showcase_card")

    override var eventName: String? = null
    override var errorMsg: String? = null

    /**
     * A match needs both the event name in eventNames and rd_click_origin_type in cardTypes.
     * optString gives "" for a missing key, and "" matches no card type.
     */
    override fun matches(event: String?, jsonObj: JSONObject?): Boolean {
        return eventNames.contains(event) && ListUtils.contains(cardTypes, jsonObj?.optString("rd_click_origin_type"))
    }

    override fun verify(event: String?, jsonObj: JSONObject?): Boolean {
        var searchId: String? = null // 搜索ID
        var searchResultId: String? = null // 搜索结果ID
        var cardType: String? = null // 卡片类型

        // When a JSON object is present every field is a string, "" if the key is missing, so the
        // lookups below never see null. A null object leaves all three null, which leads to the
        // error path.
        jsonObj?.let {
            searchId = it.optString("search_id")
            searchResultId = it.optString("search_result_id")
            cardType = it.optString("rd_click_origin_type")
        }
        val resultsList = searchId?.let { owner.cache[it] }
        if (resultsList != null) {
            val iterator = resultsList.iterator()
            // Only the first cached card is compared. An empty list falls through to the error
            // path, the same as a missing one.
            if (iterator.hasNext()) {
                val card = iterator.next()
                if (cardType == "shop_card") {
                    // 获取商店ID并与搜索结果ID进行比较
                    val cardData = card.cardData
                    val mediaId = cardData?.extraJson?.let { extra ->
                        val rawData = JsonConverter.getObject(extra.asJsonObject, "raw_data") ?: return@let null
                        // An exception while reading the items array is treated the same as a
                        // missing array, which gives a null ID.
                        val itemsArray = (try {
                            rawData.getAsJsonArray("e_com_shop_card_items")
                        } catch (e: Exception) {
                            null
                        }) ?: return@let null
                        itemsArray.firstOrNull()?.let { JsonConverter.getString(it.asJsonObject, "shop_id") }
                    }
                    // For example, shop_id "42" with search_result_id "42" passes. A null ID never
                    // equals the string that optString returns.
                    return mediaId == searchResultId
                }
                if (cardType == "showcase_card") {
                    // 获取作者ID并与搜索结果ID进行比较
                    val cardData = card.cardData
                    val authorId = cardData?.extraJson?.let { extra ->
                        val rawData = JsonConverter.getObject(extra.asJsonObject, "raw_data") ?: return@let null
                        val itemsArray = (try {
                            rawData.getAsJsonArray("e_com_shop_card_items")
                        } catch (e: Exception) {
                            null
                        }) ?: return@let null
                        itemsArray.firstOrNull()?.let { JsonConverter.getString(it.asJsonObject, "author_id_string") }
                    }
                    return authorId == searchResultId
                }
                // Reached only when verify is called for a card type other than the two handled
                // ones, which matches rules out.
                return false
            }
        }

        // eventName and errorMsg are written only on this path. The ID-comparison results above
        // return without changing them.
        val alreadyHandledFlag = jsonObj?.optString("token_type")
        this.eventName = event
        this.errorMsg = "AddressingCard verification tokenType:$alreadyHandledFlag" +
                "\nsearch_id: $searchId" +
                "\nsearch_result_id: $searchResultId" +
                "\n Parameter error, please check"
        return false
    }
}
