/*
 * Immutable state that ListPresenter reads through property bindings: booleans switch visibility,
 * clicks and the remove icon, and nullable async holders carry add, replace, list-update and
 * delete results.
 */
package app.ui

data class EPImageSelectorStates(
    val isVisible: Boolean = true,
    val isClickable: Boolean = true,
    val setSingleSelect: Boolean = false,
    val addImageState: BooleanHolderAlt<String>? = null,
    val replaceImageState: BooleanHolderAlt<String>? = null,
    val updateMaterialListState: BooleanHolderAlt<List<String>>? = null,
    val deleteMaterialItem: BooleanHolderAlt<Int>? = null,
    val showImageRemoveIcon: Boolean = true
)
