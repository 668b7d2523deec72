/*
 * Abstract class with no members; it can only be subclassed, never instantiated directly.
 */
package app.ui;

public abstract class ServiceBioBaseHolder {

}
