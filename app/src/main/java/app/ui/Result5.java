/*
 * Abstract base for result cases such as EmptyResult3 and ErrorResult8.
 */
package app.ui;

public abstract class Result5 {
}
