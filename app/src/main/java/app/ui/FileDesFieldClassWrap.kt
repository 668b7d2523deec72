/*
 * Built by AnnotatedFieldScanner.buildWrap and read by its walk, this holds a class's fields
 * sorted by kind, plus nested wraps for object fields.
 */
package app.ui

import java.lang.reflect.Field

data class FileDesFieldClassWrap(
    val clazz: Class<*>,
    val identifier: String,
    val fileDesFields: List<Field>,
    val listFields: List<Field>,
    val arrayFields: List<Field>,
    val setFields: List<Field>,
    val mapFields: List<Field>,
    val subFileDesFieldClassWrapList: List<FileDesFieldClassWrap>
)
