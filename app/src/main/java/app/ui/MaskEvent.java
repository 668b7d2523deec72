/*
 * Empty abstract base for mask events; MaskEventStart and MaskEventEnd extend it as singletons.
 */
package app.ui;

public abstract class MaskEvent {
}
