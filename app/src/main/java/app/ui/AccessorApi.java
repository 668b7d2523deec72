/*
 * Lets callers point a component at a source and an index, then reset, start, stop or refresh it.
 */
package app.ui;

public interface AccessorApi {
	abstract void setSource(String source);
	abstract void setIndex(int index);
	abstract void reset();
	abstract void start();
	abstract void stop();
	abstract void refresh();
}
