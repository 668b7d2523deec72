/*
 * Abstract empty base class extended by the Choose sentinel singletons.
 */
package app.ui;

public abstract class ChooseSentinelBase {
}
