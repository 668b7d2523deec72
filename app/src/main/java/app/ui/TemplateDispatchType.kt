/*
 * Wraps the dispatch_type string read from an anchor's extra so dispatch checks can compare it
 * against the named constants below.
 */
package app.ui

/**
 * 模板锚点分发类型
 *
 * 值来自锚点 extra 中的 dispatch_type 字段。
 *
 * @property value 分发类型字符串值
 */
data class TemplateDispatchType(val value: String) {

    /**
     * As a data class it compares by value, so any parsed instance holding "mv" equals mv.
     */
    companion object {
        val mv = TemplateDispatchType("mv")
        val mvPage = TemplateDispatchType("mv_page")
        val mvSearch = TemplateDispatchType("mv_search")
        val autocut = TemplateDispatchType("autocut")
        val autocutAnchor = TemplateDispatchType("autocut_anchor")
        val autocutMixEditing = TemplateDispatchType("autocut_mix_editing")
        val autocutEditorTab = TemplateDispatchType("autocut_editor_tab")
        val autocutUploadPage = TemplateDispatchType("autocut_upload_page")
        val autocutEditPage = TemplateDispatchType("autocut_edit_page")
    }
}
