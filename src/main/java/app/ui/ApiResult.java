/*
 * Abstract generic result base; its shared companion instance is a MixResultFactory.
 */
package app.ui;

public abstract class ApiResult<T> {

	public static final MixResultFactory companion = new MixResultFactory();
}
