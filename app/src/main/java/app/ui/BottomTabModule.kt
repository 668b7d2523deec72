/*
 * Describes one bottom tab: a priority, its content Scene, a tag, optional label text or resource
 * id, and an optional pre-check hook that receives a continue action and a Boolean completion
 * callback. preCheckDoing is the only mutable field.
 */
package app.ui

import com.bytedance.scene.Scene

data class BottomTabModule(val priority:Int,
                           val contentScene: Scene,
                           val tag: String,
                           val tabContent: String? = null,
                           val tabContentId: Int? = null,
                           var preCheckDoing: Boolean = false,
                           /**
                            * @param check校验是否继续
                            * @param callback完成回调
                            */
                           val preCheck:(((()->Unit),(Boolean)->Unit)->Unit)? = null)
