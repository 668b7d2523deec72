package app.ui

import android.content.Intent
import kotlin.jvm.internal.AFwS230S0000000_8

/**
 * 处理返回到编辑器场景的 Activity 结果
 */
class ActivityResultHandler2(private val host: EditorProScene) : ActivityResultHandler {
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val session = host.getSession() ?: return false
        session.getStorage().setValue(true, "activity_result_flag", false)
        host.editPanelApi?.setLocked(true)
        
        if (host.sceneConfig.refreshOnResult || host.sceneConfig.reloadOnResult) {
            host.editPanelApi?.updateState(AFwS230S0000000_8.`get$arr$`(323))
        }
        
        val itemListProvider = host.editorProHolder.value as ItemListProvider?
        itemListProvider?.getItemList()?.setVisible(true)
        
        var found = false
        for (listener in host.resultListeners) {
            if (listener.onResult(requestCode, resultCode, data)) {
                found = true
                break
            }
        }
        return found
    }
}
