/*
 * Holds two data priority constants carrying no fields, HIGH_PRIORITY_DATA at ordinal 0.
 */
package app.ui;

public enum DataPriority {
	HIGH_PRIORITY_DATA,
	ALL_DATA
}
