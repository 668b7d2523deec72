/*
 * Empty abstract base for the result singletons SuccessResult8 and FailureResult.
 */
package app.ui;

public abstract class BaseResult {
}
