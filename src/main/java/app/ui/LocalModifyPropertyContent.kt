package app.ui

import com.bytedance.im.core.proto.ModifyPropertyContent
import com.bytedance.im.core.proto.UrlStruct

/**
 * 本地使用的ModifyPropertyContent，基于ModifyPropertyContent 添加url 字段
 */
data class LocalModifyPropertyContent(
    val modifyPropertyContent: ModifyPropertyContent,
    val url: UrlStruct?,
)
