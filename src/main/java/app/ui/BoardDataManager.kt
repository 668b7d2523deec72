/*
 * Holds board editing state in one shared object: the items of the loaded board, plus an
 * in-progress edit of one item made of index-aligned template and content lists and a current
 * template and content selection. A session calls setBoard, then loadItemByType to copy one item
 * into the editing fields, then setEditingTemplate, commitTemplate or removeTemplate to change it,
 * then saveEditingItem to write it back into boardItems, and buildBoard to produce the board.
 * Selection changes push the content list through BoardMessageHandler when the effect service has
 * a board effect message helper.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.model.Board
import com.bytedance.android.livesdk.model.BoardItem
import com.bytedance.android.livesdk.model.BoardItemContent
import com.bytedance.android.livesdk.model.BoardItemTemplate
import com.bytedance.mt.protector.impl.collections.ListProtector

object BoardDataManager {
    /**
     * Refilled by setBoard; saveEditingItem replaces or appends the edited item, and buildBoard
     * hands this same list object to the board it returns.
     */
    @JvmField
    val boardItems: MutableList<BoardItem> = ArrayList()
    @JvmField
    var editingTemplate: BoardItemTemplate? = null
    @JvmField
    var board: Board? = null
    @JvmField
    var templateBoard: Board? = null
    @JvmField
    var editingItem: BoardItem? = null
    @JvmField
    var editingContent: BoardItemContent? = null
    /**
     * Read from the loaded item's fullyCustomizedContent and written back on save only when
     * non-null.
     */
    @JvmField
    var customizedContent: String? = null
    /**
     * Entry i here pairs with entry i of contentList; commitTemplate and removeTemplate both
     * depend on that alignment.
     */
    @JvmField
    var templateList: MutableList<BoardItemTemplate>? = null
    @JvmField
    var contentList: MutableList<BoardItemContent>? = null
    @JvmField
    var cachedVersion: Int = 0

    // Without a loaded board the version follows the board permission
    val version: Int
        get() {
            // Example: with no board and a permission whose allowBoard is true this gives 1, a
            // null permission gives 0, and a loaded board gives its own version.
            val current = board
            if (current == null) {
                val permission = BoardPermissionHolder.getPermission()
                return if (permission != null && permission.allowBoard) 1 else 0
            }
            return current.version
        }

    val templateIds: List<Long>
        get() {
            // A new list of template ids in list order, empty when templateList is null.
            val list = ArrayList<Long>()
            val templates = templateList
            if (templates != null) {
                for (template in templates) {
                    list.add(template.templateId)
                }
            }
            return list
        }

    /**
     * True when any item has type 2, 4 or 7; index counts up from 0, so the check passes for the
     * first match and an empty list gives false.
     */
    fun hasSpecialItem(): Boolean {
        if (boardItems.isEmpty()) {
            return false
        }
        var index = 0
        for (boardItem in boardItems) {
            val boardItemType = boardItem.boardItemType
            if (boardItemType == 2 || boardItemType == 4 || boardItemType == 7) {
                return index >= 0
            }
            ++index
        }
        return false
    }

    /**
     * Only the first item of the type is read: its template ids, an empty list when it has no
     * template list, or null when no item has that type.
     */
    fun templateIdsByType(type: Int): List<Long>? {
        for (boardItem in boardItems) {
            if (boardItem.boardItemType == type) {
                val templates = boardItem.boardItemTemplateList ?: return ArrayList()
                val ids = ArrayList<Long>()
                for (template in templates) {
                    ids.add(template.templateId)
                }
                return ids
            }
        }
        return null
    }

    /**
     * True when any board item has the given type; an empty list gives false.
     */
    fun hasItemOfType(type: Int): Boolean {
        if (boardItems.isEmpty()) {
            return false
        }
        var index = 0
        for (boardItem in boardItems) {
            if (boardItem.boardItemType == type) {
                return index >= 0
            }
            ++index
        }
        return false
    }

    /**
     * Returns the id of the first item of the type, re-read by index through ListProtector; the
     * index comes from iterating the same list, so it is in bounds, and no match gives null.
     */
    fun itemIdByType(type: Int): Long? {
        if (boardItems.isEmpty()) {
            return null
        }
        var index = 0
        for (boardItem in boardItems) {
            if (boardItem.boardItemType == type) {
                if (index >= 0) {
                    if (index < boardItems.size) {
                        return (ListProtector.get(boardItems, index) as BoardItem).id
                    }
                }
                break
            }
            ++index
        }
        return null
    }

    /**
     * The pair is committed at once without clearing the selection, so it is added to or updated
     * in the lists before the whole content list is sent.
     */
    fun setEditingTemplate(template: BoardItemTemplate, content: BoardItemContent) {
        editingTemplate = template
        editingContent = content
        commitTemplate(false)
        if (ServiceLocator.getService(IEffectService::class.java).getBoardEffectMessageHelper() != null) {
            BoardMessageHandler.sendBoardText(contentList)
        }
    }

    /**
     * Removes the template and its paired content, then selects the last remaining pair, or clears
     * the selection and sends null when none remain. With no templates at all it only clears a
     * matching selection and sends null; a template not in the list changes nothing.
     */
    fun removeTemplate(template: BoardItemTemplate) {
        val templates = templateList
        if (templates == null || templates.isEmpty()) {
            if (editingTemplate == template) {
                editingTemplate = null
                editingContent = null
            }
            if (ServiceLocator.getService(IEffectService::class.java).getBoardEffectMessageHelper() != null) {
                BoardMessageHandler.sendBoardText(null)
            }
        } else {
            val currentTemplates = templateList
            if (currentTemplates != null) {
                // Found by template equality; the same index is removed from contentList so the
                // lists stay aligned.
                val index = currentTemplates.indexOf(template)
                if (index >= 0) {
                    val removableTemplates = templateList
                    if (removableTemplates != null) {
                        ListProtector.remove(removableTemplates, index)
                    }
                    val removableContents = contentList
                    if (removableContents != null) {
                        ListProtector.remove(removableContents, index)
                    }
                    val remainingTemplates = templateList
                    if (remainingTemplates != null && !remainingTemplates.isEmpty()) {
                        // Example: removing the middle of three templates leaves two, and the
                        // selection moves to the former third, now last.
                        editingTemplate = templateList?.last()
                        editingContent = contentList?.last()
                        if (ServiceLocator.getService(IEffectService::class.java).getBoardEffectMessageHelper() != null) {
                            BoardMessageHandler.sendBoardText(contentList)
                        }
                    } else {
                        editingTemplate = null
                        editingContent = null
                        if (ServiceLocator.getService(IEffectService::class.java).getBoardEffectMessageHelper() != null) {
                            BoardMessageHandler.sendBoardText(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Works on a deep clone of the first item of the type, so boardItems is untouched until
     * saveEditingItem; the clone's own lists become the editing lists and their last entries the
     * selection. A null clone or no match changes nothing, and a selection from before stays when
     * the clone's lists are empty.
     */
    fun loadItemByType(type: Int) {
        if (boardItems.isEmpty()) {
            return
        }
        var index = 0
        for (boardItem in boardItems) {
            if (boardItem.boardItemType == type) {
                if (index >= 0) {
                    if (index < boardItems.size) {
                        val copy = (ListProtector.get(boardItems, index) as BoardItem).deepClone() ?: return
                        editingItem = copy
                        val templates = copy.boardItemTemplateList
                        templateList = templates
                        contentList = copy.boardItemContentList
                        if (templates != null && !templates.isEmpty()) {
                            editingTemplate = templateList?.last()
                        }
                        val contents = contentList
                        if (contents != null && !contents.isEmpty()) {
                            editingContent = contentList?.last()
                        }
                        customizedContent = editingItem?.fullyCustomizedContent
                    }
                }
                return
            }
            ++index
        }
    }

    /**
     * board keeps a deep clone, and templateBoard a second clone only for a non-empty templateId,
     * otherwise keeping its old value; boardItems gets the argument's own item objects.
     */
    fun setBoard(board: Board) {
        this.board = board.deepClone()
        if (board.templateId.length > 0) {
            templateBoard = board.deepClone()
        }
        boardItems.clear()
        boardItems.addAll(board.boardItemList)
    }

    /**
     * Rebuilds content.content from contentText0, contentText1 and contentText2 in that order,
     * creates missing lists, then replaces the content at the template's index or appends the
     * pair. Nothing is stored if the template or content is null; clearSelection true drops the
     * selection afterwards either way.
     */
    fun commitTemplate(clearSelection: Boolean) {
        val template = editingTemplate
        if (template != null) {
            val content = editingContent
            if (content != null) {
                content.content = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(content.contentText0).append(content.contentText1).append(content.contentText2))
                var templates = templateList
                if (templates == null) {
                    templates = ArrayList()
                    templateList = templates
                }
                var contents = contentList
                if (contents == null) {
                    contents = ArrayList()
                    contentList = contents
                }
                // A template already in the list gets its content replaced, a new one is appended
                val index = templates.indexOfFirst { it == template }
                if (index >= 0) {
                    // Only the content is swapped; the equal template already in the list stays.
                    SafeListHelper.set(contents, index, content)
                } else {
                    templates.add(template)
                    contents.add(content)
                }
            }
        }
        if (clearSelection) {
            editingTemplate = null
            editingContent = null
        }
    }

    /**
     * Returns null for an empty item list. When a board is loaded, version reads back that board's
     * own version, so only a newly created Board takes the permission-derived 0 or 1; either way
     * the item list is boardItems itself, so later edits show in the returned board.
     */
    fun buildBoard(): Board? {
        if (boardItems.isEmpty()) {
            return null
        }
        val current = board
        if (current != null) {
            current.boardItemList = boardItems
            current.version = version
            return current
        }
        val newBoard = Board()
        newBoard.boardItemList = boardItems
        newBoard.version = version
        return newBoard
    }

    /**
     * Writes the editing lists and customized content into editingItem, filling in empty lists
     * where the item had none, stores it in boardItems, then clears every editing field. Without
     * an editing item it only clears the state.
     */
    fun saveEditingItem() {
        val item = editingItem
        if (item != null && item.boardItemContentList == null) {
            item.boardItemContentList = ArrayList()
        }
        val item1 = editingItem
        if (item1 != null && item1.boardItemTemplateList == null) {
            item1.boardItemTemplateList = ArrayList()
        }
        val contents = contentList
        if (contents != null) {
            editingItem?.boardItemContentList = contents
        }
        val templates = templateList
        if (templates != null) {
            editingItem?.boardItemTemplateList = templates
        }
        val customized = customizedContent
        if (customized != null) {
            editingItem?.fullyCustomizedContent = customized
        }
        val current = editingItem
        if (current != null) {
            // Matched by id, not equality; a failed lookup counts as not found, so the item is
            // appended.
            val index = runCatching { boardItems.indexOfFirst { it.id == current.id } }.getOrDefault(-1)
            if (index >= 0) {
                ListProtector.set(boardItems, index, current)
            } else {
                boardItems.add(current)
            }
        }
        editingContent = null
        editingTemplate = null
        contentList = null
        templateList = null
        customizedContent = null
        editingItem = null
    }
}
