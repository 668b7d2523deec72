/*
 * Contract for a string-keyed store; note that setValue takes the value before the key.
 */
package app.ui;

public interface PreferenceStore3 {
   String getValue(String key);

   void setValue(Object value, String key);
}
