/*
 * Holds one class's reflected fields, grouped by kind, plus nested wraps of the same shape for
 * object-typed fields.
 */
package app.ui

import java.lang.reflect.Field

data class AwemeDraftFieldClassWrap(
    val clazz: Class<*>,
    val identifier: String,
    val fileDesFields: List<Field>,
    val listFields: List<Field>,
    val arrayFields: List<Field>,
    val setFields: List<Field>,
    val mapFields: List<Field>,
    val subFileDesFieldClassWrapList: List<AwemeDraftFieldClassWrap>
)
