/*
 * Empty base type for resolution results, such as EmptyResult5.
 */
package app.ui;

public abstract class ResultBase3 {
}
