/*
 * Predicate that accepts a TemplateInfo only when both its iapId and id equal the constructor
 * values.
 */
package app.ui

import webcast.api.sub.TemplateInfo

/**
 * 根据 iapId 与 templateId 锁定模板
 */
class IapTemplateFilter(
    val iapId: String,
    val templateId: String
) : (TemplateInfo) -> Boolean {

    override fun invoke(element: TemplateInfo): Boolean {
        return iapId == element.iapId && templateId == element.id
    }

}
