/*
 * Single-method consumer called with a NetworkResponse4 result.
 */
package app.ui;

public interface ResultConsumer4 {
	void onResult(NetworkResponse4 result);
}
