/*
 * Abstract empty base type; JsonResult is one subclass.
 */
package app.ui;

public abstract class ResultBase {
}
