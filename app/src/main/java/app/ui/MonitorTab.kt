/*
 * Pairs a tab name with a report name, and both are required.
 */
package app.ui

data class MonitorTab(val tabName: String, val reportName: String)
