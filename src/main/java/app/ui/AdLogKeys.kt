/*
 * Declares four ad parameter keys: promo id and component type through getNullKey, template id and
 * component id through longKey.
 */
package app.ui

object AdLogKeys : BaseParamKeys() {

    val promoId = ParamKeyFactory.getNullKey("promo_id") { it != null }

    val templateId = ParamKeyFactory.longKey("template_id") { it != null }

    val componentId = ParamKeyFactory.longKey("component_id") { it != null }

    val componentType = ParamKeyFactory.getNullKey("component_type") { it != null }
}
