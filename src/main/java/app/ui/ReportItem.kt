/*
 * Report list item holding its text and a mutable checked flag, which starts unchecked.
 */
package app.ui

data class ReportItem(val text: String, var isChecked: Boolean = false) : ListItem5()
