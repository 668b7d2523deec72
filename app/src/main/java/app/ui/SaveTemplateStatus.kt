/*
 * Result of one template save: the saved item, a success flag, and failure code and message.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

data class SaveTemplateStatus (
    val saveSuccess:Boolean = true,
    val newItem: TemplateItem,
    //保存失败错误码和错误信息
    val errorCode: Int = 0,
    val errorMsg: String = ""
)
