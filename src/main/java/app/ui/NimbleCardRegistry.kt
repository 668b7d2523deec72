/*
 * Keeps a process-wide registry of Nimble card templates from three sources (a fixed stored entry,
 * a user-scoped stored entry and a bundled asset file) and hands out list cell types for card
 * types. Templates are decoded once in init. getCardCellTypes builds the shared cardList that
 * getTemplate checks, so it must run before any template lookup can succeed. Both cell-type
 * getters share one allocation map, and direct match reports are deduplicated per message uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.model.NimbleJson
import com.ss.android.ugc.aweme.nimblecard.model.Template
import java.io.IOException

object NimbleCardRegistry {

    private var localCardTemplates: NimbleJson? = null

    /**
     * Read in init from the stored entry whose key ends with the current user scope value; it is
     * searched first in every template lookup.
     */
    private var scopedCardTemplates: NimbleJson? = null

    private val assetCardTemplates: NimbleJson?

    private var cardList: List<Int> = emptyList()

    private val newCellTypes = arrayListOf<Int>()

    /**
     * Maps each allocated cell type to its (cardType, otherType) pair; lookups scan its entries
     * one by one.
     */
    private val cellTypeMappings = mutableMapOf<Int, Pair<Int, String>>()
    /**
     * Message uuids already reported on the direct path; it is never cleared, so each uuid is
     * reported at most once while the process lives.
     */
    private val reportedMessageUuids = mutableSetOf<String>()

    init {
        localCardTemplates = NimbleJsonCodec.decode(
            VoiceInputHelper.cardTemplateKeva.getString(
                "tako_nimble_template_local _tako_nimble_conf",
                ""
            )
        )
        scopedCardTemplates = NimbleJsonCodec.decode(
            VoiceInputHelper.cardTemplateKeva.getString(
                "tako_nimble_template_local _${UserScopeLazy.value}",
                ""
            )
        )
        assetCardTemplates = loadAssetTemplates()
    }

    private fun loadAssetTemplates(): NimbleJson? {
        val context = Logger11.appContext
        return try {
            NimbleJsonCodec.decode(
                context.assets.open(
                    "asset_nimble_templates.json"
                ).bufferedReader().use { reader ->
                    reader.readText()
                }
            )
        } catch (e: IOException) {
            // A missing or unreadable asset is reported and leaves the asset source null instead
            // of failing init.
            ViewUtils2.reportException(e)
            null
        }
    }

    fun getCardCellTypes(): List<Int> {
        val types = NimbleTemplates.collectTemplateTypes(scopedCardTemplates)
        val types1 = NimbleTemplates.collectTemplateTypes(localCardTemplates)
        val types2 = NimbleTemplates.collectTemplateTypes(assetCardTemplates)
        cardList = ListUtils10.union(
            types2, ListUtils10.union(
                types1, types
            )
        )
        "cardList:$cardList"

        // Each card type is paired with an empty otherType, so it gets or reuses the cell type for
        // (cardType, "").
        return cardList.map {
            getCellType(it, "")
        }
    }

    fun getTemplate(cardType: Int?): Template? {
        if (cardType == null) return null
        // Any type absent from cardList gives null, so this depends on getCardCellTypes having
        // run. Otherwise scoped, then local, then asset templates are searched, and the first hit
        // wins.
        if (!cardList.contains(cardType)) return null
        var template = NimbleTemplates.findTemplate(
            scopedCardTemplates,
            cardType
        )
        if (template != null) return template
        template = NimbleTemplates.findTemplate(
            localCardTemplates,
            cardType
        )
        if (template != null) return template

        template = NimbleTemplates.findTemplate(
            assetCardTemplates,
            cardType
        )
        if (template != null) return template
        return null
    }

    // Nimble cell types are allocated from 50000 upwards, one per (cardType, otherType) pair.
    fun getCellType(cardType: Int, otherType: String): Int {
        val existingType =
            cellTypeMappings.entries.find { it.value.first == cardType && it.value.second == otherType }?.key
        if (existingType != null) {
            "getNimbleCellType cardType:$cardType otherType$otherType newCellType$existingType"
            return existingType
        }
        // New numbers count up from how many are already allocated. The first distinct pair gets
        // 50000 and the next gets 50001, while a repeated pair returns its earlier number.
        val newCellType = 50000 + newCellTypes.size
        newCellTypes.add(newCellType)
        cellTypeMappings[newCellType] = Pair(cardType, otherType)
        "getNimbleCellType cardType:$cardType otherType$otherType newCellType$newCellType"
        return newCellType
    }

    /**
     * Shares its lookup and allocation with getCellType, so the same pair gets the same number
     * from either method.
     */
    fun getRegisterCellType(cardType: Int, otherType: String): Int {
        val existingType =
            cellTypeMappings.entries.find { it.value.first == cardType && it.value.second == otherType }?.key
        if (existingType != null) {
            "getNimbleRegisterCellType cardType:$cardType otherType$otherType newCellType$existingType "
            return existingType
        }
        val newCellType = 50000 + newCellTypes.size
        newCellTypes.add(newCellType)
        cellTypeMappings[newCellType] = Pair(cardType, otherType)
        "getNimbleRegisterCellType cardType:$cardType otherType$otherType newCellType$newCellType"
        return newCellType
    }

    fun reportNimbleCardMatch(
        card: ReplyCard,
        templateId: Int,
        id: String?,
        content: String?,
        irisEnter: String?,
        fromSource: String?
    ) {
        // With the lowest app-flag bit set, the match is reported directly, once per message uuid,
        // with a null id or content sent as an empty string. Otherwise it goes through event
        // tracking keyed by the extracted message's uuid.
        if ((AppFlags.flags() and 1) == 1) {
            if (!reportedMessageUuids.contains(card.message.uuid)) {
                reportedMessageUuids.add(card.message.uuid)
                EventReporter10.reportNimbleCardMatch(
                    card.message.uuid,
                    templateId.toString(),
                    id.orEmpty(),
                    content.orEmpty(),
                    irisEnter,
                    fromSource
                )
            }

        }else{
            MessageExtractor3.extractMessage(card)?.let { message ->
                val callback = NimbleMatchCallback(
                    card,
                    templateId,
                    id,
                    content,
                    irisEnter,
                    fromSource
                )
                trackEvent(
                    eventKey = "message:${message.uuid}",
                    eventName = "tikbot_nimble_card_match",
                    callback = callback
                )
            }
        }

    }

}
