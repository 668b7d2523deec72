/*
 * Wraps a CaptionFormatComponent as contextData, and equality compares that component.
 */
package app.ui

data class CaptionFormatHeaderStates(val contextData: CaptionFormatComponent)
