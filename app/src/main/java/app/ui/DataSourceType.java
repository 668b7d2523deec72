/*
 * Enumerates four data source kinds: string data, byte buffer, native data and removal.
 */
package app.ui;

public enum DataSourceType {
   STRING_DATA,
   BYTE_BUFFER,
   NATIVE_DATA,
   REMOVE_DATA;
}
