/*
 * Base type with no members for the edit events that MutableLiveData carries.
 */
package app.ui;

public abstract class EditEvent3 {
}
